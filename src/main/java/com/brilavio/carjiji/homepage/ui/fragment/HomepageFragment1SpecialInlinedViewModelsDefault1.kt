/*
 * A Function0 that returns the same captured fragment on every call, with no other work.
 */
package com.brilavio.carjiji.homepage.ui.fragment

import androidx.fragment.app.Fragment

class HomepageFragment1SpecialInlinedViewModelsDefault1(private val fragment: Fragment):
    Function0<Fragment> {
    override fun invoke(): Fragment {
        return fragment
     
    }
     
}
