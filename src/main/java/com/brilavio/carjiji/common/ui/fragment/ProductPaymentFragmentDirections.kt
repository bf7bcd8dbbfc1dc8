/*
 * Builds the navigation requests that the product payment screen can issue. Only the move to the
 * pay result screen is built here: a private data class holds its five values and packs them into
 * a Bundle under fixed keys when the navigation library reads its arguments. Every other method in
 * the companion passes its parameters straight to the matching MainGraphDirections method, so
 * these global moves are defined in one place. Callers get a NavDirections from the companion and
 * hand it to a NavController.
 */
package com.brilavio.carjiji.common.ui.fragment

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.brilavio.carjiji.MainGraphDirections
import com.brilavio.carjiji.R
import com.brilavio.carjiji.common.event.PayResult
import com.brilavio.carjiji.common.model.OrderSubmitResult.PayData
import com.brilavio.carjiji.common.ui.fragment.base.PaidProductType
import com.brilavio.carjiji.common.viewmodel.AppConfig
import com.brilavio.carjiji.common.viewmodel.SearchType
import java.io.Serializable

/**
 * The private constructor means no instance can be made, so all access goes through the companion
 * object.
 */
class ProductPaymentFragmentDirections private constructor() {
  /**
   * Being private, this class can only be built through the companion factory below. Because it is
   * a data class, two requests with equal field values compare as equal.
   */
  private data class ActionProductPaymentFragmentToPayResultFragment(
    public val payResult: PayResult,
    public val payType: Int,
    public val payData: PayData,
    public val orderId: Int,
    public val vipId: Int = -1
  ) : NavDirections {
    /**
     * This is the resource id of the action in the navigation graph. The navigation library uses
     * it to pick the destination and the transition.
     */
    public override val actionId: Int = R.id.action_productPaymentFragment_to_payResultFragment

    /**
     * The getter builds a new Bundle on every read and keeps no cache. The key strings must stay
     * the same as the names the pay result screen reads, or its arguments will be missing.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // The check runs on the declared class, not on the runtime value, so every call takes the
        // same branch. Parcelable is tried first, so a type that implements both interfaces is
        // stored as a Parcelable.
        if (Parcelable::class.java.isAssignableFrom(PayResult::class.java)) {
          result.putParcelable("payResult", this.payResult as Parcelable)
        } else if(Serializable::class.java.isAssignableFrom(PayResult::class.java)) {
          result.putSerializable("payResult", this.payResult as Serializable)
        } else {
          // This throws only when the arguments are read, not when the request is built. Enums
          // take the Serializable branch, because java.lang.Enum implements Serializable.
          throw UnsupportedOperationException(PayResult::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putInt("payType", this.payType)
        // PayData goes through the same type dispatch as payResult, with the same order and the
        // same failure.
        if (Parcelable::class.java.isAssignableFrom(PayData::class.java)) {
          result.putParcelable("payData", this.payData as Parcelable)
        } else if(Serializable::class.java.isAssignableFrom(PayData::class.java)) {
          result.putSerializable("payData", this.payData as Serializable)
        } else {
          throw UnsupportedOperationException(PayData::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putInt("orderId", this.orderId)
        // vipId is always written, even when it has the default of -1. The receiver therefore
        // cannot tell an omitted vipId from an explicit -1.
        result.putInt("vipId", this.vipId)
        return result
      }
  }

  public companion object {
    /**
     * This is the only way to get the pay result action. Its default of -1 for vipId matches the
     * data class default, so leaving the argument out gives the same Bundle as passing -1.
     */
    public fun actionProductPaymentFragmentToPayResultFragment(
      payResult: PayResult,
      payType: Int,
      payData: PayData,
      orderId: Int,
      vipId: Int = -1
    ): NavDirections = ActionProductPaymentFragmentToPayResultFragment(payResult, payType, payData,
        orderId, vipId)

    /**
     * This method and all the global ones after it only delegate. Whatever checks or argument
     * packing happen take place in MainGraphDirections, with the same parameters and defaults.
     */
    public fun actionGlobalLoginGraph(firstLaunch: Boolean = false): NavDirections =
        MainGraphDirections.actionGlobalLoginGraph(firstLaunch)

    public fun actionGlobalOrderGraph(): NavDirections = MainGraphDirections.actionGlobalOrderGraph()

    public fun actionGlobalSettingsGraph(): NavDirections =
        MainGraphDirections.actionGlobalSettingsGraph()

    public fun actionGlobalSearchFragment(searchType: SearchType): NavDirections =
        MainGraphDirections.actionGlobalSearchFragment(searchType)

    public fun actionGlobalAppWidgetFragment(): NavDirections =
        MainGraphDirections.actionGlobalAppWidgetFragment()

    public fun actionGlobalArticleDetailFragment(articleId: Int): NavDirections =
        MainGraphDirections.actionGlobalArticleDetailFragment(articleId)

    public fun actionGlobalPracticeGraph(bookletId: Int): NavDirections =
        MainGraphDirections.actionGlobalPracticeGraph(bookletId)

    public fun actionGlobalPracticeGraphNoAnim(bookletId: Int): NavDirections =
        MainGraphDirections.actionGlobalPracticeGraphNoAnim(bookletId)

    public fun actionGlobalMockExamGraph(examId: Int): NavDirections =
        MainGraphDirections.actionGlobalMockExamGraph(examId)

    public fun actionGlobalRealMockExamGraph(examId: Int): NavDirections =
        MainGraphDirections.actionGlobalRealMockExamGraph(examId)

    public fun actionGlobalWrongFavorGraph(lessonId: Int): NavDirections =
        MainGraphDirections.actionGlobalWrongFavorGraph(lessonId)

    public fun actionGlobalBoughtRecordFragment(): NavDirections =
        MainGraphDirections.actionGlobalBoughtRecordFragment()

    public fun actionGlobalSyncDataFragment(): NavDirections =
        MainGraphDirections.actionGlobalSyncDataFragment()

    public fun actionGlobalFreeBookletFragment(title: String, lessonId: Int): NavDirections =
        MainGraphDirections.actionGlobalFreeBookletFragment(title, lessonId)

    public fun actionGlobalExamArticleDetailFragment(articleId: Int): NavDirections =
        MainGraphDirections.actionGlobalExamArticleDetailFragment(articleId)

    public fun actionGlobalVideoLearnFragment(lessonId: Int): NavDirections =
        MainGraphDirections.actionGlobalVideoLearnFragment(lessonId)

    public fun actionGlobalVideoRealFragment(lessonId: Int): NavDirections =
        MainGraphDirections.actionGlobalVideoRealFragment(lessonId)

    public fun actionGlobalCouponGraph(): NavDirections = MainGraphDirections.actionGlobalCouponGraph()

    public fun actionGlobalVideoDetailFragment(videoId: Int): NavDirections =
        MainGraphDirections.actionGlobalVideoDetailFragment(videoId)

    public fun actionGlobalVideoDetailFragmentNoAnim(videoId: Int): NavDirections =
        MainGraphDirections.actionGlobalVideoDetailFragmentNoAnim(videoId)

    public fun actionGlobalVideoRecommendFragment(): NavDirections =
        MainGraphDirections.actionGlobalVideoRecommendFragment()

    public fun actionGlobalVideoHotFragment(): NavDirections =
        MainGraphDirections.actionGlobalVideoHotFragment()

    public fun actionGlobalVideoSellWellFragment(): NavDirections =
        MainGraphDirections.actionGlobalVideoSellWellFragment()

    public fun actionGlobalVideoCategoryGraph(): NavDirections =
        MainGraphDirections.actionGlobalVideoCategoryGraph()

    public fun actionGlobalVideoHistoryFragment(): NavDirections =
        MainGraphDirections.actionGlobalVideoHistoryFragment()

    public fun actionGlobalRedeemZoneFragment(): NavDirections =
        MainGraphDirections.actionGlobalRedeemZoneFragment()

    public fun actionGlobalRedeemRecordFragment(): NavDirections =
        MainGraphDirections.actionGlobalRedeemRecordFragment()

    public fun actionGlobalAboutGraph(): NavDirections = MainGraphDirections.actionGlobalAboutGraph()

    public fun actionGlobalStudentGraph(): NavDirections = MainGraphDirections.actionGlobalStudentGraph()

    public fun actionGlobalCoachGraph(): NavDirections = MainGraphDirections.actionGlobalCoachGraph()

    public fun actionGlobalAppConfigGraph(appConfig: AppConfig): NavDirections =
        MainGraphDirections.actionGlobalAppConfigGraph(appConfig)

    /**
     * All three values are nullable and are passed through unchanged, so the receiving screen has
     * to handle any of them being null.
     */
    public fun actionGlobalWebViewFragment(
      title: String?,
      url: String?,
      richText: String?
    ): NavDirections = MainGraphDirections.actionGlobalWebViewFragment(title, url, richText)

    public fun actionGlobalHelpFragment(): NavDirections =
        MainGraphDirections.actionGlobalHelpFragment()

    public fun actionGlobalLocationFragment(): NavDirections =
        MainGraphDirections.actionGlobalLocationFragment()

    public fun actionGlobalProductBuyFragment(productType: PaidProductType, productId: Int):
        NavDirections = MainGraphDirections.actionGlobalProductBuyFragment(productType, productId)

    public fun actionGlobalProductBuyFragmentNoAnim(productType: PaidProductType, productId: Int):
        NavDirections = MainGraphDirections.actionGlobalProductBuyFragmentNoAnim(productType,
        productId)

    /**
     * The vipId default of -1 is repeated here and must be kept the same as the one in
     * MainGraphDirections if either changes.
     */
    public fun actionGlobalProductPaymentFragment(
      productType: PaidProductType,
      productId: Int,
      vipId: Int = -1
    ): NavDirections = MainGraphDirections.actionGlobalProductPaymentFragment(productType, productId,
        vipId)
  }
}
