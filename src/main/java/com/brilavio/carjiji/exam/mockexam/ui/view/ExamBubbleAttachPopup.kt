/*
 * Popup type that takes all of its bubble behavior from BubbleAttachPopupView unchanged.
 */
package com.brilavio.carjiji.exam.mockexam.ui.view

import android.content.Context
import com.lxj.xpopup.core.BubbleAttachPopupView

class ExamBubbleAttachPopup(context: Context) : BubbleAttachPopupView(context) {
}
