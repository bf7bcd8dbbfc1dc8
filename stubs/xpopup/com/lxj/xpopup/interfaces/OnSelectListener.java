// Stand-in for XPopup's com.lxj.xpopup.interfaces.OnSelectListener: called with the position and
// text of the row picked in a bottom list popup.
package com.lxj.xpopup.interfaces;

public interface OnSelectListener {
    void onSelect(int position, String text);
}
