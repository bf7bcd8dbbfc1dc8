/*
 * Compile-time constants shared across the app. Integer codes cover the recommend, delete, bought
 * and online flags (1 for yes, 0 for no), auth-code purposes, and link, function, product and
 * payment types. String constants name a worker tag, a build flavor, an intent extra key and a URL
 * parameter. Because they are const, each value is inlined where it is used.
 */
package com.brilavio.carjiji.common.app

object Constants {
    const val WORKER_TAG_EXAM_MODULE = "ExamModule"
    const val IS_RECOMMEND_YES = 1
    const val IS_RECOMMEND_NO = 0
    const val IS_DELETE_YES = 1
    const val IS_DELETE_NO = 0
    const val AUTH_CODE_LOGIN = 1
    const val AUTH_CODE_PASSWORD = 2
    const val AUTH_CODE_PHONE = 3
    const val AUTH_CODE_CANCELLATION = 4
    const val FLAVOR_INTERNAL = "internal"
    const val INTENT_KEY_APP_DOWNLOAD_URL = "downloadUrl"
    const val LINK_TYPE_INNER = 1
    const val LINK_TYPE_OUTER = 2
    const val URL_PARAM_INVITE_CODE = "invite_code"
    const val FUNC_TYPE_NO_ACTION = 0
    const val FUNC_TYPE_BOOKLET = 1
    const val FUNC_TYPE_VIDEO = 2
    const val FUNC_TYPE_ARTICLE = 3
    const val FUNC_TYPE_COUPON = 4
    const val FUNC_TYPE_REAL_EXAM = 5
    const val FUNC_TYPE_VIP = 6
    const val FUNC_TYPE_FREE_BOOKLET = 7
    const val FUNC_TYPE_WRONG_FAVOR = 8
    const val PRODUCT_TYPE_BOOKLET = 1
    const val PRODUCT_TYPE_VIDEO = 2
    const val PRODUCT_TYPE_REAL_EXAM = 3
    const val PRODUCT_TYPE_PACKAGE = 5
    const val PAY_TYPE_WECHAT = 1
    const val PAY_TYPE_ALIPAY = 2
    const val PRODUCT_IS_BOUGHT = 1
    const val PRODUCT_NOT_BOUGHT = 0
    const val STATUS_ONLINE = 1
    const val STATUS_OFFLINE = 0
}
