/*
 * Offers a fixed set of global navigation actions for the search screen, each a one-line function
 * that passes its arguments unchanged to the matching MainGraphDirections function and returns the
 * NavDirections that function builds. No state is kept and no call depends on another, so a caller
 * picks one function, supplies its arguments and hands the result to navigation. None of the
 * functions holds a destination ID or an argument key; those come from whatever
 * MainGraphDirections returns. The only logic here is the default argument values.
 */
package com.brilavio.carjiji.common.ui.fragment

import androidx.navigation.NavDirections
import com.brilavio.carjiji.MainGraphDirections
import com.brilavio.carjiji.common.ui.fragment.base.PaidProductType
import com.brilavio.carjiji.common.viewmodel.AppConfig
import com.brilavio.carjiji.common.viewmodel.SearchType

/**
 * Because the constructor is private, the class is never instantiated and every call goes through
 * the companion, for example SearchFragmentDirections.actionGlobalCouponGraph().
 */
class SearchFragmentDirections private constructor() {
  companion object {
    /**
     * firstLaunch defaults to false, so actionGlobalLoginGraph() and actionGlobalLoginGraph(false)
     * build the same directions; only a caller that passes true sends true on to the login graph.
     */
    public fun actionGlobalLoginGraph(firstLaunch: Boolean = false): NavDirections =
        MainGraphDirections.actionGlobalLoginGraph(firstLaunch)

    public fun actionGlobalOrderGraph(): NavDirections = MainGraphDirections.actionGlobalOrderGraph()

    public fun actionGlobalSettingsGraph(): NavDirections =
        MainGraphDirections.actionGlobalSettingsGraph()

    public
        /**
         * searchType has no default, so every caller must choose a SearchType, and it is passed on
         * as is.
         */
        fun actionGlobalSearchFragment(searchType: SearchType): NavDirections = MainGraphDirections.actionGlobalSearchFragment(searchType)

    public fun actionGlobalAppWidgetFragment(): NavDirections =
        MainGraphDirections.actionGlobalAppWidgetFragment()

    public
        fun actionGlobalArticleDetailFragment(articleId: Int): NavDirections =
        MainGraphDirections.actionGlobalArticleDetailFragment(articleId)

    public fun actionGlobalPracticeGraph(bookletId: Int): NavDirections =
        MainGraphDirections.actionGlobalPracticeGraph(bookletId)

    /**
     * Takes the same bookletId as actionGlobalPracticeGraph but forwards it to a separate
     * MainGraphDirections function, so a change to one of the two does not carry over to the
     * other.
     */
    public fun actionGlobalPracticeGraphNoAnim(bookletId: Int): NavDirections =
        MainGraphDirections.actionGlobalPracticeGraphNoAnim(bookletId)

    public
        fun actionGlobalMockExamGraph(examId: Int): NavDirections =
        MainGraphDirections.actionGlobalMockExamGraph(examId)

    public
        fun actionGlobalRealMockExamGraph(examId: Int): NavDirections =
        MainGraphDirections.actionGlobalRealMockExamGraph(examId)

    public
        fun actionGlobalWrongFavorGraph(lessonId: Int): NavDirections =
        MainGraphDirections.actionGlobalWrongFavorGraph(lessonId)

    public
        fun actionGlobalBoughtRecordFragment(): NavDirections =
        MainGraphDirections.actionGlobalBoughtRecordFragment()

    public
        fun actionGlobalSyncDataFragment(): NavDirections =
        MainGraphDirections.actionGlobalSyncDataFragment()

    public
        /**
         * title is a non-null String here, unlike the web view title, so passing a null title
         * fails at compile time.
         */
        fun actionGlobalFreeBookletFragment(title: String, lessonId: Int): NavDirections =
        MainGraphDirections.actionGlobalFreeBookletFragment(title, lessonId)

    public fun actionGlobalExamArticleDetailFragment(articleId: Int): NavDirections =
        MainGraphDirections.actionGlobalExamArticleDetailFragment(articleId)

    public
        fun actionGlobalVideoLearnFragment(lessonId: Int): NavDirections =
        MainGraphDirections.actionGlobalVideoLearnFragment(lessonId)

    public
        fun actionGlobalVideoRealFragment(lessonId: Int): NavDirections =
        MainGraphDirections.actionGlobalVideoRealFragment(lessonId)

    public
        fun actionGlobalCouponGraph(): NavDirections = MainGraphDirections.actionGlobalCouponGraph()

    public
        fun actionGlobalVideoDetailFragment(videoId: Int): NavDirections =
        MainGraphDirections.actionGlobalVideoDetailFragment(videoId)

    public
        fun actionGlobalVideoDetailFragmentNoAnim(videoId: Int): NavDirections =
        MainGraphDirections.actionGlobalVideoDetailFragmentNoAnim(videoId)

    public fun actionGlobalVideoRecommendFragment(): NavDirections =
        MainGraphDirections.actionGlobalVideoRecommendFragment()

    public
        fun actionGlobalVideoHotFragment(): NavDirections =
        MainGraphDirections.actionGlobalVideoHotFragment()

    public
        fun actionGlobalVideoSellWellFragment(): NavDirections =
        MainGraphDirections.actionGlobalVideoSellWellFragment()

    public
        fun actionGlobalVideoCategoryGraph(): NavDirections =
        MainGraphDirections.actionGlobalVideoCategoryGraph()

    public
        fun actionGlobalVideoHistoryFragment(): NavDirections =
        MainGraphDirections.actionGlobalVideoHistoryFragment()

    public fun actionGlobalRedeemZoneFragment(): NavDirections =
        MainGraphDirections.actionGlobalRedeemZoneFragment()

    public fun actionGlobalRedeemRecordFragment(): NavDirections =
        MainGraphDirections.actionGlobalRedeemRecordFragment()

    public fun actionGlobalAboutGraph(): NavDirections = MainGraphDirections.actionGlobalAboutGraph()

    public fun actionGlobalStudentGraph(): NavDirections =
        MainGraphDirections.actionGlobalStudentGraph()

    public fun actionGlobalCoachGraph(): NavDirections = MainGraphDirections.actionGlobalCoachGraph()

    public fun actionGlobalAppConfigGraph(appConfig: AppConfig): NavDirections =
        MainGraphDirections.actionGlobalAppConfigGraph(appConfig)

    /**
     * All three values are nullable and are forwarded without checks, so a call with title, url
     * and richText all null still compiles and returns directions; what happens with those nulls
     * is decided by the destination, not here.
     */
    public fun actionGlobalWebViewFragment(
      title: String?,
      url: String?,
      richText: String?,
    ): NavDirections = MainGraphDirections.actionGlobalWebViewFragment(title, url, richText)

    public fun actionGlobalHelpFragment(): NavDirections = MainGraphDirections.actionGlobalHelpFragment()

    public fun actionGlobalLocationFragment(): NavDirections =
        MainGraphDirections.actionGlobalLocationFragment()

    public fun actionGlobalProductBuyFragment(productType: PaidProductType, productId: Int):
        NavDirections = MainGraphDirections.actionGlobalProductBuyFragment(productType, productId)

    /**
     * Same arguments as actionGlobalProductBuyFragment, forwarded in the same order to its own
     * MainGraphDirections function.
     */
    public fun actionGlobalProductBuyFragmentNoAnim(productType: PaidProductType, productId: Int):
        NavDirections = MainGraphDirections.actionGlobalProductBuyFragmentNoAnim(productType,
        productId)

    /**
     * vipId defaults to -1, so actionGlobalProductPaymentFragment(type, 5) forwards productType, 5
     * and -1; a caller that has a real vipId must pass it explicitly.
     */
    public fun actionGlobalProductPaymentFragment(
      productType: PaidProductType,
      productId: Int,
      vipId: Int = -1,
    ): NavDirections = MainGraphDirections.actionGlobalProductPaymentFragment(productType,
        productId, vipId)
  }
}
