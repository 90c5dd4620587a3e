/*
 * Builds, when the class loads, one shared preferences store delegate named "settings", along with
 * the property metadata that describes it. The static block fills the metadata array first. It
 * then creates the delegate with no migrations and a coroutine scope on the IO dispatcher.
 */
package app.datastore;

import delegate.NoMigrations;
import delegate.PrefsStoreDelegate;

import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.reflect.KProperty;

import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScopeKt;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.JobKt;
import kotlinx.coroutines.CoroutineScope;

public final class DataStoreHolder {
    public static final KProperty<Object>[] delegatedProperties;
    public static final PrefsStoreDelegate dataStore;

    static {
        KProperty[] properties = new KProperty[1];
        // Describes a getter called dataStore that takes a Context and returns a DataStore. It is
        // the array's only entry.
        PropertyReference1Impl propertyReference = new PropertyReference1Impl(DataStoreHolder.class, "dataStore", "getDataStore(Landroid/content/Context;)Landroidx/datastore/core/DataStore;", 1);
        properties[0] = propertyReference;
        delegatedProperties = properties;
        NoMigrations migrations = NoMigrations.INSTANCE;
        CoroutineDispatcher ioDispatcher = Dispatchers.getIO();
        // No parent job is passed, so the scope's lifetime is not tied to any other coroutine.
        CompletableJob job = JobKt.Job(null);
        // Scope on the IO dispatcher combined with a fresh job.
        CoroutineScope scope = CoroutineScopeKt.CoroutineScope(ioDispatcher.plus(job));
        dataStore = new PrefsStoreDelegate("settings", migrations, scope);
    }
}
