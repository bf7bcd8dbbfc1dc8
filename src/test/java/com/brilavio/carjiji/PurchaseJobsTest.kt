/*
 * Robolectric tests that drive MainActivity through buying paid products, the VIP pages, coupons,
 * the order list and redemption codes, all signed in as one student account. Each test launches
 * the main screen and signs in. It then either taps through fragments with small extension helpers
 * that find views in the current fragment, or calls ApiService directly inside runBlocking to set
 * up orders and read back their state. Server-side changes, such as marking an order paid, go
 * through TestBackend.server. Every wait is a condition passed to TestBackend.idleUntil, and
 * TestBackend.end runs after each test.
 */
package com.brilavio.carjiji

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.brilavio.carjiji.common.api.ApiService
import com.brilavio.carjiji.common.model.req.ReqOrderSubmit
import com.brilavio.carjiji.common.ui.activity.MainActivity
import com.brilavio.carjiji.common.ui.fragment.PayResultFragment
import com.brilavio.carjiji.common.ui.fragment.ProductPaymentFragment
import com.brilavio.carjiji.common.ui.fragment.VipFragment
import com.brilavio.carjiji.common.ui.fragment.VipProductFragment
import com.brilavio.carjiji.common.ui.fragment.base.PaidProductType
import com.brilavio.carjiji.me.coupon.ui.fragment.CouponFragment
import com.brilavio.carjiji.me.coupon.ui.fragment.CouponPendingFragment
import com.brilavio.carjiji.me.order.ui.fragment.OrderDetailFragment
import com.brilavio.carjiji.me.order.ui.fragment.OrderFragment
import com.brilavio.carjiji.me.redeem.ui.fragment.RedeemRecordFragment
import com.brilavio.carjiji.me.redeem.ui.fragment.RedeemZoneFragment
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Jobs 39-45: buying, VIP packages, coupons, orders and redemption codes, as the seed student. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h914dp") // a phone's height: the payment page has its platform list under four price rows
class PurchaseJobsTest {

    /**
     * Runs TestBackend.end after every test, whether it passed or failed, so one test's activities
     * are not carried into the next.
     */
    @After
    fun endActivities() = TestBackend.end()

    /**
     * The phone number every test signs in with; the orders, coupons and records the assertions
     * count all belong to this account.
     */
    private val student = "13800000001"

    /**
     * Looks the id up only inside the current fragment's view. requireView throws if that fragment
     * has no view yet, so callers first wait for the right fragment.
     */
    private fun MainActivity.view(id: Int): View = currentFragment.requireView().findViewById(id)

    /**
     * The cast is unchecked: an id whose view isn't a TextView (or a subclass such as Button or
     * EditText) throws ClassCastException.
     */
    private fun MainActivity.text(id: Int) = (view(id) as TextView).text.toString()

    /**
     * The idleUntil condition already holds, so the call returns at its first check. Any wait for
     * the tap's effect is left to the caller's own idleUntil.
     */
    private fun MainActivity.click(id: Int) {
        view(id).tap()
        TestBackend.idleUntil { true }
    }

    private fun MainActivity.list(id: Int) = view(id) as RecyclerView

    /** Waits for [id]'s list to hold [count] rows and lay them out. */
    private fun MainActivity.rows(id: Int, count: Int): RecyclerView {
        // Both checks are needed. itemCount can match before layout, but row() needs bound view
        // holders, which exist only once childCount is above zero. The list is looked up again on
        // every check because the current fragment can change while waiting.
        TestBackend.idleUntil { list(id).adapter?.itemCount == count && list(id).childCount > 0 }
        return list(id)
    }

    /**
     * Only a laid-out row is returned. The !! throws NullPointerException for a position that
     * isn't bound, for example one scrolled off screen.
     */
    private fun RecyclerView.row(position: Int): View = findViewHolderForAdapterPosition(position)!!.itemView

    /**
     * With the default NO_ID, the row itself is tapped; otherwise the child with that id inside
     * the row is tapped, such as a row's receive or start button.
     */
    private fun View.click(id: Int = View.NO_ID) {
        (if (id == View.NO_ID) this else findViewById(id)).tap()
        TestBackend.idleUntil { true }
    }

    /**
     * Waits on the nav controller's destination rather than the fragment type, since the Me tab is
     * known here only by its menu id.
     */
    private fun MainActivity.openMeTab() {
        findViewById<View>(R.id.navigation_me).tap()
        TestBackend.idleUntil { navController.currentDestination?.id == R.id.navigation_me }
    }

