/*
 * A search screen that switches between a suggestion mode (history and hot-search chips, keyboard
 * shown) and a result mode (paged result list, keyboard hidden), driven by the view model's
 * pageMode flow. onCreate hands the navigation argument's search type to the view model and
 * requests hot searches once the fragment resumes. initData launches five collectors tied to the
 * view's STARTED state, for refresh events, page mode, results, history and hot searches, and then
 * wires the list, load-more, hint and input listeners. Every way of running a query goes through
 * search(): the history and hot chips, the keyboard search key and the search button in suggestion
 * mode. Result items of type news, video or course go to needLoginFunctionClick with a matching
 * FunctionType, treating isBought == 1 as bought; other types are ignored. Clearing the text field
 * is the only path back to suggestion mode, through the text watcher.
 */
package com.brilavio.carjiji.common.ui.fragment

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.DividerItemDecoration
import com.gyf.immersionbar.ImmersionBar
import com.google.android.material.divider.MaterialDividerItemDecoration
import com.dorritix.extensions.clickOn
import com.dorritix.extensions.getMaterialColor
import com.dorritix.extensions.hideSoftKeyboard
import com.dorritix.extensions.showSoftKeyboard
import com.brilavio.carjiji.R
import com.brilavio.carjiji.common.ui.adapter.SearchResultAdapter
import com.brilavio.carjiji.common.ui.fragment.base.BaseViewModelAppBarFragment
import com.brilavio.carjiji.common.ui.fragment.base.FunctionType
import com.brilavio.carjiji.common.viewmodel.PageMode
import com.brilavio.carjiji.common.viewmodel.SearchType
import com.brilavio.carjiji.common.viewmodel.SearchViewModel
import com.brilavio.carjiji.common.viewmodel.base.RefreshEvent
import com.brilavio.carjiji.databinding.FragmentSearchBinding
import com.brilavio.carjiji.databinding.SearchChipBinding
import kotlinx.coroutines.launch

