/*
 * Robolectric tests of the home page, city choice, widget editing, the Exam tab, practice
 * sessions, favouriting, and the wrong-question and favourite-question reviews. Every test starts
 * logged out, because the Before method clears the session saved in Sp after TestBackend.start,
 * and signs in only where it needs an account. Helpers reach pages through MainActivity's current
 * fragment and ViewPager2's page fragments, scroll a RecyclerView to a row before reading it, and
 * wait with TestBackend.idleUntil. awaitValue turns a timeout into an assertion that prints the
 * last value seen. Local state is checked through AppDatabase DAOs on Dispatchers.IO, and server
 * state through ApiService or ApiRepository.
 */
package com.brilavio.carjiji

import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.brilavio.carjiji.common.api.ApiRepository
import com.brilavio.carjiji.common.app.Sp
import com.brilavio.carjiji.common.db.AppDatabase
import com.brilavio.carjiji.common.db.UserWrongQuestion
import com.brilavio.carjiji.common.model.req.ReqAddFavor
import com.brilavio.carjiji.common.ui.activity.MainActivity
import com.brilavio.carjiji.exam.common.repository.UserFavorQuestionRepository
import com.brilavio.carjiji.exam.common.repository.UserWrongQuestionRepository
import com.brilavio.carjiji.exam.common.ui.fragment.ExamFragment
import com.brilavio.carjiji.exam.common.ui.fragment.LessonExamFragment
import com.brilavio.carjiji.homepage.ui.fragment.HomepageFragment1
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.tabs.TabLayout
import com.youth.banner.Banner
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** Home, city, home widgets, the Exam tab, practice, favourites, wrong and favourite questions (jobs 18-25). */
@RunWith(RobolectricTestRunner::class)
class StudyJobsTest {

    /**
     * Runs TestBackend.end after every test, whether it passed or failed.
     */
    @After
    fun endActivities() = TestBackend.end()

    /**
     * The !! throws if the nav controller has no destination yet.
     */
    private val MainActivity.destination get() = navController.currentDestination!!.id
    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()
    /**
     * Blocks the test thread until the DAO block, run on Dispatchers.IO, returns its value.
     */
    private fun <T> db(block: suspend AppDatabase.() -> T): T = runBlocking(Dispatchers.IO) { AppDatabase.instance.block() }

    private fun View.clickIdle() {
        tap()
        TestBackend.idleUntil { true }
    }

    /** Waits (10 s at most) for [actual] to give [expected], then asserts it, so a failure shows what it gave. */
    private fun <T> awaitValue(expected: T, actual: () -> T) {
        // runCatching swallows the wait's own failure on timeout, so the assertEquals below
        // reports both the expected and the actual value instead.
        runCatching { TestBackend.idleUntil(10) { actual() == expected } }
        assertEquals(expected, actual())
    }

    /** Lets the private sync that a login starts finish, so it can't replace records set up after it. */
    private fun settle() {
        // A wall-clock deadline 1.5 s ahead. The condition stays false until then, so idleUntil
        // keeps going for that whole time.
        val until = System.currentTimeMillis() + 1500
        TestBackend.idleUntil { System.currentTimeMillis() > until }
    }

    @Before
    fun loggedOut() {
        // the login of an earlier test is still in the preferences here; each test starts logged out
        TestBackend.start()
        // All three session fields are reset together, so no screen sees a half-signed-in state.
        Sp.token = null
        Sp.userId = 0
        Sp.user = null
    }

    private fun RecyclerView.row(position: Int): View {
        // A row must be scrolled into the laid-out range before its view holder exists.
        scrollToPosition(position)
        runCatching { TestBackend.idleUntil(10) { findViewHolderForAdapterPosition(position) != null } }
        // The message names the position, the adapter's item count and the list's size, so a list
        // that is too short can be told apart from one laid out too small to hold the row.
        return checkNotNull(findViewHolderForAdapterPosition(position)) { "no row $position of ${adapter?.itemCount} in ${width}x$height" }.itemView
    }

