/*
 * Stand-in name: the private default-migrations lambda of preferencesDataStore(name): no
 * migrations for any context.
 */
package t0;

import android.content.Context;

import functions.Func1;

import java.util.Collections;
import java.util.List;

import prefs.Prefs;
import store.Migration;

public final class a_2 implements Func1<Context, List<Migration<Prefs>>> {
    public static final a_2 w = new a_2();

    @Override
    public List<Migration<Prefs>> invoke(Context context) {
        return Collections.emptyList();
    }
}
