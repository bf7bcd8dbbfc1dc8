/*
 * Shows a centered pass or fail result popup for a mock exam, with the user's name and score. It
 * closes either when the cancel view is tapped or when a ten-second countdown ends. Both paths
 * call dismiss and then onCancel, and beforeDismiss cancels the countdown job.
 */
package com.brilavio.carjiji.exam.mockexam.ui.dialog

import android.content.Context
import androidx.lifecycle.lifecycleScope
import com.lxj.xpopup.core.CenterPopupView
import com.brilavio.carjiji.R
import com.brilavio.carjiji.databinding.DialogRealMockExamResultBinding
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class RealMockExamResultPopup(
    context: Context,
    private val userName: String,
    private val score: Int,
    private val pass: Boolean,
    private val onCancel: () -> Unit
) : CenterPopupView(context) {

    /**
     * Kept so beforeDismiss can stop the countdown once the popup starts closing, so the zero step
     * does not call dismiss and onCancel a second time.
     */
    private var countDownJob: Job? = null

    override fun onCreate() {
        super.onCreate()
        val binding = DialogRealMockExamResultBinding.bind(contentView)
        binding.run {
            tvTitle.text = if (pass) "考试合格" else "考试不合格"
            tvContent.text =
                "【${context.getString(R.string.app_name)}学员】$userName\n您本次考试得分${score}分，${if (pass) "合格！" else "不合格！祝你下次考试成功。"}"
            tvCancel.setOnClickListener {
                dismiss()
                onCancel()
            }
            // Counts down from 10 seconds, then closes the popup automatically
            countDownJob = lifecycleScope.launch {
                (10 downTo 0).forEach {
                    tvCountDown.text = "页面将在${it}秒后自动关闭，回到考试主界面"
                    // The loop shows 11 values, from 10 down to 0, and waits one second after each
                    // one except the last. The popup therefore closes about ten seconds after
                    // onCreate.
                    if (it == 0) {
                        dismiss()
                        onCancel()
                    } else
                        delay(1_000)
                }
            }
        }
    }

    override fun getImplLayoutId() = R.layout.dialog_real_mock_exam_result

    override fun beforeDismiss() {
        // Cancelled before super so no further countdown text updates or auto-close run during
        // dismissal.
        countDownJob?.cancel()
        countDownJob = null
        super.beforeDismiss()
    }
}
