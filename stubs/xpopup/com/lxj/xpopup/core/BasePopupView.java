// Stand-in for XPopup's com.lxj.xpopup.core.BasePopupView: a popup shown in its own
// android.app.Dialog window over the activity. The popup view itself fills that window (dimmed
// when hasShadowBg); the content built from getImplLayoutId() sits in it where the subclass
// places it. The popup is a LifecycleOwner: created on the first show, started while shown,
// stopped when dismissed and destroyed after a dismiss when isDestroyOnDismiss is set. It is
// dismissed when its host lifecycle (customHostLifecycle, else the activity's) is destroyed.
package com.lxj.xpopup.core;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

public class BasePopupView extends FrameLayout implements LifecycleOwner {

    public PopupInfo popupInfo = new PopupInfo();

    private final LifecycleRegistry lifecycleRegistry = new LifecycleRegistry(this);
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable dismissTask = this::dismiss;
    private Dialog dialog;
    private View popupImplView;
    private ContentFrame contentFrame;
    private Lifecycle observedHost;
    private Runnable afterDismiss;
    private boolean showing;
    private boolean destroyed;

    private final LifecycleEventObserver hostObserver = (source, event) -> {
        if (event == Lifecycle.Event.ON_DESTROY) {
            // The host is gone: take the popup down with it. A popup kept for reuse stays usable
            // and watches the host of its next show.
            source.getLifecycle().removeObserver(this.hostObserver);
            observedHost = null;
            dismiss();
        }
    };

    public BasePopupView(@NonNull Context context) {
        super(context);
    }

    @NonNull
    @Override
    public Lifecycle getLifecycle() {
        return lifecycleRegistry;
    }

    /** Layout of the popup's content; 0 means the subclass builds it in createImplView. */
    protected int getImplLayoutId() {
        return 0;
    }

    /** Largest content width in pixels; 0 means no limit beyond the window. */
    protected int getMaxWidth() {
        return popupInfo.maxWidth;
    }

    /** Largest content height in pixels; 0 means no limit beyond the window. */
    protected int getMaxHeight() {
        return 0;
    }

    /** Called once, after the content view has been built and added. */
    protected void onCreate() {
    }

    protected void beforeDismiss() {
    }

    /** Called after the popup has gone from the screen. */
    protected void onDismiss() {
    }

    /** Builds the content view; by default inflates getImplLayoutId() with this as its parent. */
    protected View createImplView(ViewGroup parent) {
        int layoutId = getImplLayoutId();
        if (layoutId == 0) {
            return new FrameLayout(getContext());
        }
        return LayoutInflater.from(getContext()).inflate(layoutId, parent, false);
    }

