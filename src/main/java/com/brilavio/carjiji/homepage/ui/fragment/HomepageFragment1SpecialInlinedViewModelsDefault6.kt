/*
 * A Function0 that hands back the captured fragment unchanged on each call.
 */
package com.brilavio.carjiji.homepage.ui.fragment

import androidx.fragment.app.Fragment

class HomepageFragment1SpecialInlinedViewModelsDefault6(private val fragment: Fragment):
    Function0<Fragment> {
    override fun invoke(): Fragment {
        return fragment
     
    }
     
}
