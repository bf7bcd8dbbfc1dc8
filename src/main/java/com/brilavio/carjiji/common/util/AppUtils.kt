package com.brilavio.carjiji.common.util

import android.content.Context
import android.content.pm.PackageInfo
import androidx.core.content.pm.PackageInfoCompat

/**
 * 应用自身的版本信息
 */
object AppUtils {

    private fun packageInfo(context: Context): PackageInfo =
        context.packageManager.getPackageInfo(context.packageName, 0)

    /**
     * The full version code (versionCodeMajor and versionCode), as the server compares it.
     */
    @JvmStatic
    fun getAppVersionCode(context: Context): Long =
        PackageInfoCompat.getLongVersionCode(packageInfo(context))

    /**
     * Null when the manifest sets no versionName.
     */
    @JvmStatic
    fun getAppVersionName(context: Context): String? = packageInfo(context).versionName
}
