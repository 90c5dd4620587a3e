package app.datastore;

import a5.p2_2;

import t9.i0_2;
import t9.j1;
import t9.z_2;

/**
 * Holds one shared data store, built once when the class loads.
 */
public final class DataStoreHolder {
    public static final q9.f_2<Object>[] delegatedProperties;
    public static final t0.c_2 dataStore;

    static {
        // One slot, for the single delegated property reference.
        q9.f_2[] properties = new q9.f_2[1];
        l9.n_2 propertyReference = new l9.n_2();
        properties[0] = propertyReference;
        delegatedProperties = properties;
        t0.a_2 migrations = t0.a_2.w;
        i0_2 dispatchers = i0_2.a;
        z9.b_2 ioDispatcher = i0_2.c;
        j1 job = new j1(null);
        // Scope on the IO dispatcher combined with a fresh job.
        z_2 scope = p2_2.c(d9.f_2.a_2.a_3.c(ioDispatcher, job));
        // The store is built only after the scope exists, so its work always runs on that scope.
        dataStore = new t0.c_2(migrations, scope);
    }
}
