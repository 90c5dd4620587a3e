/*
 * Stand-in name: androidx.datastore.core.DataStoreImpl (Kotlin-internal there), the single-process
 * data store over a Storage. Built through the public DataStoreFactory from the same parts: the
 * storage, the migrations of the init tasks and the scope. The factory takes no CorruptionHandler;
 * given null it uses the same no-op handler that DefaultCorruptionHandler is.
 */
package store;

import androidx.datastore.core.DataStore;
import androidx.datastore.core.DataStoreFactory;
import androidx.datastore.core.Storage;

import common.DefaultCorruptionHandler;

import java.util.ArrayList;
import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.Flow;

@SuppressWarnings({"rawtypes", "unchecked"})
public final class SingleProcessStore<T> implements DataStore<T> {
    private final DataStore<T> store;

    public SingleProcessStore(Storage storage, List initTasks, DefaultCorruptionHandler corruptionHandler,
            CoroutineScope scope) {
        List migrations = new ArrayList();
        // Any task but a MigrationInitializer throws ClassCastException here; DataStoreImpl runs
        // any init task.
        for (Object task : initTasks) {
            migrations.addAll(((MigrationInitializer) task).migrations);
        }
        this.store = DataStoreFactory.INSTANCE.create(storage, null, migrations, scope);
    }

    @Override
    public Flow<T> getData() {
        return store.getData();
    }

    @Override
    public Object updateData(Function2<? super T, ? super Continuation<? super T>, ?> transform,
            Continuation<? super T> completion) {
        return store.updateData(transform, completion);
    }
}
