/*
 * Shows a practice booklet summary: the user's avatar and name, then either the booklet's title,
 * not-done count, wrong count and wrong rate, or a "booklet does not exist" notice. onCreate asks
 * the view model to load the booklet named by the bookletId navigation argument. initData redraws
 * the screen from each uiState emission. The start button opens the practice screen for the same
 * bookletId.
 */
package com.brilavio.carjiji.exam.practice.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import coil.Coil
import coil.request.ImageRequest
import com.gyf.immersionbar.ImmersionBar
import com.dorritix.extensions.clickOn
import com.brilavio.carjiji.R
import com.brilavio.carjiji.common.app.Sp
import com.brilavio.carjiji.common.ui.fragment.base.BaseViewModelAppBarFragment
import com.brilavio.carjiji.databinding.FragmentPracticeOverviewBinding
import com.brilavio.carjiji.exam.practice.viewmodel.PracticeOverviewViewModel
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class PracticeOverviewFragment :
    BaseViewModelAppBarFragment<FragmentPracticeOverviewBinding, PracticeOverviewViewModel>(),
    View.OnClickListener {
    override val viewModel: PracticeOverviewViewModel by viewModels()
    private val args by navArgs<PracticeOverviewFragmentArgs>()

    /**
     * The status bar is drawn through the statusBarView spacer, and the navigation bar is made
     * transparent with dark icons.
     */
    override fun immersionBar() {
        ImmersionBar.with(this, false)
            .statusBarView(binding.statusBarView)
            .transparentNavigationBar()
            .navigationBarDarkIcon(true)
            .init()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // onCreate runs once per fragment instance, so the load is requested once and waits until
        // the fragment first resumes.
        lifecycleScope.launchWhenResumed {
            viewModel.getBookletInfo(args.bookletId)
        }
    }

    override fun initData() {
        val uiState = viewModel.uiState
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection is cancelled when the view drops below STARTED and restarts on the next
            // start, so the binding is never touched while stopped.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                uiState.collect {
                    // 设置用户头像
                    val avatarView = binding.ivUserAvatar
                    // The avatar is requested again on every emission; a missing or failing avatar
                    // shows ic_avatar.
                    Coil.imageLoader(avatarView.context).enqueue(
                        ImageRequest.Builder(avatarView.context)
                            .data(Sp.user?.avatar)
                            .target(avatarView)
                            .placeholder(R.drawable.ic_avatar)
                            .error(R.drawable.ic_avatar)
                            .build()
                    )
                    // A logged-in user with a null nickname gets empty text.
                    binding.tvUserName.text =
                        if (Sp.isLogin) Sp.user?.nickname ?: "" else getString(R.string.exam_not_login_tips)
                    // 刷题册信息
                    if (!it.bookletExist) {
                        binding.groupBookletInfo.isGone = true
                        binding.tvBookletNotExist.isVisible = true
                        topAppBarBinding.topAppBar.title = getString(R.string.product_buy_booklet_not_exist)
                        // This ends handling of this emission only; later emissions are still
                        // collected.
                        return@collect
                    }
                    // Visibility is set in both branches, so a later emission can switch from the
                    // not-exist view back to the info view.
                    binding.groupBookletInfo.isVisible = true
                    binding.tvBookletNotExist.isGone = true
                    topAppBarBinding.topAppBar.title = it.title
                    binding.tvNotDoneCount.text = it.notDoneCount.toString()
                    binding.tvWrongCount.text = it.wrongCount.toString()
                    binding.tvWrongRate.text = it.wrongRate
                }
            }
        }

        clickOn(binding.btnStart, binding.btnBack)
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.btn_back -> findNavController().navigateUp()
            R.id.btn_start -> findNavController().navigate(
                PracticeOverviewFragmentDirections.actionPracticeOverviewFragmentToPracticeFragment(
                    args.bookletId
                )
            )
        }
    }

}
