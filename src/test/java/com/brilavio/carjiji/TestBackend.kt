package com.brilavio.carjiji

import android.content.Context
import android.content.SharedPreferences
import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import com.brilavio.carjiji.common.app.Sp
import com.dorritix.extensions.FlowBus
import com.dorritix.util.SpUtils
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import stubserver.StubServer
import java.time.Duration

/**
 * The stand-in backend for the tests: the server named by -Dcarjiji.api.base when one runs,
 * else one started in-process on 127.0.0.1, anew with its seed data for each test, on the port
 * that ApiService (built once per Robolectric sandbox) was given.
 */
object TestBackend {
    // A test class in another Robolectric sandbox has its own TestBackend, which must not take the
    // property that an in-process server set for a server run from outside.
    private val external = System.getProperty("carjiji.api.base") != null && System.getProperty("carjiji.api.inProcess") == null
    var server: StubServer? = null
        private set

    /** The activities of the running test, ended after it. */
    val launched = mutableListOf<ActivityController<*>>()

    /**
     * Ends the test's activities as the process that held them would end: else their syncs go on
     * into the next test, whose user their 4002 answers log out, and their frames run in its set-up.
     */
    fun end() {
        for (controller in launched) controller.pause().stop().destroy()
        launched.clear()
    }

    fun start() {
        if (!external) {
            val port = server?.port() ?: 0
            server?.stop()
            server = StubServer.start("127.0.0.1", port).also {
                System.setProperty("carjiji.api.base", it.baseUrl())
                System.setProperty("carjiji.api.inProcess", "true")
            }
        }
        // Android creates the manifest's providers when the process starts; Robolectric only when
        // first asked. App Startup's provider runs the app's initializers (Timber, SpUtils, ...).
        ApplicationProvider.getApplicationContext<Context>().contentResolver
            .acquireContentProviderClient("com.brilavio.carjiji.androidx-startup")!!.close()
        // Sp keeps the SpUtils of the first test's application, and the user and city it read, for
        // the JVM's life (a process would end between launches): hand it this test's fresh state.
        val prefs = SpUtils::class.java.getDeclaredField("sp").apply { isAccessible = true }
        val kept = Sp::class.java.getDeclaredField("spUtils").apply { isAccessible = true }.get(Sp)
        prefs.set(kept, prefs.get(SpUtils.getInstance()))
        // and the preferences themselves outlive the test in the host's cache: start from a fresh install
        (prefs.get(kept) as SharedPreferences).edit().clear().commit()
        for (cached in listOf("user", "selectedCity")) Sp::class.java.getDeclaredField(cached).apply { isAccessible = true }.set(Sp, null)
        // The same holds for the Application that AndroidViewModelFactory keeps, and for FlowBus's
        // events, which earlier tests' screens still observe.
        ViewModelProvider.AndroidViewModelFactory::class.java.getDeclaredField("_instance").apply { isAccessible = true }.set(null, null)
        for (map in listOf("events", "stickyEvents")) (FlowBus::class.java.getDeclaredField(map).apply { isAccessible = true }.get(FlowBus) as MutableMap<*, *>).clear()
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
