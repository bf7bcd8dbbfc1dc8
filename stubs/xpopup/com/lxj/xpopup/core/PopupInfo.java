// Stand-in for XPopup's com.lxj.xpopup.core.PopupInfo: the options an XPopup.Builder collects and
// hands to the popup it builds.
package com.lxj.xpopup.core;

import android.view.View;

import androidx.lifecycle.Lifecycle;

import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.interfaces.SimpleCallback;

public class PopupInfo {
    public boolean isDestroyOnDismiss = false;
    public boolean dismissOnBackPressed = true;
    public boolean dismissOnTouchOutside = true;
    public boolean hasShadowBg = true;
    public boolean hasStatusBar = true;
    public boolean hasNavigationBar = true;
    public boolean isLightStatusBar = false;
    public boolean isViewMode = false;
    public boolean autoOpenSoftInput = false;
    public boolean autoDismiss = true;
    public int maxWidth = 0;
    public int popupHeight = 0;
    public int offsetX = 0;
    public int offsetY = 0;
    /** Corner radius in pixels. */
    public float borderRadius = 0f;
    public View atView;
    public Lifecycle hostLifecycle;
    public PopupAnimation popupAnimation;
    public SimpleCallback xPopupCallback;
}
