// Stand-in for MPAndroidChart's com.github.mikephil.charting.components.Description: the chart's
// description text. The stand-in has no text to draw; it only keeps whether it is enabled.
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
}