class SearchFragment : BaseViewModelAppBarFragment<FragmentSearchBinding, SearchViewModel>(),
    View.OnClickListener {

    // 使用 by navArgs() 委托属性的方式获取 SearchFragmentArgs 中传递的参数
    private val args: SearchFragmentArgs by navArgs()

    /**
     * viewModels() scopes the view model to this fragment, so page mode, history and results
     * survive a recreation of the fragment's view.
     */
    override val viewModel: SearchViewModel by viewModels()

    /**
     * The results collector reads this field, so it must be assigned before that collector first
     * receives a list.
     */
    private lateinit var adapter: SearchResultAdapter

    /**
     * Both bars use colorBackground here; the pageMode collector re-applies these settings on
     * every mode change, and in result mode it switches the navigation bar to colorSurface.
     */
    override fun immersionBar() {
        ImmersionBar.with(this, false)
            .titleBar(topAppBarBinding.topAppBar)
            .statusBarColorInt(
                getMaterialColor(
                    android.R.attr.colorBackground
                )
            )
            .navigationBarColorInt(
                getMaterialColor(
                    android.R.attr.colorBackground
                )
            )
            // 设置自动切换黑色字体
            .autoDarkModeEnable(true)
            .init()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        //传递参数
        viewModel.setSearchType(args.searchType)
        // Because this runs in onCreate, hot searches are requested once per fragment instance,
        // deferred until the fragment first reaches RESUMED, not again on each view recreation.
        lifecycleScope.launchWhenResumed { viewModel.getHotSearch() }
    }

    override fun initData() {

        // 在生命周期处于STARTED状态时收集 refreshEvent 事件流
        val refreshEvent = viewModel.refreshEvent

        // repeatOnLifecycle cancels collection when the view drops below STARTED and relaunches it
        // on return, so binding is never touched while the view is stopped.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                refreshEvent.collect { event ->
                    // 对事件进行处理，根据不同事件类型执行相应的操作
                    when (event) {
                        is RefreshEvent.RefreshSucceed -> {
                            binding.srlSearchResult.finishRefresh()
                            // Passes the event's flag so that after a first page with nothing
                            // further, the footer shows the end state and load-more is disabled.
                            binding.srlSearchResult.setNoMoreData(event.noMoreData)
                        }
                        is RefreshEvent.LoadMoreSucceed -> {
                            // On the last page, finishLoadMoreWithNoMoreData stops further
                            // load-more callbacks; otherwise the footer resets so the next page
                            // can be requested.
                            if (!event.noMoreData) {
                                binding.srlSearchResult.finishLoadMore()
                            } else {
                                binding.srlSearchResult.finishLoadMoreWithNoMoreData()
                            }
                        }
                        is RefreshEvent.RefreshFailed -> {
                            binding.srlSearchResult.finishRefresh(false)
                            // The refresh error reuses the same state view as the empty-result
                            // state, with a different image and text; the results collector hides
                            // it again when a non-empty list arrives.
                            binding.stateView.root.visibility = View.VISIBLE
                            binding.stateView.ivState.setImageResource(R.drawable.http_error)
                            binding.stateView.tvState.setText(R.string.http_error)
                        }
                        is RefreshEvent.LoadMoreFailed -> {
                            // Only the footer is marked failed; items already shown stay in the
                            // list.
                            binding.srlSearchResult.finishLoadMore(false)
                        }

                    }
                }
            }
        }

        // 收集页面模式数据流
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.pageMode.collect {
                    when (it) {
                        PageMode.Suggestion -> {
                            binding.clSearchSuggestion.visibility = View.VISIBLE
                            binding.flSearchResult.visibility = View.GONE
                            // The same button reads search in suggestion mode and cancel in result
                            // mode; onClick checks pageMode to decide which action it performs.
                            binding.tvSearch.setText(R.string.action_search)
                            // 弹出键盘
                            (requireActivity().window).showSoftKeyboard(binding.etSearch)
                            // 设置沉浸式状态栏和导航栏
                            ImmersionBar.with(this@SearchFragment, false)
                                .titleBar(topAppBarBinding.topAppBar)
                                .statusBarColorInt(
                                    getMaterialColor(
                                        android.R.attr.colorBackground
                                    )
                                )
                                .navigationBarColorInt(
                                    getMaterialColor(
                                        android.R.attr.colorBackground
                                    )
                                )
                                .autoDarkModeEnable(true)
                                .init()
                        }
                        // Result mode hides the suggestions, shows the list, hides the keyboard
                        // and gives the navigation bar colorSurface instead of colorBackground.
                        PageMode.Result -> {
                            binding.clSearchSuggestion.visibility = View.GONE
                            binding.flSearchResult.visibility = View.VISIBLE
                            binding.tvSearch.setText(R.string.action_cancel)
                            // 隐藏键盘
                            (requireActivity().window).hideSoftKeyboard(binding.etSearch)
                            // 设置沉浸式状态栏和导航栏
                            ImmersionBar.with(this@SearchFragment, false)
                                .titleBar(topAppBarBinding.topAppBar)
                                .statusBarColorInt(
                                    getMaterialColor(
                                        android.R.attr.colorBackground
                                    )
                                )
                                .navigationBarColorInt(
                                    getMaterialColor(R.attr.colorSurface)
                                )
                                .autoDarkModeEnable(true)
                                .init()
                        }
                        else -> {
                        }
                    }
                }
            }
        }
        // 收集搜索结果数据流，并在生命周期响应式范围内更新UI
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // The adapter receives every emitted list, including an empty one, so a search
                // with no hits clears the previous results.
                viewModel.searchResults.collect {
                    // 更新列表
                    adapter.submitList(it)

                    // 根据数据是否为空显示相应的 UI 状态
                    if (it.isEmpty()) {
                        // An empty list shows the no-data image and text over the result area.
                        binding.stateView.root.visibility = View.VISIBLE
                        binding.stateView.ivState.setImageResource(R.drawable.search_no_data)
                        binding.stateView.tvState.setText(R.string.search_no_data)
                    } else {
                        // Hiding here also clears an error state left by an earlier RefreshFailed.
                        binding.stateView.root.visibility = View.GONE
                    }
                }
            }
        }

        // 在生命周期处于STARTED状态时收集 searchHistoryList 事件流。
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Chips are removed before rebuilding, so each emission replaces the history chips
                // instead of appending to them.
                viewModel.searchHistoryList.collect { historyList ->
                    // 清理所有视图
                    binding.chipGroupHistory.removeAllViews()

                    // 判断历史记录列表是否为空
                    if (historyList.isEmpty()) {
                        // With no history, groupHistory is hidden; with three entries, three chips
                        // get ids 0, 1 and 2, their positions within this group.
                        binding.groupHistory.visibility = View.GONE
                    } else {
                        binding.groupHistory.visibility = View.VISIBLE
                        // 添加历史搜索视图
                        historyList.forEachIndexed { index, history ->
                            binding.chipGroupHistory.addView(
                                SearchChipBinding.inflate(layoutInflater).root.apply {
                                    // 设置视图id
                                    id = index
                                    // 设置文本
                                    text = history.text
                                    // 设置点击事件
                                    setOnClickListener {
                                        // 更新搜索框状态
                                        binding.etSearch.setText(history.text)
                                        // setText triggers afterTextChanged, but non-empty text
                                        // does not change the mode, so search() is what switches
                                        // to result mode.
                                        search()
                                    }
                                },
                            )
                        }
                    }
                }
            }
        }

        // 在生命周期处于STARTED状态时收集 hotSearchList 事件流。
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Unlike history, there is no empty check here, so an empty hot list just leaves
                // this chip group empty.
                viewModel.hotSearchList.collect { hotList ->
                    // 清理所有视图
                    binding.chipGroupHot.removeAllViews()

                    // 添加热门搜索视图
                    hotList.forEachIndexed { index, text ->
                        binding.chipGroupHot.addView(
                            SearchChipBinding.inflate(layoutInflater).root.apply {
                                // 设置视图id
                                id = index
                                // 设置文本
                                setText(text)
                                // 设置点击事件
                                setOnClickListener {
                                    // 更新搜索框状态
                                    binding.etSearch.setText(text)
                                    // Same flow as a history chip: the chip text fills the field,
                                    // then search() runs it.
                                    search()
                                }
                            },
                        )
                    }
                }
            }
        }

        // 搜索结果列表初始化
        adapter = SearchResultAdapter()
        binding.rvSearchResult.adapter = adapter

        // 为搜索结果列表初始化分割线
        val materialDividerItemDecoration = MaterialDividerItemDecoration(
            requireContext(),
            DividerItemDecoration.VERTICAL
        )
        // The start and end insets both use spacing_normal, so dividers stop short of the list
        // edges.
        materialDividerItemDecoration.setDividerInsetStartResource(
            requireContext(),
            R.dimen.spacing_normal
        )
        materialDividerItemDecoration.setDividerInsetEndResource(
            requireContext(),
            R.dimen.spacing_normal
        )
        // A divider is also drawn under the final row.
        materialDividerItemDecoration.isLastItemDecorated = true
        binding.rvSearchResult.addItemDecoration(materialDividerItemDecoration)

        // 设置搜索结果列表item点击事件
        adapter.setOnItemClickListener { _, function, _ ->
            when (function.type) {
                "news" -> {
                    // 是否购买
                    val isBought = function.isBought
                    // 文章类知识点被点击后需要判断是否登录，是否购买
                    needLoginFunctionClick(
                        isBought = isBought == 1,
                        functionType = FunctionType.ARTICLE,
                        functionId = function.id,
                    )
                }

                "video" -> {
                    // 是否购买
                    val isBought = function.isBought
                    // 视频类知识点被点击后需要判断是否登录，是否购买
                    needLoginFunctionClick(
                        isBought = isBought == 1,
                        functionType = FunctionType.VIDEO,
                        functionId = function.id,
                    )
                }

                "course" -> {
                    // 是否购买
                    val isBought = function.isBought
                    // 讲义类知识点被点击后需要判断是否登录，是否购买
                    needLoginFunctionClick(
                        isBought = isBought == 1,
                        functionType = FunctionType.BOOKLET,
                        functionId = function.id,
                    )
                }
            }
        }

        //设置SmartRefreshLayout属性
        binding.srlSearchResult.setEnableRefresh(false)
        // Pull-to-refresh is off, so paging happens only through load-more; each request asks the
        // view model for the next page, and the result comes back as a LoadMore event in the
        // collector above.
        binding.srlSearchResult.setOnLoadMoreListener {
            viewModel.searchMoreData()
        }

        // 根据搜索类型设置提示文字
        when (args.searchType) {
            // The hint depends on the same search type that onCreate passed to the view model.
            SearchType.HOME -> {
                binding.etSearch.setHint(R.string.homepage_search_hint)
            }

            SearchType.EXAM -> {
                binding.etSearch.setHint(R.string.exam_search_hint)
            }

            SearchType.VIDEO -> {
                binding.etSearch.setHint(R.string.video_search_hint)
            }
        }

        // 设置EditText内容变化监听
        binding.etSearch.addTextChangedListener(object : TextWatcher {
            // Left empty; only afterTextChanged is used.
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            // Left empty; only afterTextChanged is used.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // 检查文本长度是否为0，并根据结果切换页面模式
                if (s != null && s.isEmpty()) {
                    viewModel.switchPageMode(pageMode = PageMode.Suggestion)
                }
            }

        })

        // 设置编辑器动作监听
        binding.etSearch.setOnEditorActionListener { _, actionId, _ ->
            when (actionId) {
                // Returning true consumes the keyboard search action; any other action returns
                // false and is left to default handling.
                EditorInfo.IME_ACTION_SEARCH -> {
                    search()
                    true
                }

                else -> false
            }
        }
        // 设置点击事件
        clickOn(this, binding.tvSearch, binding.tvClearHistory)
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.tv_search -> {
                when (viewModel.pageMode.value) {
                    PageMode.Result -> {
                        // Cancel only clears the field; the text watcher sees the empty text and
                        // switches to suggestion mode.
                        binding.etSearch.setText("")
                    }

                    PageMode.Suggestion -> {
                        // In suggestion mode the button searches for the current text, like the
                        // keyboard search key.
                        search()
                    }

                    else -> {
                    }
                }
            }

            R.id.tv_clear_history -> {
                // The history collector then receives the new list; if it is empty, the history
                // group is hidden.
                viewModel.clearSearchHistory()
            }
        }
    }

    /**
     * 执行搜索操作
     * 首先获取搜索框中的文本内容，若文本不为空，则切换页面显示模式为搜索结果页面，
     * 并执行搜索。
     */
    private fun search() {
        // 获取搜索框中的文本内容
        val searchText = binding.etSearch.text?.trim()?.toString()
        // 文本为空时直接返回，不进行搜索操作
        if (searchText.isNullOrEmpty()) {
            // Trimming first means "  " becomes "" and returns here without changing the mode, and
            // " brake " is searched as "brake".
            return
        }
        // 切换页面显示模式为搜索结果模式
        viewModel.switchPageMode(pageMode = PageMode.Result)
        // 执行搜索操作
        viewModel.searchFirst(searchText)
    }

    override fun onResume() {
        super.onResume()
        // Any mode other than Result, including a null or unexpected value, brings the keyboard up
        // for typing.
        if (viewModel.pageMode.value != PageMode.Result) {
            (requireActivity().window).showSoftKeyboard(binding.etSearch)
        }
    }

    /**
     * The keyboard is hidden before super.onDestroyView so that binding.etSearch is still
     * available when it is passed.
     */
    override fun onDestroyView() {
        (requireActivity().window).hideSoftKeyboard(binding.etSearch)
        super.onDestroyView()
    }
}
