/*
 * Stand-in name: androidx.datastore.preferences.PreferenceDataStoreSingletonDelegate (its fields are
 * private there): the file name, the migrations function and the scope of one preferences store,
 * and the store once made (instance), guarded by lock. VpnApp makes the store.
 */
package delegate;

import android.content.Context;

import functions.Func1;

import java.util.List;

import kotlinx.coroutines.CoroutineScope;

import coroutines.Scope;
import prefs.Prefs;
import prefs.PrefsDataStore;
import store.Migration;

public final class PrefsStoreDelegate {
    public final String name;
    public final Func1<Context, List<Migration<Prefs>>> produceMigrations;
    public final Scope scope;
    public final Object lock = new Object();
    public volatile PrefsDataStore instance;

    public PrefsStoreDelegate(String name, Func1<Context, List<Migration<Prefs>>> produceMigrations,
            CoroutineScope scope) {
        this.name = name;
        this.produceMigrations = produceMigrations;
        // Keeps a wrapper, where androidx keeps the given scope itself.
        this.scope = scope::getCoroutineContext;
    }
}
