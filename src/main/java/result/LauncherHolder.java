package result;

import android.app.Activity;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;

/**
 * Holds MainActivity's launcher for the VPN permission request and, as the launcher's callback,
 * runs onGranted (set by whoever launches) when the request comes back RESULT_OK.
 */
public final class LauncherHolder implements ActivityResultCallback<ActivityResult> {
    /**
     * The single instance that is handed over as the launcher's callback.
     */
    public static final LauncherHolder INSTANCE = new LauncherHolder();
    public static ActivityResultLauncher launcher;
    public static Runnable onGranted;

    private LauncherHolder() {
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        // Any other result, such as a cancel, runs nothing. onGranted is not cleared, so a later
        // OK result runs whatever it holds then.
        if (result.getResultCode() == Activity.RESULT_OK && onGranted != null) {
            onGranted.run();
        }
    }
}
