/*
 * Shows the outcome of one practice session using only navigation arguments: the booklet name as
 * the title, the correct rate, the time used, the answered and wrong counts, and the overall done
 * and not-done totals. The signed-in user's avatar and name are read from Sp. The two buttons are
 * registered in initData and handled in onClick, which either goes back or starts the same booklet
 * again on the practice screen.
 */
package com.brilavio.carjiji.exam.practice.ui.fragment

import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import coil.load
import com.gyf.immersionbar.ImmersionBar
import com.dorritix.extensions.clickOn
import com.brilavio.carjiji.R
import com.brilavio.carjiji.common.app.Sp
import com.brilavio.carjiji.common.ui.fragment.base.BaseAppBarFragment
import com.brilavio.carjiji.databinding.FragmentPracticeResultBinding
import java.math.RoundingMode

class PracticeResultFragment : BaseAppBarFragment<FragmentPracticeResultBinding>(), View.OnClickListener {

    private val args: PracticeResultFragmentArgs by navArgs()

    override fun immersionBar() {
        with(ImmersionBar.with(this, false)) {
            statusBarView(binding.statusBarView)
            transparentNavigationBar()
            navigationBarDarkIcon(true)
            init()
        }
    }

    override fun initData() {
        topAppBarBinding.topAppBar.setTitle(args.bookletName)
        // Correct rate as a whole percentage is (answered − wrong) / answered × 100, rounded half
        // up via BigDecimal. For example, 20 answered with 3 wrong gives about 85.0, shown as
        // "85%".
        binding.tvThisRightRate.text = (((args.thisAnswerCount - args.thisWrongCount) * 1.0f / args.thisAnswerCount) * 100).toString()
                .toBigDecimal().setScale(0, RoundingMode.HALF_UP).toString() + "%"
        binding.tvThisTime.text = args.useTime
        binding.tvThisAnswerCount.text = args.thisAnswerCount.toString()
        binding.tvThisWrongCount.text = args.thisWrongCount.toString()
        binding.tvDoneCount.text = getString(R.string.practice_result_done_count, args.allCompleteCount)
        binding.tvNotDoneCount.text = getString(R.string.practice_result_not_done_count, args.allIncompleteCount)

        // The default avatar drawable is shown while the image loads and again if the load fails.
        binding.ivUserAvatar.load(Sp.user?.avatar) {
            placeholder(R.drawable.ic_avatar)
            error(R.drawable.ic_avatar)
        }

        // The nickname is shown only when logged in, and a missing user or nickname gives an empty
        // name rather than the not-logged-in tip.
        binding.tvUserName.text = if (Sp.isLogin) {
            Sp.user?.nickname.orEmpty()
        } else {
            getString(R.string.exam_not_login_tips)
        }

        clickOn(binding.btnStart, binding.btnBack)
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.btn_back -> {
                findNavController().navigateUp()
            }
            // Practice restarts with the same booklet id that this result screen received.
            R.id.btn_start -> {
                findNavController().navigate(
                        PracticeResultFragmentDirections.actionPracticeResultFragmentToPracticeFragment(
                                args.bookletId
                        )
                )
            }
        }
    }
}
