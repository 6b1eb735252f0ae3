package io.device.neun

import android.os.Looper
import com.dorvobex.purplesdk.sdkcore.PurpleSDK
import com.dorvobex.purplesdk.sdkdatabase.PSDatabase
import org.junit.Assert.assertTrue
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Shadows.shadowOf
import standin.StandIns

/**
 * A user of the stand-in servers as the app knows one after its start: the panel's config, an
 * Xtream line that the SDK saved, and the panel's record of the activated device (with its user
 * id) and the app settings, stored as the app stores them.
 */
object StandInUser {
    /** Runs a request and idles the main looper until one of its listeners answered. */
    fun await(start: ((Any?) -> Unit) -> Unit): Any? {
        val results = ArrayList<Any?>()
        start { results.add(it) }
        val deadline = System.currentTimeMillis() + 30_000
        while (results.isEmpty()) {
            check(System.currentTimeMillis() < deadline) { "no answer" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        return results[0]
    }

    /** The panel's config, then an Xtream login that the SDK saves. */
    fun saveLine(servers: StandIns, username: String, password: String) {
        await { done ->
            PurpleSDK.getConfigFromAPI(servers.panelUrl() + "/api/config").setAppCode("neun").onResponse(done).onError(done).execute()
        }
        val uid = await { done ->
            PurpleSDK.xstreamLogin(servers.iptvUrl()).setUsername(username).setPassword(password).onResponse(done).onError(done).execute()
        }
        assertTrue("login: $uid", uid is Int)
    }

    fun logIn(servers: StandIns, username: String, password: String, deviceCode: String) {
        saveLine(servers, username, password)
        val repository = GlobalContext.get().get<ApiRepository>()
        PrefsStore.put(PrefKeys.KEY_APP_DEVICE, await { done -> repository.verifyDevice(deviceCode, onResponse = done, onError = done) })
        PrefsStore.put(PrefKeys.KEY_APP_SETTING, await { done ->
            repository.getAppSetting(servers.panelUrl() + "/api/app-settings", done, done)
        })
    }

    /** Closes the app's database and stops Koin, which the next test's application starts again. */
    fun leave() {
        GlobalContext.get().get<PSDatabase>().close()
        stopKoin()
    }

    /** Drives the main looper (and the servers' answers) until [done] holds. */
    fun until(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out: $what" }
            Screens.step()
        }
    }
}
