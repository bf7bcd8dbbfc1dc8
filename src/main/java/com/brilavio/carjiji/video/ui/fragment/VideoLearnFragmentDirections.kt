/*
 * Gives the fragments here their own entry points to the global navigation actions; each companion
 * function calls the matching MainGraphDirections function with its arguments untouched. The
 * functions keep no state and need no call order. Default values are filled in at this layer
 * before forwarding: false for firstLaunch and -1 for vipId. Because each body is a single
 * delegation, adding or renaming a global action means editing this list to match
 * MainGraphDirections.
 */
package com.brilavio.carjiji.video.ui.fragment

import androidx.navigation.NavDirections

import com.brilavio.carjiji.MainGraphDirections
import com.brilavio.carjiji.common.ui.fragment.base.PaidProductType
import com.brilavio.carjiji.common.viewmodel.AppConfig
import com.brilavio.carjiji.common.viewmodel.SearchType

/**
 * No instances can exist because the constructor is private. All use goes through the companion,
 * for example VideoLearnFragmentDirections.actionGlobalVideoRealFragment(lessonId).
 */
class VideoLearnFragmentDirections private constructor() {
    companion object {
        /**
         * Omitting firstLaunch forwards false; only an explicit true changes what
         * MainGraphDirections receives.
         */
        fun actionGlobalLoginGraph(firstLaunch: Boolean = false): NavDirections =
            MainGraphDirections.actionGlobalLoginGraph(
                firstLaunch
            )

        fun actionGlobalOrderGraph(): NavDirections = MainGraphDirections.actionGlobalOrderGraph()

        fun actionGlobalSettingsGraph(): NavDirections = MainGraphDirections.actionGlobalSettingsGraph()

        fun actionGlobalSearchFragment(searchType: SearchType): NavDirections =
            MainGraphDirections.actionGlobalSearchFragment(searchType)

        fun actionGlobalAppWidgetFragment(): NavDirections = MainGraphDirections.actionGlobalAppWidgetFragment()

        fun actionGlobalArticleDetailFragment(articleId: Int): NavDirections =
            MainGraphDirections.actionGlobalArticleDetailFragment(articleId)

        fun actionGlobalPracticeGraph(bookletId: Int): NavDirections =
            MainGraphDirections.actionGlobalPracticeGraph(bookletId)

        /**
         * Same parameter as actionGlobalPracticeGraph; the sole difference is the
         * MainGraphDirections function called, so changes to one signature should be mirrored in
         * the other.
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
         * title must be non-null while lessonId is any Int. Both are forwarded in this order
         * without validation.
         */
        fun actionGlobalFreeBookletFragment(title: String, lessonId: Int): NavDirections =
            MainGraphDirections.actionGlobalFreeBookletFragment(title, lessonId)

        fun actionGlobalExamArticleDetailFragment(articleId: Int): NavDirections =
            MainGraphDirections.actionGlobalExamArticleDetailFragment(articleId)

        /**
         * Each call builds fresh directions from the given lessonId.
         */
        fun actionGlobalVideoLearnFragment(lessonId: Int): NavDirections =
            MainGraphDirections.actionGlobalVideoLearnFragment(lessonId)

        fun actionGlobalVideoRealFragment(lessonId: Int): NavDirections =
            MainGraphDirections.actionGlobalVideoRealFragment(lessonId)

        fun actionGlobalCouponGraph(): NavDirections = MainGraphDirections.actionGlobalCouponGraph()

        fun actionGlobalVideoDetailFragment(videoId: Int): NavDirections =
            MainGraphDirections.actionGlobalVideoDetailFragment(videoId)

        /**
         * Pairs with actionGlobalVideoDetailFragment; both take a videoId and forward it
         * unchanged, differing only in the delegated function.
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
         * Requires a non-null AppConfig by type; no other check is made before it is forwarded.
         */
        fun actionGlobalAppConfigGraph(appConfig: AppConfig): NavDirections =
            MainGraphDirections.actionGlobalAppConfigGraph(appConfig)

        /**
         * Each of title, url and richText may be null, and no combination is rejected here, so
         * even all-null calls are forwarded.
         */
        fun actionGlobalWebViewFragment(title: String?, url: String?, richText: String?): NavDirections =
            MainGraphDirections.actionGlobalWebViewFragment(title, url, richText)

        fun actionGlobalHelpFragment(): NavDirections = MainGraphDirections.actionGlobalHelpFragment()

        fun actionGlobalLocationFragment(): NavDirections = MainGraphDirections.actionGlobalLocationFragment()

        /**
         * Neither argument has a default. productId is not range-checked, so values such as 0 or
         * -5 reach MainGraphDirections as given.
         */
        fun actionGlobalProductBuyFragment(
            productType: PaidProductType,
            productId: Int
        ): NavDirections = MainGraphDirections.actionGlobalProductBuyFragment(productType, productId)

        fun actionGlobalProductBuyFragmentNoAnim(
            productType: PaidProductType,
            productId: Int
        ): NavDirections = MainGraphDirections.actionGlobalProductBuyFragmentNoAnim(productType, productId)


        /**
         * When vipId is left out it becomes -1. For example, (type, 12) is forwarded as (type, 12,
         * -1), so a real vipId must always be given explicitly.
         */
        fun actionGlobalProductPaymentFragment(
            productType: PaidProductType,
            productId: Int,
            vipId: Int = -1
        ): NavDirections = MainGraphDirections.actionGlobalProductPaymentFragment(
            productType,
            productId,
            vipId
        )
    }
}
