/*
 * Returns the viewModelStore of an owner resolved lazily through the Lazy delegate.
 */
package com.brilavio.carjiji.homepage.ui.fragment

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class HomepageFragment1SpecialInlinedViewModelsDefault8(private val ownerDelegate: Lazy<ViewModelStoreOwner>):
    Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        // The Lazy resolves its owner once, and every later call returns that same owner's store.
        return ownerDelegate.value.viewModelStore
     
    }
     
}
