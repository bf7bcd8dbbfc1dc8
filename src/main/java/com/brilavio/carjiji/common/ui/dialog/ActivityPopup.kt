/*
 * Shows one promotional popup item as a centered image with a close button, with width capped at
 * the dp_300 dimension.
 */
package com.brilavio.carjiji.common.ui.dialog

import android.content.Context
import coil.load
import com.lxj.xpopup.core.CenterPopupView
import com.brilavio.carjiji.R
import com.brilavio.carjiji.common.model.PopupItem
import com.brilavio.carjiji.databinding.PopupActivityBinding

class ActivityPopup(
  context: Context,
  private val popupItem: PopupItem,
  private val onItemClick: (PopupItem) -> Boolean,
  private val onDismiss: (PopupItem) -> Unit
) : CenterPopupView(context) {
  override fun getImplLayoutId(): Int = R.layout.popup_activity

  override fun getMaxWidth(): Int =resources.getDimensionPixelSize(R.dimen.dp_300)

  override fun onCreate() {
    super.onCreate()
    val binding = PopupActivityBinding.bind(popupImplView)
    binding.ivContent.load(popupItem.fullUrl)
    binding.ivContent.setOnClickListener {
      // onItemClick decides whether tapping the image also closes the popup; only a true result
      // dismisses it and then reports onDismiss.
      if(onItemClick(popupItem)) {
        dismissWith { onDismiss(popupItem) }
      }
    }
    // The close button always dismisses and reports onDismiss with the same item.
    binding.ivClose.setOnClickListener { dismissWith { onDismiss(popupItem) } }
  }
}
