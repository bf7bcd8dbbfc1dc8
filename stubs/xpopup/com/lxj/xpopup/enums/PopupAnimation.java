// Stand-in for XPopup's com.lxj.xpopup.enums.PopupAnimation: the show/dismiss animation a
// Builder may name. The stand-in popups appear without animation.
package com.lxj.xpopup.enums;

public enum PopupAnimation {
    ScaleAlphaFromRightTop
}
