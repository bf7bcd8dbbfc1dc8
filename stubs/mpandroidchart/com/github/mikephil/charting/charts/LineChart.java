// Stand-in for MPAndroidChart's com.github.mikephil.charting.charts.LineChart: a view that keeps
// the LineData and settings it is given and draws them on its canvas: grid lines, axis lines and
// labels of the x axis and the left y axis, limit lines, each data set as a line with circles,
// and the marker over a touched point. Without data it writes the no-data text. It does not zoom
// or scroll.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.IMarker;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;

import java.util.List;

public class LineChart extends View {

    private final Description description = new Description();
    private final Legend legend = new Legend();
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private final RectF content = new RectF();
    private String noDataText = "No chart data available.";
    private boolean drawBorders;
    private boolean pinchZoom;
    private boolean scaleEnabled = true;
    private boolean doubleTapToZoomEnabled = true;
    private float extraBottomOffset;
    private IMarker marker;
    private LineData data;
    private Highlight highlight;
    private float xMin;
    private float xMax;
    private float yMin;
    private float yMax;

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LineChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setNoDataText(String text) {
        noDataText = text;
    }

    public void setDrawBorders(boolean enabled) {
        drawBorders = enabled;
    }

    public void setPinchZoom(boolean enabled) {
        pinchZoom = enabled;
    }

    public void setScaleEnabled(boolean enabled) {
        scaleEnabled = enabled;
    }

    public boolean isDoubleTapToZoomEnabled() {
        return doubleTapToZoomEnabled;
    }

    public void setDoubleTapToZoomEnabled(boolean enabled) {
        doubleTapToZoomEnabled = enabled;
    }

    public Description getDescription() {
        return description;
    }

    public Legend getLegend() {
        return legend;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    /** Extra space under the chart, in dp. */
    public float getExtraBottomOffset() {
        return extraBottomOffset;
    }

    public void setExtraBottomOffset(float offset) {
        extraBottomOffset = offset;
    }

    public IMarker getMarker() {
        return marker;
    }

    public void setMarker(IMarker marker) {
        this.marker = marker;
    }

    public LineData getData() {
        return data;
    }

    /** Replaces the data; call invalidate() to redraw. */
    public void setData(LineData data) {
        this.data = data;
        highlight = null;
    }

    private float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }

