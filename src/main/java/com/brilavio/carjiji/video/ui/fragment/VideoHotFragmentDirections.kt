/*
 * Builds NavDirections for global actions by forwarding each call to the MainGraphDirections
 * function of the same name, with the same arguments in the same order. Nothing is stored between
 * calls, and no call depends on an earlier one. Each function only returns what
 * MainGraphDirections builds. No argument value is checked here: ids, nullable strings and
 * defaulted parameters all pass through unchanged.
 */
package com.brilavio.carjiji.video.ui.fragment

import androidx.navigation.NavDirections

import com.brilavio.carjiji.MainGraphDirections
import com.brilavio.carjiji.common.ui.fragment.base.PaidProductType
import com.brilavio.carjiji.common.viewmodel.AppConfig
import com.brilavio.carjiji.common.viewmodel.SearchType

/**
 * The private constructor means no instance can be made. Every entry point is a companion
 * function, called as VideoHotFragmentDirections.actionGlobalX(...).
 */
class VideoHotFragmentDirections private constructor() {
    companion object {
        /**
         * firstLaunch defaults to false, so actionGlobalLoginGraph() and
         * actionGlobalLoginGraph(false) forward the same value; a caller must pass true explicitly
         * to get the other case.
         */
        fun actionGlobalLoginGraph(firstLaunch: Boolean = false): NavDirections =
            MainGraphDirections.actionGlobalLoginGraph(
                firstLaunch
            )

        fun actionGlobalOrderGraph(): NavDirections = MainGraphDirections.actionGlobalOrderGraph()

        fun actionGlobalSettingsGraph(): NavDirections = MainGraphDirections.actionGlobalSettingsGraph()

        /**
         * searchType has no default, so every caller must choose a SearchType, and it is forwarded
         * as is.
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
         * MainGraphDirections function it calls. If the argument list of one changes, the other
         * should be kept in step.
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
         * Both arguments are required and go through in the order title, lessonId. title is a
         * non-null String, so a missing title must be passed as a real string value rather than
         * null.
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
         * Mirrors actionGlobalVideoDetailFragment with the same videoId and differs only in the
         * MainGraphDirections function it delegates to.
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
         * appConfig is non-null by type, so null is rejected at compile time rather than at
         * navigation time.
         */
        fun actionGlobalAppConfigGraph(appConfig: AppConfig): NavDirections =
            MainGraphDirections.actionGlobalAppConfigGraph(appConfig)

        /**
         * All three strings are nullable and none is checked. Any mix of nulls, including all
         * three null, is forwarded unchanged.
         */
        fun actionGlobalWebViewFragment(title: String?, url: String?, richText: String?): NavDirections =
            MainGraphDirections.actionGlobalWebViewFragment(title, url, richText)

        fun actionGlobalHelpFragment(): NavDirections = MainGraphDirections.actionGlobalHelpFragment()

        fun actionGlobalLocationFragment(): NavDirections = MainGraphDirections.actionGlobalLocationFragment()

        /**
         * productType and productId have no defaults and no range check, so a productId of 0 or a
         * negative value is forwarded as given.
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
         * vipId defaults to -1 when omitted. For example, actionGlobalProductPaymentFragment(type,
         * 7) forwards (type, 7, -1), so a caller that means a specific vipId must pass it
         * explicitly.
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
