/*
 * Checks that NetUtil's typed get and set calls and KeyValueStore read and write one shared
 * preferences store, and that the values land on disk with their own proto types. After writing
 * one key of each of six types, the test parses the single DataStore file that the library reports
 * as active. It checks every entry's typed field there, not only the values read back through the
 * API. The store outlives each test's app, so each test uses keys of its own. Short values and a
 * null default are refused with IllegalArgumentException.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import androidx.datastore.core.okio.OkioStorage;
import androidx.datastore.preferences.PreferencesProto;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Map;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import v4.KeyValueStore;

/** NetUtil's typed values, kept in the store that VpnApp.onCreate makes. */
@RunWith(RobolectricTestRunner.class)
public class TypedPreferencesTest {
    /**
     * This is a single process-wide instance. Values set here stay in the file for any later test.
     */
    private final NetUtil store = NetUtil.EMPTY_INSTANCE;

    @Test
    public void sixTypesRoundTripThroughTheFile() throws IOException {
        store.setTypedValue("int", 7);
        store.setTypedValue("long", 1L << 40);
        store.setTypedValue("float", 1.5f);
        store.setTypedValue("double", 2.25d);
        store.setTypedValue("boolean", true);
        // The string is written through KeyValueStore and read back through NetUtil, and the
        // boolean goes the other way. This only works because both views use the same store.
        KeyValueStore.INSTANCE.put("string", "abc");

        assertEquals(7, store.getTypedValue("int", 0));
        assertEquals(1L << 40, store.getTypedValue("long", 0L));
        // The Object overload of assertEquals compares the boxed floats exactly, with no
        // tolerance.
        assertEquals(1.5f, store.getTypedValue("float", 0f));
        assertEquals(2.25d, store.getTypedValue("double", 0d));
        assertEquals(true, KeyValueStore.INSTANCE.get("boolean", false));
        assertEquals("abc", store.getTypedValue("string", ""));

        // The store is made once per process, by the first app's onCreate (under Robolectric maybe
        // an earlier test's app with its own files folder): its file is the one the library holds.
        Set<String> openFiles = OkioStorage.Companion.getActiveFiles$datastore_core_okio();
        // Exactly one DataStore file may be open in the process. Otherwise it would be unclear
        // which file the test should read.
        assertEquals(1, openFiles.size());
        File file = new File(openFiles.iterator().next());
        assertTrue(file.getPath().endsWith("/files/datastore/settings.preferences_pb"));
        Map<String, PreferencesProto.Value> saved;
        try (FileInputStream in = new FileInputStream(file)) {
            // The file is a protobuf PreferenceMap, so parsing it shows the type each value was
            // actually stored as.
            saved = PreferencesProto.PreferenceMap.parseFrom(in).getPreferencesMap();
        }
        assertEquals(7, saved.get("int").getInteger());
        assertEquals(1L << 40, saved.get("long").getLong());
        // A delta of zero demands the exact float that was written.
        assertEquals(1.5f, saved.get("float").getFloat(), 0f);
        assertEquals(2.25d, saved.get("double").getDouble(), 0d);
        assertEquals(true, saved.get("boolean").getBoolean());
        assertEquals("abc", saved.get("string").getString());
    }

    @Test
    public void absentKeyGivesTheDefault() {
        // Neither key is ever written, so each call returns the default that was passed in.
        assertEquals(42, store.getTypedValue("absent-int", 42));
        assertEquals("none", store.getTypedValue("absent-string", "none"));
    }

    @Test
    public void otherTypesAreRefused() {
        assertThrows(IllegalArgumentException.class, () -> store.setTypedValue("short", (short) 1));
        assertThrows(IllegalArgumentException.class, () -> store.getTypedValue("short", (short) 1));
        // A null default is refused in the same way as a short one.
        assertThrows(IllegalArgumentException.class, () -> store.getTypedValue("null", null));
    }
}