    private boolean hasData() {
        return data != null && data.getEntryCount() > 0;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!hasData()) {
            if (noDataText != null && !noDataText.isEmpty()) {
                paint.reset();
                paint.setAntiAlias(true);
                paint.setColor(Color.rgb(247, 189, 51));
                paint.setTextSize(dp(12));
                paint.setTextAlign(Paint.Align.CENTER);
                canvas.drawText(noDataText, getWidth() / 2f, getHeight() / 2f, paint);
            }
            return;
        }
        computeRanges();
        computeContentRect();
        if (xAxis.isDrawGridLinesBehindDataEnabled()) {
            drawGrid(canvas);
        }
        drawLimitLines(canvas);
        for (LineDataSet set : data.getDataSets()) {
            drawDataSet(canvas, set);
        }
        if (!xAxis.isDrawGridLinesBehindDataEnabled()) {
            drawGrid(canvas);
        }
        drawAxes(canvas);
        if (drawBorders) {
            stroke(Color.BLACK, dp(1), null);
            canvas.drawRect(content, paint);
        }
        if (highlight != null && marker != null) {
            marker.draw(canvas, highlight.getDrawX(), highlight.getDrawY());
        }
    }

    private void computeRanges() {
        float minX = Float.MAX_VALUE;
        float maxX = -Float.MAX_VALUE;
        float minY = Float.MAX_VALUE;
        float maxY = -Float.MAX_VALUE;
        for (LineDataSet set : data.getDataSets()) {
            for (Entry e : set.getEntries()) {
                minX = Math.min(minX, e.getX());
                maxX = Math.max(maxX, e.getX());
                minY = Math.min(minY, e.getY());
                maxY = Math.max(maxY, e.getY());
            }
        }
        xMin = xAxis.isAxisMinCustom() ? xAxis.getAxisMinimum() : minX;
        xMax = xAxis.isAxisMaxCustom() ? xAxis.getAxisMaximum() : maxX;
        yMin = axisLeft.isAxisMinCustom() ? axisLeft.getAxisMinimum() : minY;
        yMax = axisLeft.isAxisMaxCustom() ? axisLeft.getAxisMaximum() : maxY;
        if (xMax <= xMin) {
            xMax = xMin + 1;
        }
        if (yMax <= yMin) {
            yMax = yMin + 1;
        }
    }

    private void computeContentRect() {
        float pad = dp(10);
        float left = getPaddingLeft() + pad;
        float right = getWidth() - getPaddingRight() - pad;
        float top = getPaddingTop() + pad;
        float bottom = getHeight() - getPaddingBottom() - pad - dp(extraBottomOffset);
        if (axisLeft.isEnabled()) {
            text(axisLeft);
            float widest = 0;
            for (float value : labels(axisLeft, yMin, yMax)) {
                widest = Math.max(widest, paint.measureText(format(value)));
            }
            left += widest + dp(5);
        }
        if (xAxis.isEnabled()) {
            text(xAxis);
            float height = paint.getFontSpacing() + dp(xAxis.getYOffset());
            if (xAxis.getPosition() == XAxis.XAxisPosition.BOTTOM) {
                bottom -= height;
            } else {
                top += height;
            }
        }
        content.set(left, top, Math.max(left + 1, right), Math.max(top + 1, bottom));
    }

    private float px(float x) {
        return content.left + (x - xMin) / (xMax - xMin) * content.width();
    }

    private float py(float y) {
        return content.bottom - (y - yMin) / (yMax - yMin) * content.height();
    }

    /** Label values from min to max: evenly spread when forced, else on steps of granularity. */
    private static float[] labels(AxisBase axis, float min, float max) {
        int count = axis.getLabelCount();
        if (axis.isForceLabelsEnabled()) {
            float[] values = new float[count];
            for (int i = 0; i < count; i++) {
                values[i] = min + i * (max - min) / (count - 1);
            }
            return values;
        }
        float step = (max - min) / (count - 1);
        if (axis.isGranularityEnabled()) {
            step = Math.max(step, axis.getGranularity());
        }
        int n = (int) Math.floor((max - min) / step) + 1;
        float[] values = new float[n];
        for (int i = 0; i < n; i++) {
            values[i] = min + i * step;
        }
        return values;
    }

    private static String format(float value) {
        if (value == Math.rint(value)) {
            return String.valueOf((long) value);
        }
        return String.format(java.util.Locale.ROOT, "%.1f", value);
    }

    private void text(AxisBase axis) {
        paint.reset();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(axis.getTextColor());
        paint.setTextSize(dp(axis.getTextSize()));
    }

    private void stroke(int color, float width, android.graphics.PathEffect effect) {
        paint.reset();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(color);
        paint.setStrokeWidth(width);
        paint.setPathEffect(effect);
    }

    private void drawGrid(Canvas canvas) {
        if (xAxis.isEnabled() && xAxis.isDrawGridLinesEnabled()) {
            stroke(xAxis.getGridColor(), dp(xAxis.getGridLineWidth()),
                    xAxis.getGridDashPathEffect());
            for (float value : labels(xAxis, xMin, xMax)) {
                line(canvas, px(value), content.top, px(value), content.bottom);
            }
        }
        if (axisLeft.isEnabled() && axisLeft.isDrawGridLinesEnabled()) {
            stroke(axisLeft.getGridColor(), dp(axisLeft.getGridLineWidth()),
                    axisLeft.getGridDashPathEffect());
            for (float value : labels(axisLeft, yMin, yMax)) {
                line(canvas, content.left, py(value), content.right, py(value));
            }
        }
    }

    private void line(Canvas canvas, float x1, float y1, float x2, float y2) {
        path.reset();
        path.moveTo(x1, y1);
        path.lineTo(x2, y2);
        canvas.drawPath(path, paint);
    }

    private void drawAxes(Canvas canvas) {
        if (xAxis.isEnabled()) {
            boolean bottom = xAxis.getPosition() == XAxis.XAxisPosition.BOTTOM;
            float axisY = bottom ? content.bottom : content.top;
            if (xAxis.isDrawAxisLineEnabled()) {
                stroke(xAxis.getAxisLineColor(), dp(xAxis.getAxisLineWidth()),
                        xAxis.getAxisLineDashPathEffect());
                line(canvas, content.left, axisY, content.right, axisY);
            }
            text(xAxis);
            float[] values = labels(xAxis, xMin, xMax);
            float baseline = bottom ? axisY + dp(xAxis.getYOffset()) - paint.ascent()
                    : axisY - dp(xAxis.getYOffset());
            for (int i = 0; i < values.length; i++) {
                String label = format(values[i]);
                float width = paint.measureText(label);
                float x = px(values[i]) - width / 2;
                if (xAxis.isAvoidFirstLastClippingEnabled()) {
                    x = Math.max(content.left, Math.min(x, content.right - width));
                }
                canvas.drawText(label, x, baseline, paint);
            }
        }
        if (axisLeft.isEnabled()) {
            if (axisLeft.isDrawAxisLineEnabled()) {
                stroke(axisLeft.getAxisLineColor(), dp(axisLeft.getAxisLineWidth()),
                        axisLeft.getAxisLineDashPathEffect());
                line(canvas, content.left, content.top, content.left, content.bottom);
            }
            text(axisLeft);
            paint.setTextAlign(Paint.Align.RIGHT);
            for (float value : labels(axisLeft, yMin, yMax)) {
                canvas.drawText(format(value), content.left - dp(5),
                        py(value) - (paint.ascent() + paint.descent()) / 2, paint);
            }
        }
    }

    private void drawLimitLines(Canvas canvas) {
        for (LimitLine limit : axisLeft.getLimitLines()) {
            if (!limit.isEnabled() || !axisLeft.isEnabled()) {
                continue;
            }
            float y = py(limit.getLimit());
            stroke(limit.getLineColor(), dp(limit.getLineWidth()), limit.getDashPathEffect());
            line(canvas, content.left, y, content.right, y);
            if (limit.getLabel() != null && !limit.getLabel().isEmpty()) {
                text(axisLeft);
                paint.setColor(limit.getTextColor());
                paint.setTextSize(dp(limit.getTextSize()));
                paint.setTextAlign(Paint.Align.RIGHT);
                canvas.drawText(limit.getLabel(), content.right, y - dp(limit.getYOffset()),
                        paint);
            }
        }
    }

    private void drawDataSet(Canvas canvas, LineDataSet set) {
        List<Entry> entries = set.getEntries();
        if (entries.isEmpty()) {
            return;
        }
        canvas.save();
        canvas.clipRect(content.left - dp(set.getCircleRadius()), content.top,
                content.right + dp(set.getCircleRadius()), content.bottom);
        stroke(set.getColor(), dp(set.getLineWidth()), null);
        path.reset();
        for (int i = 0; i < entries.size(); i++) {
            Entry e = entries.get(i);
            if (i == 0) {
                path.moveTo(px(e.getX()), py(e.getY()));
            } else {
                path.lineTo(px(e.getX()), py(e.getY()));
            }
        }
        canvas.drawPath(path, paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setPathEffect(null);
        for (Entry e : entries) {
            float x = px(e.getX());
            float y = py(e.getY());
            paint.setColor(set.getCircleColor());
            canvas.drawCircle(x, y, dp(set.getCircleRadius()), paint);
            if (set.getCircleHoleRadius() > 0) {
                paint.setColor(Color.WHITE);
                canvas.drawCircle(x, y, dp(set.getCircleHoleRadius()), paint);
            }
        }
        if (data.isDrawValuesEnabled()) {
            text(axisLeft);
            paint.setTextAlign(Paint.Align.CENTER);
            for (Entry e : entries) {
                canvas.drawText(format(e.getY()), px(e.getX()),
                        py(e.getY()) - dp(set.getCircleRadius()) - dp(2), paint);
            }
        }
        if (highlight != null && set.isDrawHighlightIndicatorsEnabled()
                && data.getDataSets().indexOf(set) == highlight.getDataSetIndex()) {
            stroke(Color.rgb(255, 187, 115), dp(0.5f), null);
            line(canvas, highlight.getDrawX(), content.top, highlight.getDrawX(), content.bottom);
            line(canvas, content.left, highlight.getDrawY(), content.right, highlight.getDrawY());
        }
        canvas.restore();
    }

    /** A tap shows the marker over the nearest point; a tap on the same point hides it. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!hasData()) {
            return super.onTouchEvent(event);
        }
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            touch(event.getX());
            performClick();
        }
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    private void touch(float touchX) {
        computeRanges();
        computeContentRect();
        Entry nearest = null;
        int nearestSet = -1;
        float best = Float.MAX_VALUE;
        List<LineDataSet> sets = data.getDataSets();
        for (int s = 0; s < sets.size(); s++) {
            for (Entry e : sets.get(s).getEntries()) {
                float distance = Math.abs(px(e.getX()) - touchX);
                if (distance < best) {
                    best = distance;
                    nearest = e;
                    nearestSet = s;
                }
            }
        }
        if (nearest == null) {
            return;
        }
        if (highlight != null && highlight.getX() == nearest.getX()
                && highlight.getDataSetIndex() == nearestSet) {
            highlight = null;
        } else {
            highlight = new Highlight(nearest.getX(), nearest.getY(), nearestSet);
            highlight.setDraw(px(nearest.getX()), py(nearest.getY()));
            if (marker != null) {
                marker.refreshContent(nearest, highlight);
            }
        }
        invalidate();
    }
}
