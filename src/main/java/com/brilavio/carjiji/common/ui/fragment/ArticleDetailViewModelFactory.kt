/*
 * Builds a ViewModel factory when invoked: it uses the lazily resolved store owner's default
 * factory if the owner offers one, and otherwise the fragment's own default factory.
 */
package com.brilavio.carjiji.common.ui.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class ArticleDetailViewModelFactory(
    private val fragment: Fragment,
    private val ownerDelegate: kotlin.Lazy<ViewModelStoreOwner>
) : Function0<ViewModelProvider.Factory> {

    override fun invoke(): ViewModelProvider.Factory {
        // Reading the lazy value here, not in the constructor, defers resolving the owner until a
        // factory is first requested.
        val owner = ownerDelegate.value
        val appFactory = (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
        return appFactory ?: fragment.defaultViewModelProviderFactory
    }
}