    /**
     * Reads the signed-in account's orders straight from the API, not from the screen. The tests
     * index the items newest first, so an order placed last is item 0.
     */
    private fun myOrders() = runBlocking { ApiService.instance.orders() }.response!!.items

    /** Orders [productId] of [type] as the payment page does, then pays it by the test's own call. */
    private fun buyPaid(type: Int, productId: Int, price: String, vipId: Int? = null) {
        // The submit response carries only the order id. The order number that markOrderPaid needs
        // is looked up afterwards in the order list.
        val order = runBlocking { ApiService.instance.submitOrder(ReqOrderSubmit(price, type, productId, 2, vipId = vipId)) }.response!!
        // first throws NoSuchElementException if the new order isn't in the list. The order is
        // marked paid on the test server only, with no payment screen involved.
        TestBackend.server!!.markOrderPaid(myOrders().first { it.id == order.orderId }.orderNo!!)
    }

    /**
     * Null until a toast has been shown during this test.
     */
    private fun latestToast(): String? = ShadowToast.getTextOfLatestToast()?.toString()

    @Test
    fun buyingABookletLeavesAnUnpaidOrderWhenNoPaymentAppCompletes() {
        val main = launchMain()
        signIn(student)
        main.go(MainGraphDirections.actionGlobalProductBuyFragment(PaidProductType.BOOKLET, 12))
        // The title is the only thing awaited before the price is read, so the price must already
        // be on screen by the time the title is.
        TestBackend.idleUntil { main.text(R.id.tv_product_title) == "科目一精选易错题" }
        assertEquals("￥14.90", main.text(R.id.tv_actual_price)) // the activity price

        main.click(R.id.btn_buy)
        TestBackend.idleUntil { main.currentFragment is ProductPaymentFragment }
        // Expects exactly two payment platforms. rows() waits until both are laid out, so their
        // labels can be read by position.
        val platforms = main.rows(R.id.rv_payment_method, 2)
        assertEquals(listOf("微信支付", "支付宝支付"), (0..1).map { platforms.row(it).findViewById<TextView>(R.id.tv_payment_method).text.toString() })
        // WeChat, the first platform, is not installed here: a toast and no result page
        main.click(R.id.btn_pay)
        // The toast is compared rather than a page, because the app stays on the payment fragment
        // in this case.
        TestBackend.idleUntil { latestToast() == main.getString(R.string.product_payment_wechat_not_installed) }
        // One order with status 0 already exists although no payment ran, so the order is placed
        // by the pay tap before any platform is tried.
        assertEquals(listOf(0), myOrders().map { it.status })

        // Alipay can't complete either: the result page offers to pay again. The choice outlives
        // a trip to another app and back.
        platforms.row(1).click()
        // single() fails if more than one activity was launched. The pause, stop, start and resume
        // cycle runs the lifecycle callbacks without recreating the activity, so the same fragment
        // and its chosen row remain afterwards.
        TestBackend.launched.single().pause().stop().start().resume()
        TestBackend.idleUntil { true }
        main.click(R.id.btn_pay)
        TestBackend.idleUntil { main.currentFragment is PayResultFragment }
        assertEquals(main.getString(R.string.pay_result_failed), main.text(R.id.tv_result))
        // A second status-0 order exists, so each pay tap places a new order instead of reusing
        // the first. The newest order's payPrice is the activity price without the currency sign.
        assertEquals(listOf(0, 0), myOrders().map { it.status })
        assertEquals("14.90", myOrders()[0].payPrice)
    }

    @Test
    fun vipPackageIsOfferedUntilItsOrderIsPaidThenShownBought() {
        val main = launchMain()
        signIn(student)
        main.openMeTab()
        // Waits for the Me tab to load the first VIP entry's label before tapping that entry.
        TestBackend.idleUntil { main.text(R.id.tv_vip_1_label) == "科目一速通套餐" }
        main.click(R.id.view_vip_1)
        // startsWith is used because the button text goes on after the price.
        TestBackend.idleUntil { main.currentFragment is VipFragment && main.text(R.id.btn_buy_1).startsWith("￥24.9") }

        main.click(R.id.btn_buy_1)
        TestBackend.idleUntil { main.currentFragment is ProductPaymentFragment }
        main.rows(R.id.rv_payment_method, 2).row(1).click()
        main.click(R.id.btn_pay)
        TestBackend.idleUntil { main.currentFragment is PayResultFragment }
        // single(): this account has no other orders here, so the one pay attempt left exactly one
        // order, still unpaid, for product 81.
        val order = myOrders().single()
        assertEquals(0, order.status)
        assertEquals(81, order.items!!.single().productId)

        // The order is paid on the server only. Navigating to the vip/1 deep link then pushes a
        // new VipFragment entry, which loads again and must show the bought label.
        TestBackend.server!!.markOrderPaid(order.orderNo!!)
        main.navController.navigate("vip/1")
        TestBackend.idleUntil { main.currentFragment is VipFragment && main.text(R.id.btn_buy_1) == main.getString(R.string.vip_has_bought) }
        main.click(R.id.btn_buy_1)
        // There is no extra wait here: the bought button's move to VipProductFragment has happened
        // by the time the click helper returns.
        assertTrue(main.currentFragment is VipProductFragment)
    }

