package start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import server.ApiServer;

/**
 * The start command (README, Start): not a test. Starts the stand-in API server on 127.0.0.1 with
 * "api.base" pointed at it, lets Robolectric create the application from the manifest and launch
 * the launcher activity, waits for the first screen, then prints the window's visible texts and
 * draws the window into target/start-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h800dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {
    @Test
    public void start() throws Exception {
        System.setProperty("api.base", "http://127.0.0.1:" + ApiServer.start(0));
        // The finally block stops the server and clears "api.base" even when launching or drawing
        // throws.
        try {
            Context context = RuntimeEnvironment.getApplication();
            // This needs a launcher activity in the manifest; without one the intent is null and
            // the next line throws.
            Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
            Class<? extends Activity> launcher =
                    Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
            // The first screen is up once the navigation shows a fragment with its view; its own
            // requests then get a moment to answer.
            for (int i = 0; i < 500 && !screenShown(activity); i++) {
                pump();
            }
            // Fifty more pumps, about one second, for the screen's own requests to answer.
            for (int i = 0; i < 50; i++) {
                pump();
            }
            View window = activity.getWindow().getDecorView();
            printTexts(window);
            // createBitmap throws if the window was not laid out to a nonzero width and height.
            Bitmap bitmap = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
            window.draw(new Canvas(bitmap));
            // The target folder must already exist; FileOutputStream does not create it.
            try (FileOutputStream out = new FileOutputStream("target/start-screen.png")) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Picture: target/start-screen.png");
        } finally {
            ApiServer.stop();
            System.clearProperty("api.base");
        }
    }

    /**
     * Only an AppCompatActivity with a primary navigation fragment counts; otherwise the wait
     * always runs to its cap.
     */
    private static boolean screenShown(Activity activity) {
        Fragment screen = activity instanceof AppCompatActivity
                ? ((AppCompatActivity) activity).getSupportFragmentManager().getPrimaryNavigationFragment() : null;
        return screen != null && screen.getView() != null && screen.getView().isShown();
    }

    private static void pump() throws InterruptedException {
        // The real sleep lets background threads progress while idleFor advances the paused main
        // looper's clock.
        Thread.sleep(20);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
    }

    private static void printTexts(View view) {
        // Hidden or off-screen views are skipped with their whole subtree.
        if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
