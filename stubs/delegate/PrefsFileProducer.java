/*
 * Stand-in name: the private file lambda of PreferenceDataStoreSingletonDelegate.getValue: the
 * preferences file of the delegate's name, files/datastore/NAME.preferences_pb (as
 * preferencesDataStoreFile makes it).
 */
package delegate;

import android.content.Context;

import java.io.File;

import kotlin.jvm.functions.Function0;

public final class PrefsFileProducer implements Function0<File> {
    private final Context context;
    private final PrefsStoreDelegate delegate;

    public PrefsFileProducer(Context context, PrefsStoreDelegate delegate) {
        this.context = context;
        this.delegate = delegate;
    }

    @Override
    public File invoke() {
        return new File(context.getFilesDir(), "datastore/" + delegate.name + ".preferences_pb");
    }
}
