/*
 * Stand-in for Google Mobile Ads' settings manager (what MobileAds.initialize runs), with the members
 * the app's inlined initialiser uses. Nothing is loaded or fetched: initialize() logs what it was
 * asked, the stand-in remote reports success at once, and every queued listener gets the status.
 */
package mobileads;

import android.content.Context;
import android.os.RemoteException;

import app.core.AdLog;
import app.core.AdapterCreator;

import java.util.ArrayList;
import java.util.List;

public final class AdsSettingManager {
    private static final AdsSettingManager INSTANCE = new AdsSettingManager();
    public final Object lock = new Object();
    public final Object managerLock = new Object();
    public final List<OnInitializationCompleteListener> listeners = new ArrayList<>();
    /** The request configuration; the stand-in keeps none beyond this placeholder. */
    public final Object requestConfig = new Object();
    public boolean initializing;
    public boolean initialized;
    public Remote remote;

    public static AdsSettingManager getInstance() {
        return INSTANCE;
    }

    public InitializationStatus getStatus() {
        synchronized (lock) {
            return new InitializationStatus(initialized);
        }
    }

    public void ensureRemote(Context context) {
        if (remote == null) {
            remote = new Remote();
        }
    }

    public void initialize(Context context) {
        AdLog.debug("initialize asked for " + context.getPackageName());
        remote.initialize();
    }

    /** The remote reports that initialisation finished: mark it and hand the queued listeners the status. */
    void onInitialized() {
        List<OnInitializationCompleteListener> waiting;
        synchronized (lock) {
            initialized = true;
            initializing = false;
            waiting = new ArrayList<>(listeners);
            listeners.clear();
        }
        InitializationStatus status = getStatus();
        for (OnInitializationCompleteListener listener : waiting) {
            listener.onInitializationComplete(status);
        }
    }

    /** Stand-in for the remote settings-manager binder; its calls may fail as binder calls do. */
    public static final class Remote {
        private InitListener initListener;

        public void setInitListener(InitListener listener) throws RemoteException {
            this.initListener = listener;
        }

        public void setAdapterCreator(AdapterCreator creator) throws RemoteException {
            AdLog.debug("adapter creator set: " + creator);
        }

        void initialize() {
            initListener.onInitialized();
        }
    }
}
