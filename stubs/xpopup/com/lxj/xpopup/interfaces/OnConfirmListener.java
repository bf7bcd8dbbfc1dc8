// Stand-in for XPopup's com.lxj.xpopup.interfaces.OnConfirmListener: called when the confirm
// button of a confirm popup is clicked.
package com.lxj.xpopup.interfaces;

public interface OnConfirmListener {
    void onConfirm();
}
