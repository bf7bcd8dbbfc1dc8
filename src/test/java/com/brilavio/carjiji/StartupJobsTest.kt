/*
 * Robolectric tests for what the app does at start-up and in the background: the update check and
 * its download service, each tab's activity popup, the background upload of a practice record, the
 * WeChat Pay callback, and the reaction to a token the server no longer accepts. Popups are picked
 * out of ShadowDialog's shown dialogs by a view id or an exact visible text, searched depth-first
 * through the dialog's decor view. Robolectric records started services and activities without
 * running them, so the tests build the service or callback activity themselves from the recorded
 * intent. The WeChat SDK package is instrumented in the Config so Robolectric's shadows apply to
 * its calls too.
 */
package com.brilavio.carjiji

import android.app.Application
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.viewpager2.widget.ViewPager2
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.brilavio.carjiji.common.api.ApiService
import com.brilavio.carjiji.common.app.Sp
import com.brilavio.carjiji.common.db.AppDatabase
import com.brilavio.carjiji.common.event.PayResult
import com.brilavio.carjiji.common.model.req.ReqResetPassword
import com.brilavio.carjiji.common.service.AppUpdateService
import com.brilavio.carjiji.common.ui.activity.MainActivity
import com.brilavio.carjiji.common.ui.fragment.base.PaidProductType
import com.brilavio.carjiji.exam.common.worker.UploadUserBookletWorker
import com.brilavio.carjiji.wxapi.WXPayEntryActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.tencent.mm.opensdk.channel.MMessageActV2
import com.tencent.mm.opensdk.modelpay.PayResp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File

/** The start-up and background jobs 3-7: app update, activity popups, uploads, WeChat Pay result, expired token. */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["com.tencent.mm.opensdk"])
class StartupJobsTest {

    /**
     * A getter, so each use fetches the application context of the test that is running.
     */
    private val app get() = ApplicationProvider.getApplicationContext<Application>()

    /**
     * Runs TestBackend.end after every test, whether it passed or failed.
     */
    @After
    fun endActivities() = TestBackend.end()

    /**
     * The condition already holds, so idleUntil returns at its first check.
     */
    private fun idle() = TestBackend.idleUntil { true }

    /**
     * Taps the view, then calls idle().
     */
    private fun View.clickIdle() {
        tap()
        idle()
    }

    /**
     * Depth-first and pre-order: the root is tested before its children, and the first match in
     * child order wins. Returns null when nothing in the tree matches.
     */
    private fun find(root: View, match: (View) -> Boolean): View? = when {
        match(root) -> root
        root is ViewGroup -> (0 until root.childCount).firstNotNullOfOrNull { find(root.getChildAt(it), match) }
        else -> null
    }

    /**
     * getShownDialogs keeps dialogs that have since been dismissed, so only those still showing
     * are kept.
     */
    private fun popups(): List<Dialog> = ShadowDialog.getShownDialogs().filter { it.isShowing }

    /** The showing popup that holds a view with [id] (waits for it). */
    private fun popupWith(id: Int): Dialog {
        TestBackend.idleUntil { popups().any { it.findViewById<View>(id) != null } }
        // last(): when several showing popups hold the view, the newest one is returned.
        return popups().last { it.findViewById<View>(id) != null }
    }

    private fun popupWithText(text: String): Dialog {
        // Matches the whole text, so a TextView whose text only contains the target isn't found.
        fun has(d: Dialog) = find(d.window!!.decorView) { it is TextView && it.text.toString() == text } != null
        TestBackend.idleUntil { popups().any(::has) }
        return popups().last(::has)
    }

    /**
     * Throws NullPointerException if no TextView in the dialog has exactly that text.
     */
    private fun Dialog.click(text: String) =
        find(window!!.decorView) { it is TextView && it.text.toString() == text }!!.clickIdle()

    /**
     * Also waits for the fragment's view, because the tests call requireView right after.
     */
    private fun MainActivity.waitFor(destination: Int) =
        TestBackend.idleUntil { navController.currentDestination?.id == destination && currentFragment.view != null }

