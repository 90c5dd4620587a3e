/*
 * Application startup that sets up shared singletons before any activity runs. onCreate publishes
 * itself as the static instance and builds the HTTP processor. It then creates the preferences
 * data store if needed, reads the saved token and user id, registers the API service, installs the
 * foreground callback, and starts ad initialization unless the ad manager is already initializing
 * or initialized. Finally it registers lifecycle callbacks, one of which records the latest
 * resumed activity for ForegroundActivityCallback.
 */
package com.lorlanor.vpn;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.os.RemoteException;

import account.AccountState;

import admanager.ActivityTracker;
import admanager.ForegroundNotifier;
import admanager.InitCompleteListener;

import auth.AuthState;

import base.BaseApp;

import checks.NullChecks;

import kotlin.collections.CollectionsKt;

import common.AppHolder;
import common.DefaultCorruptionHandler;

import coroutines.Scope;

import app.datastore.DataStoreHolder;

import delegate.PrefsFileProducer;
import delegate.PrefsStoreDelegate;

import functions.Func1;

import impl.ApiServiceImpl;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Objects;

import mobileads.AdsSettingManager;
import mobileads.BackgroundInitTask;
import mobileads.ClientFlags;
import mobileads.InitListener;
import mobileads.SerialInitTask;

import prefs.Prefs;
import prefs.PrefsDataStore;
import prefs.PrefsStorage;

import service.ApiService;
import service.HttpProcessor;
import service.IHttpProcessor;
import service.ServiceRegistry;

import store.Migration;
import store.MigrationInitializer;
import store.SingleProcessStore;

import app.core.AdExecutors;
import app.core.AdFlags;
import app.core.AdLog;
import app.core.AdapterCreator;
import app.core.InitFlags;
import app.core.NetUtil;

public final class VpnApp extends BaseApp {
    public static final Companion Companion = new Companion();
    /**
     * Null until onCreate assigns it; ForegroundActivityCallback and Companion.getHttpProcessor
     * both read it.
     */
    public static VpnApp instance;
    public IHttpProcessor iHttpProcessor;
    /**
     * A weak reference does not keep the activity alive after it is destroyed. Null until the
     * first onActivityResumed.
     */
    public WeakReference<Activity> currentActivity;