    @Test
    fun ownedVipPackageListsItsProductsAndOpensThem() {
        val main = launchMain()
        signIn(student)
        // Buys and pays for package 83 through the API, so the package page opened by the deep
        // link below sees it as owned without the payment flow.
        buyPaid(5, 83, "22.90", vipId = 2)
        main.navController.navigate("vip/package/83")
        TestBackend.idleUntil { main.currentFragment is VipProductFragment }
        // The package holds two products. The first row's title is checked, and its start button
        // leads to the video detail.
        val products = main.rows(R.id.rv_vip_product, 2)
        assertEquals("侧方停车一把进", products.row(0).findViewById<TextView>(R.id.tv_title).text.toString())

        products.row(0).click(R.id.btn_start)
        // Checked straight after the click, with no wait for the destination.
        assertEquals(R.id.videoDetailFragment, main.navController.currentDestination!!.id)
    }

    @Test
    fun receivingAPendingCouponMovesItToMine() {
        val main = launchMain()
        signIn(student)
        main.openMeTab()
        main.click(R.id.lt_coupon)
        TestBackend.idleUntil { main.currentFragment is CouponFragment }
        // The All tab's label is the coupon_category_all string formatted with the coupon count,
        // which is 0 before any coupon is received.
        assertEquals(main.getString(R.string.coupon_category_all, 0), (main.view(R.id.tabs_category) as com.google.android.material.tabs.TabLayout).getTabAt(0)!!.text)

        main.click(R.id.tv_pending_receive)
        TestBackend.idleUntil { main.currentFragment is CouponPendingFragment }
        // Six pending coupons. Row 1's button is checked for the receive label because row 0's is
        // about to be pressed.
        val pending = main.rows(R.id.rv_coupon, 6)
        assertEquals(main.getString(R.string.product_buy_receive_coupon_receive), pending.row(1).findViewById<TextView>(R.id.btn_receive).shownText)
        pending.row(0).click(R.id.btn_receive)
        TestBackend.idleUntil { latestToast() == main.getString(R.string.coupon_receive_succeed) }
        // After receiving, the pending list must shrink to five rows, so the received coupon has
        // left it.
        main.rows(R.id.rv_coupon, 5)

        main.navController.navigateUp()
        TestBackend.idleUntil { main.currentFragment is CouponFragment }
        // Back on the owned coupons, there is one row, and the All tab's count reads 1 in the same
        // formatted string.
        main.rows(R.id.rv_coupon, 1)
        assertEquals(main.getString(R.string.coupon_category_all, 1), (main.view(R.id.tabs_category) as com.google.android.material.tabs.TabLayout).getTabAt(0)!!.text)
    }

    @Test
    fun ordersListBothOrdersAndOnlyThePaidOneOpensItsDetail() {
        val main = launchMain()
        signIn(student)
        // Order setup: one order is paid through buyPaid, then a second is submitted and never
        // paid. The unpaid one, placed later, comes first both on screen and in myOrders.
        buyPaid(2, 36, "6.90")
        runBlocking { ApiService.instance.submitOrder(ReqOrderSubmit("9.90", 3, 22, 1)) }
        main.openMeTab()
        main.click(R.id.lt_order)
        TestBackend.idleUntil { main.currentFragment is OrderFragment }
        val orders = main.rows(R.id.rv_order_all, 2)
        // The destructuring relies on myOrders giving exactly two orders, newest first: the unpaid
        // one, then the paid one.
        val (unpaid, paid) = myOrders()

        orders.row(0).click() // the unpaid order, newest first, doesn't open
        // Checked immediately: still on OrderFragment after tapping the unpaid row, so no detail
        // page opened.
        assertTrue(main.currentFragment is OrderFragment)
        orders.row(1).click()
        // Matching the order number checks that the detail page loaded the paid order, not merely
        // that the page opened.
        TestBackend.idleUntil { main.currentFragment is OrderDetailFragment && main.text(R.id.tv_order_no) == paid.orderNo }
        assertEquals("￥6.90", main.text(R.id.tv_pay_price))
        assertEquals("支付宝", main.text(R.id.tv_payment_method))
        assertEquals(0, unpaid.status)
    }

