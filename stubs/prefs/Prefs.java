/*
 * Stand-in name: androidx.datastore.preferences.core.Preferences. Java has no type alias, so this
 * only names the type argument the code writes (Migration<Prefs>, SingleProcessStore<Prefs>); it is
 * never instantiated, and the values in the store are Preferences.
 */
package prefs;

import androidx.datastore.preferences.core.Preferences;

public abstract class Prefs extends Preferences {
    private Prefs() {
    }
}
