/*
 * Shows a searchable, pageable list of driving schools and lets the user pick several of them to
 * link. Three collectors, each active only while the view is STARTED, turn view-model state into
 * UI: the school list fills the adapter and the empty-state view, the UI mode sets the
 * multi-select button, and a bind success closes the screen. User actions go back to the view
 * model: pull to refresh, load more, search, clearing the search, item taps, selection toggles and
 * the multi-select button. The adapter is lateinit, so it must be assigned before the list
 * collector first receives data.
 */
package com.brilavio.carjiji.me.coach.fragment

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import com.google.android.material.divider.MaterialDividerItemDecoration
import com.gyf.immersionbar.ImmersionBar
import com.lxj.xpopup.XPopup
import com.dorritix.extensions.FlowBus
import com.dorritix.extensions.clickOn
import com.dorritix.extensions.getMaterialColor
import com.dorritix.extensions.hideSoftKeyboard
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.brilavio.carjiji.R
import com.brilavio.carjiji.common.app.Routes
import com.brilavio.carjiji.common.event.RefreshSchoolEvent
import com.brilavio.carjiji.common.ui.fragment.base.BaseRefreshViewModelAppBarFragment
import com.brilavio.carjiji.common.util.navigate
import com.brilavio.carjiji.databinding.FragmentSchoolBinding
import com.brilavio.carjiji.me.coach.adapter.SchoolAdapter
import com.brilavio.carjiji.me.coach.viewmodel.SchoolUiMode
import com.brilavio.carjiji.me.coach.viewmodel.SchoolViewModel
import kotlinx.coroutines.launch