    @Test
    fun redeemingACodeShowsItsProductsAndGrantsThem() {
        val main = launchMain()
        signIn(student)
        main.openMeTab()
        main.click(R.id.lt_redeem_zone)
        TestBackend.idleUntil { main.currentFragment is RedeemZoneFragment }
        (main.view(R.id.et_code) as EditText).setText(" CJJ-2024-0003 ")
        main.click(R.id.btn_redeem)
        // the loading dialog shows first; wait for the products popup behind it
        TestBackend.idleUntil { ShadowDialog.getLatestDialog()?.run { isShowing && findViewById<View>(R.id.tv_confirm) != null } == true }
        // Tapping confirm in the products popup is what leads to the success toast and the cleared
        // field checked below.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_confirm).click()
        TestBackend.idleUntil { latestToast() == main.getString(R.string.redeem_zone_redeem_succeed) }
        // The code field is emptied after a successful redeem.
        assertEquals("", main.text(R.id.et_code))
        // Booklet 42 now reads as bought through the API, so the grant reached the server and not
        // just the screen.
        assertEquals(1, runBlocking { ApiService.instance.booklet(42) }.response!!.isBought)
    }

    @Test
    fun redeemRecordsListTheRedeemedProductAndOpenIt() {
        val main = launchMain()
        signIn(student)
        // Redeemed through the API before the screen opens, so the record already exists when the
        // record list loads.
        runBlocking { ApiService.instance.redeemProduct("CJJ-2024-0002") }
        main.openMeTab()
        main.click(R.id.lt_redeem_record)
        TestBackend.idleUntil { main.currentFragment is RedeemRecordFragment }
        val records = main.rows(R.id.rv_redeem_record, 1)
        // One record row, titled with the redeemed product; its start button opens the video
        // detail.
        assertEquals("侧方停车一把进", records.row(0).findViewById<TextView>(R.id.tv_title).text.toString())

        records.row(0).click(R.id.btn_start)
        assertEquals(R.id.videoDetailFragment, main.navController.currentDestination!!.id)
    }

    @Test
    fun aBoughtProductsBuyPageOpensTheProductInstead() {
        val main = launchMain()
        signIn(student)
        buyPaid(2, 32, "9.90")
        // The buy page is requested for video 32, which was just paid for; the wait below expects
        // the video detail instead.
        main.go(MainGraphDirections.actionGlobalProductBuyFragment(PaidProductType.VIDEO, 32))
        TestBackend.idleUntil { main.navController.currentDestination!!.id == R.id.videoDetailFragment }
        // The entry under the video detail is not the buy page, so going back from the video does
        // not land on the buy page.
        assertNotEquals(R.id.productBuyFragment, main.navController.previousBackStackEntry!!.destination.id)
    }

    @Test
    fun redeemZoneRefusesAnEmptyOrUsedCode() {
        val main = launchMain()
        signIn(student)
        // Uses this code once through the API, so the screen's later attempt meets a code that has
        // already been used.
        runBlocking { ApiService.instance.redeemProduct("CJJ-2024-0001") }
        main.openMeTab()
        main.click(R.id.lt_redeem_zone)
        TestBackend.idleUntil { main.currentFragment is RedeemZoneFragment }
        // Tapped with the field empty. The error toast is checked right away, so it is shown
        // without any wait.
        main.click(R.id.btn_redeem)
        assertEquals(main.getString(R.string.redeem_zone_input_empty_error), latestToast())

        (main.view(R.id.et_code) as EditText).setText("CJJ-2024-0001")
        main.click(R.id.btn_redeem)
        // The refusal toast is compared with a literal text rather than a string resource.
        TestBackend.idleUntil { latestToast() == "兑换码已被使用" }
        // No showing dialog holds the confirm button, so the products popup never opened for the
        // refused code.
        assertTrue(ShadowDialog.getShownDialogs().none { it.isShowing && it.findViewById<View>(R.id.tv_confirm) != null })
    }
}
