package com.brilavio.carjiji.exam.mockexam.ui.fragment

import androidx.lifecycle.ViewModelStoreOwner

// Kotlin class for lambda implementation of Function0<ViewModelStoreOwner>
internal class ViewModelStoreOwnerProvider(private val ownerProducer: () -> ViewModelStoreOwner): () -> ViewModelStoreOwner {
    /**
     * Calls the producer on every invocation; no result is cached here.
     */
    override fun invoke(): ViewModelStoreOwner = ownerProducer()
}
