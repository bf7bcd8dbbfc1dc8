/*
 * Gathers MeFragment's global navigation actions in one holder that cannot be instantiated. Each
 * companion function passes its arguments unchanged to the MainGraphDirections function of the
 * same name and returns the resulting NavDirections. No state is kept and no argument is checked,
 * so ids, nullable strings and default values reach the destination exactly as given. A
 * NavDirections bundles an action id with its arguments for NavController.navigate.
 */
package com.brilavio.carjiji.me.common.ui.fragment

import androidx.navigation.NavDirections

import com.brilavio.carjiji.MainGraphDirections
import com.brilavio.carjiji.common.ui.fragment.base.PaidProductType
import com.brilavio.carjiji.common.viewmodel.AppConfig
import com.brilavio.carjiji.common.viewmodel.SearchType

/**
 * The private constructor blocks instances, so access goes only through the companion object.
 */
class MeFragmentDirections private constructor() {
    companion object {
        /**
         * Omitting firstLaunch passes false; otherwise the value is forwarded untouched.
         */
        fun actionGlobalLoginGraph(firstLaunch: Boolean = false): NavDirections =
            MainGraphDirections.actionGlobalLoginGraph(firstLaunch)

        fun actionGlobalOrderGraph(): NavDirections = MainGraphDirections.actionGlobalOrderGraph()
        fun actionGlobalSettingsGraph(): NavDirections = MainGraphDirections.actionGlobalSettingsGraph()
        fun actionGlobalSearchFragment(searchType: SearchType): NavDirections =
            MainGraphDirections.actionGlobalSearchFragment(searchType)

        fun actionGlobalAppWidgetFragment(): NavDirections = MainGraphDirections.actionGlobalAppWidgetFragment()
        fun actionGlobalArticleDetailFragment(articleId: Int): NavDirections =
            MainGraphDirections.actionGlobalArticleDetailFragment(articleId)

        /**
         * Takes the same bookletId as the NoAnim variant below. The two differ only in which
         * MainGraphDirections action they return, so switching between them keeps the arguments
         * identical.
         */
        fun actionGlobalPracticeGraph(bookletId: Int): NavDirections =
            MainGraphDirections.actionGlobalPracticeGraph(bookletId)

        fun actionGlobalPracticeGraphNoAnim(bookletId: Int): NavDirections =
            MainGraphDirections.actionGlobalPracticeGraphNoAnim(bookletId)


        /**
         * The mock exam and real mock exam actions both take an examId and forward it unchanged.
         * Choosing between them selects the destination, not the argument.
         */
        fun actionGlobalMockExamGraph(examId: Int): NavDirections =
            MainGraphDirections.actionGlobalMockExamGraph(examId)

        fun actionGlobalRealMockExamGraph(examId: Int): NavDirections =
            MainGraphDirections.actionGlobalRealMockExamGraph(examId)

        /**
         * lessonId is forwarded unchanged to the wrong-and-favor graph action.
         */
        fun actionGlobalWrongFavorGraph(lessonId: Int): NavDirections =
            MainGraphDirections.actionGlobalWrongFavorGraph(lessonId)

        fun actionGlobalBoughtRecordFragment(): NavDirections =
            MainGraphDirections.actionGlobalBoughtRecordFragment()

        fun actionGlobalSyncDataFragment(): NavDirections = MainGraphDirections.actionGlobalSyncDataFragment()
        /**
         * Arguments go in the order title then lessonId, matching the forwarded call.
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
        /**
         * As with the practice pair, this function and its NoAnim variant share one videoId
         * argument and differ only in the action returned.
         */
        fun actionGlobalVideoDetailFragment(videoId: Int): NavDirections =
            MainGraphDirections.actionGlobalVideoDetailFragment(videoId)

        fun actionGlobalVideoDetailFragmentNoAnim(videoId: Int): NavDirections =
            MainGraphDirections.actionGlobalVideoDetailFragmentNoAnim(videoId)

        fun actionGlobalVideoRecommendFragment(): NavDirections =
            MainGraphDirections.actionGlobalVideoRecommendFragment()

        fun actionGlobalVideoHotFragment(): NavDirections = MainGraphDirections.actionGlobalVideoHotFragment()
        fun actionGlobalVideoSellWellFragment(): NavDirections =
            MainGraphDirections.actionGlobalVideoSellWellFragment()

        fun actionGlobalVideoCategoryGraph(): NavDirections = MainGraphDirections.actionGlobalVideoCategoryGraph()
        fun actionGlobalVideoHistoryFragment(): NavDirections =
            MainGraphDirections.actionGlobalVideoHistoryFragment()

        fun actionGlobalRedeemZoneFragment(): NavDirections = MainGraphDirections.actionGlobalRedeemZoneFragment()
        fun actionGlobalRedeemRecordFragment(): NavDirections =
            MainGraphDirections.actionGlobalRedeemRecordFragment()

        fun actionGlobalAboutGraph(): NavDirections = MainGraphDirections.actionGlobalAboutGraph()
        fun actionGlobalStudentGraph(): NavDirections = MainGraphDirections.actionGlobalStudentGraph()
        fun actionGlobalCoachGraph(): NavDirections = MainGraphDirections.actionGlobalCoachGraph()
        /**
         * The AppConfig instance is handed over as a navigation argument as it stands.
         */
        fun actionGlobalAppConfigGraph(appConfig: AppConfig): NavDirections =
            MainGraphDirections.actionGlobalAppConfigGraph(appConfig)

        /**
         * All three parameters are nullable and forwarded as given, so a null title, url or
         * richText reaches the destination as null.
         */
        fun actionGlobalWebViewFragment(title: String?, url: String?, richText: String?): NavDirections =
            MainGraphDirections.actionGlobalWebViewFragment(title, url, richText)

        fun actionGlobalHelpFragment(): NavDirections = MainGraphDirections.actionGlobalHelpFragment()
        fun actionGlobalLocationFragment(): NavDirections = MainGraphDirections.actionGlobalLocationFragment()
        /**
         * productType and productId are forwarded in that order, and the NoAnim variant below
         * takes the same pair.
         */
        fun actionGlobalProductBuyFragment(productType: PaidProductType, productId: Int): NavDirections =
            MainGraphDirections.actionGlobalProductBuyFragment(productType, productId)

        fun actionGlobalProductBuyFragmentNoAnim(productType: PaidProductType, productId: Int): NavDirections =
            MainGraphDirections.actionGlobalProductBuyFragmentNoAnim(productType, productId)

        /**
         * vipId defaults to -1 when the caller omits it. That value is forwarded along with
         * productType and productId like any other argument.
         */
        fun actionGlobalProductPaymentFragment(
            productType: PaidProductType,
            productId: Int,
            vipId: Int = -1
        ): NavDirections =
            MainGraphDirections.actionGlobalProductPaymentFragment(productType, productId, vipId)
    }
}
