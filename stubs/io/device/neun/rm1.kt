package io.device.neun

import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import java.util.concurrent.Callable

/**
 * Stand-in: the renamed name under which the code calls androidx.room.CoroutinesRoom.execute (b
 * with a cancellation signal, c without). An object with static suspend functions, so that Java
 * passes the continuation and Kotlin calls them as suspend functions.
 */
object rm1 {
    @JvmStatic
    suspend fun <R> b(db: RoomDatabase, inTransaction: Boolean, signal: CancellationSignal?, callable: Callable<R>): R =
        CoroutinesRoom.execute(db, inTransaction, signal, callable)

    @JvmStatic
    suspend fun <R> c(db: RoomDatabase, inTransaction: Boolean, callable: Callable<R>): R =
        CoroutinesRoom.execute(db, inTransaction, callable)
}
