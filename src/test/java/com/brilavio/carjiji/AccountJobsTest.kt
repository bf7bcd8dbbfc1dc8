/*
 * Drives the account screens end to end under Robolectric against the test server that TestBackend
 * exposes. Each test launches MainActivity through launchMain and moves through the screens by
 * tapping views and setting EditText text. After each step it waits with TestBackend.idleUntil
 * until the expected toast, dialog, fragment or Sp value shows up. The helpers at the top turn an
 * id into a view of the current destination's fragment, collect the views of showing dialogs, and
 * read back the SMS codes the server issued. Every test is bracketed by loggedOut, which starts
 * TestBackend and clears the session fields, and endActivities, which calls TestBackend.end.
 */
package com.brilavio.carjiji

import android.app.Application
import android.os.SystemClock
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.CheckedTextView
import android.widget.EditText
import android.widget.NumberPicker
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.brilavio.carjiji.common.api.ApiService
import com.brilavio.carjiji.common.app.Sp
import com.brilavio.carjiji.common.db.AppDatabase
import com.brilavio.carjiji.common.model.req.ReqOrderSubmit
import com.brilavio.carjiji.common.ui.activity.AppConfigActivity
import com.brilavio.carjiji.common.ui.activity.MainActivity
import com.brilavio.carjiji.common.ui.activity.SplashActivity
import com.brilavio.carjiji.common.ui.fragment.AppConfigFragment
import com.brilavio.carjiji.login.ui.fragment.ForgetPasswordStep2Fragment
import com.brilavio.carjiji.login.ui.fragment.LoginCodeFragment
import com.brilavio.carjiji.login.ui.fragment.LoginPasswordFragment
import com.brilavio.carjiji.login.ui.fragment.RegisterFragment
import com.brilavio.carjiji.login.viewmodel.LoginPasswordViewModel
import com.brilavio.carjiji.login.viewmodel.RegisterViewModel
import com.brilavio.carjiji.me.common.ui.fragment.MeFragment
import com.brilavio.carjiji.me.settings.ui.fragment.CancellationStep2Fragment
import com.brilavio.carjiji.me.settings.ui.fragment.ModifyPasswordFragment
import com.brilavio.carjiji.me.settings.ui.fragment.ModifyPasswordStep2Fragment
import com.brilavio.carjiji.me.settings.ui.fragment.SettingsFragment
import com.brilavio.carjiji.me.settings.ui.fragment.UserSettingsFragment
import com.dorritix.listtile.ListTile
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** The account jobs (8-17): log in, register, passwords, log out, cancel, profile, Me tab, agreements. */
@RunWith(RobolectricTestRunner::class)
class AccountJobsTest {

    /**
     * Pairs with the TestBackend.start in loggedOut; launchMain calls start again later in most
     * tests.
     */
    @After
    fun endActivities() = TestBackend.end()

    /**
     * A getter, so each use asks ApplicationProvider again; the view models built in newAccount
     * and in jobs 14 and 17 take it.
     */
    private val app get() = ApplicationProvider.getApplicationContext<Application>()

    /** Sp keeps the first test's preferences for the whole run, so each test starts logged out. */
    @Before
    fun loggedOut() {
        TestBackend.start()
        // Clearing all three lets the assertNull(Sp.token) checks and the waits on Sp.token !=
        // null tell a new login from leftover state.
        Sp.token = null
        Sp.userId = 0
        Sp.user = null
    }

    /**
     * Searches only the view of the current navigation destination, so ids that sit in the
     * activity's own layout, such as the bottom navigation tabs, are looked up on the activity
     * instead.
     */
    private fun MainActivity.view(id: Int): View = currentFragment.requireView().findViewById(id)

    /**
     * Sets the text directly, so no key events are sent, though text watchers on the field still
     * run.
     */
    private fun MainActivity.type(id: Int, text: String) = (view(id) as EditText).setText(text)

    /**
     * tap stops the test with a message when the view can't be seen; the idleUntil { true } that
     * follows lets the work the click started settle before the next step, as go does after
     * navigating.
     */
    private fun MainActivity.click(id: Int) {
        view(id).tap()
        TestBackend.idleUntil { true }
    }

