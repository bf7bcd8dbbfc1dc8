/*
 * Lets the user edit or unbind one cash account that arrives through navigation arguments.
 * onCreate hands the account to the view model. initData then collects three view model flows,
 * fills the form from the argument and wires up clicks. Save checks the trimmed name and account,
 * asks for confirmation, then calls editCashAccount; unbind asks for confirmation and calls
 * deleteCashAccount. When either succeeds, the fragment posts a needRefresh result under the
 * "CashAccountFragment" key and navigates up, so the previous screen can reload.
 */
package com.brilavio.carjiji.me.coach.fragment

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.text.buildSpannedString
import androidx.core.text.color
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.gyf.immersionbar.ImmersionBar
import com.lxj.xpopup.XPopup
import com.dorritix.extensions.clickOn
import com.dorritix.extensions.getMaterialColor
import com.dorritix.extensions.toast
import com.brilavio.carjiji.R
import com.brilavio.carjiji.common.ui.fragment.base.BaseViewModelAppBarFragment
import com.brilavio.carjiji.databinding.FragmentCashAccountEditBinding
import com.brilavio.carjiji.me.coach.viewmodel.CashAccountEditViewModel
import kotlinx.coroutines.launch

class CashAccountEditFragment: BaseViewModelAppBarFragment<FragmentCashAccountEditBinding, CashAccountEditViewModel>(), View.OnClickListener {

    override val viewModel: CashAccountEditViewModel by viewModels()

    private val args: CashAccountEditFragmentArgs by navArgs()

    override fun immersionBar() {
        ImmersionBar.with(this, false)
            .titleBar(binding.topAppBar)
            .statusBarColorInt(getMaterialColor(R.attr.colorSurface))
            .navigationBarColorInt(getMaterialColor(R.attr.colorSurface))
            .autoDarkModeEnable(true)
            .init()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs in onCreate, before initData starts any collectors, so the view model already holds
        // the account when the view-bound flows are first collected.
        viewModel.setCashAccount(args.cashAccount)
    }

    override fun initData() {
        // Each collector runs on the view lifecycle scope and is suspended below STARTED, so
        // binding and findNavController are only used while the view exists; collection restarts
        // each time the view returns to STARTED.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.unbindSuccess.collect {
                    // 发送结果给上一个Fragment
                    setFragmentResult("CashAccountFragment", bundleOf("needRefresh" to true))
                    // 解绑成功，退出当前界面
                    findNavController().navigateUp()
                }
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.editSuccess.collect {
                    // 发送结果给上一个Fragment
                    setFragmentResult("CashAccountFragment", bundleOf("needRefresh" to true))
                    // 保存成功，退出当前界面
                    findNavController().navigateUp()
                }
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // The checkbox state comes only from this flow. The click listener below just asks
                // the view model to toggle, and the new value returns here to update the box.
                viewModel.isDefault.collect {
                    binding.rbSetDefault.isChecked = it
                }
            }
        }
        binding.rbSetDefault.setOnClickListener {
            viewModel.toggleDefault()
        }
        // 账户类型
        when (args.cashAccount.type) {
            1 -> {
                // 微信
                binding.rbAccountType.setText(R.string.cash_account_wechat)
                binding.etName.isEnabled = false
                binding.etAccount.isEnabled = false
            }
            2 -> {
                // 支付宝
                binding.rbAccountType.setText(R.string.cash_account_alipay)
                binding.etName.isEnabled = true
                binding.etAccount.isEnabled = true
            }
        }
        // 姓名
        binding.etName.setText(args.cashAccount.realName)
        // 账号
        binding.etAccount.setText(args.cashAccount.account)

        // Routes clicks on both views to onClick below, which tells them apart by view id.
        clickOn(this, binding.tvUnbind, binding.btnSave)
    }

    override fun onClick(view: View) {
        when(view.id) {
            R.id.btn_save -> {
                // Because the text is trimmed first, input made only of spaces counts as empty and
                // shows the matching toast; the trimmed values are the ones sent to the view
                // model.
                val name = binding.etName.text.trim().toString()
                val account = binding.etAccount.text.trim().toString()
                if (name.isEmpty()) {
                    toast(R.string.cash_account_name_empty_error)
                    return
                }
                if (account.isEmpty()) {
                    toast(R.string.cash_account_account_empty_error)
                    return
                }
                // editCashAccount is called only from the confirm callback; cancelling just closes
                // the dialog and changes nothing.
                XPopup.Builder(requireContext())
                    .isDestroyOnDismiss(true)
                    .asConfirm(
                        null,
                        getString(R.string.cash_account_edit_message),
                        getString(R.string.action_cancel),
                        getString(R.string.action_confirm),
                        { viewModel.editCashAccount(name, account) },
                        null,
                        false
                    ).show()
            }
            R.id.tv_unbind -> {
                XPopup.Builder(requireContext())
                    .isDestroyOnDismiss(true)
                    .asConfirm(
                        null,
                        getString(R.string.cash_account_edit_unbind_message),
                        getString(R.string.action_cancel),
                        buildSpannedString {
                            color(getMaterialColor(R.attr.mdRed)) {
                                this.append(getString(R.string.cash_account_edit_unbind))
                            }
                        },
                        { viewModel.deleteCashAccount() },
                        null,
                        false
                    ).show()
            }
        }
    }
}
