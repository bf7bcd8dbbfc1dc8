/*
 * Shows a paged list of help problems, opens a tapped entry as rich text in the web view screen,
 * and shows an empty-state view when the list has no items. The view model starts loading once the
 * fragment is first resumed. The fragment observes the view model's items and sends each new list
 * to the adapter. Scrolling to the end asks the view model for more items.
 */
package com.brilavio.carjiji.me.help.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.google.android.material.divider.MaterialDividerItemDecoration
import com.dorritix.extensions.observe
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.brilavio.carjiji.MainGraphDirections
import com.brilavio.carjiji.R
import com.brilavio.carjiji.common.ui.fragment.base.BaseRefreshViewModelFragment
import com.brilavio.carjiji.databinding.FragmentProblemBinding
import com.brilavio.carjiji.me.help.ui.adapter.ProblemAdapter
import com.brilavio.carjiji.me.help.viewmodel.ProblemViewModel

class ProblemFragment : BaseRefreshViewModelFragment<FragmentProblemBinding, ProblemViewModel>() {

    override val viewModel: ProblemViewModel by viewModels()

    override val refreshLayout: SmartRefreshLayout
        get() = binding.srlItem

    private lateinit var adapter: ProblemAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // launchWhenResumed waits until the fragment is resumed. Because it is started in
        // onCreate, this first load runs once per fragment instance, not again each time the view
        // is recreated.
        lifecycleScope.launchWhenResumed {
            viewModel.loadData(true)
        }
    }

    override fun initData() {
        viewModel.items.observe(viewLifecycleOwner) { items ->
            adapter.submitList(items)
            binding.stateView.root.apply {
                // An empty list shows the shared state view with the empty-content image and text.
                // Any items hide that view.
                if (items.isEmpty()) {
                    visibility = View.VISIBLE

                    binding.stateView.ivState.setImageResource(R.drawable.empty_content)
                    binding.stateView.tvState.setText(R.string.empty_content)
                } else visibility = View.GONE
            }
        }

        adapter = ProblemAdapter()
        binding.rvItem.adapter = adapter
        binding.rvItem.setHasFixedSize(true)

        // The vertical divider is inset by spacing_normal at both ends, so lines do not reach the
        // row edges.
        val divider = MaterialDividerItemDecoration(requireContext(), MaterialDividerItemDecoration.VERTICAL)
        divider.apply {
            setDividerInsetStartResource(requireContext(), R.dimen.spacing_normal)
            setDividerInsetEndResource(requireContext(), R.dimen.spacing_normal)
        }
        binding.rvItem.addItemDecoration(divider)

        adapter.setOnItemClickListener { _, data, _ ->
            val content = """<span style="font-weight: bold; font-size: 18px;">${data.title}</span><br/>${data.content}"""
            // Title and url are null, so the web view screen gets only the built richText.
            findNavController().navigate(MainGraphDirections.actionGlobalWebViewFragment(title = null, url = null, richText = content))
        }

        binding.srlItem.apply {
            // Pull-to-refresh is off, so in practice only load-more reaches this listener, which
            // calls loadData(false). onRefresh makes the same loadData(true) call as the first
            // load.
            setEnableRefresh(false)

            setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
                override fun onRefresh(refreshLayout: RefreshLayout) {
                    viewModel.loadData(true)
                }

                override fun onLoadMore(refreshLayout: RefreshLayout) {
                    viewModel.loadData(false)
                }
            })
        }
    }
}
