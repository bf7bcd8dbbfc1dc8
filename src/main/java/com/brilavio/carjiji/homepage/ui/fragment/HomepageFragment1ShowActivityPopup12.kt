/*
 * Callback that closes the fragment's activityPopup. When it is null, nothing happens.
 */
package com.brilavio.carjiji.homepage.ui.fragment

/**
 * 关闭活动弹窗
 */
class HomepageFragment1ShowActivityPopup12(private val binding: HomepageFragment1):()-> Unit {
    override fun invoke() {
        // 只需要关闭弹窗即可
        binding.activityPopup?.dismiss()
    }
}
