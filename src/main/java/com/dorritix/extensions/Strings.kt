package com.dorritix.extensions

import java.security.SecureRandom
import javax.crypto.SecretKeyFactory
import javax.crypto.spec.PBEKeySpec

/**
 * 是否为手机号：11 位数字，1 开头，第二位 3-9
 */
fun String.isPhone(): Boolean = Regex("^1[3-9]\\d{9}$").matches(this)

/**
 * Masks the middle digits of a mobile: "13812345678" becomes "138****5678". A mobile shorter than
 * 7 characters is returned as it is.
 */
fun String.maskMobile(): String = if (length >= 7) replaceRange(3, 7, "****") else this

/**
 * 密码规则1：长度 8-20 位
 */
fun String?.isPasswordRule1(): Boolean = this != null && length in 8..20

/**
 * 密码规则2：同时包含字母和数字
 */
fun String?.isPasswordRule2(): Boolean =
    this != null && any { it in 'a'..'z' || it in 'A'..'Z' } && any { it in '0'..'9' }

/**
 * 富文本转为可直接加载的 HTML 页面：图片按屏宽缩放，长文本自动换行
 */
fun String.richTextToHtml(): String =
    "<!DOCTYPE html><html><head><meta charset=\"utf-8\">" +
            "<meta name=\"viewport\" content=\"width=device-width,initial-scale=1.0,maximum-scale=1.0,user-scalable=no\">" +
            "<style>img,video{max-width:100%;height:auto;}body{word-wrap:break-word;}</style>" +
            "</head><body>$this</body></html>"

/**
 * A salted PBKDF2 hash of a password, kept as "salt:hash" in hex, so the password itself is never
 * stored.
 */
fun String.toPasswordHash(): String {
    val salt = ByteArray(16).also { SecureRandom().nextBytes(it) }
    val hash = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA256")
        .generateSecret(PBEKeySpec(toCharArray(), salt, 10000, 256)).encoded
    return listOf(salt, hash).joinToString(":") { bytes -> bytes.joinToString("") { "%02x".format(it) } }
}
