// Stand-in for XPopup's com.lxj.xpopup.interfaces.SimpleCallback: the popup callback the app
// subclasses. A popup calls beforeShow before it appears, beforeDismiss before it goes and
// onDismiss once it is gone.
package com.lxj.xpopup.interfaces;

import com.lxj.xpopup.core.BasePopupView;

public class SimpleCallback {

    public void beforeShow(BasePopupView popupView) {
    }

    public void beforeDismiss(BasePopupView popupView) {
    }

    public void onDismiss(BasePopupView popupView) {
    }
}
