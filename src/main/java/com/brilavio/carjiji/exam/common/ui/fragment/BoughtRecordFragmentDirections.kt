/*
 * Supplies navigation actions for the bought-record screen as NavDirections factories. Each
 * function passes its arguments unchanged, in the same order, to the MainGraphDirections function
 * of the same name and returns its result. Destinations and argument handling are therefore
 * defined by MainGraphDirections, and this class adds no logic of its own. When an action or one
 * of its arguments changes there, the matching forwarder here has to change with it, or calls from
 * this screen stop compiling.
 */
package com.brilavio.carjiji.exam.common.ui.fragment

import androidx.navigation.NavDirections

import com.brilavio.carjiji.MainGraphDirections
import com.brilavio.carjiji.common.ui.fragment.base.PaidProductType
import com.brilavio.carjiji.common.viewmodel.AppConfig
import com.brilavio.carjiji.common.viewmodel.SearchType

/**
 * The private constructor means the class cannot be instantiated from outside, so everything is
 * reached through the companion object.
 */
class BoughtRecordFragmentDirections private constructor() {
  companion object {
    /**
     * firstLaunch defaults to false, so a call with no argument forwards false to the main graph
     * action.
     */
    public fun actionGlobalLoginGraph(firstLaunch: Boolean = false): NavDirections =
        MainGraphDirections.actionGlobalLoginGraph(firstLaunch)

    public fun actionGlobalOrderGraph(): NavDirections = MainGraphDirections.actionGlobalOrderGraph()

    public fun actionGlobalSettingsGraph(): NavDirections =
        MainGraphDirections.actionGlobalSettingsGraph()

    /**
     * The SearchType value is handed through as is, with no check or default.
     */
    public fun actionGlobalSearchFragment(searchType: SearchType): NavDirections =
        MainGraphDirections.actionGlobalSearchFragment(searchType)

    public fun actionGlobalAppWidgetFragment(): NavDirections =
        MainGraphDirections.actionGlobalAppWidgetFragment()

    public fun actionGlobalArticleDetailFragment(articleId: Int): NavDirections =
        MainGraphDirections.actionGlobalArticleDetailFragment(articleId)

    public fun actionGlobalPracticeGraph(bookletId: Int): NavDirections =
        MainGraphDirections.actionGlobalPracticeGraph(bookletId)

    /**
     * Practice, video detail and product-buy each come as a plain and a NoAnim pair with identical
     * parameters, and each member of a pair forwards to its own main-graph action.
     */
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

    /**
     * Both arguments are required and keep their order, with title first and lessonId second.
     */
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

    public fun actionGlobalStudentGraph(): NavDirections =
        MainGraphDirections.actionGlobalStudentGraph()

    public fun actionGlobalCoachGraph(): NavDirections = MainGraphDirections.actionGlobalCoachGraph()

    /**
     * The AppConfig object is forwarded whole and is not copied or changed here.
     */
    public fun actionGlobalAppConfigGraph(appConfig: AppConfig): NavDirections =
        MainGraphDirections.actionGlobalAppConfigGraph(appConfig)

    /**
     * All three parameters are nullable but have no defaults, so every caller must pass each one
     * explicitly, even when the value is null.
     */
    public fun actionGlobalWebViewFragment(
        title: String?,
        url: String?,
        richText: String?,
    ): NavDirections = MainGraphDirections.actionGlobalWebViewFragment(title, url, richText)

    public fun actionGlobalHelpFragment(): NavDirections = MainGraphDirections.actionGlobalHelpFragment()

    public fun actionGlobalLocationFragment(): NavDirections =
        MainGraphDirections.actionGlobalLocationFragment()

    /**
     * productType comes before productId here and in the forwarded call, and neither has a
     * default.
     */
    public fun actionGlobalProductBuyFragment(productType: PaidProductType, productId: Int):
        NavDirections = MainGraphDirections.actionGlobalProductBuyFragment(productType, productId)

    public fun actionGlobalProductBuyFragmentNoAnim(productType: PaidProductType, productId: Int):
        NavDirections = MainGraphDirections.actionGlobalProductBuyFragmentNoAnim(productType,
        productId)

    /**
     * vipId defaults to -1. For example, actionGlobalProductPaymentFragment(type, 5) forwards to
     * MainGraphDirections.actionGlobalProductPaymentFragment(type, 5, -1), while passing 7
     * forwards 7 unchanged.
     */
    public fun actionGlobalProductPaymentFragment(
        productType: PaidProductType,
        productId: Int,
        vipId: Int = -1,
    ): NavDirections = MainGraphDirections.actionGlobalProductPaymentFragment(productType,
        productId, vipId)
  }
}
