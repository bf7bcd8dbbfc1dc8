package com.brilavio.carjiji

import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.brilavio.carjiji.common.app.Sp
import com.brilavio.carjiji.common.db.AppDatabase
import com.brilavio.carjiji.exam.mockexam.ui.fragment.MockExamFragment
import com.brilavio.carjiji.exam.mockexam.ui.fragment.MockExamOverviewFragment
import com.brilavio.carjiji.exam.mockexam.ui.fragment.MockExamResultFragment
import com.brilavio.carjiji.exam.question.ui.fragment.QuestionFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** Exam-tab jobs 26-34: mock and real exams, transcripts, free booklets, articles, search, records, sync. */
@RunWith(RobolectricTestRunner::class)
class ExamJobsTest {

    private fun <T> db(block: suspend AppDatabase.() -> T): T = runBlocking(Dispatchers.IO) { AppDatabase.instance.block() }

    /** Waits until the public sync has stored licence 1's exams. */
    private fun synced() = TestBackend.idleUntil { db { examDao().getAllByLessonId(1) }.any { it.id == 22 } }

    private fun Fragment.click(id: Int) {
        requireView().findViewById<View>(id).performClick()
        TestBackend.idleUntil { true }
    }

    private fun Fragment.text(id: Int) = requireView().findViewById<TextView>(id).text.toString()

    private fun clickDialog(id: Int) {
        ShadowDialog.getLatestDialog().findViewById<View>(id).performClick()
        TestBackend.idleUntil { true }
    }

    @Test
    fun mockExamStartAnswerSubmitShowsResult() {
        val main = launchMain()
        signIn("13800000001")
        synced()
        val overview = main.go(MainGraphDirections.actionGlobalMockExamGraph(21)) as MockExamOverviewFragment
        TestBackend.idleUntil { overview.text(R.id.tv_lesson) == "科目一" }
        overview.click(R.id.btn_start)
        val exam = main.currentFragment as MockExamFragment
        TestBackend.idleUntil { exam.childFragmentManager.fragments.any { it is QuestionFragment<*> && it.isResumed } }
        val page = exam.childFragmentManager.fragments.first { it is QuestionFragment<*> && it.isResumed }
        val options = page.requireView().findViewById<RecyclerView>(R.id.rv_option)
        options.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        TestBackend.idleUntil { db { userExamDao().getById(Sp.userId, 21) }!!.answers.size == 1 }

        exam.click(R.id.btn_submit_exam)
        clickDialog(R.id.tv_confirm)
        TestBackend.idleUntil { main.currentFragment is MockExamResultFragment }
        val result = main.currentFragment
        assertEquals("1", result.text(R.id.tv_this_answer_count))
        val transcripts = db { userTranscriptDao().getAll(Sp.userId, 1) }
        assertEquals(1, transcripts.size)
        assertTrue(result.text(R.id.tv_score).contains(transcripts[0].score.toString()))
    }
}
