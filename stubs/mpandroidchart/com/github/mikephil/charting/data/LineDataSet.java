// Stand-in for MPAndroidChart's com.github.mikephil.charting.data.LineDataSet: the entries of one
// line with its label and how it is drawn (line and circle colours, widths and radii in dp).
package com.github.mikephil.charting.data;

import android.graphics.Color;

import java.util.ArrayList;
import java.util.List;

public class LineDataSet {

    private final List<Entry> entries;
    private final String label;
    private boolean drawHighlightIndicators = true;
    private int color = Color.rgb(140, 234, 255);
    private int circleColor = Color.rgb(140, 234, 255);
    private float lineWidth = 1f;
    private float circleRadius = 4f;
    private float circleHoleRadius = 2f;

    public LineDataSet(List<Entry> entries, String label) {
        this.entries = entries == null ? new ArrayList<>() : entries;
        this.label = label;
    }

    public List<Entry> getEntries() {
        return entries;
    }

    public String getLabel() {
        return label;
    }

    public void setDrawHighlightIndicators(boolean enabled) {
        drawHighlightIndicators = enabled;
    }

    public boolean isDrawHighlightIndicatorsEnabled() {
        return drawHighlightIndicators;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public int getCircleColor() {
        return circleColor;
    }

    public void setCircleColor(int color) {
        circleColor = color;
    }

    public float getLineWidth() {
        return lineWidth;
    }

    /**
     * Kept as given; MPAndroidChart clamps the width to 0–10 dp and stores it in pixels.
     */
    public void setLineWidth(float width) {
        lineWidth = width;
    }

    public float getCircleRadius() {
        return circleRadius;
    }

    /**
     * Kept as given; MPAndroidChart converts the radius to pixels and ignores radii below 1 dp.
     */
    public void setCircleRadius(float radius) {
        circleRadius = radius;
    }

    public float getCircleHoleRadius() {
        return circleHoleRadius;
    }

    public void setCircleHoleRadius(float holeRadius) {
        circleHoleRadius = holeRadius;
    }
}
