/*
 * Stand-ins for DataStore's internal State classes (androidx.datastore.core.State and its
 * subclasses, Kotlin-internal to datastore-core), under their names there.
 */
package app.datastore.flow

/**
 * Sealed: these four kinds are the only states, so a when over them needs no else.
 */
sealed class State

class Data(val value: Any?) : State()

class ReadException(val readException: Throwable) : State()

class Final(val finalException: Throwable) : State()

object UnInitialized : State()
