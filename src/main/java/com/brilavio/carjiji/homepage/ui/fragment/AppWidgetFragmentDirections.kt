/*
 * Gives the app-widget screen its navigation actions by passing each call, with its arguments
 * unchanged and in the same order, to the same-named function of MainGraphDirections and returning
 * the NavDirections built there. The class holds no state and adds no logic, so destinations,
 * argument bundling and animations all come from MainGraphDirections. Each function only
 * delegates, so its parameter types and defaults must follow the matching MainGraphDirections
 * signature, and a change there has to be repeated here.
 */
package com.brilavio.carjiji.homepage.ui.fragment

import androidx.navigation.NavDirections
import com.brilavio.carjiji.MainGraphDirections
import com.brilavio.carjiji.common.ui.fragment.base.PaidProductType
import com.brilavio.carjiji.common.viewmodel.AppConfig
import com.brilavio.carjiji.common.viewmodel.SearchType

/**
 * The private constructor means no instance can be made, so all access goes through the companion
 * object, for example AppWidgetFragmentDirections.actionGlobalOrderGraph().
 */
class AppWidgetFragmentDirections private constructor() {
  companion object {
    /**
     * firstLaunch defaults to false, so a call with no argument is the same as
     * actionGlobalLoginGraph(false).
     */
    fun actionGlobalLoginGraph(firstLaunch: Boolean = false): NavDirections =
        MainGraphDirections.actionGlobalLoginGraph(firstLaunch)

    fun actionGlobalOrderGraph(): NavDirections = MainGraphDirections.actionGlobalOrderGraph()

    fun actionGlobalSettingsGraph(): NavDirections = MainGraphDirections.actionGlobalSettingsGraph()

    /**
     * searchType is passed straight through, and this wrapper does no checking of it.
     */
    fun actionGlobalSearchFragment(searchType: SearchType): NavDirections =
        MainGraphDirections.actionGlobalSearchFragment(searchType)

    fun actionGlobalAppWidgetFragment(): NavDirections = MainGraphDirections.actionGlobalAppWidgetFragment()

    fun actionGlobalArticleDetailFragment(articleId: Int): NavDirections =
        MainGraphDirections.actionGlobalArticleDetailFragment(articleId)

    fun actionGlobalPracticeGraph(bookletId: Int): NavDirections =
        MainGraphDirections.actionGlobalPracticeGraph(bookletId)

    /**
     * Takes the same bookletId as actionGlobalPracticeGraph and differs only in which
     * MainGraphDirections action it returns.
     */
    fun actionGlobalPracticeGraphNoAnim(bookletId: Int): NavDirections =
        MainGraphDirections.actionGlobalPracticeGraphNoAnim(bookletId)

    fun actionGlobalMockExamGraph(examId: Int): NavDirections =
        MainGraphDirections.actionGlobalMockExamGraph(examId)

    fun actionGlobalRealMockExamGraph(examId: Int): NavDirections =
        MainGraphDirections.actionGlobalRealMockExamGraph(examId)

    fun actionGlobalWrongFavorGraph(lessonId: Int): NavDirections =
        MainGraphDirections.actionGlobalWrongFavorGraph(lessonId)

    fun actionGlobalBoughtRecordFragment(): NavDirections =
        MainGraphDirections.actionGlobalBoughtRecordFragment()

    fun actionGlobalSyncDataFragment(): NavDirections = MainGraphDirections.actionGlobalSyncDataFragment()

    /**
     * The arguments go in as title, then lessonId, the same order as the forwarded call.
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
     * Takes the same videoId as actionGlobalVideoDetailFragment, and only the returned action
     * differs.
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
     * The AppConfig value is handed to MainGraphDirections exactly as given.
     */
    fun actionGlobalAppConfigGraph(appConfig: AppConfig): NavDirections =
        MainGraphDirections.actionGlobalAppConfigGraph(appConfig)

    /**
     * All three arguments are nullable and are forwarded as they are, including null; this wrapper
     * makes no choice between url and richText.
     */
    fun actionGlobalWebViewFragment(
        title: String?,
        url: String?,
        richText: String?
    ): NavDirections = MainGraphDirections.actionGlobalWebViewFragment(title, url, richText)

    fun actionGlobalHelpFragment(): NavDirections = MainGraphDirections.actionGlobalHelpFragment()

    fun actionGlobalLocationFragment(): NavDirections =
        MainGraphDirections.actionGlobalLocationFragment()

    fun actionGlobalProductBuyFragment(
        productType: PaidProductType,
        productId: Int
    ): NavDirections = MainGraphDirections.actionGlobalProductBuyFragment(productType, productId)

    /**
     * Takes the same productType and productId as actionGlobalProductBuyFragment, and only the
     * returned action differs.
     */
    fun actionGlobalProductBuyFragmentNoAnim(
        productType: PaidProductType,
        productId: Int
    ): NavDirections =
        MainGraphDirections.actionGlobalProductBuyFragmentNoAnim(productType, productId)

    /**
     * vipId defaults to -1, so a two-argument call such as (type, 5) forwards (type, 5, -1).
     */
    fun actionGlobalProductPaymentFragment(
        productType: PaidProductType,
        productId: Int,
        vipId: Int = -1
    ): NavDirections =
        MainGraphDirections.actionGlobalProductPaymentFragment(productType, productId, vipId)
  }
}
