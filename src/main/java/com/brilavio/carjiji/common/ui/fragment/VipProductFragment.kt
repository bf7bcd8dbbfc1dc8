/*
 * Shows the products of one VIP package in a pull-to-refresh list and lets the user open the
 * function each product grants. Once the fragment is resumed, an automatic refresh fires the
 * refresh listener, which asks the view model to load the package id from the navigation
 * arguments. The view model's uiState then feeds the title, the adapter list and an empty-state
 * view. Tapping a product's start button turns its end time and type into a call to
 * needLoginFunctionClick with a still-valid flag.
 */
package com.brilavio.carjiji.common.ui.fragment

import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.annotation.RequiresApi
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.divider.MaterialDividerItemDecoration
import com.gyf.immersionbar.ImmersionBar
import com.dorritix.extensions.clickOn
import com.dorritix.extensions.getMaterialColor
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.brilavio.carjiji.R
import com.brilavio.carjiji.common.ui.adapter.VipProductAdapter
import com.brilavio.carjiji.common.ui.fragment.base.BaseRefreshViewModelAppBarFragment
import com.brilavio.carjiji.common.ui.fragment.base.FunctionType
import com.brilavio.carjiji.common.util.popBackRoot
import com.brilavio.carjiji.common.viewmodel.VipProductViewModel
import com.brilavio.carjiji.databinding.FragmentVipProductBinding
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale
import kotlinx.coroutines.launch

class VipProductFragment :
    BaseRefreshViewModelAppBarFragment<FragmentVipProductBinding, VipProductViewModel>(),
    View.OnClickListener {
    override val viewModel by viewModels<VipProductViewModel>()
    private val args by navArgs<VipProductFragmentArgs>()
    /**
     * Assigned in initData and read by the uiState collector, so it must be set before the first
     * state is collected.
     */
    private lateinit var adapter: VipProductAdapter

    override fun immersionBar() {
        ImmersionBar.with(this, false).run {
            titleBar(topAppBarBinding.topAppBar)
            statusBarColorInt(getMaterialColor(R.attr.colorSurface))
            navigationBarColorInt(getMaterialColor(R.attr.colorSurface))
            autoDarkModeEnable(true)
        }.init()
    }

    override val refreshLayout: SmartRefreshLayout
        get() = binding.srlVipProduct

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs once the fragment first reaches RESUMED, after the binding exists; the auto refresh
        // invokes the listener set in initData.
        lifecycleScope.launchWhenResumed {
            // 加载数据
            binding.srlVipProduct.autoRefresh()
        }
    }

    @RequiresApi(Build.VERSION_CODES.O)
    override fun initData() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection restarts each time the view reaches STARTED and is cancelled below it, so
            // a stopped view gets no updates.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.uiState.collect {
                    binding.topAppBar.title = it.vipName
                    adapter.submitList(it.products)
                    // An empty product list shows the shared state view with the empty image and
                    // text; any product hides it.
                    if (it.products.isEmpty()) {
                        binding.stateView.root.visibility = View.VISIBLE
                        binding.stateView.ivState.setImageResource(R.drawable.empty_content)
                        binding.stateView.tvState.setText(R.string.empty_content)
                    } else {
                        binding.stateView.root.visibility = View.GONE
                    }
                }
            }
        }
        adapter = VipProductAdapter().also {
            binding.rvVipProduct.adapter = it
        }
        with(binding.rvVipProduct) {
            setHasFixedSize(true)
            addItemDecoration(MaterialDividerItemDecoration(requireContext(), RecyclerView.VERTICAL).apply {
                setDividerInsetStartResource(requireContext(), R.dimen.spacing_normal)
                setDividerInsetEndResource(requireContext(), R.dimen.spacing_normal)
            })
        }

        adapter.addOnItemChildClickListener(R.id.btn_start) { _, item, _ ->
            val time = item.endAt?.let {
                LocalDateTime.parse(
                    it,
                    DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
                )
            }
            time?.let {
                // Only types 1, 2 and 3 map to a function; any other value returns from the let
                // and the click does nothing.
                val type = when (item.prType) {
                    1 -> FunctionType.BOOKLET
                    2 -> FunctionType.VIDEO
                    3 -> FunctionType.REAL_EXAM
                    else -> return@let
                }
                // A product counts as expired only when now is strictly after its end time; an
                // exact match still passes true.
                if (LocalDateTime.now().isAfter(time)) {
                    // 服务已过期
                    needLoginFunctionClick(false, type, item.id)
                } else {
                    // 服务未过期
                    needLoginFunctionClick(true, type, item.id)
                }
            }
        }

        // Both pull-down and the auto refresh reload the same package id.
        binding.srlVipProduct.setOnRefreshListener {
            viewModel.loadData(args.packageId)
        }
        // Registers this fragment as the click listener; onClick dispatches on the view id.
        clickOn(binding.tvHomepage)
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.tv_homepage -> {
                popBackRoot()
            }
        }
    }
}