    /** Clicks the button with [label] in the latest dialog (the popups draw their buttons in code). */
    private fun clickInDialog(label: String) {
        // Depth-first search for a TextView whose whole text equals the label; the first match in
        // child order wins.
        fun find(v: View): View? = when {
            v is TextView && v.text.toString() == label -> v
            v is android.view.ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it)) }
            else -> null
        }
        // Only the latest dialog is searched, and the !! fails if it has no such button.
        find(ShadowDialog.getLatestDialog().window!!.decorView)!!.clickIdle()
    }

    private fun MainActivity.waitFor(destination: Int): Fragment {
        // Both the destination id and a created view must hold, because the destination can change
        // before the new fragment's view exists.
        TestBackend.idleUntil { this.destination == destination && currentFragment.view != null }
        return currentFragment
    }

    /** The Exam tab by its bottom-bar item, and the page of its first subject. */
    private fun MainActivity.openExamTab(): LessonExamFragment {
        findViewById<BottomNavigationView>(R.id.nav_main).selectedItemId = R.id.navigation_exam
        val exam = waitFor(R.id.navigation_exam) as ExamFragment
        // ExamFragment holds its subject pages as child fragments. Waiting for one with a view
        // means its layout can be read.
        TestBackend.idleUntil { exam.childFragmentManager.fragments.any { it is LessonExamFragment && it.view != null } }
        // first(): the first LessonExamFragment in the child list is taken as the first subject's
        // page.
        return exam.childFragmentManager.fragments.filterIsInstance<LessonExamFragment>().first()
    }

    /** The question page now shown by an answer screen. */
    private fun Fragment.questionPage(): View {
        val pager = requireView().findViewById<ViewPager2>(R.id.vp_question)
        // The page fragment is found by ViewPager2's tag of "f" plus the current position, and
        // waited for until it has a view.
        TestBackend.idleUntil { childFragmentManager.findFragmentByTag("f${pager.currentItem}")?.view != null }
        return childFragmentManager.findFragmentByTag("f${pager.currentItem}")!!.requireView()
    }

    /** The option list of the question page now shown by an answer screen. */
    private fun Fragment.options(): RecyclerView = questionPage().findViewById(R.id.rv_option)

    /** The home tab's page, once its first load has filled the widget grid. */
    private fun MainActivity.home(): View {
        val home = waitFor(R.id.navigation_homepage).requireView()
        // More than one item counts as loaded. Logged out, eight are expected: seven widgets and
        // the editor cell.
        TestBackend.idleUntil { home.findViewById<RecyclerView>(R.id.rv_widget).adapter!!.itemCount > 1 }
        return home
    }

    /**
     * Reads every cell's label, scrolling to each row in turn so cells beyond the screen are read
     * too.
     */
    private fun RecyclerView.labels() = (0 until adapter!!.itemCount).map { row(it).text(R.id.tv_widget) }

    @Test
    fun homePageShowsPracticeProgressBannerAndTheFirstSevenWidgets() {
        val main = launchMain()
        val home = main.home()
        assertTrue(main.currentFragment is HomepageFragment1)
        // Practice progress shows as done over total: none of ten done for a fresh start.
        awaitValue("0/10") { home.text(R.id.tv_practice) }
        // realCount is the number of banner items, without the extra copies used for looping.
        assertEquals(2, home.findViewById<Banner<*, *>>(R.id.banner_homepage).realCount)
        // logged out: the first seven widgets, then the cell that opens the editor
        val grid = home.findViewById<RecyclerView>(R.id.rv_widget)
        assertEquals(listOf("精选易错题", "真实考场", "科目一VIP", "领券中心", "考试流程", "倒车入库", "错题收藏", "更多"), grid.labels())

        // 科目四 opens the Exam tab on its 科目四 page
        home.findViewById<View>(R.id.btn_lesson_nav_4).clickIdle()
        val tabs = main.waitFor(R.id.navigation_exam).requireView().findViewById<TabLayout>(R.id.tabs_lesson)
        // Reads the selected tab's custom TextView. The switch to the new subject can lag the
        // navigation, so the label is awaited.
        awaitValue("科目四") { tabs.getTabAt(tabs.selectedTabPosition)?.customView?.let { (it as TextView).text.toString() } }
        main.findViewById<View>(R.id.navigation_homepage).clickIdle()

        // signed in, the 错题收藏 cell opens the wrong questions of the practice card's subject
        signIn("13800000001")
        // Row 6 is the 错题收藏 cell, in the order checked above.
        main.home().findViewById<RecyclerView>(R.id.rv_widget).row(6).clickIdle()
        main.waitFor(R.id.wrongFavorFragment)
        // The lesson id is read from the arguments of the wrongFavorGraph back stack entry; it is
        // subject 1, the practice card's.
        assertEquals(1, main.navController.getBackStackEntry(R.id.wrongFavorGraph).arguments!!.getInt("lessonId"))
        main.onBackPressedDispatcher.onBackPressed()

        // a banner item opens what it links to: 科目一VIP or the coupons
        val banner = main.home().findViewById<Banner<*, *>>(R.id.banner_homepage)
        // Banner wraps a ViewPager2, whose first child is the ViewPager2's internal RecyclerView
        // of pages.
        val pages = banner.viewPager2.getChildAt(0) as RecyclerView
        // Waits for the banner to lay out a page, then taps the page that starts inside the
        // visible width.
        TestBackend.idleUntil { pages.childCount > 0 }
        (0 until pages.childCount).map { pages.getChildAt(it) }.first { it.left in 0 until pages.width }.clickIdle()
        // Either destination passes, since the test doesn't fix which banner item is on screen
        // when it taps.
        TestBackend.idleUntil { main.destination == R.id.vipFragment || main.navController.currentDestination!!.parent!!.id == R.id.couponGraph }
    }

    @Test
    fun choosingACityFromTheHomePageShowsItThere() {
        val main = launchMain()
        main.home().findViewById<View>(R.id.tv_city).clickIdle()
        val view = main.waitFor(R.id.locationFragment).requireView()
        val hot = view.findViewById<RecyclerView>(R.id.rv_hot)
        // Four hot cities must load before searching.
        awaitValue(4) { hot.adapter!!.itemCount }

        val search = view.findViewById<EditText>(R.id.et_search)
        search.setText("hang")
        // Triggers the search through the editor action, as the keyboard's search key would.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        val cities = view.findViewById<RecyclerView>(R.id.rv_city)
        // The search text matches one city only.
        awaitValue(1) { cities.adapter!!.itemCount }
        cities.row(0).clickIdle()

        // The choice is stored in Sp.selectedCity, and the home page must then show the same name.
        assertEquals("杭州市", Sp.selectedCity!!.name)
        awaitValue("杭州市") { main.home().text(R.id.tv_city) }
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    fun editingMyWidgetsFromMoreChangesTheHomeGrid() {
        val main = launchMain()
        signIn("13800000003")
        // Row 7 is the last cell, which opens the widget editor.
        main.home().findViewById<RecyclerView>(R.id.rv_widget).row(7).clickIdle() // 更多
        val view = main.waitFor(R.id.appWidgetFragment).requireView()
        val mine = view.findViewById<RecyclerView>(R.id.rv_my_widget)
        val all = view.findViewById<RecyclerView>(R.id.rv_all_widget)
        // Eight widgets in all and seven of mine, paired so that both lists are awaited at once.
        awaitValue(8 to 7) { all.adapter!!.itemCount to mine.adapter!!.itemCount }

        view.findViewById<View>(R.id.tv_settings).clickIdle()
        // The settings button's label becomes the save label once editing starts.
        assertEquals("保存", view.text(R.id.tv_settings))
        // drop the first widget, add the eighth, save
        mine.row(0).findViewById<View>(R.id.iv_option).clickIdle()
        all.row(7).findViewById<View>(R.id.iv_option).clickIdle()
        // A second tap on the same button saves the edit.
        view.findViewById<View>(R.id.tv_settings).clickIdle()

        main.onBackPressedDispatcher.onBackPressed()
        val saved = listOf("真实考场", "科目一VIP", "领券中心", "考试流程", "倒车入库", "错题收藏", "免费专项")
        // Dropping the first widget and adding the eighth shifts the others forward, with the new
        // one last, followed by the editor cell. The server copy should likewise hold widget ids 2
        // through 8.
        assertEquals(saved + "更多", main.home().findViewById<RecyclerView>(R.id.rv_widget).labels())
        // and the server keeps it for the next start
        assertEquals(listOf(2, 3, 4, 5, 6, 7, 8), runBlocking { ApiRepository().http { userWidgets(2) } }!!.first().widgets)
    }

    @Test
    fun loggedOutWidgetsAreTheFirstSevenAndEditingAsksToLogIn() {
        val main = launchMain()
        // Opens the widget editor directly, without signing in.
        main.go(MainGraphDirections.actionGlobalAppWidgetFragment())
        val view = main.waitFor(R.id.appWidgetFragment).requireView()
        val mine = view.findViewById<RecyclerView>(R.id.rv_my_widget)
        awaitValue(7) { mine.adapter!!.itemCount }
        view.findViewById<View>(R.id.tv_settings).clickIdle()
        // The label is unchanged: a logged-out tap doesn't start editing but shows the login
        // prompt.
        assertEquals("修改", view.text(R.id.tv_settings))
        clickInDialog(main.getString(R.string.user_not_login_confirm))
        assertEquals(R.id.loginGraph, main.navController.currentDestination!!.parent!!.id)
    }

    @Test
    fun examTabShowsOneTabPerSubjectWithProgressAndWidgets() {
        val main = launchMain()
        val lesson = main.openExamTab().requireView()
        val tabs = main.currentFragment.requireView().findViewById<TabLayout>(R.id.tabs_lesson)
        // Four subject tabs, and the selected one is the first subject.
        assertEquals(4, tabs.tabCount)
        assertEquals("科目一", (tabs.getTabAt(tabs.selectedTabPosition)!!.customView as TextView).shownText)
        // Three values awaited together: the progress text and the sizes of the free and paid
        // widget lists.
        awaitValue(Triple("0/10", 3, 1)) {
            Triple(
                lesson.text(R.id.tv_practice),
                lesson.findViewById<RecyclerView>(R.id.rv_widget).adapter!!.itemCount,
                lesson.findViewById<RecyclerView>(R.id.rv_widget_paid).adapter!!.itemCount
            )
        }
        // The mock exam description comes from a string resource and needs no load.
        assertEquals(main.getString(R.string.exam_mock_exam_desc), lesson.text(R.id.tv_mock_exam))

        // Turning the phone recreates the activity, and the lesson pages come back with it.
        val turned = TestBackend.launched.single().recreate().get() as MainActivity
        // The recreated activity is a new MainActivity, so its Exam tab is opened again from the
        // bottom bar.
        val restored = turned.openExamTab().requireView()
        awaitValue("0/10") { restored.text(R.id.tv_practice) }
    }

    @Test
    fun practisingFromTheHomePageRecordsAnswersAndBackFromTheResultLeaves() {
        val main = launchMain()
        val home = main.home()
        awaitValue("0/10") { home.text(R.id.tv_practice) }
        home.findViewById<View>(R.id.bg_practice).clickIdle()
        val overview = main.waitFor(R.id.practiceOverviewFragment).requireView()
        // Ten questions are not yet done before starting.
        awaitValue("10") { overview.text(R.id.tv_not_done_count) }
        overview.findViewById<View>(R.id.btn_start).clickIdle()

        val practice = main.waitFor(R.id.practiceFragment)
        practice.options().row(0).clickIdle() // question 101: A is right
        // The right and wrong counters each read 1 after the two answers.
        awaitValue("1") { practice.requireView().text(R.id.tv_right) }
        practice.options().row(0).clickIdle() // question 102: A is wrong
        awaitValue("1") { practice.requireView().text(R.id.tv_wrong) }
        // a wrong answer shows the right one and the analysis
        val answered = practice.questionPage()
        assertTrue(answered.findViewById<TextView>(R.id.tv_answer).shownText.isNotEmpty())
        assertTrue(answered.findViewById<TextView>(R.id.tv_analysis).shownText.isNotEmpty())

        main.onBackPressedDispatcher.onBackPressed()
        val result = main.waitFor(R.id.practiceResultFragment).requireView()
        assertEquals("2", result.findViewById<TextView>(R.id.tv_this_answer_count).shownText)
        assertEquals("1", result.findViewById<TextView>(R.id.tv_this_wrong_count).shownText)
        assertEquals("已做2题", result.findViewById<TextView>(R.id.tv_done_count).shownText)
        // Two answered and one wrong, so the right rate is 1 out of 2, which is 50%.
        assertEquals("50%", result.findViewById<TextView>(R.id.tv_this_right_rate).shownText)
        val record = db { userBookletDao().getById(Sp.userId, 11)!! }
        // The record keeps question ids as strings.
        assertEquals(listOf("101"), record.rightQuestions.toList())
        assertEquals(listOf("102"), record.wrongQuestions.toList())
        // The wrong answer was also added to the wrong-question table for lesson 1.
        assertTrue(db { userWrongQuestionDao().getAllById(Sp.userId, 1) }.any { it.questionId == 102 })

        // "again": a new round in the result's place, at the last question answered; swipe on to 103
        result.findViewById<View>(R.id.btn_start).clickIdle()
        val again = main.waitFor(R.id.practiceFragment)
        // 2/10: the new round opens at the second question, the last one answered before.
        awaitValue("2/10") { again.requireView().text(R.id.tv_index) }
        // Setting currentItem to index 2 moves to the third question, 103, without a swipe
        // gesture.
        again.requireView().findViewById<ViewPager2>(R.id.vp_question).currentItem = 2
        again.options().row(0).clickIdle()
        main.onBackPressedDispatcher.onBackPressed()
        // The answer count is 1, so the result counts only the round just played.
        awaitValue("1") { main.waitFor(R.id.practiceResultFragment).requireView().text(R.id.tv_this_answer_count) }
        // back from the result leaves the practice: to its overview, then home with the progress
        main.onBackPressedDispatcher.onBackPressed()
        main.waitFor(R.id.practiceOverviewFragment)
        main.onBackPressedDispatcher.onBackPressed()
        // 3/10: three different questions, 101, 102 and 103, answered across both rounds.
        awaitValue("3/10") { main.home().text(R.id.tv_practice) }
    }

    @Test
    fun aPaidBookletOpensTheBuyPageNotThePractice() {
        val main = launchMain()
        signIn("13800000001")
        val paid = main.openExamTab().requireView().findViewById<RecyclerView>(R.id.rv_widget_paid)
        // One paid widget is listed for the signed-in account.
        awaitValue(1) { paid.adapter!!.itemCount }
        paid.row(0).clickIdle()
        val buy = main.waitFor(R.id.productBuyFragment)
        // The buy page receives productId 12 in its arguments.
        assertEquals(12, buy.requireArguments().getInt("productId"))
    }

    @Test
    fun theStarFavoursAndUnfavoursTheQuestion() {
        val main = launchMain()
        signIn("13800000002")
        // Booklet 41 is opened directly by navigation; its first question is 401, stored under
        // lesson 4.
        main.go(MainGraphDirections.actionGlobalPracticeGraph(41))
        main.waitFor(R.id.practiceOverviewFragment).requireView().findViewById<View>(R.id.btn_start).clickIdle()
        val view = main.waitFor(R.id.practiceFragment).requireView()
        awaitValue("1/10") { view.text(R.id.tv_index) }

        view.findViewById<View>(R.id.tv_favor).clickIdle()
        awaitValue("已收藏") { view.text(R.id.tv_favor) }
        // single() also checks that exactly one favourite exists.
        assertEquals(401, db { userFavorDao().getAllById(Sp.userId, 4) }.single().questionId)

        view.findViewById<View>(R.id.tv_favor).clickIdle()
        awaitValue("收藏") { view.text(R.id.tv_favor) }
        // Tapping the star again removes the favourite from the local table.
        assertTrue(db { userFavorDao().getAllById(Sp.userId, 4) }.isEmpty())
    }

    @Test
    fun favouringWhileLoggedOutAsksToLogIn() {
        val main = launchMain()
        main.go(MainGraphDirections.actionGlobalPracticeGraph(11))
        main.waitFor(R.id.practiceOverviewFragment).requireView().findViewById<View>(R.id.btn_start).clickIdle()
        val view = main.waitFor(R.id.practiceFragment).requireView()
        awaitValue("1/10") { view.text(R.id.tv_index) }
        view.findViewById<View>(R.id.tv_favor).clickIdle()
        // The label is unchanged, because the tap shows the login prompt instead.
        assertEquals("收藏", view.text(R.id.tv_favor))
        clickInDialog(main.getString(R.string.user_not_login_confirm))
        assertEquals(R.id.loginGraph, main.navController.currentDestination!!.parent!!.id)
    }

    @Test
    fun wrongQuestionsAreReviewedRemovedWhenRightAndCleared() {
        val main = launchMain()
        signIn("13800000003")
        // Lets the login's sync finish first, so the rows added below aren't replaced by it.
        settle()
        val now = "2024-05-01 10:00:00"
        runBlocking {
            // Stores questions 401 and 402 as wrong answers in lesson 4 through the repository,
            // bypassing any screen.
            listOf(401, 402).forEach {
                UserWrongQuestionRepository().addUserWrongQuestion(UserWrongQuestion(Sp.userId, 4, it, 0, now, now, false))
            }
        }
        main.go(MainGraphDirections.actionGlobalWrongFavorGraph(4))
        val wrongFavor = main.waitFor(R.id.wrongFavorFragment)
        // The safe calls let the wait go on while the count view or its text is missing; null
        // never equals "2".
        awaitValue("2") { wrongFavor.requireView().findViewById<TextView>(R.id.tv_count)?.text?.toString() }
        // remove a question after one right answer
        wrongFavor.requireView().findViewById<View>(R.id.rb_one_time).clickIdle()
        // Choosing the one-time option sets Sp.rightThreshold to 1.
        awaitValue(1) { Sp.rightThreshold }
        wrongFavor.requireView().findViewById<View>(R.id.pi_count).clickIdle()

        val wrong = main.waitFor(R.id.wrongQuestionFragment)
        // 1/2 becomes 1/1 after the right answer: with a threshold of one, the question leaves the
        // list at once.
        awaitValue("1/2") { wrong.requireView().text(R.id.tv_index) }
        wrong.options().row(0).clickIdle() // question 401: A is right
        awaitValue("1/1") { wrong.requireView().text(R.id.tv_index) }
        // Only 402 remains in the local table.
        assertEquals(listOf(402), db { userWrongQuestionDao().getAllById(Sp.userId, 4) }.map { it.questionId })

        main.onBackPressedDispatcher.onBackPressed()
        val overview = main.waitFor(R.id.wrongFavorFragment).requireView()
        awaitValue("1") { overview.text(R.id.tv_count) }
        overview.findViewById<View>(R.id.tv_clear).clickIdle()
        // Confirms clearing in the dialog's clear button.
        clickInDialog(main.getString(R.string.action_clear))
        awaitValue("0") { overview.text(R.id.tv_count) }
        assertTrue(db { userWrongQuestionDao().getAllById(Sp.userId, 4) }.isEmpty())
    }

    @Test
    fun favouriteQuestionsAreReviewedDeletedAndCleared() {
        val main = launchMain()
        signIn("13800000003")
        settle()
        runBlocking {
            // Each favourite is added on the server first and the response stored locally, so both
            // sides hold 101, 104 and 105.
            listOf(101, 104, 105).forEach { id ->
                val favor = ApiRepository().http { addUserFavorQuestion(ReqAddFavor(1, id)) }
                UserFavorQuestionRepository().addFavor(favor)
            }
        }
        main.go(MainGraphDirections.actionGlobalWrongFavorGraph(1))
        val wrongFavor = main.waitFor(R.id.wrongFavorFragment).requireView()
        // Tab 1 is the favourites page; tapping its tab view switches the pager to it.
        wrongFavor.findViewById<TabLayout>(R.id.tabs_wrong_favor).getTabAt(1)!!.view.clickIdle()
        TestBackend.idleUntil { main.currentFragment.childFragmentManager.findFragmentByTag("f1")?.view != null }
        val favorPage = main.currentFragment.childFragmentManager.findFragmentByTag("f1")!!.requireView()
        awaitValue("3") { favorPage.text(R.id.tv_count) }
        favorPage.findViewById<View>(R.id.pi_count).clickIdle()

        val favor = main.waitFor(R.id.favorQuestionFragment)
        awaitValue("1/3") { favor.requireView().text(R.id.tv_index) }
        // Deleting the shown question, 101, leaves two, so the index reads 1/2.
        favor.requireView().findViewById<View>(R.id.iv_delete).clickIdle()
        awaitValue("1/2") { favor.requireView().text(R.id.tv_index) }
        // sorted(), because the DAO's row order isn't part of the check.
        assertEquals(listOf(104, 105), db { userFavorDao().getAllById(Sp.userId, 1) }.map { it.questionId }.sorted())

        main.onBackPressedDispatcher.onBackPressed()
        val back = main.waitFor(R.id.wrongFavorFragment)
        // The overview is a new view after going back, so the favourites page fragment is looked
        // up again.
        TestBackend.idleUntil { back.childFragmentManager.findFragmentByTag("f1")?.view != null }
        val page = back.childFragmentManager.findFragmentByTag("f1")!!.requireView()
        awaitValue("2") { page.text(R.id.tv_count) }
        back.requireView().findViewById<View>(R.id.tv_clear).clickIdle()
        clickInDialog(main.getString(R.string.action_clear))
        awaitValue("0") { page.text(R.id.tv_count) }
        assertTrue(db { userFavorDao().getAllById(Sp.userId, 1) }.isEmpty())
        // Clearing also emptied the server's favourites for lesson 1.
        assertNull(runBlocking { ApiRepository().http { userFavorQuestions(1) } }?.firstOrNull())
    }
}
