package com.dorritix.app

import android.content.Context
import androidx.startup.Initializer
import com.dorritix.util.SpUtils

/**
 * The App initializer to configure App functions and libraries.
 */
class AppInitializer : Initializer<Unit> {

    /**
     * Initializes [SpUtils].
     */
    override fun create(context: Context) {
        SpUtils.init(context)
    }

    /**
     * Runs after LogInitializer, so Timber is planted before SpUtils starts.
     */
    override fun dependencies() = listOf(LogInitializer::class.java)
}
