/*
 * Shows a full-screen, landscape summary before a mock exam starts. On resume it loads exam info
 * for the examId navigation argument. It then fills three text views from the view model's
 * uiState. The start button opens the exam screen with the same id, and back navigates up.
 * Landscape is requested in onCreate and portrait restored in onDestroy, so those two calls must
 * stay paired.
 */
package com.brilavio.carjiji.exam.mockexam.ui.fragment

import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import com.dorritix.extensions.clickOn
import com.brilavio.carjiji.R
import com.brilavio.carjiji.common.ui.fragment.base.BaseViewModelFragment
import com.brilavio.carjiji.databinding.FragmentRealMockExamOverviewBinding
import com.brilavio.carjiji.exam.mockexam.viewmodel.RealMockExamOverviewViewModel
import kotlinx.coroutines.launch

class RealMockExamOverviewFragment : BaseViewModelFragment<FragmentRealMockExamOverviewBinding, RealMockExamOverviewViewModel>(), View.OnClickListener {

    override val viewModel: RealMockExamOverviewViewModel by viewModels()

    private val args: RealMockExamOverviewFragmentArgs by navArgs()

    /**
     * Hides both the status and navigation bars; init() applies the settings built inside the
     * apply block.
     */
    override fun immersionBar() {
        ImmersionBar.with(this, false).apply {
            hideBar(BarHide.FLAG_HIDE_BAR)
            init()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        // The coroutine is tied to the fragment's lifecycle, not the view's. It starts the load
        // once the fragment first reaches RESUMED, so the load runs once per fragment instance.
        lifecycleScope.launchWhenResumed {
            viewModel.getExamInfo(args.examId)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun initData() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops below STARTED and restarts on return, re-applying the latest state;
            // the view lifecycle scope keeps binding access within the view's life.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.uiState.collect {
                    // Title and lesson both format lessonName, each with its own string resource.
                    binding.tvTitle.text =
                        getString(R.string.real_mock_exam_overview_title, it.lessonName)
                    binding.tvLesson.text =
                        getString(R.string.real_mock_exam_overview_lesson, it.lessonName)
                    binding.tvUserName.text =
                        getString(R.string.real_mock_exam_overview_user_name, it.userName)
                }
            }
        }

        // onClick below handles only these two views, matched by id.
        clickOn(binding.ivBack, binding.btnStart)
    }

    override fun onClick(view: View) {
        when (view.id) {
            // Passes on the same examId, so the exam screen opens the exam summarised here.
            R.id.btn_start -> findNavController().navigate(
                RealMockExamOverviewFragmentDirections.actionRealMockExamOverviewFragmentToRealMockExamFragment(
                    args.examId
                )
            )

            R.id.iv_back -> findNavController().navigateUp()
        }
    }

    override fun onDestroy() {
        requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        super.onDestroy()
    }
}
