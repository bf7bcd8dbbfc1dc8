/*
 * Adapts an untyped producer into one returning ViewModelStoreOwner by casting its result.
 */
package com.brilavio.carjiji.homepage.ui.fragment

import androidx.lifecycle.ViewModelStoreOwner

class HomepageFragment1SpecialInlinedViewModelsDefault7(private val ownerProducer: Function0<*>):
    Function0<ViewModelStoreOwner> {
    override fun invoke(): ViewModelStoreOwner {
        // A null or non-owner result makes this cast throw.
        return ownerProducer.invoke() as ViewModelStoreOwner
     
    }
     
}
