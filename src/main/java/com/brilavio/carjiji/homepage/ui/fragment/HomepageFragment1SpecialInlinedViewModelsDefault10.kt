/*
 * Picks the ViewModelProvider.Factory from the lazily resolved store owner, falling back to the
 * captured fragment's factory.
 */
package com.brilavio.carjiji.homepage.ui.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class HomepageFragment1SpecialInlinedViewModelsDefault10(private val fragment: Fragment,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>):
    Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
      // Reading the Lazy value resolves the owner on the first call only.
      val owner = ownerDelegate.value
      // The owner's default factory wins. Owners without one fall through to the fragment.
      return (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory ?:
         fragment.defaultViewModelProviderFactory
     } 
}
