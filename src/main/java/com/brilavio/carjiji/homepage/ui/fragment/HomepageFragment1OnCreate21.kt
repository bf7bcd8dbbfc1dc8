/*
 * Starts an automatic refresh of the homepage's srlHomepage refresh layout.
 */
package com.brilavio.carjiji.homepage.ui.fragment

suspend fun HomepageFragment1OnCreate21(viewModel: HomepageFragment1, ) {
    viewModel.binding.srlHomepage.autoRefresh()
}
