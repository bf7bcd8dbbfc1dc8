/*
 * Shows the user's redeem records in a paged list and turns a tap on an item's start button into a
 * call to open the matching function. The view model's redeemRecord flow fills the adapter and
 * shows or hides an empty-state view. The refresh layout's listener calls loadData with true for a
 * pull-to-refresh and false for load-more. An automatic refresh starts the first load through that
 * same refresh path.
 */
package com.brilavio.carjiji.me.redeem.ui.fragment

import android.os.Bundle
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.gyf.immersionbar.ImmersionBar
import com.dorritix.extensions.getMaterialColor
import com.dorritix.extensions.isNowInTimePeriod
import com.dorritix.extensions.toast
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.brilavio.carjiji.R
import com.brilavio.carjiji.common.ui.fragment.base.BaseRefreshViewModelAppBarFragment
import com.brilavio.carjiji.common.ui.fragment.base.FunctionType
import com.brilavio.carjiji.databinding.FragmentRedeemRecordBinding
import com.brilavio.carjiji.me.redeem.ui.adapter.RedeemRecordAdapter
import com.brilavio.carjiji.me.redeem.viewmodel.RedeemRecordViewModel
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class RedeemRecordFragment : BaseRefreshViewModelAppBarFragment<FragmentRedeemRecordBinding, RedeemRecordViewModel>() {
    override val viewModel: RedeemRecordViewModel by viewModels()
    private lateinit var adapter: RedeemRecordAdapter

    /**
     * Gives the base class the same SmartRefreshLayout that the refresh and load-more listener in
     * initData is attached to.
     */
    override val refreshLayout: SmartRefreshLayout
        get() = binding.srlRedeemRecord

    /**
     * Links the status bar to the top app bar and paints both system bars with the theme's
     * colorSurface.
     */
    override fun immersionBar() {
        ImmersionBar.with(this, false).apply {
            titleBar(topAppBarBinding.topAppBar)
            statusBarColorInt(getMaterialColor(R.attr.colorSurface))
            navigationBarColorInt(getMaterialColor(R.attr.colorSurface))
            autoDarkModeEnable(true)
        }.init()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Waits until the fragment is resumed, then starts a refresh, which reaches onRefresh and
        // loadData(true). Because this is launched in onCreate, it runs once per fragment
        // instance, not on every return to the screen.
        lifecycleScope.launchWhenResumed {
            binding.srlRedeemRecord.autoRefresh()
        }
    }

    override fun initData() {
        val redeemRecord = viewModel.redeemRecord
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection is cancelled when the view drops below STARTED and restarts when it
            // starts again. It is tied to the view lifecycle, so emissions are not applied to a
            // destroyed view.
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                redeemRecord.collect {
                    adapter.submitList(it)

                    // An empty list shows the state view with the empty image and message. Any
                    // non-empty emission hides it again.
                    if (it.isEmpty()) {
                        binding.stateView.root.isVisible = true
                        binding.stateView.ivState.setImageResource(R.drawable.empty_content)
                        binding.stateView.tvState.setText(R.string.redeem_record_no_data)
                    } else {
                        binding.stateView.root.isVisible = false
                    }
                }
            }
        }

        adapter = RedeemRecordAdapter()
        binding.rvRedeemRecord.adapter = adapter
        binding.rvRedeemRecord.setHasFixedSize(true)

        adapter.addOnItemChildClickListener(R.id.btn_start) { _, item, _ ->
            val startAt = LocalDateTime.parse(item.startAt, DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss", Locale.getDefault()))
            val endAt = LocalDateTime.parse(item.endAt, DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss", Locale.getDefault()))
            // Types 1, 2 and 3 map to booklet, video and real exam. Any other type ends the click
            // with no action and no toast.
            val type = when (item.type) {
                1 -> FunctionType.BOOKLET
                2 -> FunctionType.VIDEO
                3 -> FunctionType.REAL_EXAM
                else -> return@addOnItemChildClickListener
            }
            // Inside the valid period the function opens with true. Outside it, status 0 shows the
            // per-type not-exist toast and any other status opens with false. For example, type 2
            // with status 1 after endAt calls needLoginFunctionClick(false, VIDEO, id).
            if (isNowInTimePeriod(startAt, endAt)) {
                val id = item.id
                needLoginFunctionClick(true, type, id)
            } else {
                if (item.status == 0) {
                    // Outside the valid period with status 0: the product no longer exists
                    when (item.type) {
                        1 -> toast(R.string.product_buy_booklet_not_exist)
                        2 -> toast(R.string.product_buy_video_not_exist)
                        3 -> toast(R.string.product_buy_exam_not_exist)
                    }
                } else {
                    val id = item.id
                    needLoginFunctionClick(false, type, id)
                }
            }
        }

        binding.srlRedeemRecord.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                // true asks the view model for a fresh load, while onLoadMore passes false for the
                // next page.
                viewModel.loadData(true)
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                viewModel.loadData(false)
            }
        })
    }
}
