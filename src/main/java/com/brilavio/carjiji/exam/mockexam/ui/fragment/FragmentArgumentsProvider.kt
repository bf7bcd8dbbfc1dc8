/*
 * Gives a fragment's argument Bundle, read at the moment of each call.
 */
package com.brilavio.carjiji.exam.mockexam.ui.fragment

import android.os.Bundle
import androidx.fragment.app.Fragment

// Kotlin class for lambda implementation of Function0<Bundle>
internal class FragmentArgumentsProvider(private val fragment: Fragment): () -> Bundle {
    /**
     * Null arguments fail at once with IllegalStateException naming the fragment.
     */
    override fun invoke(): Bundle = fragment.arguments ?: throw IllegalStateException("Fragment $fragment has null arguments")
}
