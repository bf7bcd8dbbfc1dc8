/*
 * Screen for binding a withdrawal account: the user enters a name and an account, both are trimmed
 * and checked, and a confirm popup then passes them to the ViewModel's addCashAccount. Two
 * collectors tie the view to ViewModel state. Each addSuccess emission posts a refresh result and
 * leaves the screen, and isDefault drives the default checkbox, whose clicks only ask the
 * ViewModel to toggle.
 */
package com.brilavio.carjiji.me.coach.fragment

import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import com.gyf.immersionbar.ImmersionBar
import com.lxj.xpopup.XPopup
import com.dorritix.extensions.clickOn
import com.dorritix.extensions.getMaterialColor
import com.dorritix.extensions.toast
import com.brilavio.carjiji.R
import com.brilavio.carjiji.common.ui.fragment.base.BaseViewModelAppBarFragment
import com.brilavio.carjiji.databinding.FragmentCashAccountAddBinding
import com.brilavio.carjiji.me.coach.viewmodel.CashAccountAddViewModel
import kotlinx.coroutines.launch

/**
 * 功能: 绑定提现账号
 */
class CashAccountAddFragment : BaseViewModelAppBarFragment<FragmentCashAccountAddBinding, CashAccountAddViewModel>(),
    View.OnClickListener {

    override val viewModel: CashAccountAddViewModel by viewModels()
    override fun immersionBar() {
        ImmersionBar.with(this, false).apply {
            titleBar(binding.topAppBar)
            statusBarColorInt(this@CashAccountAddFragment.getMaterialColor(R.attr.colorSurface)) // 状态栏的颜色
            navigationBarColorInt(this@CashAccountAddFragment.getMaterialColor(R.attr.colorSurface)) // 导航栏的颜色
            autoDarkModeEnable(true) // 自动适配深色模式
            init()
        }
    }

    override fun initData() {
        val addSuccessOwner = viewLifecycleOwner
        addSuccessOwner.lifecycleScope.launch {
            // Collection runs only while the view is at least STARTED and stops with the view's
            // lifecycle, so navigation and binding access never happen on a stopped or destroyed
            // view.
            addSuccessOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.addSuccess.collect {
                    // The request key and the needRefresh flag must match what the receiving
                    // screen's result listener reads, or its list will not reload.
                    setFragmentResult("CashAccountFragment", bundleOf("needRefresh" to true))
                    findNavController().navigateUp()
                }
            }
        }
        val isDefaultOwner = viewLifecycleOwner
        isDefaultOwner.lifecycleScope.launch {
            isDefaultOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // The ViewModel value, not the widget, is the source of truth, and this line
                // overwrites whatever state the click produced.
                viewModel.isDefault.collect { binding.rbSetDefault.isChecked = it }
            }
        }
        // A click only flips the ViewModel value; the box's checked state then follows from the
        // isDefault collector above.
        binding.rbSetDefault.setOnClickListener { viewModel.toggleDefault() }
        clickOn(binding.btnAdd)
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.btn_add -> {
                // Trimming makes whitespace-only input count as empty, e.g. "  " becomes "" and
                // shows the name error.
                val name = binding.etName.text.toString().trim()
                val account = binding.etAccount.text.toString().trim()
                when {
                    // Name is checked before account, so at most one error toast appears per tap.
                    name.isEmpty() -> {
                        toast(R.string.cash_account_name_empty_error)
                        return
                    }

                    account.isEmpty() -> {
                        toast(R.string.cash_account_account_empty_error)
                        return
                    }

                    else -> XPopup.Builder(requireContext())
                        .isDestroyOnDismiss(true)
                        .asConfirm(
                            null,
                            getString(R.string.cash_account_add_bind_message),
                            getString(R.string.action_cancel),
                            getString(R.string.action_confirm),
                            { // confirm
                                // Uses the values trimmed at tap time, so edits made while the
                                // dialog is open are not sent.
                                viewModel.addCashAccount(name, account)
                            },
                            null,
                            false
                        ).show()
                }
            }

            else -> {}

        }
    }
}
