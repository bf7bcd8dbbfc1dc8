/*
 * Runs one timed mock-exam screen: it asks the view model for the questions of the exam id it was
 * given, then draws the student card, the current question with its options, a grid of answer
 * cells, a countdown and several modal popups, all driven by view-model flows collected while the
 * view is started. The option adapter's selection is the only store of the current answer on this
 * side; every navigation, grid tap and submit passes it to the view model as the `userAnswer`
 * string. The grid adapter is created inside `initLayout` only after the answer panel has been
 * measured, and that block asks for question 0 only after `adapter` is assigned, so question
 * events can then mark a grid cell. Each popup that can be closed re-applies the hidden-bar mode
 * when it is dismissed.
 */
package com.brilavio.carjiji.exam.mockexam.ui.fragment

import android.os.Bundle
import android.text.method.ScrollingMovementMethod
import android.util.SparseBooleanArray
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.doOnLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.GridLayoutManager
import coil.load
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.interfaces.SimpleCallback
import com.dorritix.extensions.clickOn
import com.dorritix.extensions.viewLifecycleScope
import com.dorritix.extensions.windowHeight
import com.dorritix.extensions.windowWidth
import com.brilavio.carjiji.R
import com.brilavio.carjiji.common.model.QuestionOption2
import com.brilavio.carjiji.common.model.QuestionWrap
import com.brilavio.carjiji.common.ui.fragment.base.BaseViewModelFragment
import com.brilavio.carjiji.common.util.CoilImageLoader2
import com.brilavio.carjiji.databinding.FragmentRealMockExamBinding
import com.brilavio.carjiji.exam.mockexam.ui.adapter.AnswerInfoAdapter
import com.brilavio.carjiji.exam.mockexam.ui.adapter.QuestionOption2Adapter
import com.brilavio.carjiji.exam.mockexam.ui.dialog.RealMockExamResultPopup
import com.brilavio.carjiji.exam.mockexam.ui.dialog.RealMockExamWrongPopup
import com.brilavio.carjiji.exam.mockexam.viewmodel.RealMockExamDialogEvent
import com.brilavio.carjiji.exam.mockexam.viewmodel.RealMockExamViewModel
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Registers itself as the click listener for the back button, the question image, the two
 * navigation buttons and the submit button, all routed through `onClick`.
 */
