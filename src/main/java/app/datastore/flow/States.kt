/*
 * Stand-ins for DataStore's internal State classes (androidx.datastore.core.State and its
 * subclasses, Kotlin-internal to datastore-core), under the names DataStoreMapCollector uses:
 * x = State, c_2 = Data (a = value), l_2 = ReadException (a = readException),
 * j_2 = Final (a = finalException), y_2 = UnInitialized.
 */
package app.datastore.flow

sealed class x

class c_2(val a: Any?) : x()

class l_2(val a: Throwable) : x()

class j_2(val a: Throwable) : x()

object y_2 : x()
