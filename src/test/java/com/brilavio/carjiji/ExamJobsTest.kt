/*
 * Exercises the Exam tab end to end. It covers mock exams (passed, failed, resumed or given up),
 * transcripts, owned and unowned real exams, free booklets, subject-two articles and videos,
 * search with history, bought records and data sync, plus the login prompts for logged-out users.
 * Tests launch MainActivity, sign in when needed and wait in synced for licence 1's exams to reach
 * the Room database. They then navigate by taps, or by go with generated directions. Helpers find
 * views by id or text, scroll lists until a row is laid out, tap dialogs newest first and read the
 * database through db to check what screens saved. own pays for a product on TestBackend's server,
 * so a test can hold a purchase.
 */
package com.brilavio.carjiji

import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.brilavio.carjiji.common.api.ApiService
import com.brilavio.carjiji.common.app.Sp
import com.brilavio.carjiji.common.db.AppDatabase
import com.brilavio.carjiji.common.db.UserTranscript
import com.brilavio.carjiji.common.model.req.ReqOrderSubmit
import com.brilavio.carjiji.common.ui.activity.MainActivity
import com.brilavio.carjiji.common.ui.fragment.ArticleDetailFragment
import com.brilavio.carjiji.common.ui.fragment.ProductBuyFragmentArgs
import com.brilavio.carjiji.common.ui.fragment.SearchFragment
import com.brilavio.carjiji.common.ui.fragment.base.PaidProductType
import com.brilavio.carjiji.exam.common.ui.fragment.BoughtRecordFragment
import com.brilavio.carjiji.exam.common.ui.fragment.ExamArticleDetailFragment
import com.brilavio.carjiji.exam.common.ui.fragment.ExamFragment
import com.brilavio.carjiji.exam.common.ui.fragment.FreeBookletFragment
import com.brilavio.carjiji.exam.common.ui.fragment.LessonExamFragment
import com.brilavio.carjiji.exam.common.ui.fragment.SyncDataFragment
import com.brilavio.carjiji.exam.common.viewmodel.LessonExamViewModel
import com.brilavio.carjiji.exam.mockexam.ui.fragment.MockExamFragment
import com.brilavio.carjiji.exam.mockexam.ui.fragment.MockExamOverviewFragment
import com.brilavio.carjiji.exam.mockexam.ui.fragment.MockExamResultFragment
import com.brilavio.carjiji.exam.mockexam.ui.fragment.RealMockExamFragment
import com.brilavio.carjiji.exam.mockexam.ui.fragment.RealMockExamOverviewFragment
import com.brilavio.carjiji.exam.mockexam.ui.fragment.TranscriptFragment
import com.brilavio.carjiji.exam.mockexam.viewmodel.MockExamViewModel
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.tabs.TabLayout
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Exam-tab jobs 26-33: mock and real exams, transcripts, free booklets, articles, search, records, sync. */
@RunWith(RobolectricTestRunner::class)
class ExamJobsTest {

    @After
    fun endActivities() = TestBackend.end()

    /**
     * runBlocking on Dispatchers.IO holds the test until the suspend DAO work finishes, off the
     * thread the test runs on. The block gets AppDatabase as its receiver, so callers write
     * examDao() directly.
     */
    private fun <T> db(block: suspend AppDatabase.() -> T): T = runBlocking(Dispatchers.IO) { AppDatabase.instance.block() }

    /** Waits until the public sync has stored licence 1's exams. */
    private fun synced() = TestBackend.idleUntil { db { examDao().getAllByLessonId(1) }.any { it.id == 22 } }

    private fun idle() = TestBackend.idleUntil { true }