class SchoolFragment : BaseRefreshViewModelAppBarFragment<FragmentSchoolBinding, SchoolViewModel>(),
    View.OnClickListener {

    /**
     * Scoped to this fragment, so the selection state and loaded pages survive view recreation
     * while the fragment lives.
     */
    override val viewModel: SchoolViewModel by viewModels()

    /**
     * Exposed to the base class so it can drive the shared refresh layout.
     */
    override val refreshLayout: SmartRefreshLayout get() = binding.srlSchool

    private lateinit var adapter: SchoolAdapter

    override fun immersionBar() {
        ImmersionBar.with(this, false)
            .titleBar(topAppBarBinding.topAppBar)
            .statusBarColorInt(getMaterialColor(R.attr.colorSurface))
            .navigationBarColorInt(getMaterialColor(R.attr.colorSurface))
            .autoDarkModeEnable(true)
            .init()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Launched in the fragment's own lifecycle scope, not the view's, so the automatic refresh
        // fires once on the first resume; it reaches loadData(false) through the onRefresh
        // listener set in initData.
        lifecycleScope.launchWhenResumed { binding.srlSchool.autoRefresh() }
    }

    override fun initData() {
        val owner = viewLifecycleOwner
        owner.lifecycleScope.launch {
            owner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // After a successful bind, the screen pops back to mySchoolFragment, which stays
                // on the stack because inclusive is false, and posts RefreshSchoolEvent so that
                // screen's listeners can reload.
                viewModel.bindSucceed.collect {
                    findNavController().popBackStack(R.id.mySchoolFragment, false)
                    FlowBus.post(RefreshSchoolEvent::class.java, RefreshSchoolEvent())
                }
            }
        }

        owner.lifecycleScope.launch {
            owner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.uiState.collect { uiState ->
                    when (uiState.uiMode) {
                        SchoolUiMode.NOT_SELECTABLE -> binding.tvMultiSelect.visibility = View.GONE
                        SchoolUiMode.SELECTABLE -> {
                            binding.tvMultiSelect.visibility = View.VISIBLE
                            binding.tvMultiSelect.setText(R.string.school_multi_select)
                        }
                        SchoolUiMode.NOT_SELECTED -> {
                            binding.tvMultiSelect.visibility = View.VISIBLE
                            binding.tvMultiSelect.setText(R.string.action_cancel)
                        }
                        SchoolUiMode.HAS_SELECTED -> {
                            binding.tvMultiSelect.visibility = View.VISIBLE
                            binding.tvMultiSelect.setText(R.string.action_save)
                        }
                        else -> {}
                    }
                }
            }
        }

        owner.lifecycleScope.launch {
            owner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.schools.collect { list ->
                    adapter.submitList(list)
                    // An empty list shows the no-data state view instead of a blank list; any
                    // non-empty result hides it again.
                    if (list.isEmpty()) {
                        binding.stateView.root.visibility = View.VISIBLE
                        binding.stateView.ivState.setImageResource(R.drawable.search_no_data)
                        binding.stateView.tvState.setText(R.string.empty_content)
                    } else {
                        binding.stateView.root.visibility = View.GONE
                    }
                }
            }
        }

        adapter = SchoolAdapter()
        binding.rvSchool.adapter = adapter
        val dividerDrawable = MaterialDividerItemDecoration(
            requireContext(), MaterialDividerItemDecoration.VERTICAL
        ).apply {
            setDividerInsetStartResource(requireContext(), R.dimen.spacing_normal)
            setDividerInsetEndResource(requireContext(), R.dimen.spacing_normal)
            isLastItemDecorated = true
        }
        binding.rvSchool.addItemDecoration(dividerDrawable)

        adapter.setOnItemClickListener { _, item, _ ->
            // 驾校信息
            navigate(Routes.schoolDetail(item.id))
        }
        // The flag on the item is flipped locally and only that row is redrawn; the view model is
        // then told the new value so it can work out whether anything is selected.
        adapter.addOnItemChildClickListener(R.id.rb_select) { _, item, position ->
            item.isSelected = !item.isSelected!!
            adapter.notifyItemChanged(position)
            viewModel.toggleItemSelected(item.id, item.isSelected!!)
        }
        binding.srlSchool.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                // A refresh passes false, while a keyword search passes true to the same call.
                viewModel.loadData(false)
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                viewModel.loadMoreData()
            }
        })

        binding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // Typing alone never searches. Only clearing the field completely drops the
                // keyword and reloads the unfiltered list.
                if (s?.length == 0) {
                    viewModel.setKeywords(null)
                    viewModel.loadData(false)
                }
            }
        })
        // Returning true consumes the IME search action; other actions fall through to default
        // handling.
        binding.etSearch.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                search()
                true
            } else {
                false
            }
        }
        clickOn(binding.tvMultiSelect)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.tv_multi_select -> {
                // Once something is selected, the button confirms and binds. In every other mode a
                // tap only asks the view model to switch modes.
                if (viewModel.uiState.value.uiMode == SchoolUiMode.HAS_SELECTED) {
                    bind()
                } else {
                    viewModel.changeUiMode()
                }
            }
        }
    }

    private fun bind() {
        // The dialog is destroyed on dismiss. Confirming calls viewModel.bind, and its result
        // comes back through the bindSucceed collector, not here.
        XPopup.Builder(requireContext())
            .isDestroyOnDismiss(true)
            .asConfirm(
                null,
                getString(R.string.school_associate_message),
                getString(R.string.action_cancel),
                getString(R.string.action_confirm),
                {
                    viewModel.bind()
                }, null, false
            ).show()
    }

    private fun search() {
        // The input is trimmed first, so whitespace-only input such as "  " becomes empty and the
        // search is skipped.
        val keywords = binding.etSearch.text?.trim()?.toString()
        if (keywords.isNullOrEmpty()) return
        viewModel.setKeywords(keywords)
        viewModel.loadData(true)
    }

    override fun onDestroyView() {
        // The keyboard is hidden before super.onDestroyView, while the binding and its search
        // field are still available.
        requireActivity().window.hideSoftKeyboard(binding.etSearch)
        super.onDestroyView()
    }
}
