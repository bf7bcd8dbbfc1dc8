/*
 * Shows the user's video viewing history as a list grouped under sticky headers, with
 * pull-to-refresh, load-more and a clear action. Refresh and load-more gestures call the view
 * model's loadData, and each uiState the view model emits is pushed into the adapter. The same
 * state decides whether the empty-state view is shown. Tapping an item either shows a toast that
 * the video is missing or goes through the login-gated function click. The clear button asks for
 * confirmation in a popup before telling the view model to clear the history.
 */
package com.brilavio.carjiji.video.ui.fragment

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.gyf.immersionbar.ImmersionBar
import com.lxj.xpopup.XPopup
import com.dorritix.extensions.clickOn
import com.dorritix.extensions.getMaterialColor
import com.dorritix.ui.adapter.StickyGroupAdapter
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.brilavio.carjiji.R
import com.brilavio.carjiji.common.ui.fragment.base.BaseRefreshViewModelAppBarFragment
import com.brilavio.carjiji.common.ui.fragment.base.FunctionType
import com.brilavio.carjiji.common.util.toastPopup
import com.brilavio.carjiji.databinding.FragmentVideoHistoryBinding
import com.brilavio.carjiji.video.ui.adapter.VideoHistoryItem
import com.brilavio.carjiji.video.viewmodel.VideoHistoryViewModel
import io.doist.recyclerviewext.sticky_headers.StickyHeadersLinearLayoutManager
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class VideoHistoryFragment : BaseRefreshViewModelAppBarFragment<FragmentVideoHistoryBinding, VideoHistoryViewModel>(), View.OnClickListener {

    override val viewModel: VideoHistoryViewModel by viewModels()

    /**
     * Hands the refresh layout to the base class through a getter, so the binding is read only
     * when the base class asks for it.
     */
    override val refreshLayout: SmartRefreshLayout get() {
        return binding.srlVideoHistory
    }

    /**
     * Must be assigned in initData before the state collector first delivers groups to it.
     */
    private lateinit var adapter: StickyGroupAdapter

    override fun immersionBar() {
        ImmersionBar.with(this, false).run {
            titleBar(binding.topAppBar)
            statusBarColorInt(getMaterialColor(R.attr.colorSurface))
            navigationBarColorInt(getMaterialColor(R.attr.colorSurface))
            autoDarkModeEnable(true)
            init()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Waits until the fragment is resumed and its views exist, then starts the first load with
        // autoRefresh, which goes through onRefresh and loadData(true).
        lifecycleScope.launchWhenResumed {
            binding.srlVideoHistory.autoRefresh()
        }
    }

    override fun initData() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection runs only while the view is at least STARTED and stops when the view
            // stops, so the view is not updated while hidden.
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.uiState.collect {
                    adapter.updateAsync(it.groups)
                    // An empty group list shows the empty-content image and message over the list,
                    // and any non-empty list hides them again.
                    if (it.groups.isEmpty()) {
                        binding.stateView.root.visibility = View.VISIBLE
                        binding.stateView.ivState.setImageResource(R.drawable.empty_content)
                        binding.stateView.tvState.setText(R.string.video_history_empty_content)
                    } else {
                        binding.stateView.root.visibility = View.GONE
                    }
                }
            }
        }
        adapter = StickyGroupAdapter()
        binding.rvVideoHistory.adapter = adapter
        val manager = StickyHeadersLinearLayoutManager<StickyGroupAdapter>(requireContext())
        binding.rvVideoHistory.layoutManager = manager
        binding.rvVideoHistory.setHasFixedSize(true)
        adapter.setOnItemClickListener { item, _ ->
            if (item is VideoHistoryItem) {
                // A missing video or a video whose state is 0 counts as unavailable and only shows
                // a toast.
                if (item.item.video == null || item.item.video.state == 0) {
                    toastPopup(R.string.product_buy_video_not_exist)
                } else {
                    // Passes the videoId to the login-gated handler for the VIDEO function.
                    needLoginFunctionClick(true, FunctionType.VIDEO, item.item.videoId)
                }
            }
        }
        binding.srlVideoHistory.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                // onRefresh passes true and onLoadMore passes false, so the view model can tell a
                // full reload from loading more items.
                viewModel.loadData(true)
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                viewModel.loadData(false)
            }

        })
        // Routes taps on the clear label to this fragment's onClick.
        clickOn(this, binding.tvClear)
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.tv_clear-> {
                XPopup.Builder(requireContext()).isDestroyOnDismiss(true).run {
                    val content = getString(R.string.video_history_clear_message)
                    val spannable = SpannableStringBuilder().apply {
                        val span = ForegroundColorSpan(getMaterialColor(R.attr.mdRed))
                        // Records the builder length before the append, so the red span covers
                        // exactly the clear label.
                        val start = length
                        append(getString(R.string.action_clear))
                        setSpan(span, start, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                    }
                    // The red label becomes the confirm button text, and clearVideoHistory runs
                    // only when the user confirms.
                    asConfirm(null, content, null, SpannedString(spannable), {
                        viewModel.clearVideoHistory()
                    }, null, false).show()
                }
            }
        }
    }


}
