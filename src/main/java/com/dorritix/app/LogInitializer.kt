package com.dorritix.app

import android.content.Context
import android.util.Log
import androidx.startup.Initializer
import timber.log.Timber

/**
 * Initializes [Timber] for logging.
 */
class LogInitializer : Initializer<Unit> {

    /**
     * No dependencies, so App Startup can run this before AppInitializer.
     */
    override fun dependencies(): List<Class<out Initializer<*>>> = emptyList()

    override fun create(context: Context) {
            // Only the debug tree is planted here, so every priority goes to logcat.
            Timber.plant(Timber.DebugTree())
    }

    /**
     * A [Timber.Tree] that skips verbose and debug messages and hands the rest to [CrashLibrary].
     */
    private class CrashReportingTree : Timber.Tree() {

        override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
            if (priority == Log.VERBOSE || priority == Log.DEBUG) {
                return
            }

            CrashLibrary.log(priority, tag, message)

            if (t != null) {
                // Throwables reach CrashLibrary only for WARN and ERROR; INFO and ASSERT keep just
                // the message.
                when (priority) {
                    Log.WARN -> CrashLibrary.logWarning(t)
                    Log.ERROR -> CrashLibrary.logError(t)
                }
            }
        }
    }

    /**
     * Stub for a real crash library.
     */
    private object CrashLibrary {
        fun log(priority: Int, tag: String?, message: String) {
            // TODO add crash log implementation.
        }

        fun logError(t: Throwable) {
            // TODO add crash log implementation.
        }

        fun logWarning(t: Throwable) {
            // TODO add crash log implementation.
        }
    }
}
