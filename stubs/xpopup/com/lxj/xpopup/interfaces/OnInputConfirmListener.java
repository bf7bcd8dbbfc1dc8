// Stand-in for XPopup's com.lxj.xpopup.interfaces.OnInputConfirmListener: called with the typed
// text when the confirm button of an input popup is clicked.
package com.lxj.xpopup.interfaces;

public interface OnInputConfirmListener {
    void onConfirm(String text);
}
