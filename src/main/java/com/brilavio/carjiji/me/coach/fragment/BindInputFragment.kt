/*
 * Lets the user look up a coach by typed code and reacts to the result. Tapping search sends the
 * trimmed input to BindViewModel.getCoachInfo. initData collects viewModel.coach while the view is
 * STARTED: a null value shows a no-data popup, and any other value opens that coach's detail
 * route.
 */
package com.brilavio.carjiji.me.coach.fragment

import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.gyf.immersionbar.ImmersionBar
import com.lxj.xpopup.XPopup
import com.dorritix.extensions.clickOn
import com.dorritix.extensions.getMaterialColor
import com.brilavio.carjiji.R as AppR
import com.brilavio.carjiji.common.app.Routes
import com.brilavio.carjiji.common.ui.fragment.base.BaseViewModelAppBarFragment
import com.brilavio.carjiji.common.util.navigate
import com.brilavio.carjiji.databinding.FragmentBindInputBinding
import com.brilavio.carjiji.me.coach.viewmodel.BindViewModel
import kotlinx.coroutines.launch

class BindInputFragment :
    BaseViewModelAppBarFragment<FragmentBindInputBinding, BindViewModel>(),
    View.OnClickListener {

    /**
     * The view model is scoped to this fragment, and the overriding property below hands the same
     * instance to the base class.
     */
    private val bindViewModel by viewModels<BindViewModel>()
    override val viewModel: BindViewModel
        get() = bindViewModel

    override fun immersionBar() {
        ImmersionBar.with(this, false).apply {
            titleBar(topAppBarBinding.topAppBar)
            statusBarColorInt(getMaterialColor(AppR.attr.colorSurface))
            navigationBarColorInt(getMaterialColor(android.R.attr.colorBackground))
            autoDarkModeEnable(true)
        }.init()
    }

    override fun initData() {
        val coach = viewModel.coach
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops below STARTED and restarts on return, so popups and navigation
            // happen only while the view is visible.
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                coach.collect {
                    // A null coach means the search found nothing, so only the confirm dialog
                    // appears and navigation is skipped.
                    if (it == null) {
                        XPopup.Builder(requireContext())
                            .isDestroyOnDismiss(true)
                            .asConfirm(
                                null,
                                getString(AppR.string.bind_input_search_no_data),
                                null,
                                getString(AppR.string.action_confirm),
                                null,
                                null,
                                true,
                            ).show()
                        return@collect
                    }
                    navigate(Routes.coachDetail(it.id))
                }
            }
        }
        // This fragment is passed as the listener for the search button, so taps reach onClick
        // below.
        clickOn(this, binding.btnSearch)
    }

    override fun onClick(view: View) {
        when(view.id) {
            AppR.id.btn_search -> {
                // Only surrounding whitespace is removed, so blank input reaches getCoachInfo as
                // an empty string.
                val id = binding.etCode.text.trim().toString()
                viewModel.getCoachInfo(id)
            }
        }
    }
}
