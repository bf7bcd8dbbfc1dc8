// Stand-in for XPopup's com.lxj.xpopup.core.CenterPopupView: a popup whose content sits in the
// middle of the window. Without a largest width of its own it takes at most 85% of the window
// width.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

public class CenterPopupView extends BasePopupView {

    public CenterPopupView(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getMaxWidth() {
        if (popupInfo.maxWidth > 0) {
            return popupInfo.maxWidth;
        }
        return (int) (getResources().getDisplayMetrics().widthPixels * 0.85f);
    }

    @Override
    protected FrameLayout.LayoutParams createContentLayoutParams() {
        return new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
    }
}
