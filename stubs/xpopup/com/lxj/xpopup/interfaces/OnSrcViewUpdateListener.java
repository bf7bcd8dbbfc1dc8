// Stand-in for XPopup's com.lxj.xpopup.interfaces.OnSrcViewUpdateListener: called when the image
// viewer pages to another image, so the caller can hand it the matching source view.
package com.lxj.xpopup.interfaces;

import com.lxj.xpopup.core.ImageViewerPopupView;

public interface OnSrcViewUpdateListener {
    void onSrcViewUpdate(ImageViewerPopupView popupView, int position);
}
