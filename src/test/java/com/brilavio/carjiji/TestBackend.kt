package com.brilavio.carjiji

import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.brilavio.carjiji.common.app.Sp
import com.dorritix.util.SpUtils
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer
import java.time.Duration

/**
 * The stand-in backend for the tests: the server named by -Dcarjiji.api.base when one runs,
 * else one started in-process on a free port of 127.0.0.1. Set before ApiService is first built.
 */
object TestBackend {
    val server: StubServer? by lazy {
        if (System.getProperty("carjiji.api.base") != null) null
        else StubServer.start("127.0.0.1", 0).also { System.setProperty("carjiji.api.base", it.baseUrl()) }
    }

    fun start() {
        server
        // Android creates the manifest's providers when the process starts; Robolectric only when
        // first asked. App Startup's provider runs the app's initializers (Timber, SpUtils, ...).
        ApplicationProvider.getApplicationContext<Context>().contentResolver
            .acquireContentProviderClient("com.brilavio.carjiji.androidx-startup")!!.close()
        // Sp keeps the SpUtils of the first test's application, and the user and city it read, for
        // the JVM's life (a process would end between launches): hand it this test's fresh state.
        val prefs = SpUtils::class.java.getDeclaredField("sp").apply { isAccessible = true }
        val kept = Sp::class.java.getDeclaredField("spUtils").apply { isAccessible = true }.get(Sp)
        prefs.set(kept, prefs.get(SpUtils.getInstance()))
        for (cached in listOf("user", "selectedCity")) Sp::class.java.getDeclaredField(cached).apply { isAccessible = true }.set(Sp, null)
    }

    /** Runs the main looper (its clock included) until [done] holds, while background work goes on. */
    fun idleUntil(timeoutSeconds: Long = 30, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutSeconds * 1000
        do {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
            Thread.sleep(20)
        } while (!done())
    }
}
