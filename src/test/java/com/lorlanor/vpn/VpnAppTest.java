/*
 * Checks what VpnApp.onCreate leaves behind under Robolectric: the app instance, the preferences
 * store, the HTTP processor, the registered ApiService and ad initialisation. A second onCreate
 * call is checked to keep the same store and restore a saved token and user id from it. The saved
 * login is cleared in a finally block. The last test moves an activity through pause, stop and
 * restart and expects an app-open ad on it only after the restart.
 */
package com.lorlanor.vpn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import account.AccountState;
import admanager.InitCompleteListener;
import app.core.NetUtil;
import auth.AuthState;
import mobileads.AppOpenAd;
import service.ApiService;
import service.HttpProcessor;
import service.ServiceRegistry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The host creates VpnApp from the manifest and runs its onCreate before each test. */
@RunWith(RobolectricTestRunner.class)
public class VpnAppTest {
    @Test
    public void onCreateMakesStoreRegistersServicesAndStartsAds() {
        // The static instance is the application Robolectric created.
        assertSame(VpnApp.instance, RuntimeEnvironment.getApplication());
        assertNotNull(NetUtil.loader);
        assertTrue(VpnApp.Companion.getHttpProcessor() instanceof HttpProcessor);
        assertTrue(ServiceRegistry.services.get(ApiService.class.getName()) instanceof ApiService);
        // Ads have already finished initialising by the time the test starts.
        assertTrue(InitCompleteListener.INSTANCE.status.initialized);
    }

    @Test
    public void startedAgainReadsSavedTokenAndUserIdFromTheSameStore() {
        // Kept so the test can check that running onCreate again does not replace the store.
        Object store = NetUtil.loader;
        NetUtil.EMPTY_INSTANCE.setTypedValue("Token", "token-1");
        NetUtil.EMPTY_INSTANCE.setTypedValue("UserId", "user-1");
        try {
            // The same application object runs onCreate a second time and reads the values just
            // saved.
            RuntimeEnvironment.getApplication().onCreate();

            assertSame(store, NetUtil.loader);
            assertEquals("token-1", AuthState.token);
            assertEquals("user-1", AccountState.userId);
        } finally {
            // The store outlives this test's app; later tests expect no saved login.
            NetUtil.EMPTY_INSTANCE.setTypedValue("Token", "");
            NetUtil.EMPTY_INSTANCE.setTypedValue("UserId", "");
        }
    }

    @Test
    public void returnToForegroundPresentsAppOpenAdOnLastResumedActivity() {
        // setup() runs the activity through create, start and resume.
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup();
        Activity activity = controller.get();
        // The first start is a launch, not a return.
        assertFalse(AppOpenAd.shownOn.contains(activity));

        // Stopping alone shows nothing. The ad is expected only when the activity comes back.
        controller.pause().stop();
        assertFalse(AppOpenAd.shownOn.contains(activity));
        controller.restart();

        // The newest entry in shownOn must be this activity, so the ad went to the activity
        // resumed last.
        assertSame(activity, AppOpenAd.shownOn.get(AppOpenAd.shownOn.size() - 1));
    }
}
