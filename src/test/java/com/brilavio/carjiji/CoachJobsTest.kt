/*
 * Drives the coach features of MainActivity end to end under Robolectric against TestBackend. On
 * the student side, a student searches for a coach, binds by invite code and unbinds. On the coach
 * side, it covers the coach's students, earnings and their filter, cash accounts, the invitation
 * QR code and driving schools, plus the refusals of empty or bad input. Each test launches the
 * main activity, signs in with a seeded account and reaches pages by tapping as a user would. The
 * private helpers find views by id or by whole shown text, tap them and then wait through
 * TestBackend.idleUntil. Fragments are fetched again with waitFor after every navigation, and
 * shared state kept in Sp is checked directly.
 */
package com.brilavio.carjiji

import android.content.ClipboardManager
import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.brilavio.carjiji.common.app.Sp
import com.brilavio.carjiji.common.ui.activity.MainActivity
import com.brilavio.carjiji.me.coach.fragment.BindInputFragment
import com.brilavio.carjiji.me.coach.fragment.CashAccountAddFragment
import com.brilavio.carjiji.me.coach.fragment.CashAccountEditFragment
import com.brilavio.carjiji.me.coach.fragment.CashAccountFragment
import com.brilavio.carjiji.me.coach.fragment.CashOutDetailFragment
import com.brilavio.carjiji.me.coach.fragment.CoachDetailFragment
import com.brilavio.carjiji.me.coach.fragment.CoachFragment
import com.brilavio.carjiji.me.coach.fragment.CoachSearchFragment
import com.brilavio.carjiji.me.coach.fragment.EarningsDetailFragment
import com.brilavio.carjiji.me.coach.fragment.EarningsFilterFragment
import com.brilavio.carjiji.me.coach.fragment.EarningsFragment
import com.brilavio.carjiji.me.coach.fragment.MySchoolFragment
import com.brilavio.carjiji.me.coach.fragment.QrcodeFragment
import com.brilavio.carjiji.me.coach.fragment.SchoolDetailFragment
import com.brilavio.carjiji.me.coach.fragment.SchoolFragment
import com.brilavio.carjiji.me.coach.fragment.StudentFragment
import com.dorritix.listtile.ListTile
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.chip.Chip
import com.google.zxing.BinaryBitmap
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Jobs 50-55: the student's coach binding and the coach's pages. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CoachJobsTest {

    /**
     * JUnit runs this after every test, failed ones included, so TestBackend.end is reached even
     * when an assertion stops a test midway.
     */
    @After
    fun endActivities() = TestBackend.end()

    /**
     * AndroidViewModelFactory keeps the first Application it is given in a static field, and
     * Robolectric makes a new Application for each test in this JVM: drop it so the view models
     * of this test see this test's MyApp (its config, as one process on a device does).
     */
    @Before
    fun freshViewModelFactory() {
        // isAccessible lifts the access check for the reflective write. The first null is the
        // receiver, as the field is static, and the second is the value stored.
        ViewModelProvider.AndroidViewModelFactory::class.java.getDeclaredField("_instance")
            .apply { isAccessible = true }.set(null, null)
    }

    /**
     * Calls idleUntil with a condition that already holds. The helpers call it after each tap, so
     * the next read sees whatever idleUntil lets run first.
     */
    private fun idle() = TestBackend.idleUntil { true }

    /**
     * requireView throws once the fragment has no view. A wrong T shows up only where the result
     * is used, as a ClassCastException.
     */
    private fun <T : View> Fragment.v(id: Int): T = requireView().findViewById(id)

    private fun Fragment.click(id: Int) {
        v<View>(id).tap()
        idle()
    }

    /**
     * Searches depth-first in child order. The text must match whole and the view must be shown,
     * so a search for 1.00 does not match a view reading -1.00, and a hidden copy of the text is
     * skipped.
     */
    private fun textView(root: View, text: String): TextView? = when {
        root is TextView && root.text.toString() == text && root.isShown -> root
        root is ViewGroup -> (0 until root.childCount).firstNotNullOfOrNull { textView(root.getChildAt(it), text) }
        else -> null
    }

    /**
     * Returns the first EditText found depth-first; the rename step takes whichever input comes
     * first in the dialog.
     */
    private fun editText(root: View): EditText? = when (root) {
        is EditText -> root
        is ViewGroup -> (0 until root.childCount).firstNotNullOfOrNull { editText(root.getChildAt(it)) }
        else -> null
    }

    private fun hasText(root: View, text: String) = textView(root, text) != null

    /** Taps the button reading [text] in the newest showing popup that has one (waits for it). */
    private fun tapInPopup(text: String) {
        // Only dialogs still showing are searched, newest first, so a button in a popup opened on
        // top of another wins over a same-text button underneath.
        fun button() = ShadowDialog.getShownDialogs().filter { it.isShowing }.reversed()
            .firstNotNullOfOrNull { textView(it.window!!.decorView, text) }
        TestBackend.idleUntil { button() != null }
        // Looks the button up again, because the wait above only reports that one exists.
        button()!!.tap()
        idle()
    }

    /** The list row of [rv] that shows [text]. */
    private fun row(rv: RecyclerView, text: String): View {
        // Only rows already laid out are children of the RecyclerView, and nothing scrolls here,
        // so the wanted row has to be among the rows on screen.
        TestBackend.idleUntil { (0 until rv.childCount).any { hasText(rv.getChildAt(it), text) } }
        return (0 until rv.childCount).map { rv.getChildAt(it) }.first { hasText(it, text) }
    }

    /**
     * Waits only for the fragment's type, not its lifecycle state. Tests fetch the fragment again
     * after each navigation instead of keeping an old instance.
     */
    private inline fun <reified T : Fragment> MainActivity.waitFor(): T {
        TestBackend.idleUntil { currentFragment is T }
        return currentFragment as T
    }

    /** The Me tab's coach row, as the user taps it. */
    private fun MainActivity.tapCoachRow() {
        // Setting selectedItemId runs the same selection a tap on the Me item would. After idling,
        // the coach row is tapped on whatever fragment is then current.
        findViewById<BottomNavigationView>(R.id.nav_main).selectedItemId = R.id.navigation_me
        idle()
        currentFragment.click(R.id.lt_coach)
    }

    /**
     * Signs in with the coach account. The same Me-tab row leads a student to CoachSearchFragment
     * or CoachDetailFragment instead, as the student tests show.
     */
    private fun coachHub(): MainActivity {
        val main = launchMain()
        signIn("13800000002")
        main.tapCoachRow()
        main.waitFor<CoachFragment>()
        return main
    }

    @Test
    fun studentFindsBindsByTypedInviteCodeViewsAndUnbindsCoach() {
        val main = launchMain()
        signIn("13800000001")
        main.tapCoachRow()
        val search = main.waitFor<CoachSearchFragment>()
        // The search starts the way the keyboard's search key starts it: through onEditorAction
        // with IME_ACTION_SEARCH, after the text is set.
        search.v<EditText>(R.id.et_search).apply { setText("王") }.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        row(search.v(R.id.rv_search_result), "王教练")

        search.click(R.id.tv_bind)
        // The bind button opens a popup, and its invite-code option leads to BindInputFragment.
        tapInPopup(main.getString(R.string.popup_coach_bind_input))
        val input = main.waitFor<BindInputFragment>()
        input.v<EditText>(R.id.et_code).setText("WANG2024")
        input.click(R.id.btn_search)
        // Declared var because the coach row is tapped again later and a new CoachDetailFragment
        // is fetched into it.
        var detail = main.waitFor<CoachDetailFragment>()
        // Waits for the coach's name, so the button label read next is that of the loaded coach.
        TestBackend.idleUntil { detail.v<TextView>(R.id.tv_name).text == "王教练" }
        assertEquals(main.getString(R.string.coach_detail_bind), detail.v<TextView>(R.id.btn_operate).text)
        detail.click(R.id.btn_operate)
        tapInPopup(main.getString(R.string.coach_detail_bind_confirm))
        // Binding is checked in Sp rather than on screen; the popup confirming it is dismissed
        // below.
        TestBackend.idleUntil { Sp.hasBoundCoach }
        assertEquals("王教练", Sp.user!!.coach!!.name)
        tapInPopup(main.getString(R.string.action_confirm)) // "bound to coach 王教练"

        // a bound student goes straight to the coach's page and unbinds there
        main.tapCoachRow()
        detail = main.waitFor<CoachDetailFragment>()
        TestBackend.idleUntil { detail.v<TextView>(R.id.tv_name).text == "王教练" }
        // Once the student is bound, the same button offers unbinding.
        assertEquals(main.getString(R.string.coach_detail_unbind), detail.v<TextView>(R.id.btn_operate).text)
        detail.click(R.id.btn_operate)
        tapInPopup(main.getString(R.string.coach_detail_unbind_confirm))
        TestBackend.idleUntil { !Sp.hasBoundCoach }
        // A finished unbind ends with a toast rather than a popup.
        assertEquals(main.getString(R.string.coach_detail_unbind_succeed), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun coachSeesStudentSummaryRenamesAndGraduatesAStudent() {
        val main = coachHub()
        main.currentFragment.click(R.id.tl_coach_student)
        val students = main.waitFor<StudentFragment>()
        val rv = students.v<RecyclerView>(R.id.rv_student)
        row(rv, "张同学").findViewById<View>(R.id.tv_edit).tap()
        idle()
        // The newest showing dialog is the rename popup opened by tv_edit, and its first EditText
        // takes the new name.
        editText(ShadowDialog.getShownDialogs().last { it.isShowing }.window!!.decorView)!!.setText("张三丰")
        tapInPopup(main.getString(R.string.action_modify))
        val renamed = row(rv, "张三丰")
        // All students are still studying here, so the total and studying counts read the same
        // before one graduates.
        assertEquals(students.v<TextView>(R.id.tv_all_count).text, students.v<TextView>(R.id.tv_study_count).text)
        val studying = students.v<TextView>(R.id.tv_study_count).text.toString().toInt()

        renamed.findViewById<View>(R.id.tv_status).tap()
        idle()
        tapInPopup(main.getString(R.string.action_ok))
        // Graduating drops the studying count by one, for example from 3 to 2. The row then offers
        // setting the student back to studying.
        TestBackend.idleUntil { students.v<TextView>(R.id.tv_study_count).text == (studying - 1).toString() }
        assertTrue(hasText(row(rv, "张三丰"), main.getString(R.string.student_set_study)))
    }

    @Test
    fun coachSeesEarningsFiltersThemAndOpensEarningAndCashOutDetails() {
        val main = coachHub()
        main.currentFragment.click(R.id.tl_coach_earnings)
        val earnings = main.waitFor<EarningsFragment>()
        // Fetched anew at each call, because after each trip to the filter page the list to read
        // belongs to the current EarningsFragment.
        val rv = { main.waitFor<EarningsFragment>().v<RecyclerView>(R.id.rv_earnings) }
        row(rv(), "+1.89") // the seeded student's paid video, 10% commission
        row(rv(), "-1.00") // the seeded cash-out
        // Surplus is the total less cash-outs: 1.89 minus the 1.00 cash-out leaves 0.89.
        assertEquals("￥1.89", earnings.v<TextView>(R.id.tv_total_earnings).text.toString())
        assertEquals("￥0.89", earnings.v<TextView>(R.id.tv_surplus_earnings).text.toString())

        earnings.click(R.id.tv_filter)
        val filter = main.waitFor<EarningsFilterFragment>()
        assertEquals(main.getString(R.string.earnings_cash_out), filter.v<Chip>(R.id.chip_type_cash_out).shownText)
        filter.v<Chip>(R.id.chip_type_cash_out).tap()
        filter.click(R.id.tv_complete)
        main.waitFor<EarningsFragment>()
        // The filter to cash-outs shows by the earning row disappearing; the cash-out row is then
        // opened.
        TestBackend.idleUntil { (0 until rv().childCount).none { hasText(rv().getChildAt(it), "+1.89") } }
        row(rv(), "-1.00").tap()
        idle()
        val cashOut = main.waitFor<CashOutDetailFragment>()
        TestBackend.idleUntil { cashOut.v<TextView>(R.id.tv_money).text == "1.00" }
        assertEquals(main.getString(R.string.cash_out_detail_cash_outing), cashOut.v<TextView>(R.id.tv_status).shownText)
        // The order number's value is not checked, only that one is shown.
        assertTrue(cashOut.v<ListTile>(R.id.tl_order_no).extraText.shownText.isNotEmpty())

        main.onBackPressedDispatcher.onBackPressed()
        idle()
        // The filter is reopened from the current EarningsFragment, the one that back navigation
        // returned to.
        main.waitFor<EarningsFragment>().click(R.id.tv_filter)
        main.waitFor<EarningsFilterFragment>().apply {
            v<Chip>(R.id.chip_type_earnings).tap()
            click(R.id.tv_complete)
        }
        main.waitFor<EarningsFragment>()
        row(rv(), "+1.89").tap()
        idle()
        val detail = main.waitFor<EarningsDetailFragment>()
        TestBackend.idleUntil { detail.v<TextView>(R.id.tv_money).text == "+1.89" }
        // The student's name is read through shownText, the text as the user sees it.
        assertTrue(textView(detail.requireView(), "学员小张")!!.shownText.contains("学员小张"))
    }

    @Test
    fun coachAddsEditsDefaultsAndDeletesACashAccount() {
        val main = coachHub()
        main.currentFragment.click(R.id.tl_coach_cash_account)
        val list = main.waitFor<CashAccountFragment>()
        val rv = { main.waitFor<CashAccountFragment>().v<RecyclerView>(R.id.rv_cash_account) }
        // Names show masked. A three-character name keeps its first and last characters, as 王*国,
        // and the two-character name set below shows as *五.
        row(rv(), "王*国") // the seeded account, name masked

        list.click(R.id.btn_add_account)
        main.waitFor<CashAccountAddFragment>().apply {
            v<EditText>(R.id.et_name).setText("李四")
            v<EditText>(R.id.et_account).setText("13912345678")
            click(R.id.btn_add)
        }
        tapInPopup(main.getString(R.string.action_confirm))
        main.waitFor<CashAccountFragment>()
        // Account numbers show masked: an eleven-digit number keeps its last four digits after
        // seven asterisks, as *******5678.
        row(rv(), "*******5678").tap()
        idle()
        main.waitFor<CashAccountEditFragment>().apply {
            v<EditText>(R.id.et_name).setText("李五")
            click(R.id.btn_save)
        }
        tapInPopup(main.getString(R.string.action_confirm))
        main.waitFor<CashAccountFragment>()
        val added = row(rv(), "*五")
        // The added account does not become the default.
        assertFalse(added.findViewById<CompoundButton>(R.id.rb_set_default).isChecked)

        added.findViewById<View>(R.id.rb_set_default).tap()
        // Making the new account the default must uncheck the seeded one, so the wait requires
        // both states at once: only one default at a time.
        TestBackend.idleUntil {
            row(rv(), "*五").findViewById<CompoundButton>(R.id.rb_set_default).isChecked &&
                !row(rv(), "王*国").findViewById<CompoundButton>(R.id.rb_set_default).isChecked
        }

        row(rv(), "*五").tap()
        idle()
        main.waitFor<CashAccountEditFragment>().click(R.id.tv_unbind)
        tapInPopup(main.getString(R.string.cash_account_edit_unbind))
        main.waitFor<CashAccountFragment>()
        // After the delete, one row is left, and the wait below expects the default flag to come
        // back to it.
        TestBackend.idleUntil { rv().childCount == 1 }
        // the remaining account becomes the default again
        TestBackend.idleUntil { row(rv(), "王*国").findViewById<CompoundButton>(R.id.rb_set_default).isChecked }
    }

    @Test
    fun coachShowsInvitationQrCodeAndCopiesTheCode() {
        val main = coachHub()
        main.currentFragment.click(R.id.tl_coach_qrcode)
        val qr = main.waitFor<QrcodeFragment>()
        assertEquals("邀请码：WANG2024", qr.v<TextView>(R.id.tv_invite_code).text.toString())
        val image = qr.v<ImageView>(R.id.iv_qrcode)
        TestBackend.idleUntil { image.drawable is BitmapDrawable }
        val bitmap = (image.drawable as BitmapDrawable).bitmap
        // Copies the bitmap's pixels into an IntArray for ZXing's RGBLuminanceSource. The class's
        // NATIVE graphics mode lets the bitmap hold rendered pixels.
        val pixels = IntArray(bitmap.width * bitmap.height)
        bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
        val text = QRCodeReader().decode(BinaryBitmap(HybridBinarizer(RGBLuminanceSource(bitmap.width, bitmap.height, pixels)))).text
        // The decoded text is the assertion message, so a failure shows what the code held; only
        // its ending is fixed.
        assertTrue(text, text.endsWith("invite_code=WANG2024"))

        qr.click(R.id.btn_copy)
        val clipboard = main.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The clipboard holds the bare code, without the label shown on tv_invite_code.
        assertEquals("WANG2024", clipboard.primaryClip!!.getItemAt(0).text.toString())
        assertEquals(main.getString(R.string.copy_to_clipboard_succeed), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun coachSearchesBindsAndUnbindsDrivingSchools() {
        val main = coachHub()
        main.currentFragment.click(R.id.tl_coach_school)
        val mine = main.waitFor<MySchoolFragment>()
        val myRv = { main.waitFor<MySchoolFragment>().v<RecyclerView>(R.id.rv_school) }
        row(myRv(), "阳光驾校")

        mine.click(R.id.tv_associate)
        val schools = main.waitFor<SchoolFragment>()
        schools.v<EditText>(R.id.et_search).apply { setText("顺达") }.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        val rv = schools.v<RecyclerView>(R.id.rv_school)
        // The search must narrow the list to exactly one school before anything is selected.
        TestBackend.idleUntil { rv.childCount == 1 && hasText(rv.getChildAt(0), "顺达驾校") }
        // tv_multi_select is tapped twice. The first tap enters selection mode; the second, once
        // its label reads save, saves the selection, and a confirm popup follows.
        schools.click(R.id.tv_multi_select)
        row(rv, "顺达驾校").findViewById<View>(R.id.rb_select).tap()
        idle()
        assertEquals(main.getString(R.string.action_save), schools.v<TextView>(R.id.tv_multi_select).text)
        schools.click(R.id.tv_multi_select)
        tapInPopup(main.getString(R.string.action_confirm))
        assertNotNull(main.waitFor<MySchoolFragment>())
        row(myRv(), "顺达驾校").tap()
        idle()

        val detail = main.waitFor<SchoolDetailFragment>()
        TestBackend.idleUntil { detail.v<TextView>(R.id.btn_associate).isShown }
        assertEquals(main.getString(R.string.school_detail_disassociate), detail.v<TextView>(R.id.btn_associate).text)
        detail.click(R.id.btn_associate)
        tapInPopup(main.getString(R.string.action_confirm))
        main.waitFor<MySchoolFragment>()
        // Disassociating leaves only the school the coach started with.
        TestBackend.idleUntil { myRv().childCount == 1 }
        row(myRv(), "阳光驾校")
    }

    @Test
    fun emptyOrUnknownInviteCodeBindsNothing() {
        val main = launchMain()
        signIn("13800000001")
        main.tapCoachRow()
        main.waitFor<CoachSearchFragment>().click(R.id.tv_bind)
        tapInPopup(main.getString(R.string.popup_coach_bind_input))
        val input = main.waitFor<BindInputFragment>()
        // Searching with the code field empty gives a toast and no navigation.
        input.click(R.id.btn_search)
        assertEquals(main.getString(R.string.bind_input_input_empty_error), ShadowToast.getTextOfLatestToast())

        input.v<EditText>(R.id.et_code).setText("NOPE99")
        input.click(R.id.btn_search)
        // An unknown code shows a popup. After it, the user stays on the input page and nothing is
        // bound.
        tapInPopup(main.getString(R.string.action_confirm)) // "no coach has this invite code"
        assertTrue(main.currentFragment is BindInputFragment)
        assertFalse(Sp.hasBoundCoach)
    }

    @Test
    fun earningsFilterRefusesAMinimumAboveTheMaximum() {
        val main = coachHub()
        main.currentFragment.click(R.id.tl_coach_earnings)
        main.waitFor<EarningsFragment>().click(R.id.tv_filter)
        val filter = main.waitFor<EarningsFilterFragment>()
        // A minimum of 10.50 above a maximum of 9 is refused with a toast, and the filter page
        // stays.
        filter.v<EditText>(R.id.et_min_money).setText("10.50")
        filter.v<EditText>(R.id.et_max_money).setText("9")
        filter.click(R.id.tv_complete)
        assertEquals(main.getString(R.string.earnings_filter_money_error), ShadowToast.getTextOfLatestToast())
        assertTrue(main.currentFragment is EarningsFilterFragment)
    }

    @Test
    fun cashAccountFormsRefuseBlanksAndTheDefaultCannotBeUnset() {
        val main = coachHub()
        main.currentFragment.click(R.id.tl_coach_cash_account)
        main.waitFor<CashAccountFragment>().click(R.id.btn_add_account)
        val add = main.waitFor<CashAccountAddFragment>()
        // Both fields are empty here and the name error is the one shown, so the name is checked
        // first. Next, an account of only spaces counts as empty too.
        add.click(R.id.btn_add)
        assertEquals(main.getString(R.string.cash_account_name_empty_error), ShadowToast.getTextOfLatestToast())
        add.v<EditText>(R.id.et_name).setText("李四")
        add.v<EditText>(R.id.et_account).setText("   ")
        add.click(R.id.btn_add)
        assertEquals(main.getString(R.string.cash_account_account_empty_error), ShadowToast.getTextOfLatestToast())

        main.onBackPressedDispatcher.onBackPressed()
        idle()
        row(main.waitFor<CashAccountFragment>().v(R.id.rv_cash_account), "王*国").tap()
        idle()
        val edit = main.waitFor<CashAccountEditFragment>()
        // Tapping the default account's own radio button leaves it checked: the default cannot be
        // turned off this way.
        edit.click(R.id.rb_set_default)
        assertTrue(edit.v<CompoundButton>(R.id.rb_set_default).isChecked)
    }
}
