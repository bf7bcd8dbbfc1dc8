// Stand-in for XPopup's com.lxj.xpopup.interfaces.XPopupImageLoader: the app's loader that the
// image viewer asks for the snapshot, each page's image view and the image file.
package com.lxj.xpopup.interfaces;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.lxj.xpopup.core.ImageViewerPopupView;
import com.lxj.xpopup.photoview.PhotoView;

import java.io.File;

public interface XPopupImageLoader {

    void loadSnapshot(Object uri, PhotoView snapshot, ImageView srcView);

    View loadImage(int position, Object uri, ImageViewerPopupView popupView, PhotoView snapshot,
            ProgressBar progressBar);

    File getImageFile(Context context, Object uri);
}
