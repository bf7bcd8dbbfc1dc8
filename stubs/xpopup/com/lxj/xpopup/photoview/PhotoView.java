// Stand-in for XPopup's com.lxj.xpopup.photoview.PhotoView: an ImageView that shows its drawable
// fitted to the view (by the scale type the caller sets) and, while zoomable, lets the user pinch
// to zoom, drag to pan and double-tap to switch between 1x and 2x. The extra zoom and pan are the
// "supplementary" matrix applied on top of the fit. Single taps and long presses still reach the
// click and long-click listeners.
package com.lxj.xpopup.photoview;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

import androidx.annotation.NonNull;

public class PhotoView extends ImageView {

    private static final float MAX_SCALE = 3f;

    private final Matrix baseMatrix = new Matrix();
    private final Matrix suppMatrix = new Matrix();
    private final Matrix drawMatrix = new Matrix();
    private final RectF displayRect = new RectF();
    private final ScaleGestureDetector scaleDetector;
    private final GestureDetector gestureDetector;
    private ScaleType fitType = ScaleType.FIT_CENTER;
    private boolean zoomable = true;
    private OnMatrixChangedListener matrixChangeListener;

    public PhotoView(@NonNull Context context) {
        super(context);
        super.setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context,
                new ScaleGestureDetector.SimpleOnScaleGestureListener() {
                    @Override
                    public boolean onScale(ScaleGestureDetector detector) {
                        float scale = getSuppScale();
                        float factor = detector.getScaleFactor();
                        float target = Math.max(1f, Math.min(MAX_SCALE, scale * factor));
                        factor = target / scale;
                        suppMatrix.postScale(factor, factor, detector.getFocusX(),
                                detector.getFocusY());
                        applyMatrix();
                        return true;
                    }
                });
        gestureDetector = new GestureDetector(context,
                new GestureDetector.SimpleOnGestureListener() {
                    @Override
                    public boolean onDown(MotionEvent e) {
                        return true;
                    }

                    @Override
                    public boolean onSingleTapConfirmed(MotionEvent e) {
                        return performClick();
                    }

                    @Override
                    public void onLongPress(MotionEvent e) {
                        performLongClick();
                    }

                    @Override
                    public boolean onDoubleTap(MotionEvent e) {
                        if (!zoomable) {
                            return false;
                        }
                        if (getSuppScale() > 1f) {
                            suppMatrix.reset();
                        } else {
                            suppMatrix.setScale(2f, 2f, e.getX(), e.getY());
                        }
                        applyMatrix();
                        return true;
                    }

                    @Override
                    public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                        if (!zoomable || getSuppScale() <= 1f) {
                            return false;
                        }
                        suppMatrix.postTranslate(-dx, -dy);
                        applyMatrix();
                        return true;
                    }
                });
    }

    public boolean isZoomable() {
        return zoomable;
    }

    public void setZoomable(boolean zoomable) {
        this.zoomable = zoomable;
        if (!zoomable) {
            suppMatrix.reset();
            applyMatrix();
        }
    }

    public void setOnMatrixChangeListener(OnMatrixChangedListener listener) {
        matrixChangeListener = listener;
    }

    /** Copies the current zoom and pan into matrix. */
    public void getSuppMatrix(Matrix matrix) {
        matrix.set(suppMatrix);
    }

    /** Replaces the current zoom and pan. */
    public boolean setSuppMatrix(Matrix matrix) {
        if (matrix == null) {
            return false;
        }
        suppMatrix.set(matrix);
        applyMatrix();
        return true;
    }

    /** The fit to the view; the view itself always draws through its matrix. */
    @Override
    public void setScaleType(ScaleType scaleType) {
        if (scaleType != null && scaleType != ScaleType.MATRIX) {
            fitType = scaleType;
            updateBaseMatrix();
        }
    }

    @Override
    public ScaleType getScaleType() {
        return fitType;
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        updateBaseMatrix();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updateBaseMatrix();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (zoomable) {
            scaleDetector.onTouchEvent(event);
        }
        boolean handled = gestureDetector.onTouchEvent(event);
        if (getParent() != null && zoomable && getSuppScale() > 1f) {
            // Keep a zoomed image's drags from paging the viewer.
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return handled || zoomable;
    }

    private float getSuppScale() {
        float[] values = new float[9];
        suppMatrix.getValues(values);
        return values[Matrix.MSCALE_X];
    }

    private void updateBaseMatrix() {
        if (scaleDetector == null) {
            // Called from ImageView's constructor, before this class is set up.
            return;
        }
        baseMatrix.reset();
        Drawable drawable = getDrawable();
        int viewWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        int viewHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        if (drawable != null && viewWidth > 0 && viewHeight > 0
                && drawable.getIntrinsicWidth() > 0 && drawable.getIntrinsicHeight() > 0) {
            RectF src = new RectF(0, 0, drawable.getIntrinsicWidth(),
                    drawable.getIntrinsicHeight());
            RectF dst = new RectF(0, 0, viewWidth, viewHeight);
            switch (fitType) {
                case CENTER:
                    baseMatrix.postTranslate((viewWidth - src.width()) / 2f,
                            (viewHeight - src.height()) / 2f);
                    break;
                case CENTER_CROP: {
                    float scale = Math.max(viewWidth / src.width(), viewHeight / src.height());
                    baseMatrix.postScale(scale, scale);
                    baseMatrix.postTranslate((viewWidth - src.width() * scale) / 2f,
                            (viewHeight - src.height() * scale) / 2f);
                    break;
                }
                case CENTER_INSIDE: {
                    float scale = Math.min(1f,
                            Math.min(viewWidth / src.width(), viewHeight / src.height()));
                    baseMatrix.postScale(scale, scale);
                    baseMatrix.postTranslate((viewWidth - src.width() * scale) / 2f,
                            (viewHeight - src.height() * scale) / 2f);
                    break;
                }
                case FIT_START:
                    baseMatrix.setRectToRect(src, dst, Matrix.ScaleToFit.START);
                    break;
                case FIT_END:
                    baseMatrix.setRectToRect(src, dst, Matrix.ScaleToFit.END);
                    break;
                case FIT_XY:
                    baseMatrix.setRectToRect(src, dst, Matrix.ScaleToFit.FILL);
                    break;
                default:
                    baseMatrix.setRectToRect(src, dst, Matrix.ScaleToFit.CENTER);
                    break;
            }
        }
        applyMatrix();
    }

    private void applyMatrix() {
        drawMatrix.set(baseMatrix);
        drawMatrix.postConcat(suppMatrix);
        setImageMatrix(drawMatrix);
        Drawable drawable = getDrawable();
        if (matrixChangeListener != null && drawable != null) {
            displayRect.set(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            drawMatrix.mapRect(displayRect);
            matrixChangeListener.onMatrixChanged(displayRect);
        }
    }
}
