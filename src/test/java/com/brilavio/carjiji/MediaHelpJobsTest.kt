/*
 * Drives MainActivity through Robolectric to check the video tab, watch history, help and
 * feedback, about, cache clearing, bottom tabs with back handling, and the web page, against the
 * in-process TestBackend. Each test launches the activity in start(), waits until a licence is
 * selected, and TestBackend.end() runs after it. Small helpers find views in the current fragment,
 * tap them and poll with TestBackend.idleUntil until the screen reaches the state an assertion
 * needs. Dialog, toast and activity-result checks go through Robolectric shadows, so no real
 * dialog, gallery or permission prompt is involved.
 */
package com.brilavio.carjiji

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityNodeInfo
import android.webkit.WebView
import android.widget.EditText
import android.widget.NumberPicker
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import coil.Coil
import com.brilavio.carjiji.common.app.Sp
import com.brilavio.carjiji.common.ui.activity.MainActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.chip.ChipGroup
import com.google.android.material.appbar.MaterialToolbar
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer
import com.youth.banner.Banner
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File

/** Jobs 35-38 (video), 46-49 (help, feedback, about, cache), 56 (tabs and back), 57 (web page). */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MediaHelpJobsTest {

    /**
     * Runs after every test so each one starts from a fresh activity and backend.
     */
    @After
    fun endActivities() = TestBackend.end()

    /**
     * Set anew in start() before each test; every helper reads views and navigation state from it.
     */
    private lateinit var main: MainActivity

    /**
     * The wait on Sp.selectedLicenseId is needed because -1 means no licence yet, and the video
     * lists would load for no licence without it.
     */
    @Before
    fun start() {
        main = launchMain()
        // the licence sync picks the licence the video and history lists are read for
        TestBackend.idleUntil { Sp.selectedLicenseId != -1 }
    }

    /**
     * The !! throws if the nav controller has no destination yet, which fails the test loudly
     * rather than comparing against null.
     */
    private val destination get() = main.navController.currentDestination!!.id

    /**
     * Searches only the current fragment's view, so ids on other back-stack pages or in dialogs
     * are not found here.
     */
    private fun <T : View> view(id: Int): T = main.currentFragment.requireView().findViewById(id)

    private fun click(id: Int) {
        view<View>(id).tap()
        TestBackend.idleUntil { true }
    }

    /**
     * Taps a bottom-bar item found on the activity, not the fragment, and waits until the
     * destination id equals the item id, so menu item ids must match destination ids.
     */
    private fun tab(id: Int) {
        main.findViewById<View>(id).tap()
        TestBackend.idleUntil { destination == id }
    }

    /**
     * Goes through the OnBackPressedDispatcher so fragment back callbacks, such as the exit hint,
     * run as on a real back press.
     */
    private fun back() {
        main.onBackPressedDispatcher.onBackPressed()
        TestBackend.idleUntil { true }
    }

    /** Waits until [rv] shows at least [count] items, then returns the item titles it shows. */
    private fun shown(rv: RecyclerView, count: Int = 1): List<String> {
        // With count 0 no laid-out child is required; otherwise at least one must be attached. The
        // titles come only from attached children, so there may be fewer rows than adapter items.
        TestBackend.idleUntil { rv.adapter!!.itemCount >= count && rv.childCount >= minOf(count, 1) }
        return (0 until rv.childCount).map { texts(rv.getChildAt(it)).joinToString(" ") }
    }

    /**
     * Matches by substring of any text in a row, then taps the first attached row that matches.
     */
    private fun tapItem(rv: RecyclerView, text: String) {
        fun shows(v: View) = texts(v).any { it.contains(text) }
        TestBackend.idleUntil { (0 until rv.childCount).any { shows(rv.getChildAt(it)) } }
        (0 until rv.childCount).map { rv.getChildAt(it) }.first { shows(it) }.tap()
        TestBackend.idleUntil { true }
    }

    /**
     * Collects texts depth-first in child order; an EditText counts as a TextView, and views with
     * no text add nothing.
     */
    private fun texts(v: View): List<String> = when (v) {
        is TextView -> listOf(v.text.toString())
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Needs an exact text match and returns the TextView itself, the first found depth-first.
     */
    private fun withText(v: View, text: String): View? = when {
        v is TextView && v.text.toString() == text -> v
        v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { withText(v.getChildAt(it), text) }
        else -> null
    }

    private fun dialogView(): View = ShadowDialog.getLatestDialog().window!!.decorView

    /** Clicks [text] in the newest showing dialog (popup) that has it. */
    private fun clickInDialog(text: String) {
        // Assigned inside the polling lambda so the view found on the successful pass is the one
        // tapped.
        var button: View? = null
        TestBackend.idleUntil {
            // Reversed so the newest dialog wins, filtered to showing ones so dismissed dialogs
            // that Robolectric still remembers are skipped.
            button = ShadowDialog.getShownDialogs().reversed().filter { it.isShowing }
                .firstNotNullOfOrNull { withText(it.window!!.decorView, text) }
            button != null
        }
        button!!.tap()
        TestBackend.idleUntil { true }
    }

    private fun string(id: Int) = main.getString(id)

    /**
     * Only the latest toast is compared, so an earlier toast with the same text does not satisfy a
     * later check.
     */
    private fun toasted(id: Int) = TestBackend.idleUntil { ShadowToast.getTextOfLatestToast() == string(id) }

    private fun openVideoTab(): RecyclerView {
        tab(R.id.navigation_video)
        return view(R.id.rv_recommend_video)
    }

    /** Opens the bubble of the Video tab's more button and picks [text] in it. */
    private fun videoBubble(text: Int) {
        // Waits for the bubble to show the entry before tapping it, since clickInDialog polls.
        click(R.id.iv_more)
        clickInDialog(string(text))
    }

    @Test
    fun videoTabShowsBannerListsAndTheirMorePages() {
        val recommend = openVideoTab()
        shown(recommend, 4)
        // The hot list is expected to hold 6 items and the banner 2 real pages without looping
        // copies.
        assertEquals(6, view<RecyclerView>(R.id.rv_hot_video).adapter!!.itemCount)
        assertEquals(2, view<Banner<*, *>>(R.id.banner_video).realCount)

        click(R.id.tv_recommend_video_more)
        assertEquals(R.id.videoRecommendFragment, destination)
        // Both more pages reuse the rv_video id; their counts, 4 and 6, match the recommended and
        // hot lists on the tab.
        TestBackend.idleUntil { view<RecyclerView>(R.id.rv_video).adapter!!.itemCount == 4 }
        back()
        click(R.id.tv_hot_video_more)
        assertEquals(R.id.videoHotFragment, destination)
        TestBackend.idleUntil { view<RecyclerView>(R.id.rv_video).adapter!!.itemCount == 6 }
        // a free video counts as owned and opens its page, even logged out
        tapItem(view(R.id.rv_video), "倒车入库要点")
        assertEquals(R.id.videoDetailFragment, destination)
    }

    @Test
    fun paidVideoInTheListAsksForLoginThenOpensTheBuyPage() {
        tapItem(openVideoTab(), "侧方停车一把进")
        // Logged out, tapping a paid video leaves the tab in place and shows the login prompt;
        // cancelling it must not navigate either.
        assertEquals(R.id.navigation_video, destination)
        clickInDialog(string(R.string.user_not_login_cancel))
        assertEquals(R.id.navigation_video, destination)

        signIn("13800000001")
        tapItem(view(R.id.rv_recommend_video), "侧方停车一把进")
        assertEquals(R.id.productBuyFragment, destination)
    }

    @Test
    fun videosByCategoryFollowThePickedCityAndMyVideosShowWhatIsBought() {
        signIn("13800000003")
        openVideoTab()
        videoBubble(R.string.popup_video_more)
        assertEquals(R.id.videoCategoryFragment, destination)
        val lesson2 = view<RecyclerView>(R.id.rv_lesson_2)
        // Before a city is picked each section lists 2 videos; picking Beijing below drops subject
        // 2 and subject 3 to 1 each.
        TestBackend.idleUntil { lesson2.adapter!!.itemCount == 2 }
        assertEquals(2, view<RecyclerView>(R.id.rv_lesson_3).adapter!!.itemCount)
        assertEquals(2, view<RecyclerView>(R.id.rv_common).adapter!!.itemCount)

        // the city picker: one turn of the province wheel is Beijing, whose one city is confirmed
        click(R.id.tv_city)
        // The picker is a dialog, so its wheels are searched in the latest dialog's decor view
        // rather than the page.
        TestBackend.idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        val wheels = pickers(dialogView())
        turnForward(wheels[0])
        assertEquals("北京市", wheels[1].displayedValues[wheels[1].value])
        clickInDialog(string(R.string.action_confirm))
        TestBackend.idleUntil { view<TextView>(R.id.tv_city).text == "北京市" && lesson2.adapter!!.itemCount == 1 }
        // the Shenzhen-only videos are gone, those for every city stay
        assertTrue(shown(lesson2).single().contains("倒车入库要点"))
        assertEquals(1, view<RecyclerView>(R.id.rv_lesson_3).adapter!!.itemCount)

        click(R.id.btn_my_video)
        // the seed order of this student bought the subject 3 exam-route video
        val mine = main.currentFragment.childFragmentManager.fragments.first { it.javaClass.simpleName == "VideoMyFragment" }
        TestBackend.idleUntil { texts(mine.requireView()).contains("深圳考场实拍：路线一") }

        // the subject 2 "more" page lists for the picked city as well
        click(R.id.btn_all_video)
        click(R.id.iv_lesson_2_more)
        assertEquals(R.id.videoLesson2Fragment, destination)
        TestBackend.idleUntil { view<RecyclerView>(R.id.rv_video).adapter?.itemCount == 1 }
    }

    private fun pickers(v: View): List<NumberPicker> = when (v) {
        is NumberPicker -> listOf(v)
        is ViewGroup -> (0 until v.childCount).flatMap { pickers(v.getChildAt(it)) }
        else -> emptyList()
    }

    /** Turns [wheel] one step on as a swipe would: its scroll runs while the screen is redrawn. */
    private fun turnForward(wheel: NumberPicker) {
        val before = wheel.value
        val root = wheel.rootView
        wheel.accessibilityNodeProvider!!.performAction(View.NO_ID, AccessibilityNodeInfo.ACTION_SCROLL_FORWARD, null)
        // maxOf(1, …) keeps the bitmap at least 1x1, because Bitmap.createBitmap throws on a zero
        // width or height before layout.
        val canvas = Canvas(Bitmap.createBitmap(maxOf(1, root.width), maxOf(1, root.height), Bitmap.Config.ARGB_8888))
        TestBackend.idleUntil(10) {
            root.draw(canvas)
            wheel.value != before
        }
        TestBackend.idleUntil { true }
    }

    private fun player(): StandardGSYVideoPlayer = view(R.id.video_view)

    /** Opens the video [name] from the Video tab's recommended list and waits for its page. */
    private fun watch(name: String) {
        // Skips the tab switch when already there, so a second watch after back() reuses the tab's
        // list.
        if (destination != R.id.navigation_video) openVideoTab()
        tapItem(view(R.id.rv_recommend_video), name)
        assertEquals(R.id.videoDetailFragment, destination)
        TestBackend.idleUntil { view<TextView>(R.id.tv_product_title).text == name }
    }

    @Test
    fun watchingABoughtVideoShowsItsValidityAndResumesWhereItWasLeft() {
        signIn("13800000003")
        watch("深圳考场实拍：路线一")
        assertEquals("深圳考场实拍：路线一", player().titleTextView.shownText)
        assertTrue(view<TextView>(R.id.tv_valid_time).isShown)
        // Checks that the validity text holds a four-two-two digit date.
        assertTrue(view<TextView>(R.id.tv_valid_time).text.contains(Regex("\\d{4}-\\d{2}-\\d{2}")))
        TestBackend.idleUntil { view<RecyclerView>(R.id.rv_recommend_product).adapter!!.itemCount > 0 }

        // Seeks to 65,000 ms; leaving and reopening the same video must start playing at exactly
        // that position.
        player().seekTo(65_000)
        back()
        assertEquals(R.id.navigation_video, destination)

        watch("深圳考场实拍：路线一")
        TestBackend.idleUntil { player().currentPositionWhenPlaying == 65_000L }
    }

    @Test
    fun notBoughtVideoPageTurnsToTheBuyPageAndKeepsNoHistory() {
        signIn("13800000001")
        // Goes straight to a video detail by id, bypassing the list, to check that the page itself
        // redirects an unbought video to the buy page.
        main.go(MainGraphDirections.actionGlobalVideoDetailFragment(32))
        TestBackend.idleUntil { destination == R.id.productBuyFragment }
        // Pops back to the homepage, keeping it, so the Video tab opens from a clean stack.
        main.navController.popBackStack(R.id.navigation_homepage, false)
        TestBackend.idleUntil { true }
        openVideoTab()
        videoBubble(R.string.popup_video_history)
        assertEquals(R.id.videoHistoryFragment, destination)
        TestBackend.idleUntil { view<View>(R.id.state_view).isShown }
        assertEquals(0, view<RecyclerView>(R.id.rv_video_history).adapter!!.itemCount)
    }

    @Test
    fun watchHistoryListsTodaysVideosAndIsCleared() {
        signIn("13800000002")
        watch("倒车入库要点")
        player().seekTo(30_000)
        back()
        videoBubble(R.string.popup_video_history)
        assertEquals(R.id.videoHistoryFragment, destination)
        val list = view<RecyclerView>(R.id.rv_video_history)
        val rows = shown(list, 2)
        // The first row is a day header, not a video, which is why shown waits for 2 items.
        assertEquals(string(R.string.video_history_today), rows[0])
        assertTrue(rows[1].contains("倒车入库要点"))

        click(R.id.tv_clear)
        clickInDialog(string(R.string.action_clear))
        TestBackend.idleUntil { list.adapter!!.itemCount == 0 && view<View>(R.id.state_view).isShown }
        // the server forgot it as well
        back()
        videoBubble(R.string.popup_video_history)
        TestBackend.idleUntil { view<View>(R.id.state_view).isShown }
        assertEquals(0, view<RecyclerView>(R.id.rv_video_history).adapter!!.itemCount)
    }

    @Test
    fun historyAndFeedbackAskALoggedOutUserToLogIn() {
        openVideoTab()
        videoBubble(R.string.popup_video_history)
        assertEquals(R.id.navigation_video, destination)
        clickInDialog(string(R.string.user_not_login_cancel))
        assertEquals(R.id.navigation_video, destination)

        openHelp()
        click(R.id.btn_feedback)
        val page = helpPage("FeedbackFragment")
        page.findViewById<EditText>(R.id.et_content).setText("建议")
        page.findViewById<View>(R.id.btn_submit).tap()
        clickInDialog(string(R.string.user_not_login_confirm))
        // The login page lies inside a nested graph, so the check is on the parent graph id rather
        // than the destination.
        assertEquals(R.id.loginGraph, main.navController.currentDestination!!.parent!!.id)
    }

    private fun openHelp() {
        tab(R.id.navigation_me)
        click(R.id.lt_help)
        assertEquals(R.id.helpFragment, destination)
    }

    /**
     * The child fragment may exist before its view does. The let returns Unit only when the view
     * is non-null, so polling stops just after page is assigned.
     */
    private fun helpPage(name: String): View {
        lateinit var page: View
        TestBackend.idleUntil {
            val f = main.currentFragment.childFragmentManager.fragments.firstOrNull { it.javaClass.simpleName == name }
            f?.view?.let { page = it } != null
        }
        return page
    }

    @Test
    fun faqListsQuestionsAndOpensOneAsRichText() {
        openHelp()
        val list = helpPage("ProblemFragment").findViewById<RecyclerView>(R.id.rv_item)
        tapItem(list, "如何使用兑换码？")
        assertEquals(R.id.webViewFragment, destination)
        // Rich text is loaded as data with a base URL, not as a URL, so the HTML body is read from
        // the shadow WebView.
        val html = shadowOf(webView()).lastLoadDataWithBaseURL.data
        assertTrue(html.contains("如何使用兑换码？"))
        assertTrue(html.contains("兑换专区"))
    }

    /**
     * Searches depth-first for the first WebView, waiting until the fragment has added one.
     */
    private fun webView(): WebView {
        lateinit var web: WebView
        fun find(v: View): WebView? = when (v) {
            is WebView -> v
            is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it)) }
            else -> null
        }
        TestBackend.idleUntil { find(main.currentFragment.requireView())?.also { web = it } != null }
        return web
    }

    /**
     * Answers the app's permission prompt as a user allowing all it asks: Android itself refuses,
     * without asking, each permission the manifest doesn't declare.
     */
    private fun allowAskedPermissions() {
        // The results array keeps the asked order: asking for A and B with only A declared grants
        // A and delivers GRANTED, DENIED.
        val asked = shadowOf(main).lastRequestedPermission!!
        val declared = main.packageManager.getPackageInfo(main.packageName, PackageManager.GET_PERMISSIONS).requestedPermissions.orEmpty()
        val allowed = asked.requestedPermissions.filter { it in declared }
        shadowOf(main.application).grantPermissions(*allowed.toTypedArray())
        main.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, asked.requestedPermissions
            .map { if (it in allowed) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED }.toIntArray())
        TestBackend.idleUntil { true }
    }

    /** Picks a new image named [name] in the gallery that the page opened. */
    private fun pickInGallery(name: String) {
        // Consumes the next activity started for a result, so each pick must follow exactly one
        // gallery launch.
        val pick = shadowOf(main).nextStartedActivityForResult
        assertEquals("the gallery opens", Intent.ACTION_GET_CONTENT, pick?.intent?.action)
        val shot = File(main.cacheDir, name)
        // Writes a real 40x40 PNG into the cache directory, so the page can open and upload the
        // returned file Uri.
        shot.outputStream().use { Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        shadowOf(main).receiveResult(pick!!.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(shot)))
    }

    @Test
    fun feedbackWithTwoGalleryImagesIsSentAndTheFormCleared() {
        signIn("13800000001")
        openHelp()
        click(R.id.btn_feedback)
        val page = helpPage("FeedbackFragment")
        assertEquals("13800000001", page.findViewById<EditText>(R.id.et_phone).text.toString())

        // two screenshots from the gallery: the first asks for the permissions, the second finds them granted
        val images = page.findViewById<RecyclerView>(R.id.rv_image)
        for ((n, name) in listOf("one.png", "two.png").withIndex()) {
            // Row n is always the add footer after n images; each pick adds one image, so the
            // adapter count becomes n plus 2.
            TestBackend.idleUntil { images.childCount == n + 1 }
            images.getChildAt(n).tap() // the "add" footer, after the images
            clickInDialog(string(R.string.select_image_gallery))
            // Only the first pick triggers the permission request; by the second the permissions
            // are already granted.
            if (n == 0) allowAskedPermissions()
            pickInGallery(name)
            TestBackend.idleUntil { images.adapter!!.itemCount == n + 2 }
        }

        assertEquals(R.id.chip_order, page.findViewById<ChipGroup>(R.id.chip_group).checkedChipId)
        page.findViewById<View>(R.id.chip_function).tap()
        page.findViewById<EditText>(R.id.et_content).setText("题目解析里的图片看不清")
        page.findViewById<View>(R.id.btn_submit).tap()
        toasted(R.string.help_feedback_submit_succeed)
        val sent = TestBackend.server!!.feedback().single()
        // Tapping the function chip is expected to send type 3, and both images must reach the
        // server as upload URLs.
        assertEquals(3, sent["type"].asInt)
        assertEquals(2, sent["img"].asJsonArray.count { it.asString.contains("/media/uploads/") })
        // After success the form resets: only the footer row is left, the text is empty and the
        // order chip is checked again.
        TestBackend.idleUntil { images.adapter!!.itemCount == 1 }
        assertEquals("", page.findViewById<EditText>(R.id.et_content).text.toString())
        assertEquals(R.id.chip_order, page.findViewById<ChipGroup>(R.id.chip_group).checkedChipId)
    }

    @Test
    fun feedbackRefusesAnEmptyTextAndABadPhone() {
        signIn("13800000001")
        openHelp()
        click(R.id.btn_feedback)
        val page = helpPage("FeedbackFragment")
        // An empty text is refused first; with text filled in, the malformed phone is refused
        // next.
        page.findViewById<View>(R.id.btn_submit).tap()
        toasted(R.string.help_feedback_content_empty_error)
        page.findViewById<EditText>(R.id.et_content).setText("建议")
        page.findViewById<EditText>(R.id.et_phone).setText("12345")
        page.findViewById<View>(R.id.btn_submit).tap()
        toasted(R.string.login_phone_format_error)
    }

    @Test
    fun aboutShowsVersionReleaseNotesLicenceDownloadCodeAndChecksForUpdates() {
        tab(R.id.navigation_me)
        click(R.id.lt_about)
        assertEquals(R.id.aboutFragment, destination)
        assertEquals("Version 1.0.0", view<TextView>(R.id.tv_app_version).text.toString())
        TestBackend.idleUntil { true }
        // Checked after an idle pass so any update check on opening has finished before the badge
        // is read.
        assertFalse(view<View>(R.id.tv_new_version).isShown)

        click(R.id.tl_version_update)
        toasted(R.string.app_update_no_new_version)

        click(R.id.tl_release_note)
        tapItem(view(R.id.rv_item), "1.0.1 版本更新")
        assertEquals(R.id.webViewFragment, destination)
        assertTrue(shadowOf(webView()).lastLoadDataWithBaseURL.data.contains("兑换码"))
        back()
        // Two backs leave the release-note page and then the list, returning to the about page.
        back()

        click(R.id.tl_license)
        assertEquals(R.id.licenseFragment, destination)
        back()
        click(R.id.tv_download_code)
        assertEquals(R.id.downloadCodeFragment, destination)
        TestBackend.idleUntil { view<android.widget.ImageView>(R.id.iv_qrcode).drawable != null }
    }

    @Test
    fun clearingTheCacheEmptiesTheImageAndWebCaches() {
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        // Seeds Coil's disk cache with one committed entry and a file under
        // cacheDir/WebView/Cache, then expects clearing to remove both.
        val disk = Coil.imageLoader(context).diskCache!!
        disk.openEditor("cached-image")!!.apply {
            disk.fileSystem.write(data) { writeUtf8("image") }
        }.commit()
        val web = File(context.cacheDir, "WebView/Cache/page").apply { parentFile!!.mkdirs(); writeText("page") }

        tab(R.id.navigation_me)
        click(R.id.iv_settings)
        click(R.id.tl_clear_cache)
        clickInDialog(string(R.string.settings_clear_cache_confirm))
        toasted(R.string.settings_clear_cache_succeed)
        assertNull(disk.openSnapshot("cached-image"))
        assertFalse(web.exists())
    }

    @Test
    fun tabsSwitchAndBackTwiceOnATabGoesHome() {
        val bar = main.findViewById<BottomNavigationView>(R.id.nav_main)
        for (id in listOf(R.id.navigation_exam, R.id.navigation_video, R.id.navigation_me)) {
            tab(id)
            assertEquals(id, bar.selectedItemId)
        }
        click(R.id.lt_help)
        // Pages opened from a tab hide the bottom bar; going back to the tab shows it again.
        assertEquals(View.GONE, bar.visibility)
        back()
        assertEquals(R.id.navigation_me, destination)
        assertEquals(View.VISIBLE, bar.visibility)

        // The first back on a tab only shows the exit hint and starts nothing; the second starts a
        // home-category intent and leaves the activity unfinished.
        back()
        assertEquals(string(R.string.exit_app_back_hint), ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(main).peekNextStartedActivity())
        back()
        assertTrue(shadowOf(main).nextStartedActivity.hasCategory(Intent.CATEGORY_HOME))
        assertFalse(main.isFinishing)
    }

    @Test
    fun webPageLoadsItsUrlUnderItsTitle() {
        // Given a URL, the web page loads it directly, unlike the FAQ and release notes, and shows
        // the passed title in its toolbar.
        main.go(MainGraphDirections.actionGlobalWebViewFragment("驾考须知", "https://example.org/notes", null))
        assertEquals("https://example.org/notes", shadowOf(webView()).lastLoadedUrl)
        assertEquals("驾考须知", view<MaterialToolbar>(R.id.topAppBar).title)
    }
}
