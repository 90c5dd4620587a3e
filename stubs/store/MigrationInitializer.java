/*
 * Stand-in name: the init task that DataMigrationInitializer.getInitializer makes (a private lambda
 * there): it carries the migrations to run before the first read. SingleProcessStore hands them to
 * DataStoreFactory, which runs them that way. The second argument is the compiled lambda's unused
 * completion slot.
 */
package store;

import java.util.List;

import kotlin.coroutines.Continuation;

public final class MigrationInitializer<T> {
    public final List<? extends Migration<T>> migrations;

    public MigrationInitializer(List<? extends Migration<T>> migrations, Continuation<?> completion) {
        this.migrations = migrations;
    }
}