    /**
     * Blocks the test thread until the block, run on Dispatchers.IO against the shared database
     * instance, returns its value.
     */
    private fun <T> db(block: suspend AppDatabase.() -> T): T = runBlocking(Dispatchers.IO) { AppDatabase.instance.block() }

    // ---- job 3 ----

    @Test
    fun aNewerReleaseShowsTheUpdatePopupAndItsDownloadHandsTheApkToTheInstaller() {
        // this install (version code 0) is older than the stand-in's release 1.0.1 (code 1)
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).longVersionCode = 0
        val main = launchMain()

        val popup = popupWith(R.id.btn_confirm) // 3 s after the main screen resumes
        // Version and size are formatted into string resources with the values of the release the
        // test backend offers.
        assertEquals(main.getString(R.string.app_update_version, "1.0.1"), popup.findViewById<TextView>(R.id.tv_version).text.toString())
        assertEquals(main.getString(R.string.app_update_apk_size, "25.6MB"), popup.findViewById<TextView>(R.id.tv_size).text.toString())
        popup.findViewById<View>(R.id.btn_confirm).clickIdle()
        // Confirming closes the popup, and the download is handed to a started service, checked
        // next.
        assertTrue(!popup.isShowing)

        // Robolectric only records startService. The service is then built from that same intent
        // and its start command run by hand, with no flags and start id 1.
        val start = shadowOf(main).nextStartedService
        assertEquals(AppUpdateService::class.java.name, start.component!!.className)
        val service = Robolectric.buildService(AppUpdateService::class.java, start).create().startCommand(0, 1).get()
        // The download completes asynchronously, so the test waits until the service has started
        // the install activity.
        TestBackend.idleUntil { shadowOf(service).peekNextStartedActivity() != null }
        val install = shadowOf(service).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, install.action)
        assertEquals("application/vnd.android.package-archive", install.type)
        // The file is looked up in the external cache when there is one, else in the internal
        // cache. Its text is the body the backend served for the APK.
        val apk = File(service.externalCacheDir ?: service.cacheDir, "apk/update.apk")
        assertEquals("placeholder carjiji-1.0.1.apk", apk.readText())
    }

    @Test
    fun checkingOnTheAboutScreenWhenUpToDateSaysThereIsNoNewVersion() {
        val main = launchMain()
        main.go(MainGraphDirections.actionGlobalAboutGraph())
        main.waitFor(R.id.aboutFragment)
        // Cleared first, so a toast from start-up can't satisfy the wait below.
        ShadowToast.reset()
        main.currentFragment.requireView().findViewById<View>(R.id.tl_version_update).clickIdle()
        TestBackend.idleUntil { ShadowToast.getTextOfLatestToast() != null }
        assertEquals(main.getString(R.string.app_update_no_new_version), ShadowToast.getTextOfLatestToast())
    }

    // ---- job 4 ----

    @Test
    fun eachMainTabShowsItsOwnActivityPopupWhileItIsShown() {
        val main = launchMain()
        // no update: the home tab's "index" popup follows the version check
        var popup = popupWith(R.id.iv_content)
        // a trip to another app and back leaves one copy, which its close button closes
        TestBackend.launched.single().pause().stop().start().resume()
        TestBackend.idleUntil { true }
        // Exactly one popup with the content image after returning, so resuming does not show the
        // popup a second time.
        assertEquals(1, popups().count { it.findViewById<View>(R.id.iv_content) != null })
        popup.findViewById<View>(R.id.iv_close).clickIdle()
        assertTrue(!popup.isShowing)

        // Setting selectedItemId switches tabs the way a tap would, firing the bottom bar's
        // selection listener.
        main.findViewById<BottomNavigationView>(R.id.nav_main).selectedItemId = R.id.navigation_video
        main.waitFor(R.id.navigation_video)
        popup = popupWith(R.id.iv_content)
        popup.findViewById<View>(R.id.iv_close).clickIdle()
        assertTrue(!popup.isShowing)
        // the exam tab has no popup of its own
        main.findViewById<BottomNavigationView>(R.id.nav_main).selectedItemId = R.id.navigation_exam
        main.waitFor(R.id.navigation_exam)
        assertTrue(popups().none { it.findViewById<View>(R.id.iv_content) != null })
    }

    // ---- job 5 ----

    private fun uploadState(name: String) =
        WorkManager.getInstance(app).getWorkInfosForUniqueWork(name).get().singleOrNull()?.state

    @Test
    fun leavingAPracticeUploadsTheBookletRecordInTheBackground() {
        val main = launchMain()
        // A different account from the payment tests, so its practice record and upload are kept
        // apart from theirs.
        signIn("13800000003")
        main.go(MainGraphDirections.actionGlobalPracticeGraph(11))
        main.waitFor(R.id.practiceOverviewFragment)
        main.currentFragment.requireView().findViewById<View>(R.id.btn_start).clickIdle()
        main.waitFor(R.id.practiceFragment)
        val practice = main.currentFragment
        val pager = practice.requireView().findViewById<ViewPager2>(R.id.vp_question)
        // ViewPager2's FragmentStateAdapter tags each page fragment "f" plus its item id, which by
        // default is the position, so this finds the page now shown.
        TestBackend.idleUntil { practice.childFragmentManager.findFragmentByTag("f${pager.currentItem}")?.view != null }
        val options = practice.childFragmentManager.findFragmentByTag("f${pager.currentItem}")!!.requireView()
            .findViewById<RecyclerView>(R.id.rv_option)
        TestBackend.idleUntil { options.findViewHolderForAdapterPosition(0) != null }
        options.findViewHolderForAdapterPosition(0)!!.itemView.clickIdle()
        // Waits until the answer has been written to the local record before leaving, so the
        // upload has something to send.
        TestBackend.idleUntil { db { userBookletDao().getById(Sp.userId, 11) }!!.answers.isNotEmpty() }

        // leaving the screen saves the record and queues its upload
        main.onBackPressedDispatcher.onBackPressed()
        // The unique work name carries the user id and booklet id. SUCCEEDED means the worker ran
        // to completion.
        TestBackend.idleUntil { uploadState("UserBooklet[${Sp.userId}:11]") == WorkInfo.State.SUCCEEDED }
        val onServer = runBlocking { ApiService.instance.userBooklets(bookletId = 11) }.response!!.single()
        // The answers stored on the server equal the local record's answers.
        assertEquals(db { userBookletDao().getById(Sp.userId, 11) }!!.answers, onServer.answers)
    }

    @Test
    fun aRecordOfAnotherUserThanTheSignedInOneIsNotUploaded() {
        launchMain()
        signIn("13800000003")
        // An id one above the signed-in user's, so it never matches the session.
        val other = Sp.userId + 1
        UploadUserBookletWorker.enqueueUnique(app, other, 11)
        // isFinished covers SUCCEEDED, FAILED and CANCELLED. The assertion then narrows that to
        // FAILED.
        TestBackend.idleUntil { uploadState("UserBooklet[$other:11]")!!.isFinished }
        assertEquals(WorkInfo.State.FAILED, uploadState("UserBooklet[$other:11]"))
    }

    // ---- job 6 ----

    /** Orders [productId] with WeChat Pay on the payment page, then WeChat answers with [errCode]. */
    private fun MainActivity.payWithWeChat(productId: Int, errCode: Int) {
        // Signs in inside the helper, so both WeChat tests start from the same account and
        // product.
        signIn("13800000001")
        go(MainGraphDirections.actionGlobalProductPaymentFragment(PaidProductType.BOOKLET, productId))
        waitFor(R.id.productPaymentFragment)
        val methods = currentFragment.requireView().findViewById<RecyclerView>(R.id.rv_payment_method)
        // No row is tapped, so the pay button uses the selection the page starts with. The toast
        // below shows that this selection is WeChat.
        TestBackend.idleUntil { methods.adapter!!.itemCount > 0 }
        // Reset so the toast wait below can't be satisfied by an older toast.
        ShadowToast.reset()
        currentFragment.requireView().findViewById<View>(R.id.btn_pay).clickIdle()
        // WeChat itself can't run here: the app reports it missing, the order stays placed
        TestBackend.idleUntil { ShadowToast.getTextOfLatestToast() != null }
        assertEquals(getString(R.string.product_payment_wechat_not_installed), ShadowToast.getTextOfLatestToast())

        // WeChat's answer, sent through the SDK's own channel to the app's callback activity
        val bundle = Bundle().also { PayResp().apply { this.errCode = errCode }.toBundle(it) }
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token")
        // targetPkgName and targetClassName aim the message at this app's WXPayEntryActivity, with
        // the response bundle and content passed as the SDK's channel carries them.
        MMessageActV2.send(app, MMessageActV2.Args().apply {
            targetPkgName = app.packageName
            targetClassName = WXPayEntryActivity::class.java.name
            this.bundle = bundle
            content = "weixin://sendresp?appid=test"
        })
        // MMessageActV2.send starts an activity. Robolectric records its intent on the
        // application, and that intent is used to build and set up WXPayEntryActivity.
        val callback = shadowOf(app).nextStartedActivity
        val entry = Robolectric.buildActivity(WXPayEntryActivity::class.java, callback).setup().get()
        // The callback activity finishes once it has handled the response, and the main activity
        // must then move to the pay result page.
        assertTrue(entry.isFinishing)
        waitFor(R.id.payResultFragment)
    }

    @Test
    fun aWeChatPaySuccessOpensTheSucceededResultPage() {
        val main = launchMain()
        // errCode 0 is the WeChat SDK's success code.
        main.payWithWeChat(12, 0)
        val result = main.currentFragment.requireView()
        // The result reaches the page as a Serializable argument named payResult.
        assertEquals(PayResult.Succeed, main.currentFragment.requireArguments().getSerializable("payResult"))
        assertEquals(main.getString(R.string.pay_result_succeed), result.findViewById<TextView>(R.id.tv_result).text.toString())
    }

    @Test
    fun aCanceledWeChatPayOffersToPayAgain() {
        val main = launchMain()
        // -2 is the WeChat SDK's user-cancel code.
        main.payWithWeChat(12, -2)
        val result = main.currentFragment.requireView()
        assertEquals(main.getString(R.string.pay_result_failed), result.findViewById<TextView>(R.id.tv_result).text.toString())
        // On failure, the cancel button's text becomes the pay-again label.
        assertEquals(main.getString(R.string.pay_result_continue_pay), result.findViewById<TextView>(R.id.btn_cancel).text.toString())
    }

    // ---- job 7 ----

    @Test
    fun anExpiredTokenEndsTheSessionAndTheDialogLeadsToLogin() {
        val main = launchMain()
        signIn("13800000001")
        // the password is reset on another phone, which ends this phone's session on the server
        runBlocking {
            // Requests a code, then reads it back from the test server instead of an SMS, and
            // resets the password with it.
            ApiService.instance.verifyCode("13800000001", 2)
            val code = TestBackend.server!!.smsCode("13800000001", "password")!!
            ApiService.instance.resetPassword(ReqResetPassword("13800000001", code, "123456", "123456"))
        }
        // the Me tab asks for the user's details with the old token
        main.findViewById<BottomNavigationView>(R.id.nav_main).selectedItemId = R.id.navigation_me
        // By the time the dialog shows, the stored session has already been cleared: the token and
        // user are null and userId is 0.
        val dialog = popupWithText(main.getString(R.string.account_invalid_token_title))
        assertNull(Sp.token)
        assertEquals(0, Sp.userId)
        assertNull(Sp.user)

        dialog.click(main.getString(R.string.account_invalid_token_button))
        assertTrue(!dialog.isShowing)
        // Checked through the destination's parent, so any screen inside the login graph passes.
        assertEquals(R.id.loginGraph, main.navController.currentDestination!!.parent!!.id)
    }
}
