/*
 * Returns the ViewModelStore of an owner that is supplied lazily, read when called.
 */
package com.brilavio.carjiji.exam.mockexam.ui.fragment

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

// Kotlin class for lambda implementation of Function0<ViewModelStore>
internal class ViewModelStoreProvider(private val ownerDelegate: Lazy<ViewModelStoreOwner>): () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        // The first read of the Lazy creates the owner, and later calls reuse that same owner.
        val owner = ownerDelegate.value
        return owner.viewModelStore
    }
}
