// Stand-in for XPopup's com.lxj.xpopup.photoview.OnMatrixChangedListener: told the displayed
// rectangle each time a PhotoView's zoom or pan changes.
package com.lxj.xpopup.photoview;

import android.graphics.RectF;

public interface OnMatrixChangedListener {
    void onMatrixChanged(RectF rect);
}
