/*
 * A shared singleton callback for any caller that needs a () -> Unit.
 */
package com.brilavio.carjiji.homepage.ui.fragment

/**
 * 空回调，不执行任何操作
 */
object HomepageFragment1ShowActivityPopup11 : () -> Unit {
    override fun invoke() {
    }
}
