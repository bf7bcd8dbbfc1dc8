/*
 * Builds navigation actions for the video history screen by handing each request to the main
 * graph's global actions. Each function in the companion object passes its arguments, unchanged
 * and in the same order, to the MainGraphDirections function of the same name and returns that
 * NavDirections value. Nothing is stored and nothing navigates here; the caller hands the result
 * to a NavController. If a MainGraphDirections signature changes, the matching function here must
 * change with it.
 */
package com.brilavio.carjiji.video.ui.fragment

import androidx.navigation.NavDirections
import com.brilavio.carjiji.MainGraphDirections
import com.brilavio.carjiji.common.ui.fragment.base.PaidProductType
import com.brilavio.carjiji.common.viewmodel.AppConfig
import com.brilavio.carjiji.common.viewmodel.SearchType

/**
 * The private constructor means no instance can be made, so callers use the companion functions
 * directly, as in VideoHistoryFragmentDirections.actionGlobalCouponGraph().
 */
class VideoHistoryFragmentDirections private constructor() {
    companion object {
        /**
         * firstLaunch defaults to false, so a call with no argument forwards false, the same as
         * passing false explicitly.
         */
        fun actionGlobalLoginGraph(
            firstLaunch: Boolean = false
        ): NavDirections = MainGraphDirections.actionGlobalLoginGraph(firstLaunch)

        fun actionGlobalOrderGraph(): NavDirections =
            MainGraphDirections.actionGlobalOrderGraph()

        fun actionGlobalSettingsGraph(): NavDirections =
            MainGraphDirections.actionGlobalSettingsGraph()

        /**
         * The SearchType value is forwarded as given, so the choice of search mode is made
         * entirely by the caller.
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
         * Takes the same bookletId as actionGlobalPracticeGraph and differs only in which
         * main-graph action it calls; for example, bookletId 5 reaches either action as 5.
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

        /**
         * Title and lessonId are forwarded by position, title first; because their types differ, a
         * reordered main-graph signature fails to compile instead of silently swapping them.
         */
        fun actionGlobalFreeBookletFragment(title: String, lessonId: Int): NavDirections =
            MainGraphDirections.actionGlobalFreeBookletFragment(title, lessonId)

        fun actionGlobalExamArticleDetailFragment(articleId: Int): NavDirections =
            MainGraphDirections.actionGlobalExamArticleDetailFragment(articleId)

        fun actionGlobalVideoLearnFragment(lessonId: Int): NavDirections =
            MainGraphDirections.actionGlobalVideoLearnFragment(lessonId)

        fun actionGlobalVideoRealFragment(lessonId: Int): NavDirections =
            MainGraphDirections.actionGlobalVideoRealFragment(lessonId)

        fun actionGlobalCouponGraph(): NavDirections =
            MainGraphDirections.actionGlobalCouponGraph()

        fun actionGlobalVideoDetailFragment(
            videoId: Int
        ): NavDirections = MainGraphDirections.actionGlobalVideoDetailFragment(videoId)

        /**
         * Same argument as actionGlobalVideoDetailFragment; only the chosen main-graph action
         * differs.
         */
        fun actionGlobalVideoDetailFragmentNoAnim(
            videoId: Int
        ): NavDirections = MainGraphDirections.actionGlobalVideoDetailFragmentNoAnim(videoId)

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

        fun actionGlobalRedeemZoneFragment(): NavDirections = MainGraphDirections.actionGlobalRedeemZoneFragment()

        fun actionGlobalRedeemRecordFragment(): NavDirections = MainGraphDirections.actionGlobalRedeemRecordFragment()

        fun actionGlobalAboutGraph(): NavDirections =
            MainGraphDirections.actionGlobalAboutGraph()

        fun actionGlobalStudentGraph(): NavDirections =
            MainGraphDirections.actionGlobalStudentGraph()

        fun actionGlobalCoachGraph(): NavDirections =
            MainGraphDirections.actionGlobalCoachGraph()

        /**
         * The AppConfig object is handed over as is; nothing here reads or checks it.
         */
        fun actionGlobalAppConfigGraph(appConfig: AppConfig): NavDirections =
            MainGraphDirections.actionGlobalAppConfigGraph(appConfig)

        /**
         * All three values are nullable and have no defaults here, so every caller must pass each
         * one, and null is forwarded as null.
         */
        fun actionGlobalWebViewFragment(
            title: String?,
            url: String?,
            richText: String?
        ): NavDirections = MainGraphDirections.actionGlobalWebViewFragment(title, url, richText)

        fun actionGlobalHelpFragment(): NavDirections =
            MainGraphDirections.actionGlobalHelpFragment()

        fun actionGlobalLocationFragment(): NavDirections =
            MainGraphDirections.actionGlobalLocationFragment()

        fun actionGlobalProductBuyFragment(
            productType: PaidProductType,
            productId: Int
        ): NavDirections =
            MainGraphDirections.actionGlobalProductBuyFragment(productType, productId)

        /**
         * Mirrors actionGlobalProductBuyFragment with the same two arguments and calls the
         * no-animation main-graph action instead.
         */
        fun actionGlobalProductBuyFragmentNoAnim(
            productType: PaidProductType,
            productId: Int
        ): NavDirections =
            MainGraphDirections.actionGlobalProductBuyFragmentNoAnim(productType, productId)

        /**
         * vipId defaults to -1 here, so actionGlobalProductPaymentFragment(type, 7) forwards
         * (type, 7, -1) to the main graph; pass vipId to override it.
         */
        fun actionGlobalProductPaymentFragment(
            productType: PaidProductType,
            productId: Int,
            vipId: Int = -1
        ): NavDirections =
            MainGraphDirections.actionGlobalProductPaymentFragment(productType, productId, vipId)
    }
}