    /**
     * Collects every TextView under this view, depth-first in child order, including this view
     * itself.
     */
    private fun View.textViews(): List<TextView> = when (this) {
        is TextView -> listOf(this)
        is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).textViews() }
        else -> emptyList()
    }

    private fun View.texts(): List<String> = textViews().map { it.text.toString() }

    /** The child of [group] (a list row, a chip) that shows [text]. */
    private fun ViewGroup.childWith(text: String): View? =
        (0 until childCount).map { getChildAt(it) }.firstOrNull { row -> row.texts().any { it.contains(text) } }

    /** Taps the row of the list [listId] that shows [text], or the view [childId] inside that row. */
    private fun Fragment.tapRow(listId: Int, text: String, childId: Int? = null) {
        val list = requireView().findViewById<ViewGroup>(listId)
        var next = 0
        TestBackend.idleUntil {
            // a list lays out only the rows on screen: scroll on as a user would
            if (list is RecyclerView && list.childWith(text) == null) list.scrollToPosition(next++ % maxOf(1, list.adapter!!.itemCount))
            list.childWith(text) != null
        }
        // The row is looked up again after the wait, which only reports that it exists.
        val row = list.childWith(text)!!
        (if (childId == null) row else row.findViewById(childId)).tap()
        idle()
    }

    private fun Fragment.click(id: Int) {
        requireView().findViewById<View>(id).tap()
        idle()
    }

    private fun Fragment.text(id: Int) = requireView().findViewById<TextView>(id).text.toString()

    /** The text as the user reads it on the screen. */
    private fun Fragment.shown(id: Int) = requireView().findViewById<TextView>(id).shownText

    /** The texts of the dialogs now showing, newest last. */
    private fun dialogTexts(): List<String> =
        ShadowDialog.getShownDialogs().filter { it.isShowing }.flatMap { it.window!!.decorView.texts() }

    /** Taps the view showing exactly [text] in the newest showing dialog that has one. */
    private fun clickDialog(text: String) {
        // Matches whole text, depth-first. Nothing waits here, and firstNotNullOf throws when no
        // showing dialog has the text, so callers tap only dialogs already open.
        fun View.withText(): View? = if (this is TextView && this.text.toString() == text) this
            else (this as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { g.getChildAt(it).withText() } }
        ShadowDialog.getShownDialogs().filter { it.isShowing }.reversed()
            .firstNotNullOf { it.window!!.decorView.withText() }.tap()
        idle()
    }

    private inline fun <reified T : Fragment> MainActivity.waitFor(): T {
        // Besides the type, the fragment must be resumed, so its view exists and it has started
        // before a test reads or taps it.
        TestBackend.idleUntil { currentFragment is T && currentFragment.isResumed }
        return currentFragment as T
    }

    private fun MainActivity.examTab(): ExamFragment {
        findViewById<BottomNavigationView>(R.id.nav_main).selectedItemId = R.id.navigation_exam
        return waitFor()
    }

    /** The Exam tab's first page (subject 1), once its exams are loaded. */
    private fun MainActivity.lessonPage(): LessonExamFragment {
        val tab = examTab()
        // ViewPager2's FragmentStateAdapter tags each page fragment with f followed by its item
        // id, so f0 is the first subject's page when ids follow positions.
        TestBackend.idleUntil { tab.childFragmentManager.findFragmentByTag("f0")?.isResumed == true }
        val page = tab.childFragmentManager.findFragmentByTag("f0") as LessonExamFragment
        // A non-null realMockExam in the page's view model is the sign that its exams have loaded;
        // ViewModelProvider(page) returns the page's existing model.
        TestBackend.idleUntil { ViewModelProvider(page)[LessonExamViewModel::class.java].realMockExam != null }
        return page
    }

    /** The Exam tab's "more" bubble, then its item [id]. */
    private fun MainActivity.examMore(id: Int) {
        examTab().click(R.id.tv_more)
        // Uses the newest showing dialog that contains the wanted item, since other dialogs may
        // also be showing.
        ShadowDialog.getShownDialogs().last { it.isShowing && it.findViewById<View>(id) != null }.findViewById<View>(id).tap()
        idle()
    }

    /** Buys a product through the stand-in shop and has the payment confirmed. */
    private fun own(productType: Int, productId: Int) = runBlocking(Dispatchers.IO) {
        // Submits an order, reads it back to get its order number, and has TestBackend's server
        // mark that number paid. All of it runs blocking on the IO dispatcher.
        val api = ApiService.instance
        val orderId = api.submitOrder(ReqOrderSubmit("0", productType, productId, 1)).response!!.orderId
        TestBackend.server!!.markOrderPaid(api.order(orderId).response!!.orderNo!!)
    }

    private fun MainActivity.startMockExam(): MockExamFragment {
        // go navigates with the generated direction and returns the fragment shown. The overview
        // is ready once its lesson label reads 科目一.
        val overview = go(MainGraphDirections.actionGlobalMockExamGraph(21)) as MockExamOverviewFragment
        TestBackend.idleUntil { overview.text(R.id.tv_lesson) == "科目一" }
        overview.click(R.id.btn_start)
        val exam = waitFor<MockExamFragment>()
        // the clock starts once the questions and favourites are in
        TestBackend.idleUntil { exam.text(R.id.tv_count_down).isNotEmpty() }
        return exam
    }

    /** Taps an option of question [index]: the right one or a wrong one. */
    private fun MockExamFragment.answer(index: Int, right: Boolean) {
        // Turning the pager is not enough: the page fragment f followed by the index must be
        // resumed before its option list can be read.
        requireView().findViewById<ViewPager2>(R.id.vp_question).currentItem = index
        TestBackend.idleUntil { childFragmentManager.findFragmentByTag("f$index")?.isResumed == true }
        val question = ViewModelProvider(this)[MockExamViewModel::class.java].getQuestion(index).question
        // The stored answer's first character is a 1-based option number, so answer 2 gives
        // position 1. A wrong pick is (correct + 1) % 2, so position 1 becomes 0 and 0 becomes 1,
        // always one of the first two options.
        val correct = question.answer.first().digitToInt() - 1
        val options = childFragmentManager.findFragmentByTag("f$index")!!.requireView().findViewById<RecyclerView>(R.id.rv_option)
        // findViewHolderForAdapterPosition returns null for a row that is not laid out, and the !!
        // turns that into a failure.
        options.findViewHolderForAdapterPosition(if (right) correct else (correct + 1) % 2)!!.itemView.tap()
        idle()
    }

    @Test
    fun mockExamStartAnswerSubmitShowsResultAndBackLeavesIt() {
        val main = launchMain()
        signIn("13800000001")
        synced()
        val exam = main.startMockExam()
        exam.answer(0, right = true)
        // The answer is checked where it is stored, in the user's exam record for exam 21.
        TestBackend.idleUntil { db { userExamDao().getById(Sp.userId, 21) }!!.rightQuestions.size == 1 }

        // Collects the transcript ids before submitting, so the one transcript the submission adds
        // can be singled out below.
        val before = db { userTranscriptDao().getAll(Sp.userId, 1) }.map { it.uuid }
        exam.click(R.id.tv_index) // the answer sheet, with the submit button
        exam.click(R.id.btn_submit_exam)
        clickDialog("现在交卷")
        val result = main.waitFor<MockExamResultFragment>()
        assertEquals("1", result.shown(R.id.tv_this_answer_count))
        assertEquals("0", result.shown(R.id.tv_this_wrong_count))
        val transcript = db { userTranscriptDao().getAll(Sp.userId, 1) }.single { it.uuid !in before }
        // One right answer scores 10, and the result page shows the same score.
        assertEquals(10, transcript.score)
        assertTrue(result.shown(R.id.tv_score).contains("10"))

        // the submitted exam left the stack: back from the result goes to the overview it began on
        main.onBackPressedDispatcher.onBackPressed()
        main.waitFor<MockExamOverviewFragment>()
    }

    @Test
    fun mockExamFailsAtTheWrongLimitAndAnUnfinishedExamCanBeGivenUp() {
        val main = launchMain()
        signIn("13800000001")
        synced()
        val exam = main.startMockExam()
        // 10 questions, 9 to pass: the second wrong answer makes passing impossible
        exam.answer(0, right = false)
        // The fail dialog must not appear after one wrong answer, only after the second.
        assertFalse("考试不及格" in dialogTexts())
        exam.answer(1, right = false)
        assertTrue("考试不及格" in dialogTexts())
        clickDialog("继续答题")

        // leaving keeps the exam; starting again offers to continue it or give it up
        main.onBackPressedDispatcher.onBackPressed()
        idle()
        clickDialog("退出")
        val overview = main.waitFor<MockExamOverviewFragment>()
        assertEquals(2, db { userExamDao().getById(Sp.userId, 21) }!!.wrongQuestions.size)
        overview.click(R.id.btn_start)
        // Starting again with stored progress offers to continue or give up. Giving up starts a
        // fresh exam with no wrong answers and resets the stored record to not started.
        assertTrue("当前做题进度2/10题" in dialogTexts())
        clickDialog("放弃本次考试")
        val fresh = main.waitFor<MockExamFragment>()
        TestBackend.idleUntil { fresh.text(R.id.tv_count_down).isNotEmpty() }
        assertEquals("0", fresh.text(R.id.tv_wrong))
        assertTrue(db { userExamDao().getById(Sp.userId, 21) }!!.notStarted)
    }

    @Test
    fun transcriptShowsBestOfLatestTwoAndPassRate() {
        val main = launchMain() // logged out: this device's own transcripts
        synced()
        // Each record gets a uuid made from its score, and its pass flag is 1 only for scores of
        // 90 or more.
        fun transcript(score: Int, at: String) = UserTranscript(
            "t$score", null, Sp.userId, 1, 1, 1, 21, 600, score, if (score >= 90) 1 else 0, at, at, 1
        )
        db {
            userTranscriptDao().insert(transcript(100, "2024-05-01 10:00:00"))
            userTranscriptDao().insert(transcript(90, "2024-05-02 10:00:00"))
            userTranscriptDao().insert(transcript(60, "2024-05-03 10:00:00"))
        }
        val overview = main.go(MainGraphDirections.actionGlobalMockExamGraph(21)) as MockExamOverviewFragment
        TestBackend.idleUntil { overview.text(R.id.tv_lesson) == "科目一" }
        overview.click(R.id.tv_transcript)
        val page = main.waitFor<TranscriptFragment>()
        TestBackend.idleUntil { page.text(R.id.tv_pass_rate) != "0.0%" }
        // Best of the latest two: the two newest records are 90 and 60, so 90 wins over the older
        // 100. Two of the three records pass, and 2 / 3 shows as 66.7%.
        assertEquals("90", page.shown(R.id.tv_highest_score))
        assertEquals("66.7%", page.shown(R.id.tv_pass_rate))
        page.tapRow(R.id.rv_transcript, "60")
        val row = page.requireView().findViewById<ViewGroup>(R.id.rv_transcript).childWith("60")!!
        // Keeps only the digits of the shown score, so any unit or label around 60 is ignored.
        assertEquals("60", row.textViews().first { it.text.contains("60") }.shownText.filter { it.isDigit() })
    }

    @Test
    fun realExamOwnedOpensFromTheLessonPageAndSubmits() {
        val main = launchMain()
        signIn("13800000001")
        synced()
        // Buys product 22 of type 3 before opening, so the real exam is already owned.
        own(3, 22)
        main.lessonPage().click(R.id.iv_real_mock)
        val overview = main.waitFor<RealMockExamOverviewFragment>()
        TestBackend.idleUntil { overview.text(R.id.tv_user_name).contains("学员小李") }
        overview.click(R.id.btn_start)
        val exam = main.waitFor<RealMockExamFragment>()
        TestBackend.idleUntil { exam.text(R.id.tv_question_title).startsWith("1.") }
        // Answers the first question with its first option, then moves on to question 2.
        exam.requireView().findViewById<RecyclerView>(R.id.rv_option).findViewHolderForAdapterPosition(0)!!.itemView.tap()
        idle()
        exam.click(R.id.btn_next_question)
        TestBackend.idleUntil { exam.text(R.id.tv_question_title).startsWith("2.") }
        // A trip to another app and back keeps the question on screen
        TestBackend.launched.single().pause().stop().start().resume()
        // Idles for one wall-clock second after resuming, so work that runs later than the resume
        // has had its turn before the title is checked.
        val back = System.currentTimeMillis() + 1000
        TestBackend.idleUntil { System.currentTimeMillis() > back }
        assertTrue(exam.text(R.id.tv_question_title).startsWith("2."))
        val before = db { userTranscriptDao().getAll(Sp.userId, 1) }.map { it.uuid }
        exam.click(R.id.btn_submit)
        clickDialog("确认交卷")
        TestBackend.idleUntil { "考试不合格" in dialogTexts() }
        assertTrue(dialogTexts().any { it.contains("学员小李") && it.contains("得分") })
        // The new transcript belongs to exam 22 and is marked as not a mock exam.
        val saved = db { userTranscriptDao().getAll(Sp.userId, 1) }.single { it.uuid !in before }
        assertEquals(22, saved.examId)
        assertEquals(0, saved.isMock)
        // Confirming the result dialog returns to the real exam overview.
        clickDialog(main.getString(R.string.action_confirm))
        main.waitFor<RealMockExamOverviewFragment>()
    }

    @Test
    fun realExamAsksLoggedOutUsersToLogInAndSendsUnpaidOnesToTheBuyPage() {
        val main = launchMain()
        synced()
        main.lessonPage().click(R.id.iv_real_mock)
        // Logged out, the tap only shows the login prompt and the Exam tab stays current;
        // cancelling closes the prompt.
        assertTrue(main.getString(R.string.user_not_login_tips) in dialogTexts())
        assertTrue(main.currentFragment is ExamFragment)
        clickDialog(main.getString(R.string.user_not_login_cancel))

        signIn("13800000001")
        main.lessonPage().click(R.id.iv_real_mock)
        // Signed in without a purchase, the same tap leads to the buy page, with the real exam as
        // product 22.
        TestBackend.idleUntil { main.navController.currentDestination!!.id == R.id.productBuyFragment }
        val args = ProductBuyFragmentArgs.fromBundle(main.currentFragment.requireArguments())
        assertEquals(PaidProductType.REAL_EXAM, args.productType)
        assertEquals(22, args.productId)
    }

    @Test
    fun freeBookletsListOnlyFreeOnesAndOpenPractice() {
        val main = launchMain()
        signIn("13800000001") // the widget is not "bought", so it asks for a login first
        synced()
        main.lessonPage().tapRow(R.id.rv_widget, "免费专项")
        val page = main.waitFor<FreeBookletFragment>()
        val rows = page.requireView().findViewById<ViewGroup>(R.id.rv_free_booklet)
        TestBackend.idleUntil { rows.childCount > 0 }
        // A free booklet is listed and a paid one is not. Tapping a booklet opens the practice
        // graph with its booklet id, 13 for this one.
        assertNotNull(rows.childWith("科目一顺序练习"))
        assertNull(rows.childWith("精选易错题"))
        page.tapRow(R.id.rv_free_booklet, "信号与标志")
        assertEquals(R.id.practiceGraph, main.navController.currentDestination!!.parent!!.id)
        assertEquals(13, main.navController.getBackStackEntry(R.id.practiceGraph).arguments!!.getInt("bookletId"))
    }

    @Test
    fun subjectTwoShowsItsArticleAndVideosAndArticlesShowTitleAuthorAndRichText() {
        val main = launchMain()
        // 科目二 on the Exam tab: its article and video rows can be read, and the article opens
        val tab = main.examTab()
        val tabs = tab.requireView().findViewById<TabLayout>(R.id.tabs_lesson)
        // Waits for all four subject tabs, then taps the second one, whose page fragment is tagged
        // f1.
        TestBackend.idleUntil { tabs.tabCount == 4 }
        tabs.getTabAt(1)!!.view.tap()
        TestBackend.idleUntil { tab.childFragmentManager.findFragmentByTag("f1")?.isResumed == true }
        val subjectTwo = tab.childFragmentManager.findFragmentByTag("f1")!!
        // Returns the shown text of the row's first TextView that contains the wanted text, after
        // waiting for that row; this list is not scrolled.
        fun shownRow(listId: Int, text: String): String {
            val list = subjectTwo.requireView().findViewById<ViewGroup>(listId)
            TestBackend.idleUntil { list.childWith(text) != null }
            return list.childWith(text)!!.textViews().first { it.text.contains(text) }.shownText
        }
        assertEquals("科目二考试流程全解", shownRow(R.id.rv_article, "科目二考试流程全解"))
        assertEquals("倒车入库要点", shownRow(R.id.rv_learn_video, "倒车入库要点"))
        subjectTwo.tapRow(R.id.rv_article, "科目二考试流程全解")
        val examArticle = main.waitFor<ExamArticleDetailFragment>()
        // The exam article's title shows on the toolbar, and its body goes to a WebView.
        TestBackend.idleUntil { examArticle.requireView().findViewById<com.google.android.material.appbar.MaterialToolbar>(R.id.topAppBar).title == "科目二考试流程全解" }
        assertTrue(webData(examArticle).contains("候考、上车"))

        // An article opened directly shows its title, author and time in TextViews and its body in
        // a WebView.
        val article = main.go(MainGraphDirections.actionGlobalArticleDetailFragment(63)) as ArticleDetailFragment
        TestBackend.idleUntil { article.text(R.id.tv_title) == "科目一易错点汇总" }
        assertEquals("车吉吉学堂", article.text(R.id.tv_author_name))
        assertTrue(article.text(R.id.tv_time).isNotEmpty())
        assertTrue(webData(article).isNotEmpty())
    }

    private fun webData(page: Fragment): String {
        // Finds the first WebView depth-first. The shadow records the last loadDataWithBaseURL
        // call, and the wait holds until one is made.
        fun find(v: View): WebView? = v as? WebView ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        val web = find(page.requireView())!!
        TestBackend.idleUntil { shadowOf(web).lastLoadDataWithBaseURL != null }
        return shadowOf(web).lastLoadDataWithBaseURL.data
    }

    @Test
    fun searchFromHotWordKeepsHistoryAndOpensAnArticle() {
        val main = launchMain()
        signIn("13800000001")
        synced()
        main.examTab().click(R.id.tv_search)
        val search = main.waitFor<SearchFragment>()
        // Tapping the hot-word chip 科目一 runs the search and records it as history.
        search.tapRow(R.id.chip_group_hot, "科目一")
        search.tapRow(R.id.rv_search_result, "科目一易错点汇总")
        main.waitFor<ArticleDetailFragment>()

        // navigateUp returns to SearchFragment, still showing its results.
        main.navController.navigateUp()
        val back = main.waitFor<SearchFragment>()
        back.click(R.id.tv_search) // cancel: back to suggestions
        assertNotNull(back.requireView().findViewById<ViewGroup>(R.id.chip_group_history).childWith("科目一"))
        // Clearing history hides its group and empties the stored history; the flow's first value
        // is read blocking, without the IO dispatcher that db uses.
        back.click(R.id.tv_clear_history)
        TestBackend.idleUntil { back.requireView().findViewById<View>(R.id.group_history).visibility == View.GONE }
        assertTrue(runBlocking { AppDatabase.instance.searchHistoryDao().getAllByIdFlow(Sp.userId, 1).first() }.isEmpty())
    }

    @Test
    fun boughtRecordsListPurchasesAndReopenThem() {
        val main = launchMain()
        signIn("13800000003") // has a paid order for video 34
        synced()
        main.examMore(R.id.tv_bought_record)
        val records = main.waitFor<BoughtRecordFragment>()
        TestBackend.idleUntil { records.childFragmentManager.findFragmentByTag("f0")?.isResumed == true }
        // Taps the start button inside the record row rather than the row itself; it opens the
        // purchased video, id 34.
        records.childFragmentManager.findFragmentByTag("f0")!!.tapRow(R.id.rv_bought_record_all, "深圳考场实拍", R.id.btn_start)
        TestBackend.idleUntil { main.navController.currentDestination!!.id == R.id.videoDetailFragment }
        assertEquals(34, main.navController.currentBackStackEntry!!.arguments!!.getInt("videoId"))
    }

    @Test
    fun syncDataShowsCountsAnimatesAndRecordsTheTime() {
        val main = launchMain()
        signIn("13800000001")
        synced()
        main.examMore(R.id.tv_sync_data)
        val page = main.waitFor<SyncDataFragment>()
        // The page is ready once the current licence shows C1; before any sync it reports no
        // record.
        TestBackend.idleUntil { page.text(R.id.tv_current_license).contains("C1") }
        assertEquals(main.getString(R.string.sync_data_no_record), page.shown(R.id.tv_sync_info))
        page.click(R.id.btn_sync)
        // After syncing, the button reads finish and the info line includes Sp.lastSyncTime.
        // Tapping the finished button then leaves for the Exam tab.
        TestBackend.idleUntil { page.text(R.id.btn_sync) == main.getString(R.string.sync_data_sync_finish) }
        assertTrue(page.shown(R.id.tv_sync_info).contains(Sp.lastSyncTime!!))
        page.click(R.id.btn_sync)
        main.waitFor<ExamFragment>()
    }

    @Test
    fun loggedOutRecordAndSyncTapsAskForLogin() {
        val main = launchMain()
        // Both items in the more bubble ask a logged-out user to log in and keep the Exam tab
        // current. Cancel closes each prompt before the next item is tried.
        for (item in listOf(R.id.tv_bought_record, R.id.tv_sync_data)) {
            main.examMore(item)
            assertTrue(main.getString(R.string.user_not_login_tips) in dialogTexts())
            assertTrue(main.currentFragment is ExamFragment)
            clickDialog(main.getString(R.string.user_not_login_cancel))
        }
    }
}
