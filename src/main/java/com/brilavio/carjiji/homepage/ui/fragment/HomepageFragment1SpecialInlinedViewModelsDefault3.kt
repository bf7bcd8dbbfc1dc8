/*
 * Supplies the ViewModelStore of a lazily resolved owner.
 */
package com.brilavio.carjiji.homepage.ui.fragment

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class HomepageFragment1SpecialInlinedViewModelsDefault3(private val ownerDelegate: Lazy<ViewModelStoreOwner>):
    Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        // The first read of the Lazy creates the owner, and later calls reuse it.
        return ownerDelegate.value.viewModelStore
     
    }
     
}
