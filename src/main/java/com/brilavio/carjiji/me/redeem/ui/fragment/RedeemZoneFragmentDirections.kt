/*
 * Collects the global navigation actions reachable from the redeem zone screen. Each one passes
 * its arguments unchanged to the matching MainGraphDirections function and returns that function's
 * NavDirections for a NavController to navigate with. No state is held, so the calls can be made
 * in any order. The class gives callers a second entry point,
 * RedeemZoneFragmentDirections.actionGlobalX. Default values declared here, such as firstLaunch
 * and vipId, are forwarded like any other argument, so MainGraphDirections decides how each
 * destination's arguments are typed and handled.
 */
package com.brilavio.carjiji.me.redeem.ui.fragment

import androidx.navigation.NavDirections

import com.brilavio.carjiji.MainGraphDirections
import com.brilavio.carjiji.common.ui.fragment.base.PaidProductType
import com.brilavio.carjiji.common.viewmodel.AppConfig
import com.brilavio.carjiji.common.viewmodel.SearchType

/**
 * The private constructor prevents instances, so every action is reached through the companion
 * object.
 */
class RedeemZoneFragmentDirections private constructor() {
  companion object {
    /**
     * Callers that omit firstLaunch send false to the login graph. The default is declared here,
     * so changing it does not affect callers that use MainGraphDirections directly.
     */
    fun actionGlobalLoginGraph(firstLaunch: Boolean = false): NavDirections =
      MainGraphDirections.actionGlobalLoginGraph(firstLaunch)

    fun actionGlobalOrderGraph(): NavDirections = MainGraphDirections.actionGlobalOrderGraph()

    fun actionGlobalSettingsGraph(): NavDirections = MainGraphDirections.actionGlobalSettingsGraph()

    fun actionGlobalSearchFragment(searchType: SearchType):
        NavDirections = MainGraphDirections.actionGlobalSearchFragment(searchType)

    fun actionGlobalAppWidgetFragment(): NavDirections =
        MainGraphDirections.actionGlobalAppWidgetFragment()

    fun actionGlobalArticleDetailFragment(articleId: Int):
        NavDirections = MainGraphDirections.actionGlobalArticleDetailFragment(articleId)

    fun actionGlobalPracticeGraph(bookletId: Int):
        NavDirections = MainGraphDirections.actionGlobalPracticeGraph(bookletId)

    /**
     * Takes the same bookletId as actionGlobalPracticeGraph but forwards to the separate NoAnim
     * action, so the caller picks which of the two actions to use.
     */
    fun actionGlobalPracticeGraphNoAnim(bookletId: Int):
        NavDirections = MainGraphDirections.actionGlobalPracticeGraphNoAnim(bookletId)

    fun actionGlobalMockExamGraph(examId: Int):
        NavDirections = MainGraphDirections.actionGlobalMockExamGraph(examId)

    fun actionGlobalRealMockExamGraph(examId: Int):
        NavDirections = MainGraphDirections.actionGlobalRealMockExamGraph(examId)

    fun actionGlobalWrongFavorGraph(lessonId: Int):
        NavDirections = MainGraphDirections.actionGlobalWrongFavorGraph(lessonId)

    fun actionGlobalBoughtRecordFragment(): NavDirections =
        MainGraphDirections.actionGlobalBoughtRecordFragment()

    fun actionGlobalSyncDataFragment(): NavDirections =
        MainGraphDirections.actionGlobalSyncDataFragment()

    fun actionGlobalFreeBookletFragment(title: String, lessonId: Int):
        NavDirections = MainGraphDirections.actionGlobalFreeBookletFragment(title, lessonId)

    fun actionGlobalExamArticleDetailFragment(articleId: Int):
        NavDirections = MainGraphDirections.actionGlobalExamArticleDetailFragment(articleId)

    fun actionGlobalVideoLearnFragment(lessonId: Int): NavDirections =
        MainGraphDirections.actionGlobalVideoLearnFragment(lessonId)

    fun actionGlobalVideoRealFragment(lessonId: Int):
        NavDirections = MainGraphDirections.actionGlobalVideoRealFragment(lessonId)

    fun actionGlobalCouponGraph(): NavDirections = MainGraphDirections.actionGlobalCouponGraph()

    fun actionGlobalVideoDetailFragment(videoId: Int):
        NavDirections = MainGraphDirections.actionGlobalVideoDetailFragment(videoId)

    fun actionGlobalVideoDetailFragmentNoAnim(videoId: Int):
        NavDirections = MainGraphDirections.actionGlobalVideoDetailFragmentNoAnim(videoId)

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
     * The AppConfig instance goes straight into the action, and MainGraphDirections decides how it
     * is carried as an argument.
     */
    fun actionGlobalAppConfigGraph(appConfig: AppConfig):
        NavDirections = MainGraphDirections.actionGlobalAppConfigGraph(appConfig)

    /**
     * All three parameters are nullable and have no defaults, so callers must pass each one,
     * possibly as null, and nulls reach MainGraphDirections unchanged.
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
     * Takes the same arguments as actionGlobalProductBuyFragment but delegates to the NoAnim
     * variant of the action.
     */
    fun actionGlobalProductBuyFragmentNoAnim(productType: PaidProductType, productId: Int):
        NavDirections =
        MainGraphDirections.actionGlobalProductBuyFragmentNoAnim(productType, productId)

    /**
     * vipId defaults to -1 when omitted and is forwarded as an ordinary Int, so the receiving
     * destination handles that value.
     */
    fun actionGlobalProductPaymentFragment(
      productType: PaidProductType,
      productId: Int,
      vipId: Int = -1
    ): NavDirections =
        MainGraphDirections.actionGlobalProductPaymentFragment(productType, productId, vipId)
  }
}
