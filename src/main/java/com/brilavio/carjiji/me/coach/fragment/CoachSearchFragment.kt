/*
 * Shows a coach search screen. The keyboard's search action starts a first search in
 * CoachSearchViewModel, and the view model's searchResults flow fills the CoachAdapter list and
 * toggles an empty-state view. Further results come only from the refresh layout's load-more
 * gesture, because pull-to-refresh is turned off. Emptying the search field asks the view model to
 * clear its data. A bind button opens a bubble popup that leads, after a login check, to either
 * the scan or the manual-input binding screen.
 */
package com.brilavio.carjiji.me.coach.fragment

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.divider.MaterialDividerItemDecoration
import com.gyf.immersionbar.ImmersionBar
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BubbleAttachPopupView
import com.lxj.xpopup.enums.PopupAnimation
import com.dorritix.extensions.clickOn
import com.dorritix.extensions.getColorCompat
import com.dorritix.extensions.getMaterialColor
import com.dorritix.extensions.hideSoftKeyboard
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.brilavio.carjiji.R
import com.brilavio.carjiji.common.app.Routes
import com.brilavio.carjiji.common.ui.fragment.base.BaseRefreshViewModelAppBarFragment
import com.brilavio.carjiji.common.util.navigate
import com.brilavio.carjiji.databinding.FragmentCoachSearchBinding
import com.brilavio.carjiji.databinding.PopupCoachBubbleAttachBinding
import com.brilavio.carjiji.me.coach.adapter.CoachAdapter
import com.brilavio.carjiji.me.coach.viewmodel.CoachSearchViewModel
import kotlinx.coroutines.launch

