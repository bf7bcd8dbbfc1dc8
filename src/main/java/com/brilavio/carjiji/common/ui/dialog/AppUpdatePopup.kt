/*
 * Presents an available app version with its release time, size and bulleted release notes, and
 * lets the user start a background download or cancel. Confirm starts AppUpdateService with the
 * download URL, shows a toast and dismisses. Both buttons end in onDismiss, which forwards to the
 * optional callback.
 */
package com.brilavio.carjiji.common.ui.dialog

import android.content.Context
import android.content.Intent
import android.text.method.ScrollingMovementMethod
import androidx.core.text.buildSpannedString
import androidx.core.text.color
import com.lxj.xpopup.core.CenterPopupView
import com.dorritix.extensions.getMaterialColor
import com.brilavio.carjiji.R
import com.brilavio.carjiji.common.model.ApkInfo
import com.brilavio.carjiji.common.service.AppUpdateService
import com.brilavio.carjiji.common.util.toastPopup
import com.brilavio.carjiji.databinding.PopupAppUpdateBinding
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale

class AppUpdatePopup(context: Context, private val apkInfo: ApkInfo, private val onDismiss: (() -> Unit)? = null) : CenterPopupView(context) {

  override fun getImplLayoutId(): Int = R.layout.popup_app_update

  override fun getMaxWidth(): Int = resources.getDimensionPixelSize(R.dimen.dp_300)

  override fun getMaxHeight(): Int = resources.getDimensionPixelSize(R.dimen.dp_420)

  override fun onCreate() {
    super.onCreate()
    val binding = PopupAppUpdateBinding.bind(popupImplView)
    binding.tvVersion.text = context.getString(R.string.app_update_version, apkInfo.versionName)
    // createdAt is expected as yyyy-MM-dd HH:mm:ss and is cut down to its date part.
    binding.tvTime.text = context.getString(R.string.app_update_release_time, apkInfo.createdAt?.let {
      DateTimeFormatter.ofPattern("yyyy-MM-dd", Locale.getDefault()).format(
        LocalDateTime.parse(it, DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss", Locale.getDefault()))
      )
    })
    binding.tvSize.text = context.getString(R.string.app_update_apk_size, apkInfo.appSize)
    binding.tvContent.text = buildSpannedString {
      apkInfo.releaseNote?.let {
        if(it.isNotEmpty()){
          // Each line gets a colored bullet and a line break, so "a\nb" becomes "● a\n● b\n"
          // before the last break is removed; a null or empty note leaves the text empty.
          it.split("\n").forEach { line ->
            color(getMaterialColor(this@AppUpdatePopup, R.attr.colorSecondary)) {
              append("● ")
            }
            append(line)
            append("\n")
          }
          // drop the trailing line break
          delete(length-1, length)
        }
      }
    }
    // Lets long notes scroll inside the view, since the popup is capped at the dp_420 height.
    binding.tvContent.movementMethod = ScrollingMovementMethod.getInstance()
    binding.btnCancel.setOnClickListener {
      dismiss()
    }
    binding.btnConfirm.setOnClickListener {
      context.startService(
        Intent(context, AppUpdateService::class.java).apply {
          putExtra("downloadUrl", apkInfo.downloadUrl)
        }
      )
      context.toastPopup(
        R.string.app_update_download_background_title,
        R.string.app_update_download_background_message,
        3000L
      )
      dismiss()
    }
  }

  override fun onDismiss() {
    super.onDismiss()
    // Runs on every dismissal, whether from Cancel, Confirm or any other close of the popup.
    onDismiss?.invoke()
  }
}
