/*
 * Gives the location screen's code the same set of global navigation actions, each forwarding
 * unchanged to the method of the same name in MainGraphDirections and returning its NavDirections.
 * Both this class and HomepageFragmentDirections call the same MainGraphDirections methods, so
 * each action builds the same NavDirections whichever class is used. No state is kept, so calls
 * need no particular order.
 */
package com.brilavio.carjiji.homepage.ui.fragment

import androidx.navigation.NavDirections
import com.brilavio.carjiji.MainGraphDirections
import com.brilavio.carjiji.common.ui.fragment.base.PaidProductType
import com.brilavio.carjiji.common.viewmodel.AppConfig
import com.brilavio.carjiji.common.viewmodel.SearchType

/**
 * The constructor is private, so this class is used only through its companion functions and is
 * never instantiated.
 */
class LocationFragmentDirections private constructor() {
  companion object {
    /**
     * With the default, LocationFragmentDirections.actionGlobalLoginGraph() is the same as passing
     * false for firstLaunch.
     */
    fun actionGlobalLoginGraph(firstLaunch: Boolean = false): NavDirections =
        MainGraphDirections.actionGlobalLoginGraph(firstLaunch)

    fun actionGlobalOrderGraph(): NavDirections = MainGraphDirections.actionGlobalOrderGraph()

    fun actionGlobalSettingsGraph(): NavDirections =
        MainGraphDirections.actionGlobalSettingsGraph()

    /**
     * searchType is forwarded untouched, so this method adds no search behavior of its own.
     */
    fun actionGlobalSearchFragment(searchType: SearchType): NavDirections =
        MainGraphDirections.actionGlobalSearchFragment(searchType)

    fun actionGlobalAppWidgetFragment(): NavDirections =
        MainGraphDirections.actionGlobalAppWidgetFragment()

    fun actionGlobalArticleDetailFragment(articleId: Int): NavDirections =
        MainGraphDirections.actionGlobalArticleDetailFragment(articleId)

    fun actionGlobalPracticeGraph(bookletId: Int): NavDirections =
        MainGraphDirections.actionGlobalPracticeGraph(bookletId)

    /**
     * This keeps the bookletId of actionGlobalPracticeGraph but targets the NoAnim action of
     * MainGraphDirections, where the transition is defined.
     */
    fun actionGlobalPracticeGraphNoAnim(bookletId: Int): NavDirections =
        MainGraphDirections.actionGlobalPracticeGraphNoAnim(bookletId)

    fun actionGlobalMockExamGraph(examId: Int): NavDirections =
        MainGraphDirections.actionGlobalMockExamGraph(examId)

    /**
     * examId passes through as given, and this method adds no check on its range.
     */
    fun actionGlobalRealMockExamGraph(examId: Int): NavDirections =
        MainGraphDirections.actionGlobalRealMockExamGraph(examId)

    fun actionGlobalWrongFavorGraph(lessonId: Int): NavDirections =
        MainGraphDirections.actionGlobalWrongFavorGraph(lessonId)

    fun actionGlobalBoughtRecordFragment(): NavDirections =
        MainGraphDirections.actionGlobalBoughtRecordFragment()

    fun actionGlobalSyncDataFragment(): NavDirections =
        MainGraphDirections.actionGlobalSyncDataFragment()

    /**
     * title comes first and lessonId second, matching the MainGraphDirections signature it calls.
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

    /**
     * This pairs with actionGlobalVideoDetailFragment: same videoId, but the NoAnim action in
     * MainGraphDirections.
     */
    fun actionGlobalVideoDetailFragmentNoAnim(videoId: Int): NavDirections =
        MainGraphDirections.actionGlobalVideoDetailFragmentNoAnim(videoId)

    fun actionGlobalVideoRecommendFragment(): NavDirections =
        MainGraphDirections.actionGlobalVideoRecommendFragment()

    fun actionGlobalVideoHotFragment(): NavDirections =
        MainGraphDirections.actionGlobalVideoHotFragment()

    fun actionGlobalVideoSellWellFragment(): NavDirections =
        MainGraphDirections.actionGlobalVideoSellWellFragment()

    fun actionGlobalVideoCategoryGraph(): NavDirections =
        MainGraphDirections.actionGlobalVideoCategoryGraph()

    fun actionGlobalVideoHistoryFragment(): NavDirections =
        MainGraphDirections.actionGlobalVideoHistoryFragment()

    fun actionGlobalRedeemZoneFragment(): NavDirections =
        MainGraphDirections.actionGlobalRedeemZoneFragment()

    fun actionGlobalRedeemRecordFragment(): NavDirections =
        MainGraphDirections.actionGlobalRedeemRecordFragment()

    fun actionGlobalAboutGraph(): NavDirections = MainGraphDirections.actionGlobalAboutGraph()

    fun actionGlobalStudentGraph(): NavDirections = MainGraphDirections.actionGlobalStudentGraph()

    fun actionGlobalCoachGraph(): NavDirections = MainGraphDirections.actionGlobalCoachGraph()

    /**
     * appConfig is passed by reference to MainGraphDirections without being read or changed here.
     */
    fun actionGlobalAppConfigGraph(appConfig: AppConfig): NavDirections =
        MainGraphDirections.actionGlobalAppConfigGraph(appConfig)

    /**
     * Any of the three nullable values may be null and is forwarded as null, and this method does
     * not require one of them to be set.
     */
    fun actionGlobalWebViewFragment(
      title: String?,
      url: String?,
      richText: String?
    ): NavDirections = MainGraphDirections.actionGlobalWebViewFragment(title, url, richText)

    fun actionGlobalHelpFragment(): NavDirections = MainGraphDirections.actionGlobalHelpFragment()

    fun actionGlobalLocationFragment(): NavDirections =
        MainGraphDirections.actionGlobalLocationFragment()

    fun actionGlobalProductBuyFragment(productType: PaidProductType, productId: Int):
        NavDirections = MainGraphDirections.actionGlobalProductBuyFragment(productType, productId)

    /**
     * The NoAnim variant takes the same productType and productId pair as
     * actionGlobalProductBuyFragment.
     */
    fun actionGlobalProductBuyFragmentNoAnim(productType: PaidProductType, productId: Int):
        NavDirections = MainGraphDirections.actionGlobalProductBuyFragmentNoAnim(productType,
        productId)

    /**
     * If vipId is omitted it becomes -1, so a call with productId 7 forwards (productType, 7, -1).
     */
    fun actionGlobalProductPaymentFragment(
      productType: PaidProductType,
      productId: Int,
      vipId: Int = -1
    ): NavDirections = MainGraphDirections.actionGlobalProductPaymentFragment(productType,
        productId, vipId)
  }
}
