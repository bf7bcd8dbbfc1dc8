/*
 * Shows one coach's profile and lets the user bind to or unbind from that coach. onCreate asks the
 * view model to load the coach whose id arrives in the navigation arguments. initData then gathers
 * two streams, tied to the view's lifecycle: UI state, which fills the views and both lists, and
 * one-off events, which leave the screen after a bind or unbind succeeds. Clicks go through
 * onClick, which reads the current state to pick between confirmation popups. Only a confirmed
 * popup calls the view model's bind or unbind.
 */
package com.brilavio.carjiji.me.coach.fragment

import android.content.res.ColorStateList
import android.os.Bundle
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.core.text.buildSpannedString
import androidx.core.text.inSpans
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.navArgs
import coil.load
import com.gyf.immersionbar.ImmersionBar
import com.lxj.xpopup.XPopup
import com.dorritix.extensions.clickOn
import com.dorritix.extensions.getMaterialColor
import com.dorritix.extensions.openDial
import com.brilavio.carjiji.R
import com.brilavio.carjiji.common.app.Routes
import com.brilavio.carjiji.common.ui.fragment.base.BaseViewModelAppBarFragment
import com.brilavio.carjiji.common.util.navigate
import com.brilavio.carjiji.common.util.popBackRoot
import com.brilavio.carjiji.databinding.FragmentCoachDetailBinding
import com.brilavio.carjiji.me.coach.adapter.CoachSchoolAdapter
import com.brilavio.carjiji.me.coach.adapter.SkillAdapter
import com.brilavio.carjiji.me.coach.viewmodel.CoachDetailUiEvent
import com.brilavio.carjiji.me.coach.viewmodel.CoachDetailViewModel
import kotlinx.coroutines.launch

/**
 * Also serves as the click listener for the avatar, phone, more-schools and operate views.
 */
