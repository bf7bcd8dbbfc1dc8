// Stand-in for XPopup's com.lxj.xpopup.core.ImageViewerPopupView: a full-window black viewer that
// pages sideways through one or more images. Each page's view comes from the caller's
// XPopupImageLoader.loadImage; the snapshot PhotoView holds the current image (its tag is the
// current position) and is filled by loadSnapshot. Paging tells the OnSrcViewUpdateListener so the
// caller can hand over the matching source view.
package com.lxj.xpopup.core;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.lxj.xpopup.interfaces.OnImageViewerLongPressListener;
import com.lxj.xpopup.interfaces.OnSrcViewUpdateListener;
import com.lxj.xpopup.interfaces.XPopupImageLoader;
import com.lxj.xpopup.photoview.PhotoView;

import java.util.ArrayList;
import java.util.List;

/**
 * In this stub the snapshot PhotoView stays invisible, and pages simply swap inside a
 * RecyclerView. XPopup's own viewer instead animates the image out of srcView when it shows and
 * back into it when it dismisses. It also lets the user drag the image to dismiss the popup.
 */
public class ImageViewerPopupView extends BasePopupView {

    /** Told about long presses on an image; the loader's pages call it. */
    public OnImageViewerLongPressListener longPressListener;

    private final List<Object> urls = new ArrayList<>();
    private int position;
    private ImageView srcView;
    private XPopupImageLoader imageLoader;
    private OnSrcViewUpdateListener srcViewUpdateListener;
    private PhotoView snapshot;
    private TextView indicator;

    public ImageViewerPopupView(@NonNull Context context) {
        super(context);
    }

    /** Used by XPopup.Builder.asImageViewer. */
    public ImageViewerPopupView setup(ImageView srcView, int position, List<?> urls,
            OnSrcViewUpdateListener srcViewUpdateListener, XPopupImageLoader imageLoader) {
        this.srcView = srcView;
        this.position = position;
        this.urls.clear();
        if (urls != null) {
            this.urls.addAll(urls);
        }
        this.srcViewUpdateListener = srcViewUpdateListener;
        this.imageLoader = imageLoader;
        return this;
    }

    /** The stand-in has no save button, so false and true look the same. */
    public ImageViewerPopupView isShowSaveButton(boolean isShow) {
        return this;
    }

    /** The source view that now matches the current image. */
    public void updateSrcView(ImageView srcView) {
        this.srcView = srcView;
        loadSnapshot();
    }

    @Override
    protected View createImplView(ViewGroup parent) {
        FrameLayout root = new FrameLayout(getContext());
        root.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        root.setBackgroundColor(Color.BLACK);

        snapshot = new PhotoView(getContext());
        snapshot.setVisibility(INVISIBLE);
        root.addView(snapshot, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));

        RecyclerView pager = new RecyclerView(getContext());
        pager.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL,
                false));
        pager.setAdapter(new PageAdapter());
        new PagerSnapHelper().attachToRecyclerView(pager);
        pager.scrollToPosition(position);
        pager.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                if (newState != RecyclerView.SCROLL_STATE_IDLE) {
                    return;
                }
                LinearLayoutManager manager =
                        (LinearLayoutManager) recyclerView.getLayoutManager();
                int current = manager == null ? RecyclerView.NO_POSITION
                        : manager.findFirstCompletelyVisibleItemPosition();
                if (current != RecyclerView.NO_POSITION && current != position) {
                    position = current;
                    if (srcViewUpdateListener != null) {
                        srcViewUpdateListener.onSrcViewUpdate(ImageViewerPopupView.this, current);
                    }
                    loadSnapshot();
                    updateIndicator();
                }
            }
        });
        root.addView(pager, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));

        indicator = new TextView(getContext());
        indicator.setTextColor(Color.WHITE);
        indicator.setTextSize(16);
        int margin = (int) (24 * getResources().getDisplayMetrics().density);
        FrameLayout.LayoutParams indicatorParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        indicatorParams.bottomMargin = margin;
        root.addView(indicator, indicatorParams);
        updateIndicator();
        loadSnapshot();
        return root;
    }

    @Override
    protected FrameLayout.LayoutParams createContentLayoutParams() {
        return new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
    }

    private void loadSnapshot() {
        if (snapshot == null || imageLoader == null || position >= urls.size()) {
            return;
        }
        snapshot.setTag(position);
        imageLoader.loadSnapshot(urls.get(position), snapshot, srcView);
    }

    private void updateIndicator() {
        if (indicator == null) {
            return;
        }
        indicator.setVisibility(urls.size() > 1 ? VISIBLE : GONE);
        indicator.setText((position + 1) + "/" + urls.size());
    }

    private final class PageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            FrameLayout page = new FrameLayout(parent.getContext());
            page.setLayoutParams(new RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            return new RecyclerView.ViewHolder(page) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int pagePosition) {
            FrameLayout page = (FrameLayout) holder.itemView;
            page.removeAllViews();
            ProgressBar progressBar = new ProgressBar(page.getContext());
            progressBar.setVisibility(GONE);
            if (imageLoader != null) {
                View image = imageLoader.loadImage(pagePosition, urls.get(pagePosition),
                        ImageViewerPopupView.this, snapshot, progressBar);
                if (image != null) {
                    if (image.getParent() instanceof ViewGroup) {
                        ((ViewGroup) image.getParent()).removeView(image);
                    }
                    page.addView(image, new FrameLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT));
                }
            }
            page.addView(progressBar, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.CENTER));
        }

        @Override
        public int getItemCount() {
            return urls.size();
        }
    }
}