class CoachSearchFragment : BaseRefreshViewModelAppBarFragment<FragmentCoachSearchBinding, CoachSearchViewModel>(),
    View.OnClickListener {

    override val viewModel by viewModels<CoachSearchViewModel>()

    /**
     * The getter reads binding on every access instead of storing the layout, so it always returns
     * the current view's instance.
     */
    override val refreshLayout: SmartRefreshLayout get() {
        return binding.srlSearchResult
    }

    override fun immersionBar() {
        // Status and navigation bars both take the theme's surface color, and titleBar keeps the
        // top app bar clear of the status bar.
        ImmersionBar.with(this, false)
            .run {
                titleBar(topAppBarBinding.topAppBar)
                statusBarColorInt(getMaterialColor(R.attr.colorSurface))
                navigationBarColorInt(getMaterialColor(R.attr.colorSurface))
                autoDarkModeEnable(true)
                init()
            }
    }

    override fun initData() {
        // collect search results while the view is at least STARTED
        val searchResults = viewModel.searchResults
        val owner = viewLifecycleOwner
        owner.lifecycleScope.launch {
            // Collection stops when the view drops below STARTED and resumes when it returns, so
            // the list and state view are only updated while visible.
            owner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                searchResults.collect { results ->
                    adapter.submitList(results)
                    // The empty-state text depends on the field: with nothing typed it shows the
                    // coach_search_empty_content prompt, while a typed query with zero matches
                    // shows the generic empty_content message.
                    if (results.isEmpty()) {
                        binding.stateView.run {
                            root.visibility = View.VISIBLE
                            ivState.setImageResource(R.drawable.search_no_data)
                            tvState.setText(
                                if (binding.etSearch.text.isNullOrEmpty())
                                    R.string.coach_search_empty_content
                                else
                                    R.string.empty_content
                            )
                        }
                    } else {
                        binding.stateView.root.visibility = View.GONE
                    }
                }
            }
        }

        adapter = CoachAdapter()
        binding.rvSearchResult.adapter = adapter

        // init RecyclerView
        val dividerDrawable = MaterialDividerItemDecoration(
            requireContext(),
            RecyclerView.VERTICAL
        ).apply {
            setDividerInsetStartResource(requireContext(), R.dimen.spacing_normal)
            setDividerInsetEndResource(requireContext(), R.dimen.spacing_normal)
            // Also draws a divider under the final row, not only between rows.
            isLastItemDecorated = true
        }
        binding.rvSearchResult.addItemDecoration(dividerDrawable)

        // Tapping a result opens that coach's detail route, built from the item's id.
        adapter.setOnItemClickListener { _, item, _ ->
            navigate(Routes.coachDetail(item.id))
        }

        // setup refresh layout
        binding.srlSearchResult.run {
            // Only loading more is enabled, and it asks the view model for further results.
            setEnableRefresh(false)
            setOnLoadMoreListener {
                viewModel.searchMoreData()
            }
        }

        binding.etSearch.run {
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(s: Editable?) {
                    // Clearing happens only when the length is exactly zero. Partial deletion
                    // keeps the old results, and a null Editable does nothing because null never
                    // equals 0.
                    if (s?.length == 0) {
                        viewModel.clearData()
                    }
                }

            })
            // Returning true consumes the search action. Any other IME action returns false so its
            // default handling still runs.
            setOnEditorActionListener { _, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    search()
                    true
                } else {
                    false
                }
            }
        }

        clickOn(binding.tvBind)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.tv_bind -> {
                showPopup(v)
            }
        }
    }

    private fun search() {
        // Trimming stops blank queries: "   " becomes empty and returns early, while " tom " is
        // sent as "tom".
        val searchText = binding.etSearch.text?.trim()?.toString()
        if (searchText.isNullOrEmpty()) return

        viewModel.searchFirst(searchText)
    }

    private fun showPopup(v: View) {
        // The popup is destroyed on dismiss, so each tap on the bind button builds a new one.
        XPopup.Builder(requireContext())
            .isDestroyOnDismiss(true)
            .hasShadowBg(false)
            .isLightStatusBar(true)
            .atView(v)
            .offsetY(resources.getDimensionPixelSize(R.dimen.v_spacing_smaller))
            .offsetX(resources.getDimensionPixelSize(R.dimen.dp_6))
            .popupAnimation(PopupAnimation.ScaleAlphaFromRightTop)
            .asCustom(object : BubbleAttachPopupView(requireContext()) {
                override fun onCreate() {
                    super.onCreate()

                    setBubbleBgColor(getColorCompat(R.color.md_white))
                    setBubbleRadius(resources.getDimensionPixelSize(R.dimen.corner_small))
                    setBubbleShadowColor(getColorCompat(R.color.md_black_16))
                    setBubbleShadowSize(resources.getDimensionPixelSize(R.dimen.dp_4))
                    setArrowWidth(resources.getDimensionPixelSize(R.dimen.dp_10))
                    setArrowHeight(resources.getDimensionPixelSize(R.dimen.dp_6))

                    // popupImplView is the layout inflated from getImplLayoutId, so its views can
                    // be bound directly.
                    with(PopupCoachBubbleAttachBinding.bind(popupImplView)) {
                        tvBindScan.setOnClickListener {
                            // The popup closes before the login check, so it disappears even when
                            // needLogin() returns true and the navigation is skipped.
                            dismiss()
                            if (needLogin()) return@setOnClickListener

                            findNavController().navigate(
                                CoachSearchFragmentDirections.actionCoachSearchFragmentToBindScanFragment()
                            )
                        }
                        tvBindInput.setOnClickListener {
                            dismiss()
                            if (needLogin()) return@setOnClickListener

                            findNavController().navigate(
                                CoachSearchFragmentDirections.actionCoachSearchFragmentToBindInputFragment()
                            )
                        }
                    }
                }

                override fun getImplLayoutId(): Int {
                    return R.layout.popup_coach_bubble_attach
                }

            })
            .show()
    }

    /**
     * Assigned in initData, and both the results collector and the click listener use it. Reading
     * it before assignment throws UninitializedPropertyAccessException.
     */
    private lateinit var adapter: CoachAdapter

    override fun onDestroyView() {
        // The soft keyboard is hidden before super.onDestroyView, so it does not stay open after
        // leaving this screen.
        requireActivity().window.hideSoftKeyboard(binding.etSearch)
        super.onDestroyView()
    }
}
