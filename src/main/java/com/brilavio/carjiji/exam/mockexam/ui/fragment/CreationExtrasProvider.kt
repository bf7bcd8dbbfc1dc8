/*
 * Supplies CreationExtras for ViewModel creation, trying an explicit producer first, then the
 * owner's default extras, then an empty set.
 */
package com.brilavio.carjiji.exam.mockexam.ui.fragment

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

// Kotlin class for lambda implementation of Function0<CreationExtras>
internal class CreationExtrasProvider(private val extrasProducer: (() -> CreationExtras)?, private val ownerDelegate: Lazy<ViewModelStoreOwner>): () -> CreationExtras {
    /**
     * The owner Lazy is read only when no producer was passed, and an owner without default extras
     * yields CreationExtras.Empty.
     */
    override fun invoke(): CreationExtras = extrasProducer?.invoke()
        ?: (ownerDelegate.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
        ?: CreationExtras.Empty
}
