/*
 * Exposes, as companion functions, the navigation actions reachable from the product purchase
 * screen. Each one forwards its arguments unchanged to the function of the same name on
 * MainGraphDirections and returns the NavDirections that call builds. Destinations, animations and
 * argument keys are therefore decided entirely by MainGraphDirections, and callers hand the result
 * to a NavController to navigate.
 */
package com.brilavio.carjiji.common.ui.fragment

import androidx.navigation.NavDirections
import com.brilavio.carjiji.MainGraphDirections
import com.brilavio.carjiji.common.ui.fragment.base.PaidProductType
import com.brilavio.carjiji.common.viewmodel.AppConfig
import com.brilavio.carjiji.common.viewmodel.SearchType

/**
 * The private constructor leaves the companion functions as the only way to use this class.
 */
class ProductBuyFragmentDirections private constructor() {
  companion object {
    /**
     * firstLaunch defaults to false, so callers that omit it get the same directions as passing
     * false explicitly.
     */
    fun actionGlobalLoginGraph(firstLaunch: Boolean = false): NavDirections =
        MainGraphDirections.actionGlobalLoginGraph(firstLaunch)

    fun actionGlobalOrderGraph(): NavDirections = MainGraphDirections.actionGlobalOrderGraph()

    fun actionGlobalSettingsGraph(): NavDirections = MainGraphDirections.actionGlobalSettingsGraph()

    /**
     * searchType is passed through as is, so the search screen receives whatever value the caller
     * chose.
     */
    fun actionGlobalSearchFragment(searchType: SearchType): NavDirections =
        MainGraphDirections.actionGlobalSearchFragment(searchType)

    fun actionGlobalAppWidgetFragment(): NavDirections = MainGraphDirections.actionGlobalAppWidgetFragment()

    fun actionGlobalArticleDetailFragment(articleId: Int): NavDirections =
        MainGraphDirections.actionGlobalArticleDetailFragment(articleId)

    fun actionGlobalPracticeGraph(bookletId: Int): NavDirections =
        MainGraphDirections.actionGlobalPracticeGraph(bookletId)

    /**
     * The NoAnim variants take the same arguments as their animated counterparts and differ only
     * in which MainGraphDirections action they select.
     */
    fun actionGlobalPracticeGraphNoAnim(bookletId: Int): NavDirections =
        MainGraphDirections.actionGlobalPracticeGraphNoAnim(bookletId)

    fun actionGlobalMockExamGraph(examId: Int): NavDirections = MainGraphDirections.actionGlobalMockExamGraph(examId)

    fun actionGlobalRealMockExamGraph(examId: Int): NavDirections =
        MainGraphDirections.actionGlobalRealMockExamGraph(examId)

    fun actionGlobalWrongFavorGraph(lessonId: Int): NavDirections =
        MainGraphDirections.actionGlobalWrongFavorGraph(lessonId)

    fun actionGlobalBoughtRecordFragment(): NavDirections = MainGraphDirections.actionGlobalBoughtRecordFragment()

    fun actionGlobalSyncDataFragment(): NavDirections = MainGraphDirections.actionGlobalSyncDataFragment()

    /**
     * Both title and lessonId are required here, with no defaults, and are forwarded in the same
     * order.
     */
    fun actionGlobalFreeBookletFragment(title: String, lessonId: Int): NavDirections =
        MainGraphDirections.actionGlobalFreeBookletFragment(title, lessonId)

    fun actionGlobalExamArticleDetailFragment(articleId: Int): NavDirections =
        MainGraphDirections.actionGlobalExamArticleDetailFragment(articleId)

    fun actionGlobalVideoLearnFragment(lessonId: Int): NavDirections =
        MainGraphDirections.actionGlobalVideoLearnFragment(lessonId)

    fun actionGlobalVideoRealFragment(lessonId: Int): NavDirections =
        MainGraphDirections.actionGlobalVideoRealFragment(lessonId)

    fun actionGlobalCouponGraph(): NavDirections = MainGraphDirections.actionGlobalCouponGraph()

    fun actionGlobalVideoDetailFragment(videoId: Int): NavDirections =
        MainGraphDirections.actionGlobalVideoDetailFragment(videoId)

    fun actionGlobalVideoDetailFragmentNoAnim(videoId: Int): NavDirections =
        MainGraphDirections.actionGlobalVideoDetailFragmentNoAnim(videoId)

    fun actionGlobalVideoRecommendFragment(): NavDirections = MainGraphDirections.actionGlobalVideoRecommendFragment()

    fun actionGlobalVideoHotFragment(): NavDirections = MainGraphDirections.actionGlobalVideoHotFragment()

    fun actionGlobalVideoSellWellFragment(): NavDirections = MainGraphDirections.actionGlobalVideoSellWellFragment()

    fun actionGlobalVideoCategoryGraph(): NavDirections = MainGraphDirections.actionGlobalVideoCategoryGraph()

    fun actionGlobalVideoHistoryFragment(): NavDirections = MainGraphDirections.actionGlobalVideoHistoryFragment()

    fun actionGlobalRedeemZoneFragment(): NavDirections = MainGraphDirections.actionGlobalRedeemZoneFragment()

    fun actionGlobalRedeemRecordFragment(): NavDirections = MainGraphDirections.actionGlobalRedeemRecordFragment()

    fun actionGlobalAboutGraph(): NavDirections = MainGraphDirections.actionGlobalAboutGraph()

    fun actionGlobalStudentGraph(): NavDirections = MainGraphDirections.actionGlobalStudentGraph()

    fun actionGlobalCoachGraph(): NavDirections = MainGraphDirections.actionGlobalCoachGraph()

    /**
     * The whole AppConfig object is handed on, so the destination gets the caller's instance as
     * its argument value.
     */
    fun actionGlobalAppConfigGraph(appConfig: AppConfig): NavDirections =
        MainGraphDirections.actionGlobalAppConfigGraph(appConfig)

    /**
     * All three parameters are nullable and are forwarded even when null, so callers may supply
     * only a url or only richText.
     */
    fun actionGlobalWebViewFragment(
      title: String?,
      url: String?,
      richText: String?
    ): NavDirections = MainGraphDirections.actionGlobalWebViewFragment(title, url, richText)

    fun actionGlobalHelpFragment(): NavDirections = MainGraphDirections.actionGlobalHelpFragment()

    fun actionGlobalLocationFragment(): NavDirections = MainGraphDirections.actionGlobalLocationFragment()

    /**
     * The product type and id forwarded here become the two arguments that ProductBuyFragmentArgs
     * reads back under "productType" and "productId".
     */
    fun actionGlobalProductBuyFragment(productType: PaidProductType, productId: Int): NavDirections =
        MainGraphDirections.actionGlobalProductBuyFragment(productType, productId)

    /**
     * Same arguments as actionGlobalProductBuyFragment, so either variant yields args that
     * ProductBuyFragmentArgs.fromBundle accepts.
     */
    fun actionGlobalProductBuyFragmentNoAnim(productType: PaidProductType, productId: Int): NavDirections =
        MainGraphDirections.actionGlobalProductBuyFragmentNoAnim(productType, productId)

    /**
     * vipId defaults to -1, the same value ProductPaymentFragmentArgs uses when vipId is absent,
     * so omitting it here and omitting it from a bundle end in the same state.
     */
    fun actionGlobalProductPaymentFragment(
      productType: PaidProductType,
      productId: Int,
      vipId: Int = -1
    ): NavDirections = MainGraphDirections.actionGlobalProductPaymentFragment(productType, productId, vipId)
  }
}
