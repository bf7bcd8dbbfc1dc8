/*
 * Shows the user's schools as a divided list with pull-to-refresh, an empty-state panel and
 * navigation to a school's detail page. Data comes from the view model's schools flow, which is
 * pushed into the adapter and also decides whether the empty panel shows. Loads are triggered by
 * pulling to refresh, by one automatic refresh once resumed, and by RefreshSchoolEvent posts on
 * FlowBus, all ending in viewModel.loadData().
 */
package com.brilavio.carjiji.me.coach.fragment

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.DividerItemDecoration
import com.google.android.material.divider.MaterialDividerItemDecoration
import com.gyf.immersionbar.ImmersionBar
import com.dorritix.extensions.FlowBus
import com.dorritix.extensions.clickOn
import com.dorritix.extensions.getMaterialColor
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.brilavio.carjiji.R
import com.brilavio.carjiji.common.app.Routes
import com.brilavio.carjiji.common.event.RefreshSchoolEvent
import com.brilavio.carjiji.common.ui.fragment.base.BaseRefreshViewModelAppBarFragment
import com.brilavio.carjiji.common.util.navigate
import com.brilavio.carjiji.databinding.FragmentMySchoolBinding
import com.brilavio.carjiji.me.coach.adapter.SchoolAdapter
import com.brilavio.carjiji.me.coach.viewmodel.MySchoolViewModel
import kotlinx.coroutines.launch

class MySchoolFragment : BaseRefreshViewModelAppBarFragment<FragmentMySchoolBinding, MySchoolViewModel>(),
    View.OnClickListener {

    override val viewModel: MySchoolViewModel by viewModels()
    override val refreshLayout: SmartRefreshLayout
        get() = binding.srlSchool

    /**
     * Created in initData, so reading it before that throws UninitializedPropertyAccessException.
     */
    private lateinit var adapter: SchoolAdapter


    /**
     * Paints the status and navigation bars with the theme's colorSurface and offsets the top app
     * bar as the title bar.
     */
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
        // Observes from CREATED on the fragment's own lifecycle, so the event reloads data even
        // while the view is not visible.
        FlowBus.observe<RefreshSchoolEvent>(this, Lifecycle.State.CREATED) {
            viewModel.loadData()
        }

        // Runs only on the first resume; autoRefresh shows the refresh animation and fires the
        // refresh listener set in initData.
        lifecycleScope.launchWhenResumed {
            binding.srlSchool.autoRefresh()
        }
    }

    override fun initData() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection is cancelled below STARTED and restarted from scratch each time the view
            // returns to STARTED.
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.schools.collect {
                    adapter.submitList(it)
                    binding.stateView.root.run {
                        // An empty list shows the state panel with the no-data image and text; any
                        // item hides it.
                        if (it.isEmpty()) {
                            isVisible = true
                            binding.stateView.ivState.setImageResource(R.drawable.empty_content)
                            binding.stateView.tvState.setText(R.string.my_school_no_data)
                        } else {
                            isVisible = false
                        }
                    }
                }
            }
        }

        adapter = SchoolAdapter()

        binding.rvSchool.adapter = adapter

        val dividerItemDecoration =
            MaterialDividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL).apply {
                setDividerInsetStartResource(requireContext(), R.dimen.spacing_normal)
                setDividerInsetEndResource(requireContext(), R.dimen.spacing_normal)
                // Also draws a divider under the final row, unlike the default.
                isLastItemDecorated = true
            }

        binding.rvSchool.addItemDecoration(dividerItemDecoration)

        adapter.setOnItemClickListener { _, item, _ ->
            navigate(Routes.schoolDetail(item.id))
        }

        // Manual pulls and autoRefresh both reload through this listener.
        binding.srlSchool.setOnRefreshListener {
            viewModel.loadData()
        }

        clickOn(binding.tvAssociate)
    }


    /**
     * Only tv_associate is handled; clicks from other views do nothing.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.tv_associate -> {
                navigate("me/school")
            }
        }
    }

}