class RealMockExamFragment : BaseViewModelFragment<FragmentRealMockExamBinding, RealMockExamViewModel>(),
    View.OnClickListener {

    public override val viewModel: RealMockExamViewModel by viewModels()

    private val args: RealMockExamFragmentArgs by navArgs()

    /**
     * Assigned only inside `initLayout`'s layout callback; the question-event collector and the
     * grid cell clicks both rely on it.
     */
    private lateinit var adapter: AnswerInfoAdapter

    /**
     * Created in `initData`; its selected items are where `userAnswer` and the answer preview
     * shown by `showAnswer` come from.
     */
    private lateinit var optionAdapter: QuestionOption2Adapter

    /**
     * Hides both the status and navigation bars; the popups call it again on dismiss so the screen
     * returns to full screen.
     */
    override fun immersionBar() {
        ImmersionBar.with(this, false)
            .hideBar(BarHide.FLAG_HIDE_BAR)
            .init()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Uses the fragment's own lifecycle rather than the view's, so the load is tied to this
        // fragment instance and starts once it first reaches RESUMED, not on each view recreation.
        lifecycleScope.launchWhenResumed {
            viewModel.getQuestions(args.examId)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    /**
     * Each collector below runs in the view lifecycle scope, and `repeatOnLifecycle` cancels it at
     * STOPPED and starts a fresh collection at STARTED, so a flow that replays its value will
     * redraw the UI after the screen returns to the foreground.
     */
    override fun initData() {
        //学生信息
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(state = Lifecycle.State.STARTED) {
                viewModel.studentInfoUiState.collect {
                    binding.ivAvatar.load(it.userAvatar) {
                        placeholder(R.drawable.ic_avatar)
                        error(R.drawable.ic_avatar)
                    }
                    binding.tvName.text = getString(R.string.real_mock_exam_name, it.userName)
                    binding.tvSex.text = getString(R.string.real_mock_exam_sex, it.userSex)
                    binding.tvLicense.text = getString(R.string.real_mock_exam_license, it.license)
                    binding.tvLesson.text = getString(R.string.real_mock_exam_lesson, it.lesson)
                }
            }
        }
        //问题信息ui事件
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(state = Lifecycle.State.STARTED) {
                viewModel.questionInfoUiEvent.collect {
                    // At the first question "previous" is disabled and at the last question "next"
                    // is disabled; a single-question exam disables both.
                    binding.btnLastQuestion.isEnabled = !it.isFirst
                    binding.btnNextQuestion.isEnabled = !it.isLast
                    // Marks the current question's cell in the grid; this needs `adapter`, which
                    // only exists after `initLayout` has run.
                    adapter.selectItem(it.currentPosition, true, true)
                    showQuestion(it.currentPosition, it.currentQuestion)
                }
            }
        }
        //倒计时事件
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(state = Lifecycle.State.STARTED) {
                viewModel.countDownEvent.collect {
                    // The pair carries a finished flag and the text to show; when the flag is true
                    // the exam is handed in with whatever is selected on the current question.
                    binding.tvCountDown.text = it.second
                    if (it.first) viewModel.submitExam(userAnswer)
                }
            }
        }
        //配置界面
        viewLifecycleOwner.lifecycleScope.launch {
            // Declared outside `repeatOnLifecycle`, so it keeps its value across stop/start
            // restarts; without it each restart would add a second set of header views.
            var laidOut = false
            viewLifecycleOwner.repeatOnLifecycle(state = Lifecycle.State.STARTED) {
                viewModel.questions.collect {
                    // An empty list is skipped, and the grid is built only once per view, once
                    // questions exist.
                    if (it.isEmpty() || laidOut) return@collect
                    laidOut = true
                    initLayout(it)
                }
            }
        }
        //弹窗事件
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(state = Lifecycle.State.STARTED) {
                viewModel.dialogEvent.collect {
                    when (it) {
                        is RealMockExamDialogEvent.WrongQuestion -> showWrongDialog(
                            it.position,
                            it.question,
                        )
                        is RealMockExamDialogEvent.ExamFail -> showExamFailDialog(it)
                    }
                }
            }
        }
        //提交成绩事件
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(state = Lifecycle.State.STARTED) {
                viewModel.submitFinish.collect {
                    // The triple is read in order as user name, score and pass flag.
                    showResultDialog(it.first, it.second, it.third)
                }
            }
        }
        optionAdapter = QuestionOption2Adapter()
        binding.rvOption.adapter = optionAdapter
        // Options of a question whose answer is already revealed are not clickable; otherwise the
        // tap flips that option's selection and the preview is redrawn at once.
        optionAdapter.setOnItemClickListener { _, item, position ->
            if (!item.clickable) return@setOnItemClickListener
            optionAdapter.toggleSelect(position)
            showAnswer()
        }
        // Lets a long options text scroll inside its box instead of being cut off.
        binding.tvQuestionOption.movementMethod = ScrollingMovementMethod.getInstance()
        clickOn(
            this,
            binding.ivBack,
            binding.ivQuestion,
            binding.btnLastQuestion,
            binding.btnNextQuestion,
            binding.btnSubmit
        )
    }

    /**
     * The previous/next buttons send the current selection along so the view model receives the
     * answer for the question being left.
     */
    override fun onClick(view: View) {
        when (view.id) {
            R.id.btn_last_question -> viewModel.lastQuestion(userAnswer)

            R.id.btn_next_question -> viewModel.nextQuestion(userAnswer)

            R.id.btn_submit -> showSubmitDialog()

            R.id.iv_back -> showExitDialog()

            R.id.iv_question -> {
                XPopup.Builder(requireContext())
                    .isDestroyOnDismiss(true)
                    .hasStatusBar(false)
                    .hasNavigationBar(false)
                    .setPopupCallback(object : SimpleCallback() {
                        override fun onDismiss(popupView: BasePopupView) {
                            super.onDismiss(popupView)
                            viewLifecycleScope.launch { immersionBar() }
                        }
                    })
                    .asImageViewer(binding.ivQuestion, viewModel.getCurrentImageUrl(), CoilImageLoader2())
                    .isShowSaveButton(false)
                    .show()
            }
        }
    }

    /**
     * Chooses the grid shape from the question count, resizes the answer panel, then, after it has
     * been measured, adds row and column headers, builds the grid and selects the first question.
     */
    private fun initLayout(questions: List<QuestionWrap>) {
        val columns: Int
        //动态调整图片比例
        if (questions.size > 50) {
            columns = 11
            ConstraintSet().apply {
                clone(binding.root)
                setDimensionRatio(R.id.bg_answer_info, "w,4:3")
                applyTo(binding.root)
            }
        } else {
            columns = 6
            ConstraintSet().apply {
                clone(binding.root)
                setDimensionRatio(R.id.bg_answer_info, "w,3:4")
                applyTo(binding.root)
            }
        }
        // `doOnLayout` waits until the panel has its new size, so the cell sizes below are not
        // computed from a width or height of zero.
        binding.bgAnswerInfo.doOnLayout {
            // Example: an 1100 by 825 panel with 11 columns gives 100-pixel-wide cells; the height
            // is always split into 11 rows, one header row plus ten answer rows, so each row is 75
            // pixels.
            val itemWidth = binding.bgAnswerInfo.width / columns
            val itemHeight = binding.bgAnswerInfo.height / 11
            Timber.d("doOnLayout width:${binding.bgAnswerInfo.width}, height:${binding.bgAnswerInfo.height}, perWidth:$itemWidth, perHeight:$itemHeight")

            // 行列表头
            fun getHeaderView(): TextView = TextView(requireContext()).apply {
                gravity = Gravity.CENTER
            }

            // The first column header labels the row-header column and the rest are numbered from
            // 1, so 11 columns give headers 1 to 10 and 6 columns give headers 1 to 5.
            for (i in 0 until columns) {
                val headerCol = getHeaderView()
                if (i == 0) {
                    headerCol.text = "题目"
                } else {
                    headerCol.text = "${i}列"
                }
                binding.llColumn.addView(headerCol, itemWidth, itemHeight)
            }
            // There are always ten row headers, whatever the question count.
            for (i in 0 until 10) {
                val headerRow = getHeaderView()
                headerRow.text = "${i + 1}行"
                binding.llRow.addView(headerRow, itemWidth, itemHeight)
            }
            // One column is taken by the row headers, so the grid spans `columns - 1` cells per
            // row: 10 for long exams and 5 for short ones.
            binding.rvAnswerInfo.layoutManager = GridLayoutManager(requireContext(), columns - 1)
            adapter = AnswerInfoAdapter(itemWidth, itemHeight) { _, _, position ->
                viewModel.selectQuestion(position, userAnswer)
            }
            binding.rvAnswerInfo.adapter = adapter
            adapter.update(questions)
            // Selecting question 0 here, after `adapter` exists, is what triggers the first
            // question event and so the first call to `showQuestion`.
            viewModel.selectQuestion(0, userAnswer)
        }
    }

    private fun showQuestion(position: Int, questionWrap: QuestionWrap) {
        // Positions are zero-based, so the title shows position 0 as "1.".
        binding.tvQuestionTitle.text = "${position + 1}.${questionWrap.question.question}"
        // Any type other than 1, 2 or 3 leaves the option text, the tips and the select mode as
        // they were for the previous question.
        when (questionWrap.question.type) {
            // 判断题
            1 -> {
                binding.tvQuestionOption.visibility = View.GONE
                binding.tvTipsTitle.text =
                    getString(
                        R.string.real_mock_exam_operate_tips,
                        getString(R.string.real_mock_exam_true_or_false)
                    )
                binding.tvTipsContent.text = getString(R.string.real_mock_exam_tips_true_or_false)
                // 单选
                optionAdapter.setSelectType(100)
            }
            // 单选题
            2 -> {
                binding.tvQuestionOption.visibility = View.VISIBLE
                binding.tvQuestionOption.text =
                    questionWrap.question.options.replace(", ", "\n")
                binding.tvTipsTitle.text =
                    getString(
                        R.string.real_mock_exam_operate_tips,
                        getString(R.string.real_mock_exam_single_choice)
                    )
                binding.tvTipsContent.text = getString(R.string.real_mock_exam_tips_single_choice)
                // 单选
                optionAdapter.setSelectType(100)
            }
            // 多选题
            3 -> {
                binding.tvQuestionOption.visibility = View.VISIBLE
                binding.tvQuestionOption.text =
                    questionWrap.question.options.replace(", ", "\n")
                binding.tvTipsTitle.text =
                    getString(
                        R.string.real_mock_exam_operate_tips,
                        getString(R.string.real_mock_exam_multiple_choice)
                    )
                binding.tvTipsContent.text = getString(R.string.real_mock_exam_tips_multiple_choice)
                // 多选
                optionAdapter.setSelectType(200)
            }
        }

        val questionImageUrl = questionWrap.question.imageUrl
        // A null or empty URL hides the image, so the viewer can only be opened for questions that
        // have a picture.
        if (questionImageUrl.isNullOrEmpty()) {
            binding.ivQuestion.visibility = View.GONE
        } else {
            binding.ivQuestion.apply {
                visibility = View.VISIBLE
                load(questionImageUrl) {
                    placeholder(null)
                }
            }
        }

        // `confirmAnswer` must refill the option adapter first, because `showAnswer` reads that
        // adapter's selection.
        confirmAnswer(questionWrap)
        showAnswer()
    }

    private fun confirmAnswer(questionWrap: QuestionWrap) {
        val type = questionWrap.question.type
        // Options can be selected only while the question's answer display mode is NONE.
        val clickable = questionWrap.showAnswerType == QuestionWrap.ShowAnswerType.NONE
        val isJudge = type == 1
        val selected = SparseBooleanArray()
        // One option is created per ", "-separated part and numbered from "1"; e.g. four parts
        // give numbers 1 to 4 labelled A to D.
        val options = questionWrap.question.options.split(", ").mapIndexed { index, s ->
            val number = (index + 1).toString()
            val option = getAnswerString(number)
            // The stored answer is a string of option digits, so a stored "13" selects indices 0
            // and 2 (A and C).
            if (questionWrap.userAnswer.contains(number)) {
                selected.append(index, true)
            }
            QuestionOption2(number, option, isJudge, clickable)
        }
        optionAdapter.update(options, selected)
    }

    private fun showAnswer() {
        // With nothing selected both previews are hidden; a true/false question shows an icon, and
        // any other type shows letters.
        val userAnswers = optionAdapter.selectedItems
        if (userAnswers.isNotEmpty()) {
            val firstAnswer = userAnswers.first()
            if (firstAnswer.isJudge) {
                binding.ivUserAnswer.visibility = View.VISIBLE
                binding.tvUserAnswer.visibility = View.GONE
                // In a true/false question option "1" shows the check icon and any other option
                // shows the cross.
                if (firstAnswer.number == "1") {
                    binding.ivUserAnswer.setImageResource(R.drawable.ic_round_check_24)
                } else {
                    binding.ivUserAnswer.setImageResource(R.drawable.ic_round_clear_24)
                }
            } else {
                binding.ivUserAnswer.visibility = View.GONE
                binding.tvUserAnswer.visibility = View.VISIBLE
                // Example: options "1" and "4" selected give "A D"; a number above "5" maps to an
                // empty string.
                binding.tvUserAnswer.text = userAnswers.joinToString(" ") {
                    when (it.number) {
                        "1" -> "A"
                        "2" -> "B"
                        "3" -> "C"
                        "4" -> "D"
                        "5" -> "E"
                        else -> ""
                    }
                }
            }
        } else {
            binding.ivUserAnswer.visibility = View.GONE
            binding.tvUserAnswer.visibility = View.GONE
        }
    }

    /**
     * Maps each digit to a letter and joins them with spaces, so "13" gives "A C"; any character
     * other than 1 to 5 becomes an empty entry.
     */
    private fun getAnswerString(answer: String) = answer.toCharArray().joinToString(" ") {
        when (it) {
            '1' -> "A"
            '2' -> "B"
            '3' -> "C"
            '4' -> "D"
            '5' -> "E"
            else -> ""
        }
    }

    /**
     * Joins the numbers of the selected options with no separator in adapter order, e.g. options 1
     * and 3 give "13"; with nothing selected it is an empty string.
     */
    internal val userAnswer: String
        get() = optionAdapter.selectedItems.joinToString("") { it.number }

    /**
     * Shows the popup for a wrongly answered question; touching outside and the back key cannot
     * close it, so only the popup's own controls can.
     */
    private fun showWrongDialog(position: Int, questionWrap: QuestionWrap) {
        XPopup.Builder(requireContext())
            .isViewMode(false)
            .isDestroyOnDismiss(true)
            .dismissOnTouchOutside(false)
            .dismissOnBackPressed(false)
            .hasStatusBar(false)
            .hasNavigationBar(false)
            .maxWidth(maxOf(windowWidth, windowHeight) / 2)
            .setPopupCallback(object : SimpleCallback() {
                override fun onDismiss(popupView: BasePopupView) {
                    super.onDismiss(popupView)
                    viewLifecycleScope.launch { immersionBar() }
                }
            })
            .asCustom(RealMockExamWrongPopup(requireContext(), position, questionWrap))
            .show()
    }

    /**
     * Has no dismiss callback and cannot be closed by touch or back; its callback holds this
     * screen's only `navigateUp`, so leaving after submitting goes through it.
     */
    private fun showResultDialog(userName: String, score: Int, pass: Boolean) {
        XPopup.Builder(requireContext())
            .isViewMode(false)
            .isDestroyOnDismiss(true)
            .dismissOnTouchOutside(false)
            .dismissOnBackPressed(false)
            .hasStatusBar(false)
            .hasNavigationBar(false)
            .maxWidth(maxOf(windowWidth, windowHeight) / 2)
            .asCustom(
                RealMockExamResultPopup(requireContext(), userName, score, pass) {
                    findNavController().navigateUp()
                }
            )
            .show()
    }

    /**
     * Confirming only calls `submitExam`; the page is left later through the result popup.
     */
    private fun showExitDialog() {
        XPopup.Builder(requireContext())
            .isViewMode(false)
            .isDestroyOnDismiss(true)
            .dismissOnTouchOutside(false)
            .dismissOnBackPressed(false)
            .hasStatusBar(false)
            .hasNavigationBar(false)
            .maxWidth(maxOf(windowWidth, windowHeight) / 2)
            .setPopupCallback(object : SimpleCallback() {
                override fun onDismiss(popupView: BasePopupView) {
                    super.onDismiss(popupView)
                    viewLifecycleScope.launch { immersionBar() }
                }
            })
            .asConfirm(
                "考试确认窗口",
                "若您离开考试页面，则视为自动交卷，请确认是否离开？",
                "确认离开",
                "继续答题",
                null,
                {
                    viewModel.submitExam(userAnswer)
                },
                false,
                R.layout.dialog_real_mock_exam,
            ).show()
    }

    private fun showSubmitDialog() {
        XPopup.Builder(requireContext())
            .isViewMode(false)
            .isDestroyOnDismiss(true)
            .dismissOnTouchOutside(false)
            .dismissOnBackPressed(false)
            .hasStatusBar(false)
            .hasNavigationBar(false)
            .maxWidth(maxOf(windowWidth, windowHeight) / 2)
            .setPopupCallback(object : SimpleCallback() {
                override fun onDismiss(popupView: BasePopupView) {
                    super.onDismiss(popupView)
                    viewLifecycleScope.launch { immersionBar() }
                }
            })
            .asConfirm(
                "考试确认窗口",
                "操作提示：\n" +
                        "您当前考试答对${viewModel.rightCount}题，答错${viewModel.wrongCount}题，" +
                        "未答${viewModel.allCount - viewModel.rightCount - viewModel.wrongCount}题\n" +
                        "1.点击【确认交卷】，将提交考试成绩，考试结束！\n" +
                        "2.点击【继续考试】，将关闭本窗口，继续考试！",
                "确认交卷",
                "继续考试",
                null,
                {
                    viewModel.submitExam(userAnswer)
                },
                false,
                R.layout.dialog_real_mock_exam,
            ).show()
    }

    /**
     * Uses the counts carried by the event, not the view model's live counts, and offers the same
     * submit-or-continue choice as the submit dialog.
     */
    private fun showExamFailDialog(event: RealMockExamDialogEvent.ExamFail) {
        XPopup.Builder(requireContext())
            .isViewMode(false)
            .isDestroyOnDismiss(true)
            .dismissOnTouchOutside(false)
            .dismissOnBackPressed(false)
            .hasStatusBar(false)
            .hasNavigationBar(false)
            .maxWidth(maxOf(windowWidth, windowHeight) / 2)
            .setPopupCallback(object : SimpleCallback() {
                override fun onDismiss(popupView: BasePopupView) {
                    super.onDismiss(popupView)
                    viewLifecycleScope.launch { immersionBar() }
                }
            })
            .asConfirm(
                "考试不合格提示",
                "操作提示：\n" +
                        "您当前考试答对${event.rightCount}题，答错${event.wrongCount}题，" +
                        "未答${event.incompleteCount}题\n" +
                        "1.点击【确认交卷】，将提交考试成绩，考试结束！\n" +
                        "2.点击【继续考试】，将关闭本窗口，继续考试！",
                "确认交卷",
                "继续考试",
                null,
                {
                    viewModel.submitExam(userAnswer)
                },
                false,
                R.layout.dialog_real_mock_exam,
            ).show()
    }

}
