/*
 * Inflates every generated view-binding class from two databinding packages into a fresh
 * FrameLayout, using an inflater from a set-up activity themed with Theme_App. It fails with one
 * line per class whose inflate throws. bindingClasses finds the classes on the class path, and the
 * test reaches each static inflate by reflection.
 */
package com.brilavio.carjiji

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.io.File

/** Every view-binding class finds each view it binds in the layout it inflates. */
@RunWith(RobolectricTestRunner::class)
class BindingInflateTest {

    @Test
    fun everyLayoutHoldsTheViewsItsBindingBinds() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        activity.setTheme(R.style.Theme_App)
        val inflater = LayoutInflater.from(activity)
        val failures = bindingClasses().mapNotNull { type ->
            val parent = FrameLayout(activity)
            runCatching {
                // The three-argument inflate is called with attachToParent false. A binding
                // without that overload, as for a merge-rooted layout, falls back to
                // inflate(inflater, parent).
                val binding = type.methods.firstOrNull { it.name == "inflate" && it.parameterCount == 3 }
                    ?.invoke(null, inflater, parent, false)
                    ?: type.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java)
                        .invoke(null, inflater, parent)
                (binding as ViewBinding).root
            }.exceptionOrNull()?.let { "${type.simpleName}: ${(it.cause ?: it).message}" }
        }
        assertTrue(failures.joinToString("\n"), failures.isEmpty())
    }

    /**
     * Reads class files straight from each package directory, so it needs them unpacked. The size
     * check fails unless at least 191 bindings are found.
     */
    private fun bindingClasses(): List<Class<*>> = listOf("com/brilavio/carjiji/databinding", "com/dorritix/databinding")
        .flatMap { pkg ->
            File(javaClass.classLoader!!.getResource(pkg)!!.toURI()).list()!!
                .filter { it.endsWith("Binding.class") }
                .map { Class.forName(pkg.replace('/', '.') + "." + it.removeSuffix(".class")) }
        }
        .also { assertTrue(it.size > 190) }
}
