package com.brilavio.carjiji.exam.mockexam.ui.fragment

import androidx.fragment.app.Fragment

// Kotlin class for lambda implementation of Function0<Fragment>
internal class FragmentOwnerProvider(private val fragment: Fragment): () -> Fragment {
    /**
     * Returns the same fragment on every call; nothing new is created.
     */
    override fun invoke(): Fragment = fragment
}
