/*
 * Shows the user's cash accounts in a pull-to-refresh list, where tapping a row opens it for
 * editing, a radio button marks one as default, and a button adds a new account. State flows one
 * way: the view model's uiState is collected while the view is started, and renderUiState feeds it
 * to the adapter and switches the empty-state view on or off. A reload happens on a pull gesture,
 * on an automatic refresh at the first resume, or when a fragment result under REQUEST_KEY carries
 * NEED_REFRESH set to true.
 */
package com.brilavio.carjiji.me.coach.fragment

import android.os.Bundle
import android.view.View
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import com.gyf.immersionbar.ImmersionBar
import com.dorritix.extensions.clickOn
import com.dorritix.extensions.getMaterialColor
import com.dorritix.extensions.toast
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.brilavio.carjiji.R
import com.brilavio.carjiji.common.ui.fragment.base.BaseRefreshViewModelAppBarFragment
import com.brilavio.carjiji.databinding.FragmentCashAccountBinding
import com.brilavio.carjiji.me.coach.adapter.CashAccountAdapter
import com.brilavio.carjiji.me.coach.viewmodel.CashAccountUiState
import com.brilavio.carjiji.me.coach.viewmodel.CashAccountViewModel
import kotlinx.coroutines.launch

class CashAccountFragment :
    BaseRefreshViewModelAppBarFragment<FragmentCashAccountBinding, CashAccountViewModel>(),
    View.OnClickListener {

    /**
     * A result posted under REQUEST_KEY with the boolean NEED_REFRESH asks this list to reload.
     */
    companion object {
        const val REQUEST_KEY = "CashAccountFragment"
        const val NEED_REFRESH = "needRefresh"
    }

    override val viewModel: CashAccountViewModel by viewModels()

    override val refreshLayout: SmartRefreshLayout get() = binding.srlCashAccount

    private lateinit var adapter: CashAccountAdapter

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
        // Registered in onCreate so it is in place before the fragment starts; a bundle without
        // NEED_REFRESH reads as false and skips the reload.
        setFragmentResultListener(REQUEST_KEY) { _, bundle ->
            if (bundle.getBoolean(NEED_REFRESH)) viewModel.loadData()
        }
        // This coroutine runs once per fragment instance, at the first resume, and starts the
        // refresh animation and the refresh listener that calls loadData.
        lifecycleScope.launchWhenResumed {
            binding.srlCashAccount.autoRefresh()
        }
    }

    override fun initData() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops below STARTED and restarts on return, so views are not touched
            // while stopped and the latest state is rendered again.
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.uiState.collect { renderUiState(it) }
            }
        }

        adapter = CashAccountAdapter()
        binding.rvCashAccount.setHasFixedSize(true)
        binding.rvCashAccount.adapter = adapter
        adapter.setOnItemClickListener { _, item, _ ->
            findNavController().navigate(
                CashAccountFragmentDirections.actionCashAccountFragmentToCashAccountEditFragment(
                    item
                )
            )
        }
        // The tap is passed to setDefault with the tapped item; the row is not changed here
        // directly.
        adapter.addOnItemChildClickListener(R.id.rb_set_default) { _, item, _ ->
            viewModel.setDefault(item)
        }
        // Only pull-to-refresh is used, because one loadData call supplies the whole list.
        binding.srlCashAccount.setEnableLoadMore(false)
        binding.srlCashAccount.setOnRefreshListener {
            viewModel.loadData()
        }
        clickOn(binding.btnAddAccount)
    }

    /**
     * The adapter must be assigned in initData before the first state arrives, or the lateinit
     * access throws.
     */
    private fun renderUiState(uiState: CashAccountUiState) {
        adapter.submitList(uiState.cashAccounts)
        if (uiState.cashAccounts.isEmpty()) {
            binding.stateView.root.isVisible = true
            binding.stateView.ivState.setImageResource(R.drawable.empty_content)
            binding.stateView.tvState.setText(R.string.empty_content)
        } else {
            binding.stateView.root.isGone = true
        }
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.btn_add_account -> {
                // At most 10 cash accounts may be added
                if (viewModel.uiState.value.cashAccounts.size >= 10) {
                    toast(R.string.cash_account_add_account_max_limit)
                } else {
                    findNavController().navigate(CashAccountFragmentDirections.actionCashAccountFragmentToCashAccountAddFragment())
                }
            }
        }
    }
}
