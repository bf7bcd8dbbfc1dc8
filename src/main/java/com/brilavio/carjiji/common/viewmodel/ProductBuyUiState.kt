package com.brilavio.carjiji.common.viewmodel

import com.xwray.groupie.Group
import com.brilavio.carjiji.common.model.RecommendProduct

/**
 * Immutable UI state for buying a product; defaults give the state before data loads (status
 * LOADING, original price "0.00"). Prices are kept as strings, and null packageProducts is
 * distinct from an empty list.
 */
data class ProductBuyUiState(
    /** 是否是视频产品 */
    val isVideo: Boolean = false,
    /** 产品活动状态 */
    val activityStatus: ActivityStatus = ActivityStatus.LOADING,
    /** 产品图片列表 */
    val productImages: List<String> = emptyList(),
    /** 产品名称 */
    val productName: String? = null,
    /** 产品描述 */
    val productDesc: String? = null,
    /** 产品有效期 */
    val productValidTime: Int? = null,
    /** 产品内容 */
    val productContent: String = "",
    /** 产品价格信息-原价 */
    val productOriginalPrice: String = "0.00",
    /** 产品价格信息-活动价 */
    val productActivityPrice: String? = null,
    /** 产品价格信息-总价 */
    val productTotalPrice: String? = null,
    /** 产品活动开始时间 */
    val activityStartAt: String? = null,
    /** 推荐产品列表 */
    val recommendProducts: List<RecommendProduct> = emptyList(),
    /** 打包产品列表 */
    val packageProducts: List<Group>? = null,
    /** 是否有优惠券 */
    val hasCoupons: Boolean = false,
) {
    /**
     * The argument names ProductBuyViewModel builds the state with. needCoupons comes first only
     * so that the JVM signature differs from the primary constructor's; callers name every
     * argument.
     */
    constructor(
        needCoupons: Boolean,
        isVideo: Boolean,
        activityStatus: ActivityStatus,
        productImgs: List<String>?,
        productName: String?,
        productDesc: String?,
        expiredHint: Int?,
        richText: String,
        originalPrice: String,
        activityPrice: String?,
        totalPrice: String? = null,
        remainTime: String?,
        recommendProduct: List<RecommendProduct>,
        packageProduct: List<Group>? = null,
    ) : this(
        isVideo, activityStatus, productImgs.orEmpty(), productName, productDesc, expiredHint, richText,
        originalPrice, activityPrice, totalPrice, remainTime, recommendProduct, packageProduct,
        needCoupons,
    )
}