class CoachDetailFragment : BaseViewModelAppBarFragment<FragmentCoachDetailBinding, CoachDetailViewModel>(),
    View.OnClickListener {

    override val viewModel: CoachDetailViewModel by viewModels()
    private val args: CoachDetailFragmentArgs by navArgs()

    private lateinit var skillAdapter: SkillAdapter
    private lateinit var coachSchoolAdapter: CoachSchoolAdapter

    override fun immersionBar() {
        ImmersionBar.with(this, false)
            .statusBarView(binding.statusBarView)
            .navigationBarColorInt(getMaterialColor(R.attr.colorSurface))
            .autoDarkModeEnable(true)
            .init()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This is launched in onCreate, not in initData, so the load runs once per fragment
        // instance rather than each time the view is recreated. It starts once the fragment first
        // reaches the resumed state.
        lifecycleScope.launchWhenResumed {
            viewModel.getCoachInfo(args.coachId)
        }
    }

    /**
     * Both collectors are scoped to viewLifecycleOwner, so they are cancelled when the view is
     * destroyed and restarted with a new view.
     */
    override fun initData() {
        val uiState = viewModel.uiState
        val stateOwner = viewLifecycleOwner
        // Collect the UI state only while the view is at least started
        stateOwner.lifecycleScope.launch {
            stateOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Each emission redraws the whole screen from the state, so no view keeps a value
                // from an earlier state.
                uiState.collect { state ->
                    binding.ivAvatar.load(state.avatar) {
                        placeholder(R.drawable.ic_avatar)
                        error(R.drawable.ic_avatar)
                    }
                    binding.tvName.text = state.name
                    binding.tvInfo.text = getString(R.string.coach_detail_info, state.exp, state.studentsCount)
                    binding.tvPhone.text = getString(R.string.coach_detail_phone, state.mobile)

                    // The button text and tint must both be set in each branch: a null tint puts
                    // the default background back after a bound state had tinted it.
                    if (state.hasBound) {
                        binding.btnOperate.setText(R.string.coach_detail_unbind)
                        binding.btnOperate.backgroundTintList =
                            ColorStateList.valueOf(getMaterialColor(R.attr.colorOnSurface4))
                    } else {
                        binding.btnOperate.setText(R.string.coach_detail_bind)
                        binding.btnOperate.backgroundTintList = null
                    }

                    val labels = state.labels
                    // Null and empty lists both hide all three label views.
                    if (labels.isNullOrEmpty()) {
                        binding.tvLabel1.visibility = View.GONE
                        binding.tvLabel2.visibility = View.GONE
                        binding.tvLabel3.visibility = View.GONE
                    } else {
                        // At most three labels are shown. For example, with five labels the else
                        // branch shows labels 0 to 2 and drops the rest; with two labels the third
                        // view is hidden.
                        when (labels.size) {
                            1 -> {
                                binding.tvLabel1.visibility = View.VISIBLE
                                binding.tvLabel2.visibility = View.GONE
                                binding.tvLabel3.visibility = View.GONE
                                binding.tvLabel1.text = labels[0]
                            }
                            2 -> {
                                binding.tvLabel1.visibility = View.VISIBLE
                                binding.tvLabel2.visibility = View.VISIBLE
                                binding.tvLabel3.visibility = View.GONE
                                binding.tvLabel1.text = labels[0]
                                binding.tvLabel2.text = labels[1]
                            }
                            else -> {
                                binding.tvLabel1.visibility = View.VISIBLE
                                binding.tvLabel2.visibility = View.VISIBLE
                                binding.tvLabel3.visibility = View.VISIBLE
                                binding.tvLabel1.text = labels[0]
                                binding.tvLabel2.text = labels[1]
                                binding.tvLabel3.text = labels[2]
                            }
                        }
                    }

                    // Both lists are replaced on every state emission, even when only other fields
                    // changed.
                    skillAdapter.submitList(state.skills)
                    coachSchoolAdapter.submitList(state.schools)
                }
            }
        }

        val uiEvent = viewModel.uiEvent
        val eventOwner = viewLifecycleOwner
        // Collect one-off UI events only while the view is at least started
        eventOwner.lifecycleScope.launch {
            eventOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                uiEvent.collect { event ->
                    when (event) {
                        is CoachDetailUiEvent.BindSucceed -> {
                            // Either success leaves this screen via popBackRoot. After a bind, the
                            // success popup is also shown, with the coach name.
                            popBackRoot()
                            showBindCoachSucceedPopup(event.coachName, event.studentsDiscount)
                        }
                        is CoachDetailUiEvent.UnbindSucceed -> popBackRoot()
                    }
                }
            }
        }

        skillAdapter = SkillAdapter()
        binding.rvSkill.adapter = skillAdapter
        // Item animations are turned off so the list swaps done on each state emission are not
        // animated.
        binding.rvSkill.itemAnimator = null

        coachSchoolAdapter = CoachSchoolAdapter()
        binding.rvSchool.adapter = coachSchoolAdapter
        binding.rvSchool.itemAnimator = null
        // Tapping a school opens that school's detail route, built from the item's id.
        coachSchoolAdapter.setOnItemClickListener { _, item, _ ->
            navigate(Routes.schoolDetail(item.id))
        }

        // These are the four views whose ids onClick handles.
        clickOn(
            binding.ivAvatar,
            binding.tvPhone,
            binding.tvMoreSchool,
            binding.btnOperate
        )
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.btn_operate -> {
                // Reads the current state value at click time, so the popup matches what the
                // button shows.
                if (viewModel.uiState.value.hasBound) {
                    unbind()
                } else {
                    bind()
                }
            }
            // Avatar and phone both open a bottom list with the coach's single mobile number.
            // Choosing it passes that text to the dialer.
            R.id.iv_avatar, R.id.tv_phone -> {
                // isDestroyOnDismiss releases each popup on dismiss, so every click builds a fresh
                // one.
                XPopup.Builder(requireContext())
                    .isDestroyOnDismiss(true)
                    .asBottomList(
                        getString(R.string.coach_detail_phone_call),
                        arrayOf(viewModel.uiState.value.mobile)
                    ) { _, text ->
                        openDial(text)
                    }
                    .show()
            }
            // Goes to a fixed school route with no id, unlike the per-item route above.
            R.id.tv_more_school -> navigate("me/school")
        }
    }

    /**
     * Asks for confirmation first. viewModel.bind runs only from the confirm listener, and cancel
     * has no listener.
     */
    private fun bind() {
        XPopup.Builder(requireContext())
            .isDestroyOnDismiss(true)
            .asConfirm(
                null,
                getString(R.string.coach_detail_bind_message),
                getString(R.string.action_cancel),
                getString(R.string.coach_detail_bind_confirm),
                {
                    viewModel.bind()
                },
                null,
                false
            ).show()
    }

    private fun unbind() {
        // Uses the same confirm layout as bind, but the confirm text is a spanned string, so only
        // that button label is colored red.
        XPopup.Builder(requireContext())
            .isDestroyOnDismiss(true)
            .asConfirm(
                null,
                getString(R.string.coach_detail_unbind_message),
                getString(R.string.action_cancel),
                buildSpannedString {
                    // The red is resolved from a theme attribute, so it follows the current theme.
                    getMaterialColor(R.attr.mdRed).let { color ->
                        inSpans(ForegroundColorSpan(color)) {
                            append(getString(R.string.coach_detail_unbind_confirm))
                        }
                    }
                },
                {
                    viewModel.unbind()
                },
                null,
                false
            ).show()
    }

    /**
     * A single-button notice: the trailing true hides the cancel button, and with no listener the
     * confirm button only dismisses it. The message is formatted with coachName, which may be
     * null.
     */
    private fun showBindCoachSucceedPopup(coachName: String?, studentsDiscount: String?) {
        XPopup.Builder(requireContext())
            .isDestroyOnDismiss(true)
            .asConfirm(
                null,
                getString(R.string.coach_detail_bind_succeed_message, coachName),
                null,
                getString(R.string.action_confirm),
                null,
                null,
                true
            ).show()
    }

}
