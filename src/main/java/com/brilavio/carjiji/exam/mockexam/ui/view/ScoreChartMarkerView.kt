/*
 * Chart marker that, when a point is highlighted, writes that entry's score into a TextView from
 * the chart_marker_score layout.
 */
package com.brilavio.carjiji.exam.mockexam.ui.view

import android.content.Context
import android.widget.TextView
import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.brilavio.carjiji.R

class ScoreChartMarkerView(context: Context) : MarkerView(context, R.layout.chart_marker_score) {

  private val tvScore: TextView = findViewById(R.id.tv_score)

  override fun refreshContent(e: Entry, highlight: Highlight) {
    // the entry's data holds the score
    val y = e.data as Int
    tvScore.text = "${y}分"

    // super is called after the text is set so that the marker is measured and laid out with the
    // new score.
    super.refreshContent(e, highlight)
  }
}