    /** Waits for the next toast and returns its text. */
    private fun toastAfter(action: () -> Unit): String {
        // Cleared first so the wait below can't be met by a toast left from an earlier step.
        ShadowToast.reset()
        action()
        TestBackend.idleUntil { ShadowToast.getTextOfLatestToast() != null }
        // toString turns the toast's CharSequence into a String that assertEquals can compare with
        // a literal.
        return ShadowToast.getTextOfLatestToast().toString()
    }

    /**
     * Depth first, with each parent before its children; a view that isn't a ViewGroup yields just
     * itself.
     */
    private fun views(root: View): List<View> =
        listOf(root) + ((root as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    /** The views of the showing dialogs, the newest first (an earlier test's screens may still post dialogs). */
    private fun dialogViews(): List<View> =
        ShadowDialog.getShownDialogs().filter { it.isShowing }.reversed().flatMap { views(it.window!!.decorView) }

    /**
     * reified lets the is-check test T at run time; the first match is taken from the newest
     * showing dialog.
     */
    private inline fun <reified T : View> inDialog(): T {
        TestBackend.idleUntil { dialogViews().any { it is T } }
        return dialogViews().first { it is T } as T
    }

    /** Taps the button labelled [text] in a showing dialog. */
    private fun clickInDialog(text: String) {
        // Matches the whole label exactly, and because dialogViews lists the newest dialog first,
        // that dialog's button wins over the same label in an older one.
        TestBackend.idleUntil { dialogViews().any { it is TextView && it.text.toString() == text } }
        dialogViews().first { it is TextView && it.text.toString() == text }.tap()
        // Lets the dialog's click handler finish before the caller asserts on the screen.
        TestBackend.idleUntil { true }
    }

    /**
     * The purposes used in this class are "login" (for code login and registration), "password"
     * and "cancellation". The wait covers a code request that is still in flight when this is
     * called.
     */
    private fun smsCode(phone: String, purpose: String): String {
        TestBackend.idleUntil { TestBackend.server!!.smsCode(phone, purpose) != null }
        return TestBackend.server!!.smsCode(phone, purpose)!!
    }

    /** A fresh account (password 123456) made and logged in through the app's view models. */
    private fun newAccount(phone: String) {
        // Registers without any screen; the code sent by sendCode(phone, 1) is read back under the
        // purpose "login".
        RegisterViewModel(app).run {
            sendCode(phone, 1)
            register(phone, "123456", "123456", smsCode(phone, "login"))
        }
        // Registration alone sets the token. The second wait, on Sp.user carrying this phone,
        // makes sure the user record is present before a screen reads it.
        TestBackend.idleUntil { Sp.token != null }
        LoginPasswordViewModel(app).login(phone, "123456", null)
        TestBackend.idleUntil { Sp.user?.mobile == phone }
    }

    /**
     * navigation_me belongs to the activity's bottom navigation, so it is found with the
     * activity's findViewById rather than view().
     */
    private fun MainActivity.openMeTab(): MeFragment {
        findViewById<View>(R.id.navigation_me).tap()
        TestBackend.idleUntil { currentFragment is MeFragment }
        return currentFragment as MeFragment
    }

    private fun MainActivity.loginOnScreen(phone: String, password: String) {
        type(R.id.et_phone, phone)
        type(R.id.et_password, password)
        // Tapped only when unchecked, so the box ends up checked whatever state the screen kept.
        if (!(view(R.id.ctv_agree) as CheckedTextView).isChecked) click(R.id.ctv_agree)
        click(R.id.btn_login)
    }

    // ---- job 8 ----

    @Test
    fun passwordLoginRefusesAWrongPasswordThenLogsIn() {
        val main = launchMain()
        main.go(MainGraphDirections.actionGlobalLoginGraph())
        assertTrue(main.currentFragment is LoginPasswordFragment)
        // 13800000001 is a seed account whose password is 123456, so 654321 is refused with the
        // error toast and no token is stored.
        assertEquals("手机号或密码错误", toastAfter { main.loginOnScreen("13800000001", "654321") })
        assertNull(Sp.token)

        main.loginOnScreen("13800000001", "123456")
        // Success shows as the token appearing and the navigation returning to the home tab, not
        // as a toast.
        TestBackend.idleUntil { Sp.token != null }
        assertEquals("13800000001", Sp.user!!.mobile)
        TestBackend.idleUntil { main.navController.currentDestination!!.id == R.id.navigation_homepage }
    }

    // ---- job 9 ----

    @Test
    fun smsCodeLoginRefusesAWrongCodeThenLogsIn() {
        val phone = "13900000009"
        val main = launchMain()
        main.go(MainGraphDirections.actionGlobalLoginGraph())
        // This link switches the login graph from the password screen to the code screen.
        main.click(R.id.tv_auth_code)
        assertTrue(main.currentFragment is LoginCodeFragment)
        main.type(R.id.et_phone, phone)
        assertEquals(main.getString(R.string.account_get_auth_code_succeed), toastAfter { main.click(R.id.btn_get_auth_code) })
        // the countdown runs on the button
        assertTrue(!main.view(R.id.btn_get_auth_code).isEnabled)
        main.click(R.id.ctv_agree)
        val code = smsCode(phone, "login")
        // Always differs from the issued code: if the server issued 000000 the wrong code is
        // 111111, otherwise it is 000000.
        main.type(R.id.et_auth_code, if (code == "000000") "111111" else "000000")
        assertEquals("验证码错误", toastAfter { main.click(R.id.btn_login) })
        assertNull(Sp.token)

        // Overwrites the wrong code; the agreement box ticked earlier stays ticked.
        main.type(R.id.et_auth_code, code)
        main.click(R.id.btn_login)
        TestBackend.idleUntil { Sp.token != null }
        assertEquals(phone, Sp.user!!.mobile)
        TestBackend.idleUntil { main.navController.currentDestination!!.id == R.id.navigation_homepage }
    }

    // ---- job 10 ----

    /** No route reaches RegisterFragment; here it is placed over the main screen by hand. */
    @Test
    fun registerScreenCreatesTheAccountWhenHosted() {
        val phone = "13900000010"
        val main = launchMain()
        val register = RegisterFragment()
        // commitNow adds the fragment at once over the activity's content, outside the
        // NavController, so currentFragment and view() can't see it; the local type() below
        // searches the fragment's own root instead.
        main.supportFragmentManager.beginTransaction().add(android.R.id.content, register).commitNow()
        TestBackend.idleUntil { true }
        val root = register.requireView()
        fun type(id: Int, text: String) = root.findViewById<EditText>(id).setText(text)
        type(R.id.et_phone, phone)
        // Only waits for the toast, which shows that the code was requested; its text isn't
        // checked here.
        toastAfter { root.findViewById<View>(R.id.btn_get_auth_code).tap() }
        type(R.id.et_auth_code, smsCode(phone, "login"))
        type(R.id.et_password, "abc12345")
        type(R.id.et_password_repeat, "abc12345")
        assertEquals(main.getString(R.string.register_register_succeed),
            toastAfter { root.findViewById<View>(R.id.btn_register).tap() })
        // 0 is the logged-out userId that loggedOut set, so a non-zero value shows that the
        // registration stored the user.
        assertTrue(Sp.token != null && Sp.userId != 0)
        // The DAO call runs on the IO dispatcher and is blocked on; the !! fails the test when no
        // account was saved.
        val saved = runBlocking(Dispatchers.IO) { AppDatabase.instance.loginAccountDao().getLastAccount() }!!
        assertEquals(phone, saved.account)
        // the password is kept only as a salted hash
        assertFalse(saved.password.contains("abc12345"))
    }

    // ---- job 11 ----

    @Test
    fun forgottenPasswordIsResetBySmsCode() {
        val phone = "13900000011"
        val main = launchMain()
        newAccount(phone)
        // Kept so that the wait below can tell the login made after the reset from newAccount's
        // session.
        val oldToken = Sp.token
        main.go(MainGraphDirections.actionGlobalLoginGraph())
        main.click(R.id.tv_forget_password)
        main.type(R.id.et_phone, phone)
        toastAfter { main.click(R.id.btn_get_auth_code) }
        // A reset uses the purpose "password", not "login".
        main.type(R.id.et_auth_code, smsCode(phone, "password"))
        main.click(R.id.btn_next_step)
        TestBackend.idleUntil { main.currentFragment is ForgetPasswordStep2Fragment }
        main.type(R.id.et_password, "abc12345")
        main.type(R.id.et_password_repeat, "abc12345")
        assertTrue(main.view(R.id.btn_submit).isEnabled)
        main.click(R.id.btn_submit)
        // The submit is followed by a confirm dialog; tapping it returns to the password login
        // screen, as the next assert checks.
        clickInDialog(main.getString(R.string.action_confirm))
        assertTrue(main.currentFragment is LoginPasswordFragment)

        // The old password 123456 from newAccount is refused once it has been reset.
        assertEquals("手机号或密码错误", toastAfter { main.loginOnScreen(phone, "123456") })
        main.loginOnScreen(phone, "abc12345")
        TestBackend.idleUntil { Sp.token != oldToken }
        assertEquals(phone, Sp.user!!.mobile)
    }

    // ---- job 12 ----

    private fun MainActivity.openAccountSettings() {
        // The settings graph opens first; tl_account is the row that leads to the account
        // settings.
        go(MainGraphDirections.actionGlobalSettingsGraph())
        click(R.id.tl_account)
    }

    @Test
    fun passwordIsChangedWithTheOldOneAfterAWrongOldOneIsRefused() {
        val phone = "13900000012"
        val main = launchMain()
        newAccount(phone)
        main.openAccountSettings()
        main.click(R.id.tl_modify_password)
        assertTrue(main.currentFragment is ModifyPasswordFragment)
        main.type(R.id.et_password_old, "999999")
        main.type(R.id.et_password, "abc12345")
        main.type(R.id.et_password_repeat, "abc12345")
        // 999999 isn't newAccount's 123456, so the change is refused and the user stays logged in,
        // as the next assert shows.
        assertEquals("原密码错误", toastAfter { main.click(R.id.btn_submit) })
        assertEquals(phone, Sp.user!!.mobile)

        main.type(R.id.et_password_old, "123456")
        main.click(R.id.btn_submit)
        // An accepted change clears the token before the dialog is waited for; confirming it leads
        // to the login screen.
        TestBackend.idleUntil { Sp.token == null }
        clickInDialog(main.getString(R.string.action_confirm))
        assertTrue(main.currentFragment is LoginPasswordFragment)
        main.loginOnScreen(phone, "abc12345")
        TestBackend.idleUntil { Sp.user?.mobile == phone }
    }

    @Test
    fun passwordIsChangedBySmsCode() {
        val phone = "13900000112"
        val main = launchMain()
        newAccount(phone)
        main.openAccountSettings()
        main.click(R.id.tl_modify_password)
        main.click(R.id.tv_password_code)
        // 13900000112 is shown masked, keeping the first three and last four digits around four
        // stars: 139****0112.
        assertEquals("139****0112", (main.view(R.id.tv_phone) as TextView).text.toString())
        toastAfter { main.click(R.id.btn_get_auth_code) }
        main.type(R.id.et_auth_code, smsCode(phone, "password"))
        main.click(R.id.btn_next_step)
        TestBackend.idleUntil { main.currentFragment is ModifyPasswordStep2Fragment }
        main.type(R.id.et_password, "xyz98765")
        main.type(R.id.et_password_repeat, "xyz98765")
        main.click(R.id.btn_submit)
        TestBackend.idleUntil { Sp.token == null }
        clickInDialog(main.getString(R.string.action_confirm))
        assertTrue(main.currentFragment is LoginPasswordFragment)
        main.loginOnScreen(phone, "xyz98765")
        TestBackend.idleUntil { Sp.user?.mobile == phone }
    }

    // ---- job 13 ----

    @Test
    fun logoutFromSettingsShowsLogInOnTheMeTab() {
        val main = launchMain()
        newAccount("13900000013")
        main.openMeTab()
        // The expected name ends in the last four digits of the phone, 0013, which are also the
        // end of the account number.
        TestBackend.idleUntil { (main.view(R.id.tv_name) as TextView).text == "学员0013" }
        main.click(R.id.iv_settings)
        assertTrue(main.currentFragment is SettingsFragment)
        main.click(R.id.tv_logout)
        // Logging out is confirmed with action_ok; afterwards the app returns to the Me tab.
        clickInDialog(main.getString(R.string.action_ok))
        TestBackend.idleUntil { main.currentFragment is MeFragment }
        assertNull(Sp.token)
        // The user id returns to 0, the same value loggedOut sets.
        assertEquals(0, Sp.userId)
        TestBackend.idleUntil { (main.view(R.id.tv_name) as TextView).text == main.getString(R.string.me_login) }
    }

    // ---- job 14 ----

    @Test
    fun accountIsCancelledBySmsCode() {
        val phone = "13900000014"
        val main = launchMain()
        newAccount(phone)
        main.openAccountSettings()
        main.click(R.id.tl_account_cancellation)
        // "next" is enabled after a 10 s countdown
        assertTrue(!main.view(R.id.btn_next_step).isEnabled)
        // The bound of 20 leaves room past the 10 s countdown before the button is enabled.
        TestBackend.idleUntil(20) { main.view(R.id.btn_next_step).isEnabled }
        main.click(R.id.btn_next_step)
        assertTrue(main.currentFragment is CancellationStep2Fragment)
        toastAfter { main.click(R.id.btn_get_auth_code) }
        main.type(R.id.et_auth_code, smsCode(phone, "cancellation"))
        main.click(R.id.btn_submit)
        // Two dialogs follow: this confirm, and after the token is cleared an action_ok prompt
        // that returns to the home tab.
        clickInDialog(main.getString(R.string.cancellation_dialog_confirm))
        TestBackend.idleUntil { Sp.token == null }
        clickInDialog(main.getString(R.string.action_ok))
        TestBackend.idleUntil { main.navController.currentDestination!!.id == R.id.navigation_homepage }

        // the account is gone on the server
        assertEquals("手机号或密码错误", toastAfter { LoginPasswordViewModel(app).login(phone, "123456", null) })
    }

    // ---- job 15 ----

    @Test
    fun profileNicknameAndGenderAreEdited() {
        val phone = "13900000015"
        val main = launchMain()
        newAccount(phone)
        main.openMeTab()
        main.click(R.id.tv_name)
        assertTrue(main.currentFragment is UserSettingsFragment)
        // Reads through shownText, so a value that is hidden or drawn in its background's colour
        // fails the test instead of matching.
        fun extra(id: Int) = (main.view(id) as ListTile).extraText.shownText

        main.click(R.id.tl_nickname)
        // The nickname dialog is found by its EditText, taking the first one in the newest dialog.
        inDialog<EditText>().setText("小周")
        clickInDialog("确定")
        TestBackend.idleUntil { extra(R.id.tl_nickname) == "小周" }
        assertEquals("小周", Sp.user!!.nickname)

        main.click(R.id.tl_gender)
        // Index 1 of the gender picker is expected to read as the value asserted below, both on
        // the row and in Sp.user.
        inDialog<NumberPicker>().value = 1
        clickInDialog("确定")
        TestBackend.idleUntil { extra(R.id.tl_gender) == "女" }
        assertEquals("女", Sp.user!!.gender)
    }

    // ---- job 16 ----

    /** Pulls the Me tab down as a finger would, to refresh it. */
    private fun MainActivity.pullDown() {
        val page = view(R.id.srl_me)
        // from the top of the page, where a user scrolls back to before pulling
        views(page).filterIsInstance<androidx.core.widget.NestedScrollView>().forEach { it.scrollTo(0, 0) }
        val x = page.width / 2f
        val start = SystemClock.uptimeMillis()
        // Each step is 16 ms later and 60 px lower than the last, starting at y 100; step 12 ends
        // at y 820, 192 ms after the down event.
        fun touch(action: Int, step: Int) =
            page.dispatchTouchEvent(MotionEvent.obtain(start, start + step * 16L, action, x, 100f + step * 60f, 0))
        touch(MotionEvent.ACTION_DOWN, 0)
        for (step in 1..12) touch(MotionEvent.ACTION_MOVE, step)
        touch(MotionEvent.ACTION_UP, 12)
        // Lets the refresh that the pull started run.
        TestBackend.idleUntil { true }
    }

    @Test
    fun meTabShowsLogInThenTheUserAndTheFullVipsPriceUntilItIsPaid() {
        val main = launchMain()
        main.openMeTab()
        fun text(id: Int) = (main.view(id) as TextView).text.toString()
        // Waiting for the price shows the VIP data has loaded before the logged-out name is
        // checked.
        TestBackend.idleUntil { text(R.id.tv_vip_1_price).isNotEmpty() }
        assertEquals(main.getString(R.string.me_login), text(R.id.tv_name))
        assertTrue(text(R.id.tv_vip_1_price).startsWith("\uffe5"))

        main.click(R.id.tv_name)
        assertTrue(main.currentFragment is LoginPasswordFragment)
        main.loginOnScreen("13800000003", "123456")
        // Logging in from the Me tab returns to it; the wait holds until both the fragment and the
        // seed user's name are in place.
        TestBackend.idleUntil { main.currentFragment is MeFragment && text(R.id.tv_name) == "学员小张" }
        // The description shows the phone masked the same way as in job 12: 13800000003 becomes
        // 138****0003.
        assertEquals("138****0003", text(R.id.tv_description))
        assertEquals("王教练", (main.view(R.id.lt_coach) as ListTile).extraText.shownText)

        // the large card: the full VIP, whose one package this student doesn't own, at its price
        TestBackend.idleUntil { text(R.id.tv_vip_status) == main.getString(R.string.me_vip_actual_price, "22.9") }
        assertTrue(main.view(R.id.tv_vip_status).isShown && main.view(R.id.tv_vip_original_price).isShown)
        assertEquals(main.getString(R.string.me_vip_original_price, "29.8"), (main.view(R.id.tv_vip_original_price) as TextView).shownText)
        // its package paid by the test's own call, the refreshed card reads "unlocked"
        val order = runBlocking { ApiService.instance.submitOrder(ReqOrderSubmit("22.90", 5, 83, 2, vipId = 2)) }.response!!
        // markOrderPaid takes the order number, so the submitted order is looked up in the order
        // list by its id; single fails if the id is missing or appears twice.
        TestBackend.server!!.markOrderPaid(runBlocking { ApiService.instance.orders() }.response!!.items.single { it.id == order.orderId }.orderNo!!)
        // a load started before the payment can still answer last with the old card: a user pulls again
        val unlocked = main.getString(R.string.me_vip_unlocked)
        // Up to three pulls, each followed by a wait of at most 5 whose timeout runCatching
        // swallows; a card still stale after three pulls fails at the assert below.
        repeat(3) { if (text(R.id.tv_vip_status) != unlocked) main.pullDown().also { runCatching { TestBackend.idleUntil(5) { text(R.id.tv_vip_status) == unlocked } } } }
        assertEquals(unlocked, (main.view(R.id.tv_vip_status) as TextView).shownText)
        assertFalse(main.view(R.id.tv_vip_original_price).isShown)
    }

    // ---- job 17 ----

    private fun loadedHtml(fragment: AppConfigFragment): String? =
        views(fragment.requireView()).filterIsInstance<android.webkit.WebView>().firstOrNull()
            ?.let { shadowOf(it).lastLoadDataWithBaseURL?.data }

    @Test
    fun agreementAndPrivacyPolicyAreShownFromSettingsAndTheSplash() {
        val main = launchMain()
        main.go(MainGraphDirections.actionGlobalSettingsGraph())
        main.click(R.id.tl_user_agreement)
        val page = main.currentFragment as AppConfigFragment
        // Waits until the page's WebView has been given HTML that contains the agreement's title.
        TestBackend.idleUntil { loadedHtml(page)?.contains("车吉吉用户协议") == true }

        // the splash's agreement popup links open AppConfigActivity
        Sp.acceptAgreement = false
        // Because acceptAgreement was set to false just before, the splash shows its agreement
        // popup again.
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        TestBackend.idleUntil { dialogViews().any { it is TextView && it.text is Spanned } }
        val content = dialogViews().filterIsInstance<TextView>()
            .first { t -> (t.text as? Spanned)?.getSpans(0, t.text.length, ClickableSpan::class.java)?.isNotEmpty() == true }
        val spans = (content.text as Spanned).getSpans(0, content.text.length, ClickableSpan::class.java)
        // spans[1] is the second clickable span in the popup text; the wait for the privacy policy
        // title below confirms which page it opened.
        spans[1].onClick(content)
        val intent = shadowOf(splash).nextStartedActivity
        assertEquals(AppConfigActivity::class.java.name, intent.component!!.className)
        // Robolectric doesn't start the captured intent by itself, so the activity is built from
        // it here.
        val host = Robolectric.buildActivity(AppConfigActivity::class.java, intent).setup().get()
        TestBackend.idleUntil { true }
        // AppConfigActivity has its own nav host, so the policy page is its primary navigation
        // fragment rather than MainActivity's.
        val policy = host.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
            .childFragmentManager.primaryNavigationFragment as AppConfigFragment
        TestBackend.idleUntil { loadedHtml(policy)?.contains("车吉吉隐私政策") == true }
        // back with nothing to pop closes the activity
        views(policy.requireView()).filterIsInstance<androidx.appcompat.widget.Toolbar>().first()
            .let { bar -> views(bar).first { it is android.widget.ImageButton }.tap() }
        // Tapping the toolbar's navigation button with nothing to pop finishes the activity.
        assertTrue(host.isFinishing)
    }
}
