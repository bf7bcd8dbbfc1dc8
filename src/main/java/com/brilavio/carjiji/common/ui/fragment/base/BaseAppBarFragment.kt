/*
 * Base class for fragments that show a shared top app bar. init binds the bar from the view
 * binding's root and, unless a subclass turns it off, wires a back icon to navigateUp; it then
 * calls initData. immersionBar colours the system bars to match the bar.
 */
package com.brilavio.carjiji.common.ui.fragment.base

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBinding
import com.gyf.immersionbar.ImmersionBar
import com.dorritix.extensions.getMaterialColor
import com.brilavio.carjiji.R
import com.brilavio.carjiji.databinding.AppBarBinding

abstract class BaseAppBarFragment<VB : ViewBinding> : BaseFragment<VB>() {

    private var _topAppBarBinding: AppBarBinding? = null
    /**
     * This throws if it is read before init or after onDestroyView.
     */
    protected val topAppBarBinding get() = _topAppBarBinding!!

    protected open fun showNavigationIcon(): Boolean = true

    override fun init() {
        // The bar is bound from binding.root, so every subclass layout must include the app bar
        // views.
        _topAppBarBinding = AppBarBinding.bind(binding.root)

        // 根据 showNavigationIcon 决定是否显示返回按钮
        if (showNavigationIcon()) {
            topAppBarBinding.topAppBar.apply {
                setNavigationIcon(R.drawable.ic_back)
                setNavigationOnClickListener { navigateUp() }
            }
        }

        // This runs after the bar is set up, so subclasses may use topAppBarBinding in initData.
        initData()
    }

    protected abstract fun initData()

    override fun immersionBar() {
        ImmersionBar.with(this, false)
            .titleBar(topAppBarBinding.topAppBar)
            .statusBarColorInt(getMaterialColor(android.R.attr.colorBackground))
            .navigationBarColorInt(getMaterialColor(android.R.attr.colorBackground))
            .autoDarkModeEnable(true)
            .init()
    }

    protected open fun navigateUp() {
        findNavController().navigateUp()
    }

    override fun onDestroyView() {
        // The bar binding is cleared before super so it does not outlive the view.
        _topAppBarBinding = null
        super.onDestroyView()
    }
}
