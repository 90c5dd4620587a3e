/*
 * Stand-in name: the Storage that PreferenceDataStoreFactory builds for a preferences file (an
 * OkioStorage with the PreferencesSerializer and a single-process coordinator). Hands on to it.
 */
package prefs;

import androidx.datastore.core.Storage;
import androidx.datastore.core.StorageConnection;
import androidx.datastore.core.okio.OkioStorage;
import androidx.datastore.core.okio.OkioStorageKt;
import androidx.datastore.preferences.core.Preferences;
import androidx.datastore.preferences.core.PreferencesSerializer;

import java.io.File;

import kotlin.jvm.functions.Function0;
import okio.FileSystem;
import okio.Path;

public final class PrefsStorage implements Storage<Preferences> {
    private final Storage<Preferences> storage;

    public PrefsStorage(Function0<File> produceFile) {
        this.storage = new OkioStorage<>(FileSystem.SYSTEM, PreferencesSerializer.INSTANCE,
                (path, fileSystem) -> OkioStorageKt.createSingleProcessCoordinator(path),
                () -> Path.get(produceFile.invoke().getAbsoluteFile()));
    }

    @Override
    public StorageConnection<Preferences> createConnection() {
        return storage.createConnection();
    }
}
