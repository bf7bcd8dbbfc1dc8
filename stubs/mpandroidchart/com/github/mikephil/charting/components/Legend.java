// Stand-in for MPAndroidChart's com.github.mikephil.charting.components.Legend: the chart's
// legend. The stand-in draws none; it only keeps whether it is enabled.
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
}
