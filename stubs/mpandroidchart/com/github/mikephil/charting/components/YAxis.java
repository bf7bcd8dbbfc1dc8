// Stand-in for MPAndroidChart's com.github.mikephil.charting.components.YAxis: a vertical axis,
// its labels drawn outside or inside the chart area.
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {

    public enum YAxisLabelPosition {
        OUTSIDE_CHART
    }

    private YAxisLabelPosition labelPosition = YAxisLabelPosition.OUTSIDE_CHART;

    public void setPosition(YAxisLabelPosition position) {
        labelPosition = position;
    }

    public YAxisLabelPosition getLabelPosition() {
        return labelPosition;
    }
}
