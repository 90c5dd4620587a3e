/*
 * Stand-in for the private default-migrations lambda of preferencesDataStore(name): no
 * migrations for any context.
 */
package delegate;

import android.content.Context;

import functions.Func1;

import java.util.Collections;
import java.util.List;

import prefs.Prefs;
import store.Migration;

public final class NoMigrations implements Func1<Context, List<Migration<Prefs>>> {
    public static final NoMigrations INSTANCE = new NoMigrations();

    @Override
    public List<Migration<Prefs>> invoke(Context context) {
        return Collections.emptyList();
    }
}
