/*
 * Gives the video lesson screen its own set of global navigation actions, each returning a
 * NavDirections that a NavController can navigate with. Every function in the companion object
 * passes its arguments, unchanged and in order, to the function of the same name in
 * MainGraphDirections and returns that result. Nothing is stored and no call order is required.
 * Each signature mirrors its MainGraphDirections counterpart, so renaming or adding a parameter
 * there means changing the matching function here as well.
 */
package com.brilavio.carjiji.video.ui.fragment

import androidx.navigation.NavDirections
import com.brilavio.carjiji.MainGraphDirections
import com.brilavio.carjiji.common.ui.fragment.base.PaidProductType
import com.brilavio.carjiji.common.viewmodel.AppConfig
import com.brilavio.carjiji.common.viewmodel.SearchType

/**
 * The constructor is private, so no instance can be made; callers reach the actions only through
 * the companion object, for example VideoRealFragmentDirections.actionGlobalOrderGraph().
 */
class VideoRealFragmentDirections private constructor() {
  companion object {
    /**
     * firstLaunch defaults to false here, so a caller that leaves it out still passes false to
     * MainGraphDirections, and any default declared there is never used through this path.
     */
    fun actionGlobalLoginGraph(firstLaunch: Boolean = false): NavDirections =
        MainGraphDirections.actionGlobalLoginGraph(firstLaunch)

    fun actionGlobalOrderGraph(): NavDirections = MainGraphDirections.actionGlobalOrderGraph()

    fun actionGlobalSettingsGraph(): NavDirections =
        MainGraphDirections.actionGlobalSettingsGraph()

    fun actionGlobalSearchFragment(searchType: SearchType): NavDirections =
        MainGraphDirections.actionGlobalSearchFragment(searchType)

    fun actionGlobalAppWidgetFragment(): NavDirections =
        MainGraphDirections.actionGlobalAppWidgetFragment()

    fun actionGlobalArticleDetailFragment(articleId: Int): NavDirections =
        MainGraphDirections.actionGlobalArticleDetailFragment(articleId)

    fun actionGlobalPracticeGraph(bookletId: Int): NavDirections =
        MainGraphDirections.actionGlobalPracticeGraph(bookletId)

    /**
     * Takes the same bookletId as actionGlobalPracticeGraph but forwards to a separately named
     * NoAnim action, so a call site must pick which of the two to use.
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

    fun actionGlobalSyncDataFragment(): NavDirections =
        MainGraphDirections.actionGlobalSyncDataFragment()

    fun actionGlobalFreeBookletFragment(title: String, lessonId: Int): NavDirections =
        MainGraphDirections.actionGlobalFreeBookletFragment(title, lessonId)

    fun actionGlobalExamArticleDetailFragment(articleId: Int): NavDirections =
        MainGraphDirections.actionGlobalExamArticleDetailFragment(articleId)

    fun actionGlobalVideoLearnFragment(lessonId: Int): NavDirections =
        MainGraphDirections.actionGlobalVideoLearnFragment(lessonId)

    /**
     * Builds the route to the destination of the same name with a new lessonId, so it can be used
     * from this screen to open another lesson.
     */
    fun actionGlobalVideoRealFragment(lessonId: Int): NavDirections =
        MainGraphDirections.actionGlobalVideoRealFragment(lessonId)

    fun actionGlobalCouponGraph(): NavDirections = MainGraphDirections.actionGlobalCouponGraph()

    fun actionGlobalVideoDetailFragment(videoId: Int): NavDirections =
        MainGraphDirections.actionGlobalVideoDetailFragment(videoId)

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
     * The AppConfig object is handed on exactly as received; this function builds no new config
     * and does not check its fields.
     */
    fun actionGlobalAppConfigGraph(appConfig: AppConfig): NavDirections =
        MainGraphDirections.actionGlobalAppConfigGraph(appConfig)

    /**
     * All three arguments are nullable and forwarded as given, with no check that url or richText
     * is set; a call such as (null, null, null) still returns directions, so the receiving
     * destination must handle that case.
     */
    fun actionGlobalWebViewFragment(
        title: String?,
        url: String?,
        richText: String?,
    ): NavDirections = MainGraphDirections.actionGlobalWebViewFragment(title, url, richText)

    fun actionGlobalHelpFragment(): NavDirections = MainGraphDirections.actionGlobalHelpFragment()

    fun actionGlobalLocationFragment(): NavDirections =
        MainGraphDirections.actionGlobalLocationFragment()

    fun actionGlobalProductBuyFragment(productType: PaidProductType, productId: Int):
        NavDirections = MainGraphDirections.actionGlobalProductBuyFragment(productType, productId)

    /**
     * Mirrors actionGlobalProductBuyFragment with the same productType and productId, only routing
     * to the NoAnim action.
     */
    fun actionGlobalProductBuyFragmentNoAnim(productType: PaidProductType, productId: Int):
        NavDirections = MainGraphDirections.actionGlobalProductBuyFragmentNoAnim(productType,
    productId)

    /**
     * vipId defaults to -1 when omitted, and that value is forwarded as is; a call with only
     * productType and productId therefore sends -1 as the third argument rather than leaving it
     * out.
     */
    fun actionGlobalProductPaymentFragment(
        productType: PaidProductType,
        productId: Int,
        vipId: Int = -1,
    ): NavDirections = MainGraphDirections.actionGlobalProductPaymentFragment(productType,
        productId, vipId)
  }
}
