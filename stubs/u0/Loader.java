/* Stand-in name: androidx.datastore.core.DataStore<Preferences>, the type of NetUtil.loader. */
package u0;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;

public interface Loader extends DataStore<Preferences> {
}
