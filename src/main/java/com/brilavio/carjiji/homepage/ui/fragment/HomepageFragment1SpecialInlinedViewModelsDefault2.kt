/*
 * Turns an untyped producer into a typed ViewModelStoreOwner producer by casting each result.
 */
package com.brilavio.carjiji.homepage.ui.fragment

import androidx.lifecycle.ViewModelStoreOwner

class HomepageFragment1SpecialInlinedViewModelsDefault2(private val ownerProducer: Function0<*>):
    Function0<ViewModelStoreOwner> {
    override fun invoke(): ViewModelStoreOwner {
        // Throws if the producer yields null or a non-owner.
        return ownerProducer.invoke() as ViewModelStoreOwner
     
    }
     
}