    /** Where the content frame sits in the popup; the subclasses set gravity and size. */
    protected FrameLayout.LayoutParams createContentLayoutParams() {
        return new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, android.view.Gravity.CENTER);
    }

    /** Wraps the content view before it is added; BubbleAttachPopupView draws its bubble here. */
    protected View wrapImplView(View implView) {
        return implView;
    }

    /** Called each time the popup has been put on screen. */
    protected void onShown() {
    }

    /** The view built from getImplLayoutId(). */
    public View getPopupImplView() {
        return popupImplView;
    }

    /** Same view as getPopupImplView(): the root of the popup's own layout. */
    public View getContentView() {
        return popupImplView;
    }

    ContentFrame getContentFrame() {
        return contentFrame;
    }

    public BasePopupView show() {
        if (destroyed || showing) {
            return this;
        }
        if (dialog == null) {
            build();
        }
        observeHost();
        showing = true;
        applyWindowOptions();
        if (popupInfo.xPopupCallback != null) {
            popupInfo.xPopupCallback.beforeShow(this);
        }
        dialog.show();
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_START);
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
        onShown();
        return this;
    }

    private void build() {
        dialog = new Dialog(getContext(), android.R.style.Theme_Translucent_NoTitleBar);
        dialog.setContentView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        dialog.setOnDismissListener(d -> {
            // The dialog went by itself (back key); finish the popup's own dismissal.
            if (showing) {
                dismiss();
            }
        });
        // A tap outside the content (on this view) dismisses when allowed.
        setOnClickListener(v -> {
            if (popupInfo.dismissOnTouchOutside) {
                dismiss();
            }
        });
        popupImplView = createImplView(this);
        contentFrame = new ContentFrame(getContext());
        contentFrame.setClickable(true);
        View wrapped = wrapImplView(popupImplView);
        ViewGroup.LayoutParams implParams = popupImplView.getLayoutParams();
        if (wrapped == popupImplView) {
            contentFrame.addView(popupImplView, frameParams(implParams));
        } else {
            contentFrame.addView(wrapped);
        }
        addView(contentFrame, createContentLayoutParams());
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
        onCreate();
    }

    private void applyWindowOptions() {
        contentFrame.maxWidth = getMaxWidth();
        contentFrame.maxHeight = getMaxHeight();
        setBackgroundColor(popupInfo.hasShadowBg ? 0x7F000000 : Color.TRANSPARENT);
        dialog.setCancelable(popupInfo.dismissOnBackPressed);
        dialog.setCanceledOnTouchOutside(false);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            if (popupInfo.autoOpenSoftInput) {
                window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
            }
        }
    }

    private void observeHost() {
        Lifecycle host = popupInfo.hostLifecycle;
        if (host == null && getContext() instanceof LifecycleOwner) {
            host = ((LifecycleOwner) getContext()).getLifecycle();
        }
        if (host != observedHost) {
            if (observedHost != null) {
                observedHost.removeObserver(hostObserver);
            }
            observedHost = host;
            if (host != null) {
                host.addObserver(hostObserver);
            }
        }
    }

    public void dismiss() {
        handler.removeCallbacks(dismissTask);
        if (!showing) {
            return;
        }
        showing = false;
        beforeDismiss();
        if (popupInfo.xPopupCallback != null) {
            popupInfo.xPopupCallback.beforeDismiss(this);
        }
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
        onDismiss();
        if (popupInfo.xPopupCallback != null) {
            popupInfo.xPopupCallback.onDismiss(this);
        }
        Runnable after = afterDismiss;
        afterDismiss = null;
        if (after != null) {
            after.run();
        }
        if (popupInfo.isDestroyOnDismiss) {
            destroy();
        }
    }

    /** True from show until dismiss. */
    public boolean isShow() {
        return showing;
    }

    /** Dismisses, then runs after once the popup is gone. */
    public void dismissWith(Runnable after) {
        if (!showing) {
            return;
        }
        afterDismiss = after;
        dismiss();
    }

    /** Dismisses the popup (the stand-in has no show animation to wait for). */
    public void smartDismiss() {
        dismiss();
    }

    public void delayDismiss(long delayMillis) {
        handler.removeCallbacks(dismissTask);
        handler.postDelayed(dismissTask, delayMillis);
    }

    private void destroy() {
        destroyed = true;
        handler.removeCallbacks(dismissTask);
        if (observedHost != null) {
            observedHost.removeObserver(hostObserver);
            observedHost = null;
        }
        if (lifecycleRegistry.getCurrentState() != Lifecycle.State.INITIALIZED) {
            lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
        }
        if (dialog != null) {
            dialog.setOnDismissListener(null);
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
        }
    }

    /** The content's own layout parameters as FrameLayout ones (wrap_content when it has none). */
    static FrameLayout.LayoutParams frameParams(ViewGroup.LayoutParams params) {
        if (params instanceof FrameLayout.LayoutParams) {
            return (FrameLayout.LayoutParams) params;
        }
        if (params instanceof MarginLayoutParams) {
            return new FrameLayout.LayoutParams((MarginLayoutParams) params);
        }
        if (params != null) {
            return new FrameLayout.LayoutParams(params);
        }
        return new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /** Frame around the content that keeps it within the popup's largest width and height. */
    static final class ContentFrame extends FrameLayout {
        int maxWidth;
        int maxHeight;

        ContentFrame(Context context) {
            super(context);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            super.onMeasure(limit(widthMeasureSpec, maxWidth), limit(heightMeasureSpec, maxHeight));
        }

        private static int limit(int spec, int max) {
            if (max <= 0) {
                return spec;
            }
            int mode = MeasureSpec.getMode(spec);
            int size = MeasureSpec.getSize(spec);
            if (mode == MeasureSpec.UNSPECIFIED) {
                return MeasureSpec.makeMeasureSpec(max, MeasureSpec.AT_MOST);
            }
            return MeasureSpec.makeMeasureSpec(Math.min(size, max), mode);
        }
    }
}
