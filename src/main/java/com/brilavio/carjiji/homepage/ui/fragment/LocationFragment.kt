/*
 * Shows a city picker: the fragment's view model loads cities once the screen resumes, and two
 * flows feed a hot-city grid and a searchable full list with an index bar. Typing only changes the
 * cancel label's colour and clears the filter when the field becomes empty; filtering runs when
 * the keyboard's search action is pressed. Tapping any city stores it in Sp, posts a
 * SwitchCityEvent and navigates back. The collectors in initData use adapters assigned further
 * down, so those adapters must exist before the first list is collected.
 */
package com.brilavio.carjiji.homepage.ui.fragment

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
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.divider.MaterialDividerItemDecoration
import com.gyf.immersionbar.ImmersionBar
import com.dorritix.extensions.FlowBus
import com.dorritix.extensions.clickOn
import com.dorritix.extensions.getMaterialColor
import com.dorritix.extensions.hideSoftKeyboard
import com.brilavio.carjiji.R
import com.brilavio.carjiji.common.app.Sp
import com.brilavio.carjiji.common.event.SwitchCityEvent
import com.brilavio.carjiji.common.ui.fragment.base.BaseViewModelAppBarFragment
import com.brilavio.carjiji.databinding.FragmentLocationBinding
import com.brilavio.carjiji.homepage.ui.adapter.CityAdapter
import com.brilavio.carjiji.homepage.ui.adapter.HotCityAdapter
import com.brilavio.carjiji.homepage.viewmodel.LocationViewModel
import kotlinx.coroutines.launch

class LocationFragment : BaseViewModelAppBarFragment<FragmentLocationBinding, LocationViewModel>(),
    View.OnClickListener {

    /**
     * Scoped to this fragment, so the filter and lists survive view recreation but not leaving the
     * screen.
     */
    private val locationViewModel: LocationViewModel by viewModels()

    override val viewModel: LocationViewModel
        get() = locationViewModel

    /**
     * titleBar pads the app bar below the status bar, and both system bars take the surface colour
     * so they blend with the page.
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
        // Launched in onCreate rather than with the view, so cities are requested once per
        // fragment instance, after it first reaches RESUMED.
        lifecycleScope.launchWhenResumed {
            viewModel.getCities()
        }
    }

    private lateinit var hotCityAdapter: HotCityAdapter

    private lateinit var cityAdapter: CityAdapter

    override fun initData() {
        // Collect the city lists while the view is at least STARTED
        val hotCityList = viewModel.hotCityList
        val hotOwner = viewLifecycleOwner
        hotOwner.lifecycleScope.launch {
            // Collection stops below STARTED and restarts from the flow's current value when the
            // view returns.
            hotOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                hotCityList.collect {
                    hotCityAdapter.submitList(it)
                }
            }
        }
        val filterCityList = viewModel.filterCityList
        val filterOwner = viewLifecycleOwner
        filterOwner.lifecycleScope.launch {
            filterOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                filterCityList.collect {
                    cityAdapter.submitList(it)
                    // The index bar gets the same list the adapter shows, so its letters map onto
                    // the rows that are actually displayed.
                    binding.indexBar.setSourceData(it)
                }
            }
        }

        binding.tvCurrentLocation.text = "广州市"

        hotCityAdapter = HotCityAdapter()
        binding.rvHot.adapter = hotCityAdapter
        // Sp is written before the event is posted, so subscribers that read Sp already see the
        // new city.
        hotCityAdapter.setOnItemClickListener { _, item, _ ->
            Sp.selectedCity = item
            FlowBus.post(SwitchCityEvent::class.java, SwitchCityEvent(item))
            findNavController().navigateUp()
        }

        cityAdapter = CityAdapter()
        binding.rvCity.adapter = cityAdapter
        val layoutManager = LinearLayoutManager(requireContext())
        binding.rvCity.layoutManager = layoutManager
        val decoration = MaterialDividerItemDecoration(
            requireContext(),
            LinearLayoutManager.VERTICAL
        )
        decoration.setDividerInsetStartResource(requireContext(), R.dimen.spacing_normal)
        decoration.setDividerInsetEndResource(requireContext(), R.dimen.spacing_normal)
        binding.rvCity.addItemDecoration(decoration)

        cityAdapter.setOnItemClickListener { _, item, _ ->
            Sp.selectedCity = item
            FlowBus.post(SwitchCityEvent::class.java, SwitchCityEvent(item))
            findNavController().navigateUp()
        }
        binding.indexBar.layoutManager = layoutManager
        binding.rvCity.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // Hides the keyboard as soon as the user starts dragging the list, not on flings
                // or settling.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    requireActivity().window.hideSoftKeyboard(binding.etSearch)
                }
            }
        })
        binding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // An empty field resets the filter and dims the cancel label. Any other text only
                // highlights it, and no search runs per keystroke.
                if (s?.length == 0) {
                    viewModel.clearKeyword()
                    binding.tvCancel.setTextColor(
                        binding.tvCancel.getMaterialColor(R.attr.colorOnSurface4)
                    )
                } else {
                    binding.tvCancel.setTextColor(
                        binding.tvCancel.getMaterialColor(R.attr.colorPrimary)
                    )
                }
            }
        })
        binding.etSearch.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // Trimmed first, so an input of "  " counts as empty; that case still returns
                // true, consuming the action and leaving the keyboard open.
                val keyword = binding.etSearch.text?.trim()?.toString()
                if (keyword.isNullOrEmpty()) {
                    return@setOnEditorActionListener true
                }
                requireActivity().window.hideSoftKeyboard(binding.etSearch)
                viewModel.search(keyword)
                return@setOnEditorActionListener true
            } else {
                // Returning false leaves other IME actions to the default handling.
                return@setOnEditorActionListener false
            }
        }
        clickOn(
            binding.tvCurrentLocation,
            binding.tvCancel,
        )
    }

    override fun onClick(view: View) {
        // Only the cancel label has a branch; clicks on the current-location label match nothing
        // here.
        when (view.id) {
            R.id.tv_cancel -> {
                // Whitespace-only text also returns early, so "   " is left in the field.
                if (binding.etSearch.text?.trim()?.toString().isNullOrEmpty()) {
                    return
                }
                // Clearing the field also fires afterTextChanged, which dims the cancel label.
                binding.etSearch.setText("")
                viewModel.clearKeyword()
            }
        }
    }

    override fun onDestroyView() {
        // Runs before super so etSearch is still reached through the binding while the view
        // exists.
        requireActivity().window.hideSoftKeyboard(binding.etSearch)
        super.onDestroyView()
    }
}
