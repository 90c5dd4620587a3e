package v4

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import app.core.NetUtil

/** The app's preferences store: the one VpnApp.onCreate makes and puts into NetUtil.loader. */
val globalDataStore: DataStore<Preferences>
    get() = NetUtil.loader
