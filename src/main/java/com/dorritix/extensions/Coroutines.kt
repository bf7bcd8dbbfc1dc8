package com.dorritix.extensions

import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * This provides a Coroutine which sits on the Main Thread within a
 * [LifecycleCoroutineScope] which is used when you want to launch Coroutines in
 * the View i.e. Fragment.
 */
val Fragment.viewLifecycleScope: LifecycleCoroutineScope
    get() = this.viewLifecycleOwner.lifecycleScope

/**
 * This provides a way to run anything that needs to be run on a Main Thread
 * from a Fragment
 *
 * @param block [CoroutineScope] the executable block
 * @return a [Job]
 */
fun Fragment.runOnUiThread(block: suspend CoroutineScope.() -> Unit) = viewLifecycleScope.launch(Dispatchers.Main, block = block)
