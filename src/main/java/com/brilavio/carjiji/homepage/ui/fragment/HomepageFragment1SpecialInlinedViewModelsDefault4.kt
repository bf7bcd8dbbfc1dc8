/*
 * Supplies CreationExtras by trying three sources in order: explicit producer, owner's defaults,
 * then empty.
 */
package com.brilavio.carjiji.homepage.ui.fragment

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class HomepageFragment1SpecialInlinedViewModelsDefault4(private val extrasProducer: Function0<*>?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>):
    Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
         // For example, a null extrasProducer with an owner lacking default-factory support yields
         // CreationExtras.Empty. A producer returning another type throws on the cast.
         return extrasProducer?.invoke() as CreationExtras? ?: (ownerDelegate.value as?
             HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
       }
     
}
