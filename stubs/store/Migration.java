/* Stand-in name: androidx.datastore.core.DataMigration. */
package store;

import androidx.datastore.core.DataMigration;

public interface Migration<T> extends DataMigration<T> {
}
