/*
 * Launches MainActivity against the local API server and checks guest login, reuse of a saved
 * login, a refused login, logging of the install time and the retained event, the permission
 * launcher, drawer navigation and Up. Each test starts as a new install: the before-each step
 * clears the saved keys and the static login state. Every activity launched goes into launched so
 * it can be destroyed after the test. await and settle run the main looper by hand, because work
 * posted there does not run on its own here.
 */
package com.lorlanor.vpn.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.Menu;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import account.AccountState;

import auth.AuthState;

import callback.ResponseCallback;

import com.google.android.material.navigation.NavigationView;
import com.lorlanor.vpn.VpnApp;
import com.lorlanor.vpn.ui.about.AboutFragment;
import com.lorlanor.vpn.ui.feedback.FeedbackFragment;
import com.lorlanor.vpn.ui.home.HomeFragment;

import fast.peak.android.R;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import kotlin.Unit;

import navigation.NavigationController;

import navui.AppBarConfig;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import result.LauncherHolder;

import server.ApiServer;

import shared.SharedAnalytics;

import v4.KeyValueStore;

/** MainActivity as the host launches it, against the stand-in API server. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Every controller started by a test, destroyed together after it.
     */
    private final List<ActivityController<MainActivity>> launched = new ArrayList<>();

    @Before
    public void startServerAndForgetTheUser() throws Exception {
        // Port 0 lets the server choose a free port, and the port it returns goes into the base
        // address the app reads.
        System.setProperty("api.base", "http://127.0.0.1:" + ApiServer.start(0));
        // The preferences store lives as long as the process: start each test as a new install.
        KeyValueStore.INSTANCE.put("Token", "");
        KeyValueStore.INSTANCE.put("UserId", "");
        KeyValueStore.INSTANCE.put("FirstInstallTime", "");
        KeyValueStore.INSTANCE.put("HasLogRetainedUser", false);
        // The in-memory login state is cleared too, since it also outlives the previous test.
        AuthState.token = "";
        AccountState.userId = "";
    }

    @After
    public void stopServer() {
        for (ActivityController<MainActivity> controller : launched) {
            controller.destroy();
        }
        ApiServer.stop();
        System.clearProperty("api.base");
    }

    @Test
    public void guestLoginSavesTheUserIdAndShowsIt() {
        MainActivity activity = launch();
        // The guest login runs asynchronously. The user id is set once its answer arrives.
        await(() -> !AccountState.userId.isEmpty());

        // The id that came back is also saved in the store.
        assertEquals(AccountState.userId, KeyValueStore.INSTANCE.get("UserId", ""));
        assertEquals("User Id: " + AccountState.userId, userIdLabel(activity).getText().toString());
    }

    @Test
    public void savedTokenAndUserIdSkipTheLogin() {
        savedLogin();
        // A login request, if one were sent, would fail with a toast.
        ApiServer.failNext("/sso/login", 500, "login sent");
        MainActivity activity = launch();

        assertEquals("User Id: saved-user", userIdLabel(activity).getText().toString());
        // A login, had one been sent, is answered before this later request on the same processor.
        AtomicBoolean answered = new AtomicBoolean();
        VpnApp.Companion.getHttpProcessor().post("https://api.example/vpn/cluster/country", new JSONObject(),
                new ResponseCallback(e -> { answered.set(true); return Unit.INSTANCE; }, d -> { answered.set(true); return Unit.INSTANCE; }));
        await(answered::get);
        // No toast means no login request was sent.
        assertNull(ShadowToast.getLatestToast());
        assertEquals("saved-user", AccountState.userId);
    }

    @Test
    public void refusedLoginShowsCodeAndMessage() {
        ApiServer.failNext("/sso/login", 403, "Guest login closed");
        MainActivity activity = launch();
        await(() -> ShadowToast.getLatestToast() != null);

        assertEquals("403: Guest login closed", ShadowToast.getTextOfLatestToast());
        // The drawer is never shown while there is no login.
        assertNull(activity.findViewById(R.id.nav_view));
        // The refused login saved no user id.
        assertEquals("", KeyValueStore.INSTANCE.get("UserId", ""));
    }

    @Test
    public void firstLaunchRecordsInstallTimeAndADayLaterRetainedIsLoggedOnce() {
        savedLogin();
        long before = System.currentTimeMillis();
        launch();
        // The install time is stored as a string of epoch milliseconds.
        long installTime = Long.parseLong((String) KeyValueStore.INSTANCE.get("FirstInstallTime", ""));
        // It has to fall between the moments just before and just after the first launch.
        assertTrue(installTime >= before && installTime <= System.currentTimeMillis());
        List<String> events = SharedAnalytics.firebaseAnalytics.events;
        // The events list outlives each test, so later counts are compared with this baseline.
        int retained = Collections.frequency(events, "retained");

        // A launch within the first day logs no retained event.
        launch();
        assertEquals(retained, Collections.frequency(events, "retained"));
        // 86,400,001 ms is one day plus one millisecond, so the install time becomes just over a
        // day old.
        KeyValueStore.INSTANCE.put("FirstInstallTime", String.valueOf(System.currentTimeMillis() - 86_400_001L));
        launch();
        assertEquals(retained + 1, Collections.frequency(events, "retained"));
        launch();
        // A further launch does not log the event again.
        assertEquals(retained + 1, Collections.frequency(events, "retained"));
    }

    @Test
    public void permissionLauncherRunsOnGrantedOnlyWhenAllowed() {
        savedLogin();
        MainActivity activity = launch();
        AtomicInteger granted = new AtomicInteger();
        // The static callback counts the grants and is cleared at the end so later tests do not
        // call it.
        LauncherHolder.onGranted = granted::incrementAndGet;
        Intent request = new Intent("android.net.VpnService");

        LauncherHolder.launcher.launch(request);
        shadowOf(activity).receiveResult(request, Activity.RESULT_CANCELED, null);
        // A cancelled result must not call onGranted.
        assertEquals(0, granted.get());
        LauncherHolder.launcher.launch(request);
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, null);
        assertEquals(1, granted.get());
        LauncherHolder.onGranted = null;
    }

    @Test
    public void drawerShowsTheChosenScreen() {
        MainActivity activity = launch();
        await(() -> !AccountState.userId.isEmpty());
        NavigationView navView = activity.findViewById(R.id.nav_view);
        DrawerLayout drawer = (DrawerLayout) navView.getParent();
        Menu menu = navView.getMenu();
        // The drawer menu has exactly three items: Home, Feedback and About, in that order.
        assertEquals(3, menu.size());
        assertEquals("Home", menu.getItem(0).getTitle().toString());
        assertEquals("Feedback", menu.getItem(1).getTitle().toString());
        assertEquals("About", menu.getItem(2).getTitle().toString());
        assertEquals("Home", activity.getSupportActionBar().getTitle().toString());
        assertTrue(menu.findItem(R.id.nav_home).isChecked());

        choose(activity, drawer, menu, R.id.nav_feedback, "Feedback", FeedbackFragment.class);
        choose(activity, drawer, menu, R.id.nav_about, "About", AboutFragment.class);
        choose(activity, drawer, menu, R.id.nav_home, "Home", HomeFragment.class);

        // Tapping the user id label in the drawer header copies the id to the clipboard.
        userIdLabel(activity).performClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(AccountState.userId, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void upAtATopLevelScreenOpensTheDrawer() {
        savedLogin();
        MainActivity activity = launch();
        DrawerLayout drawer = (DrawerLayout) activity.findViewById(R.id.nav_view).getParent();

        // android.R.id.home is the Up button in the action bar.
        assertTrue(shadowOf(activity).clickMenuItem(android.R.id.home));
        settle(drawer);
        // At a top-level screen, Up opens the drawer instead of navigating.
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));
    }

    @Test
    public void upOnASingleScreenDeepLinkIsRefusedAndRelaunchesNothing() {
        savedLogin();
        // The extra lists one destination, so the deep link starts with only the Feedback screen.
        Intent link = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra(NavigationController.KEY_DEEP_LINK_IDS, new int[] {R.id.nav_feedback});
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, link).setup();
        launched.add(controller);
        MainActivity activity = controller.get();
        // Without a drawer to open, Up at the link's only screen goes to the deep link's stack.
        AppBarConfig config = activity.navHostBinding.appBarConfig;
        activity.navHostBinding.appBarConfig =
                new AppBarConfig(config.topLevelDestinations, null, config.fallbackListener, null);

        // Up is refused here, and it starts no other activity and does not finish this one.
        assertFalse(activity.onSupportNavigateUp());
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(activity.isFinishing());
    }

    /**
     * Opens the drawer, chooses the item, and then checks the fragment shown, the checked item,
     * the action-bar title and that the drawer has closed.
     */
    private static void choose(MainActivity activity, DrawerLayout drawer, Menu menu, int id, String title,
            Class<? extends Fragment> screen) {
        drawer.openDrawer(GravityCompat.START);
        settle(drawer);
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));
        assertTrue(menu.performIdentifierAction(id, 0));
        settle(drawer);

        // Reads the fragment directly from the navigation host's container.
        Fragment shown = activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment_content_main);
        assertEquals(screen, shown.getClass());
        assertTrue(menu.findItem(id).isChecked());
        assertEquals(title, activity.getSupportActionBar().getTitle().toString());
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
    }

    /** The drawer slides in computeScroll, which runs when views draw; under Robolectric they do not. */
    private static void settle(DrawerLayout drawer) {
        // 100 frames of 16 ms each give about 1.6 seconds of main-looper time for the drawer to
        // finish sliding.
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            drawer.computeScroll();
        }
    }

    /**
     * Only the user id is written to the store. The token is set in memory only.
     */
    private static void savedLogin() {
        AuthState.token = "saved-token";
        AccountState.userId = "saved-user";
        KeyValueStore.INSTANCE.put("UserId", "saved-user");
    }

    private MainActivity launch() {
        // setup() runs create, start and resume before the activity is returned.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        launched.add(controller);
        return controller.get();
    }

    private static TextView userIdLabel(MainActivity activity) {
        NavigationView navView = activity.findViewById(R.id.nav_view);
        // The user id label is in the first header view of the navigation drawer.
        return navView.getHeaderView(0).findViewById(R.id.userId);
    }

    private static void await(BooleanSupplier done) {
        // Polls up to 500 times, 10 ms apart, about five seconds in all. Between polls it runs
        // everything queued on the main looper.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // An interrupted wait fails the test and keeps the cause.
                throw new AssertionError(e);
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("timed out", done.getAsBoolean());
    }
}
