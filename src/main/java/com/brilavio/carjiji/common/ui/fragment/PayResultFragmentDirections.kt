/*
 * Offers, from the payment-result screen, the global navigation actions of the main graph. Each
 * function forwards its arguments unchanged to the function of the same name on
 * MainGraphDirections and returns that NavDirections as it is. Nothing here checks, stores or
 * alters an argument, so the destinations and their argument rules are defined entirely by
 * MainGraphDirections. The default values apply only to Kotlin callers, because no function is
 * marked @JvmOverloads or @JvmStatic. Java code must call through Companion and pass every
 * argument.
 */
package com.brilavio.carjiji.common.ui.fragment

import androidx.navigation.NavDirections
import com.brilavio.carjiji.MainGraphDirections
import com.brilavio.carjiji.common.ui.fragment.base.PaidProductType
import com.brilavio.carjiji.common.viewmodel.AppConfig
import com.brilavio.carjiji.common.viewmodel.SearchType

/**
 * The private constructor leaves the companion functions as the only way to use this class.
 */
class PayResultFragmentDirections private constructor() {
    companion object {
        /**
         * firstLaunch defaults to false when a Kotlin caller leaves it out.
         */
        fun actionGlobalLoginGraph(firstLaunch: Boolean = false): NavDirections = MainGraphDirections.actionGlobalLoginGraph(firstLaunch)

        fun actionGlobalOrderGraph(): NavDirections = MainGraphDirections.actionGlobalOrderGraph()

        fun actionGlobalSettingsGraph(): NavDirections = MainGraphDirections.actionGlobalSettingsGraph()

        /**
         * The SearchType value is passed through as given and chooses nothing here.
         */
        fun actionGlobalSearchFragment(searchType: SearchType): NavDirections =
                MainGraphDirections.actionGlobalSearchFragment(searchType)

        fun actionGlobalAppWidgetFragment(): NavDirections = MainGraphDirections.actionGlobalAppWidgetFragment()

        fun actionGlobalArticleDetailFragment(articleId: Int): NavDirections =
                MainGraphDirections.actionGlobalArticleDetailFragment(articleId)

        fun actionGlobalPracticeGraph(bookletId: Int): NavDirections =
                MainGraphDirections.actionGlobalPracticeGraph(bookletId)

        /**
         * Takes the same bookletId as actionGlobalPracticeGraph but forwards it to a separate
         * action of the main graph.
         */
        fun actionGlobalPracticeGraphNoAnim(bookletId: Int): NavDirections =
                MainGraphDirections.actionGlobalPracticeGraphNoAnim(bookletId)

        fun actionGlobalMockExamGraph(examId: Int): NavDirections =
                MainGraphDirections.actionGlobalMockExamGraph(examId)

        fun actionGlobalRealMockExamGraph(examId: Int): NavDirections =
                MainGraphDirections.actionGlobalRealMockExamGraph(examId)

        fun actionGlobalWrongFavorGraph(lessonId: Int): NavDirections =
                MainGraphDirections.actionGlobalWrongFavorGraph(lessonId)

        fun actionGlobalBoughtRecordFragment(): NavDirections = MainGraphDirections.actionGlobalBoughtRecordFragment()

        fun actionGlobalSyncDataFragment(): NavDirections = MainGraphDirections.actionGlobalSyncDataFragment()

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
         * Mirrors actionGlobalVideoDetailFragment with the same videoId and a separate main-graph
         * action.
         */
        fun actionGlobalVideoDetailFragmentNoAnim(videoId: Int): NavDirections =
                MainGraphDirections.actionGlobalVideoDetailFragmentNoAnim(videoId)

        fun actionGlobalVideoRecommendFragment(): NavDirections =
                MainGraphDirections.actionGlobalVideoRecommendFragment()

        fun actionGlobalVideoHotFragment(): NavDirections = MainGraphDirections.actionGlobalVideoHotFragment()

        fun actionGlobalVideoSellWellFragment(): NavDirections =
                MainGraphDirections.actionGlobalVideoSellWellFragment()

        fun actionGlobalVideoCategoryGraph(): NavDirections = MainGraphDirections.actionGlobalVideoCategoryGraph()

        fun actionGlobalVideoHistoryFragment(): NavDirections = MainGraphDirections.actionGlobalVideoHistoryFragment()

        fun actionGlobalRedeemZoneFragment(): NavDirections = MainGraphDirections.actionGlobalRedeemZoneFragment()

        fun actionGlobalRedeemRecordFragment(): NavDirections = MainGraphDirections.actionGlobalRedeemRecordFragment()

        fun actionGlobalAboutGraph(): NavDirections = MainGraphDirections.actionGlobalAboutGraph()

        fun actionGlobalStudentGraph(): NavDirections = MainGraphDirections.actionGlobalStudentGraph()

        fun actionGlobalCoachGraph(): NavDirections = MainGraphDirections.actionGlobalCoachGraph()

        /**
         * The AppConfig object is forwarded by reference; whether it is copied depends on
         * MainGraphDirections.
         */
        fun actionGlobalAppConfigGraph(appConfig: AppConfig): NavDirections =
                MainGraphDirections.actionGlobalAppConfigGraph(appConfig)

        /**
         * All three values may be null and are forwarded without a check, so nothing here requires
         * that url or richText be set.
         */
        fun actionGlobalWebViewFragment(
            title: String?,
            url: String?,
            richText: String?
        ): NavDirections = MainGraphDirections.actionGlobalWebViewFragment(title, url, richText)

        fun actionGlobalHelpFragment(): NavDirections = MainGraphDirections.actionGlobalHelpFragment()

        fun actionGlobalLocationFragment(): NavDirections = MainGraphDirections.actionGlobalLocationFragment()

        /**
         * The product type and id are forwarded in this order; swapping arguments of other types
         * cannot compile, but the Int id gets no range check here.
         */
        fun actionGlobalProductBuyFragment(
            productType: PaidProductType,
            productId: Int
        ): NavDirections = MainGraphDirections.actionGlobalProductBuyFragment(productType, productId)

        /**
         * Forwards the same two values as actionGlobalProductBuyFragment to its separate
         * main-graph action.
         */
        fun actionGlobalProductBuyFragmentNoAnim(
            productType: PaidProductType,
            productId: Int
        ): NavDirections = MainGraphDirections.actionGlobalProductBuyFragmentNoAnim(productType,
                productId)

        /**
         * vipId defaults to -1, the same value PayResultFragmentArgs uses when no vipId is given.
         */
        fun actionGlobalProductPaymentFragment(
            productType: PaidProductType,
            productId: Int,
            vipId: Int = -1
        ): NavDirections = MainGraphDirections.actionGlobalProductPaymentFragment(productType,
                productId, vipId)
    }
}
