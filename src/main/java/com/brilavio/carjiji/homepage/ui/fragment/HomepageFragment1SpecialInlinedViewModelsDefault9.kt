/*
 * Resolves CreationExtras: explicit producer output first, owner's default extras second,
 * CreationExtras.Empty last.
 */
package com.brilavio.carjiji.homepage.ui.fragment

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class HomepageFragment1SpecialInlinedViewModelsDefault9(private val extrasProducer: Function0<*>?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>):
    Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
         // A null producer, or a null result from it, moves on to the owner check. Owners without
         // default-factory support reach Empty.
         return extrasProducer?.invoke() as CreationExtras? ?: (ownerDelegate.value as?
             HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
       }
     
}
