/*
 * Shows the free booklets of one lesson, whose id and title come in through navigation arguments.
 * Once the fragment is resumed, the view model loads booklets for that lesson and exposes them as
 * a list that is pushed into the RecyclerView adapter. Tapping a booklet hands its id to the base
 * fragment's functionClick as a BOOKLET action.
 */
package com.brilavio.carjiji.exam.common.ui.fragment

import android.graphics.Rect
import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import com.grzegorzojdana.spacingitemdecoration.Spacing
import com.grzegorzojdana.spacingitemdecoration.SpacingItemDecoration
import com.gyf.immersionbar.ImmersionBar
import com.dorritix.extensions.getMaterialColor
import com.dorritix.extensions.observe
import com.brilavio.carjiji.R
import com.brilavio.carjiji.common.ui.fragment.base.BaseViewModelAppBarFragment
import com.brilavio.carjiji.common.ui.fragment.base.FunctionType
import com.brilavio.carjiji.databinding.FragmentFreeBookletBinding
import com.brilavio.carjiji.exam.common.ui.adapter.FreeBookletAdapter
import com.brilavio.carjiji.exam.common.viewmodel.FreeBookletViewModel

class FreeBookletFragment :
    BaseViewModelAppBarFragment<FragmentFreeBookletBinding, FreeBookletViewModel>() {
    /**
     * Scoped to this fragment, so the loaded list lasts through view recreation but not beyond the
     * fragment.
     */
    override val viewModel: FreeBookletViewModel by viewModels()
    private lateinit var adapter: FreeBookletAdapter
    private val args: FreeBookletFragmentArgs by navArgs()

    override fun immersionBar() {
        // The top app bar is used as the title bar, and both system bars take the surface colour,
        // so they blend with the screen in light and dark themes.
        ImmersionBar.with(this, false).apply {
            titleBar(binding.topAppBar)
            statusBarColorInt(this@FreeBookletFragment.getMaterialColor(R.attr.colorSurface))
            navigationBarColorInt(this@FreeBookletFragment.getMaterialColor(R.attr.colorSurface))
            autoDarkModeEnable(true)
            init()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Started from onCreate rather than initData, so loading begins once per fragment instance
        // and waits until the fragment first reaches RESUMED.
        lifecycleScope.launchWhenResumed {
            viewModel.loadData(args.lessonId)
        }
    }

    override fun initData() {
        // Updates are delivered only while the view lifecycle is at least STARTED.
        viewModel.freeBooklets.observe(viewLifecycleOwner, Lifecycle.State.STARTED) {
            adapter.submitList(it)
        }
        binding.topAppBar.setTitle(args.title)

        // Sets a 5dp and 30dp gap between items, plus the Rect's normal margins around the list's
        // outer edges.
        val mSpacing = SpacingItemDecoration(
            Spacing(
                resources.getDimensionPixelSize(R.dimen.dp_5),
                resources.getDimensionPixelSize(R.dimen.dp_30),
                Rect(
                    resources.getDimensionPixelSize(R.dimen.spacing_normal),
                    resources.getDimensionPixelSize(R.dimen.v_spacing_normal),
                    resources.getDimensionPixelSize(R.dimen.spacing_normal),
                    resources.getDimensionPixelSize(R.dimen.v_spacing_normal)
                )
            )
        )
        binding.rvFreeBooklet.addItemDecoration(mSpacing)

        adapter = FreeBookletAdapter()
        binding.rvFreeBooklet.adapter = adapter

        // The clicked item's id is the value passed along with FunctionType.BOOKLET.
        adapter.setOnItemClickListener { _, item, _ ->
            functionClick(0, true, FunctionType.BOOKLET, item.id)
        }
    }
}
