// Stand-in for XPopupExt's com.lxj.xpopupext.listener.CommonPickerListener: told the confirmed
// position and text of a CommonPickerPopup, or that it was cancelled.
package com.lxj.xpopupext.listener;

public interface CommonPickerListener {
    void onItemSelected(int position, String data);

    void onCancel();
}
