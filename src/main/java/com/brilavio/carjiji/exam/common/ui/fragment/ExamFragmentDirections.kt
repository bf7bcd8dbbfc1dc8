/*
 * Lists the global navigation actions that can be reached from the exam screen. Each companion
 * function returns whatever the matching MainGraphDirections function builds, with the arguments
 * unchanged. It has the same functions, parameters and defaults as
 * ExamArticleDetailFragmentDirections, so for equal arguments both classes make the same
 * MainGraphDirections call. The private constructor leaves the companion as the only way in, and
 * no function holds state or validates input.
 */
package com.brilavio.carjiji.exam.common.ui.fragment

import androidx.navigation.NavDirections

import com.brilavio.carjiji.MainGraphDirections
import com.brilavio.carjiji.common.ui.fragment.base.PaidProductType
import com.brilavio.carjiji.common.viewmodel.AppConfig
import com.brilavio.carjiji.common.viewmodel.SearchType

class ExamFragmentDirections private constructor() {
  companion object {
    /**
     * With no argument this forwards firstLaunch = false, the only value supplied here by default.
     */
    fun actionGlobalLoginGraph(firstLaunch: Boolean = false): NavDirections =
        MainGraphDirections.actionGlobalLoginGraph(firstLaunch)

    fun actionGlobalOrderGraph(): NavDirections = MainGraphDirections.actionGlobalOrderGraph()

    fun actionGlobalSettingsGraph(): NavDirections = MainGraphDirections.actionGlobalSettingsGraph()

    fun actionGlobalSearchFragment(searchType: SearchType): NavDirections =
        MainGraphDirections.actionGlobalSearchFragment(searchType)

    fun actionGlobalAppWidgetFragment(): NavDirections = MainGraphDirections.actionGlobalAppWidgetFragment()

    /**
     * Takes an articleId for the general article detail action;
     * actionGlobalExamArticleDetailFragment below takes an articleId for the exam variant.
     */
    fun actionGlobalArticleDetailFragment(articleId: Int): NavDirections =
        MainGraphDirections.actionGlobalArticleDetailFragment(articleId)

    fun actionGlobalPracticeGraph(bookletId: Int): NavDirections =
        MainGraphDirections.actionGlobalPracticeGraph(bookletId)

    /**
     * Shares bookletId with actionGlobalPracticeGraph; only the target MainGraphDirections action
     * differs.
     */
    fun actionGlobalPracticeGraphNoAnim(bookletId: Int): NavDirections =
        MainGraphDirections.actionGlobalPracticeGraphNoAnim(bookletId)

    fun actionGlobalMockExamGraph(examId: Int): NavDirections = MainGraphDirections.actionGlobalMockExamGraph(examId)

    /**
     * Takes an examId like actionGlobalMockExamGraph but forwards to the separate real mock exam
     * action.
     */
    fun actionGlobalRealMockExamGraph(examId: Int): NavDirections =
        MainGraphDirections.actionGlobalRealMockExamGraph(examId)

    fun actionGlobalWrongFavorGraph(lessonId: Int): NavDirections =
        MainGraphDirections.actionGlobalWrongFavorGraph(lessonId)

    fun actionGlobalBoughtRecordFragment(): NavDirections = MainGraphDirections.actionGlobalBoughtRecordFragment()

    fun actionGlobalSyncDataFragment(): NavDirections = MainGraphDirections.actionGlobalSyncDataFragment()

    /**
     * The title string is non-null and comes before lessonId in both this signature and the
     * forwarded call.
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
     * Forwards the same videoId as actionGlobalVideoDetailFragment, but to its NoAnim action.
     */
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
     * The AppConfig instance is handed on as the same reference, with no copy made in this
     * function.
     */
    fun actionGlobalAppConfigGraph(appConfig: AppConfig): NavDirections =
        MainGraphDirections.actionGlobalAppConfigGraph(appConfig)

    /**
     * Every parameter may be null and none is checked, so a caller decides which of title, url and
     * richText to supply.
     */
    fun actionGlobalWebViewFragment(
      title: String?,
      url: String?,
      richText: String?
    ): NavDirections = MainGraphDirections.actionGlobalWebViewFragment(title, url, richText)

    fun actionGlobalHelpFragment(): NavDirections = MainGraphDirections.actionGlobalHelpFragment()

    fun actionGlobalLocationFragment(): NavDirections = MainGraphDirections.actionGlobalLocationFragment()

    fun actionGlobalProductBuyFragment(productType: PaidProductType, productId: Int): NavDirections =
        MainGraphDirections.actionGlobalProductBuyFragment(productType, productId)

    /**
     * Uses the same productType and productId arguments as actionGlobalProductBuyFragment, routed
     * to the NoAnim action instead.
     */
    fun actionGlobalProductBuyFragmentNoAnim(productType: PaidProductType, productId: Int): NavDirections =
        MainGraphDirections.actionGlobalProductBuyFragmentNoAnim(productType, productId)

    /**
     * When vipId is omitted it becomes -1; for example actionGlobalProductPaymentFragment(type, 3)
     * forwards (type, 3, -1).
     */
    fun actionGlobalProductPaymentFragment(
      productType: PaidProductType,
      productId: Int,
      vipId: Int = -1
    ): NavDirections = MainGraphDirections.actionGlobalProductPaymentFragment(productType, productId, vipId)
  }
}
