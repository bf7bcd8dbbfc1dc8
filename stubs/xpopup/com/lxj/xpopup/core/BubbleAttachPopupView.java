// Stand-in for XPopup's com.lxj.xpopup.core.BubbleAttachPopupView: a popup drawn as a speech
// bubble just below the Builder's atView, its arrow pointing at the middle of that view. The
// bubble lines up with the view's right edge when the view is in the right half of the window,
// else with its left edge, moved by offsetX and offsetY.
package com.lxj.xpopup.core;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

/**
 * The bubble is always placed below atView and then clamped into the window, and there is no show
 * animation. XPopup's own BubbleAttachPopupView instead puts the bubble above the view when there
 * is not enough room below it.
 */
public class BubbleAttachPopupView extends BasePopupView {

    private BubbleLayout bubble;
    private int bubbleBgColor = Color.WHITE;
    private int bubbleRadius;
    private int bubbleShadowSize;
    private int bubbleShadowColor = 0x33000000;
    private int arrowWidth;
    private int arrowHeight;

    public BubbleAttachPopupView(@NonNull Context context) {
        super(context);
        float density = context.getResources().getDisplayMetrics().density;
        bubbleRadius = (int) (6 * density);
        arrowWidth = (int) (10 * density);
        arrowHeight = (int) (6 * density);
    }

    public BubbleAttachPopupView setBubbleBgColor(int color) {
        bubbleBgColor = color;
        refreshBubble();
        return this;
    }

    public BubbleAttachPopupView setBubbleRadius(int radius) {
        bubbleRadius = radius;
        refreshBubble();
        return this;
    }

    public BubbleAttachPopupView setBubbleShadowSize(int size) {
        bubbleShadowSize = size;
        refreshBubble();
        return this;
    }

    public BubbleAttachPopupView setBubbleShadowColor(int color) {
        bubbleShadowColor = color;
        refreshBubble();
        return this;
    }

    public BubbleAttachPopupView setArrowWidth(int width) {
        arrowWidth = width;
        refreshBubble();
        return this;
    }

    public BubbleAttachPopupView setArrowHeight(int height) {
        arrowHeight = height;
        refreshBubble();
        return this;
    }

    private void refreshBubble() {
        if (bubble != null) {
            bubble.applyPadding();
            bubble.invalidate();
        }
    }

    @Override
    protected View wrapImplView(View implView) {
        bubble = new BubbleLayout(getContext());
        bubble.addView(implView, frameParams(implView.getLayoutParams()));
        bubble.applyPadding();
        return bubble;
    }

    @Override
    protected FrameLayout.LayoutParams createContentLayoutParams() {
        return new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.START);
    }

    @Override
    protected void onShown() {
        View frame = getContentFrame();
        frame.setVisibility(INVISIBLE);
        post(this::placeBelowAnchor);
    }

    private void placeBelowAnchor() {
        View frame = getContentFrame();
        View anchor = popupInfo.atView;
        if (frame == null) {
            return;
        }
        if (anchor == null) {
            frame.setVisibility(VISIBLE);
            return;
        }
        int[] own = new int[2];
        int[] at = new int[2];
        getLocationOnScreen(own);
        anchor.getLocationOnScreen(at);
        int anchorLeft = at[0] - own[0];
        int anchorTop = at[1] - own[1];
        int anchorCenter = anchorLeft + anchor.getWidth() / 2;
        int width = frame.getWidth();
        int left;
        if (anchorCenter > getWidth() / 2) {
            left = anchorLeft + anchor.getWidth() - width + popupInfo.offsetX;
        } else {
            left = anchorLeft + popupInfo.offsetX;
        }
        left = Math.max(0, Math.min(left, getWidth() - width));
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) frame.getLayoutParams();
        params.leftMargin = left;
        params.topMargin = Math.max(0, anchorTop + anchor.getHeight() + popupInfo.offsetY);
        frame.setLayoutParams(params);
        bubble.arrowCenterX = anchorCenter - left;
        bubble.invalidate();
        frame.setVisibility(VISIBLE);
    }

    /** Draws the rounded bubble with its arrow on top, behind the content. */
    private final class BubbleLayout extends FrameLayout {
        final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        final Path path = new Path();
        final RectF rect = new RectF();
        int arrowCenterX = -1;

        BubbleLayout(Context context) {
            super(context);
            setWillNotDraw(false);
            setLayerType(LAYER_TYPE_SOFTWARE, null);
        }

        void applyPadding() {
            int pad = bubbleShadowSize;
            setPadding(pad, pad + arrowHeight, pad, pad);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            int pad = bubbleShadowSize;
            rect.set(pad, pad + arrowHeight, getWidth() - pad, getHeight() - pad);
            path.reset();
            path.addRoundRect(rect, bubbleRadius, bubbleRadius, Path.Direction.CW);
            float center = arrowCenterX >= 0 ? arrowCenterX
                    : rect.right - bubbleRadius - arrowWidth;
            float minCenter = rect.left + bubbleRadius + arrowWidth / 2f;
            float maxCenter = rect.right - bubbleRadius - arrowWidth / 2f;
            center = Math.max(minCenter, Math.min(center, maxCenter));
            Path arrow = new Path();
            arrow.moveTo(center - arrowWidth / 2f, rect.top);
            arrow.lineTo(center, pad);
            arrow.lineTo(center + arrowWidth / 2f, rect.top);
            arrow.close();
            path.op(arrow, Path.Op.UNION);
            paint.setColor(bubbleBgColor);
            if (bubbleShadowSize > 0) {
                paint.setShadowLayer(bubbleShadowSize, 0, 0, bubbleShadowColor);
            } else {
                paint.clearShadowLayer();
            }
            canvas.drawPath(path, paint);
            super.onDraw(canvas);
        }
    }
}
