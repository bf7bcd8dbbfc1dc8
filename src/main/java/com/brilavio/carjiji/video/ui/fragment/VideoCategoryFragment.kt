/*
 * Runs a two-page video screen: a toggle group switches a ViewPager2 between an all-videos page
 * and a my-videos page, and the city label is shown only on the first page. The shared view model
 * loads cities once the fragment resumes and publishes the current city name, which the label
 * collects while the view is started. Tapping the label opens a city picker popup, and a confirmed
 * pick goes back to the view model.
 */
package com.brilavio.carjiji.video.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.navGraphViewModels
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.gyf.immersionbar.ImmersionBar
import com.lxj.xpopup.XPopup
import com.dorritix.extensions.clickOn
import com.dorritix.extensions.getMaterialColor
import com.brilavio.carjiji.R
import com.brilavio.carjiji.common.model.Province
import com.brilavio.carjiji.common.ui.fragment.base.BaseViewModelAppBarFragment
import com.brilavio.carjiji.databinding.FragmentVideoCategoryBinding
import com.brilavio.carjiji.video.ui.popup.MyCityPickerListener
import com.brilavio.carjiji.video.ui.popup.MyCityPickerPopup
import com.brilavio.carjiji.video.viewmodel.VideoCategoryViewModel
import kotlinx.coroutines.launch

class VideoCategoryFragment :
    BaseViewModelAppBarFragment<FragmentVideoCategoryBinding, VideoCategoryViewModel>(),
    View.OnClickListener {
    /**
     * Scoped to the videoCategoryGraph navigation graph, so every destination in that graph shares
     * this one instance.
     */
    override val viewModel: VideoCategoryViewModel by navGraphViewModels(R.id.videoCategoryGraph)

    /**
     * Built on the first tap, so setData reads the province and city lists only once; the
     * positions are refreshed on every click.
     */
    private val popup: MyCityPickerPopup by lazy {
        MyCityPickerPopup(this@VideoCategoryFragment.requireContext())
            .setData(viewModel.provinceList, viewModel.cityList)
            .setCurrentPosition(
                viewModel.currentProvincePosition,
                viewModel.currentCityPosition
            )
            .setCityPickerListener(object :
                MyCityPickerListener{
                override fun onCityConfirm(
                    province: Province,
                    city: Province.City,
                    v: View
                ) {
                    // Only a confirmed pick changes the city, and the label then updates through
                    // the currentCityName flow.
                    viewModel.switchCity(province, city)
                }

                override fun onCityChange(province: Province, city: Province.City) {

                }

                override fun onCancel() {
                }
            })
    }

    override fun immersionBar() {
        ImmersionBar.with(this, false).apply {
            titleBar(binding.topAppBar)
            // Both colors come from theme attributes, so they follow the active light or dark
            // theme.
            statusBarColorInt(getMaterialColor(R.attr.colorSurface))
            navigationBarColorInt(getMaterialColor(android.R.attr.colorBackground))
            autoDarkModeEnable(true)
        }.init()
    }



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The coroutine belongs to the fragment's lifecycle, not the view's, and waits until the
        // fragment is first resumed.
        lifecycleScope.launchWhenResumed {
            viewModel.getCities()
        }
    }

    override fun initData() {

        val currentCityName = viewModel.currentCityName
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops below STARTED and restarts on return, so the label is never written
            // while the view is stopped.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                currentCityName.collect {
                    binding.tvCity.text = it
                }
            }
        }

        binding.vpVideoCategory.apply {
            adapter = FragmentAdapter(this@VideoCategoryFragment)
            // Swiping is off; pages change only through the toggle group or switchToAllVideo.
            isUserInputEnabled = false
        }

        binding.toggleGroup.addOnButtonCheckedListener { _, checkId, isChecked ->
            if (isChecked) {
                when (checkId) {
                    R.id.btn_all_video -> {
                        binding.vpVideoCategory.currentItem = 0
                        binding.tvCity.visibility = View.VISIBLE
                    }

                    R.id.btn_my_video -> {
                        binding.vpVideoCategory.currentItem = 1
                        binding.tvCity.visibility = View.GONE
                    }
                }
            }
        }
        // Sends clicks on the city label to onClick below.
        clickOn(binding.tvCity)
    }


    override fun onClick(view: View) {
        when (view.id) {
            R.id.tv_city -> {
                popup.apply {
                    // Opens the picker on the city now selected in the view model, not the city
                    // selected when the popup was built.
                    setCurrentPosition(
                        viewModel.currentProvincePosition,
                        viewModel.currentCityPosition
                    )
                }
                XPopup.Builder(this@VideoCategoryFragment.requireContext())
                    .customHostLifecycle(viewLifecycleOwner.lifecycle)
                    .asCustom(popup)
                    .show()
            }
        }
    }

    /**
     * The page and visibility are set directly, so they are applied even when checking the button
     * does not call the listener.
     */
    fun switchToAllVideo(){
        binding.toggleGroup.check(R.id.btn_all_video)
        binding.vpVideoCategory.currentItem = 0
        binding.tvCity.visibility = View.VISIBLE
    }

    /**
     * Reads the host's viewLifecycleOwner, so it can only be created after the fragment's view
     * exists.
     */
    private class FragmentAdapter(fragment: Fragment) :
        FragmentStateAdapter(fragment.childFragmentManager, fragment.viewLifecycleOwner.lifecycle) {
        override fun getItemCount(): Int = 2

        override fun createFragment(position: Int): Fragment {

            // Position 0 is the all-videos page and 1 is the my-videos page, matching the toggle
            // handler; with getItemCount at 2, the throwing branch is not reached.
            return when (position) {
                0 -> {
                    VideoAllFragment()
                }

                1 -> {
                    VideoMyFragment()
                }

                else -> {
                    throw IllegalArgumentException("Fragment超出指定数量")
                }
            }
        }
    }

}