    public static final class Companion {
        /**
         * Throws if onCreate has not run or if iHttpProcessor was never assigned. onCreate assigns
         * it.
         */
        public final IHttpProcessor getHttpProcessor() {
            VpnApp app = VpnApp.instance;
            NullChecks.checkNotNull(app);
            IHttpProcessor processor = app.iHttpProcessor;
            if (processor == null) {
                NullChecks.throwUninitialized("iHttpProcessor");
                throw null;
            }
            return processor;
        }
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        instance = this;
        iHttpProcessor = new HttpProcessor();
        AppHolder.app = this;
        PrefsStoreDelegate delegate = DataStoreHolder.dataStore;
        Objects.requireNonNull(delegate);
        PrefsDataStore dataStore = delegate.instance;
        // Lazily create the preferences store once, guarded by the delegate's lock.
        if (dataStore == null) {
            synchronized (delegate.lock) {
                // Read again inside the lock because another thread may have created the store
                // between the unsynchronized read and acquiring the lock.
                if (delegate.instance == null) {
                    Context applicationContext = getApplicationContext();
                    Func1<Context, List<Migration<Prefs>>> produceMigrations = delegate.produceMigrations;
                    // The migrations come from the delegate's producer, given the application
                    // context. They run through a MigrationInitializer registered as the store's
                    // only init task.
                    List<Migration<Prefs>> migrations = produceMigrations.invoke(applicationContext);
                    Scope scope = delegate.scope;
                    PrefsFileProducer fileProducer = new PrefsFileProducer(applicationContext, delegate);
                    PrefsStorage storage = new PrefsStorage(fileProducer);
                    DefaultCorruptionHandler corruptionHandler = new DefaultCorruptionHandler();
                    List initTasks = CollectionsKt.listOf(new MigrationInitializer(migrations, null));
                    SingleProcessStore<Prefs> store = new SingleProcessStore<>(storage, initTasks, corruptionHandler, scope);
                    delegate.instance = new PrefsDataStore(store);
                }
                dataStore = delegate.instance;
                NullChecks.checkNotNull(dataStore);
            }
        }
        // The two getTypedValue reads below go through NetUtil and follow this assignment. Each
        // passes an empty default for its key.
        NetUtil.loader = dataStore;
        NetUtil netUtil = NetUtil.EMPTY_INSTANCE;
        AuthState.token = (String) netUtil.getTypedValue("Token", "");
        ApiServiceImpl apiService = new ApiServiceImpl();
        // Registered under the ApiService interface's class name, so lookups in
        // ServiceRegistry.services must use that same key.
        ServiceRegistry.services.put(ApiService.class.getName(), apiService);
        AccountState.userId = (String) netUtil.getTypedValue("UserId", "");
        // The callback relies on currentActivity, which is filled only once the lifecycle callback
        // registered at the end of onCreate sees an activity resume.
        ForegroundNotifier.callback = new ForegroundActivityCallback();
        Application application = AppHolder.app;
        if (application == null) {
            NullChecks.throwUninitialized("app");
            throw null;
        }
        InitCompleteListener listener = InitCompleteListener.INSTANCE;
        AdsSettingManager manager = AdsSettingManager.getInstance();
        boolean startInit = false;
        // Under manager.lock exactly one branch runs. During an ongoing initialization the
        // listener is only queued. An uninitialized manager is marked initializing and this call
        // starts the work. An initialized manager notifies the listener at once with its status.
        synchronized (manager.lock) {
            if (manager.initializing) {
                manager.listeners.add(listener);
            } else if (!manager.initialized) {
                manager.initializing = true;
                manager.listeners.add(listener);
                startInit = true;
            } else {
                listener.onInitializationComplete(manager.getStatus());
            }
        }
        // The startup work runs after manager.lock is released, under managerLock instead, so
        // other callers can still queue listeners under manager.lock meanwhile.
        if (startInit) {
            synchronized (manager.managerLock) {
                try {
                    manager.ensureRemote(application);
                    manager.remote.setInitListener(new InitListener(manager));
                    manager.remote.setAdapterCreator(new AdapterCreator());
                    Objects.requireNonNull(manager.requestConfig);
                } catch (RemoteException e) {
                    // A RemoteException while setting up the remote is only logged, and startup
                    // continues with AdFlags.initialize and the chosen init path.
                    AdLog.error("MobileAdsSettingManager initialization failed", e);
                }
                AdFlags.initialize(application);
                // Background init needs both InitFlags.backgroundInit and the client background
                // flag. Serial init needs InitFlags.serialInit plus that same client flag.
                // Otherwise manager.initialize runs on this thread, inside onCreate.
                if ((Boolean) InitFlags.backgroundInit.get()
                        && (Boolean) ClientFlags.INSTANCE.flagStore.get(AdFlags.backgroundInitFlag)) {
                    AdLog.debug("Initializing on bg thread");
                    AdExecutors.background.execute(new BackgroundInitTask(manager, application));
                } else if ((Boolean) InitFlags.serialInit.get()
                        && (Boolean) ClientFlags.INSTANCE.flagStore.get(AdFlags.backgroundInitFlag)) {
                    AdExecutors.serial.execute(new SerialInitTask(manager, application));
                } else {
                    AdLog.debug("Initializing on calling thread");
                    manager.initialize(application);
                }
            }
        }
        Application application2 = AppHolder.app;
        if (application2 == null) {
            NullChecks.throwUninitialized("app");
            throw null;
        }
        application2.registerActivityLifecycleCallbacks(new ActivityTracker());
        // Only onActivityResumed does anything: each resume replaces currentActivity with the most
        // recently resumed activity. The reference is never cleared on pause or destroy.
        registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public final void onActivityCreated(Activity activity, Bundle bundle) {
            }

            @Override
            public final void onActivityDestroyed(Activity activity) {
            }

            @Override
            public final void onActivityPaused(Activity activity) {
            }

            @Override
            public final void onActivityResumed(Activity activity) {
                VpnApp.this.currentActivity = new WeakReference<>(activity);
            }

            @Override
            public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public final void onActivityStarted(Activity activity) {
            }

            @Override
            public final void onActivityStopped(Activity activity) {
            }
        });
    }
}
