/*
 * Shows a user's mock-exam transcripts for one lesson. The view model is asked to load them once
 * the fragment first resumes, and every uiState emission then refreshes the highest score, the
 * pass rate, the transcript list or empty view, the score line chart, and the user's avatar and
 * name. initData sets up the chart and axes once and builds a header-plus-list adapter. It also
 * attaches a scroll listener that fades in the app bar background as the content scrolls.
 */
package com.brilavio.carjiji.exam.mockexam.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.ConcatAdapter
import coil.load
import com.github.mikephil.charting.components.LimitLine
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.gyf.immersionbar.ImmersionBar
import com.dorritix.extensions.dp
import com.dorritix.extensions.getColorCompat
import com.dorritix.extensions.getMaterialColor
import com.brilavio.carjiji.R
import com.brilavio.carjiji.common.app.Sp
import com.brilavio.carjiji.common.ui.fragment.base.BaseViewModelAppBarFragment
import com.brilavio.carjiji.databinding.FragmentTranscriptBinding
import com.brilavio.carjiji.exam.mockexam.ui.adapter.TranscriptAdapter
import com.brilavio.carjiji.exam.mockexam.ui.adapter.TranscriptHeaderAdapter
import com.brilavio.carjiji.exam.mockexam.ui.view.ScoreChartMarkerView
import com.brilavio.carjiji.exam.mockexam.viewmodel.TranscriptViewModel
import kotlin.math.min
import kotlinx.coroutines.launch

class TranscriptFragment : BaseViewModelAppBarFragment<FragmentTranscriptBinding, TranscriptViewModel>() {

    override val viewModel: TranscriptViewModel by viewModels()
    private val args: TranscriptFragmentArgs by navArgs()

    private lateinit var adapter: TranscriptAdapter

    // Fades in the app bar background over the first scrollHeight pixels of scrolling.
    private val onScrollChangeListener = object : NestedScrollView.OnScrollChangeListener {
        // Scroll distance in pixels over which the background goes from fully transparent to fully
        // opaque; it is also the divisor when the alpha is scaled in onScrollChange.
        private val scrollHeight = 50.dp
        // The literal's top byte is zero, so OR-ing the computed alpha into bits 24 to 31 sets the
        // transparency without touching the colour bits.
        private val bgColor = 0x00009fff
        override fun onScrollChange(v: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
            // Checking the old position as well lets one last update run when a fast fling jumps
            // past scrollHeight in a single step, so min clamps the alpha to full opacity instead
            // of leaving it partly faded.
            if (scrollY <= scrollHeight || oldScrollY <= scrollHeight) {
                val alpha = min(scrollHeight, scrollY)
                // Infix shl and or bind looser than arithmetic, so the alpha is scaled to 0..255
                // first; e.g. with scrollHeight 100 px and scrollY 40, 40*255/100 = 102, which is
                // shifted into the alpha byte.
                val color = alpha * 255 / scrollHeight shl 24 or bgColor
                binding.topAppBar.setBackgroundColor(color)
            }
        }
    }

    /**
     * titleBar pads the app bar below the status bar, and the navigation bar takes the theme's
     * surface colour.
     */
    override fun immersionBar() {
        ImmersionBar.with(this, false).apply {
            titleBar(topAppBarBinding.topAppBar)
            navigationBarColorInt(getMaterialColor(R.attr.colorSurface))
            autoDarkModeEnable(true)
        }.init()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Started in onCreate rather than in view setup, so the load is requested once per
        // fragment instance and not again when only the view is recreated; the block waits until
        // the fragment is resumed.
        lifecycleScope.launchWhenResumed {
            viewModel.getUserTranscripts(args.lessonId)
        }
    }

    override fun initData() {
        val uiState = viewModel.uiState
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops while the view is below STARTED and starts again when it returns,
            // so the UI is redrawn from the view model's state after coming back.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                uiState.collect {
                    binding.tvHighestScore.text = it.highestScore.toString()
                    binding.tvPassRate.text = it.passRate
                    // With no transcripts, the list is hidden in favour of the empty view, whose
                    // button simply navigates back.
                    if (it.userTranscripts.isEmpty()) {
                        binding.rvTranscript.visibility = View.GONE
                        binding.llEmptyView.visibility = View.VISIBLE
                        // This runs on every empty emission, and each call replaces the previous
                        // listener.
                        binding.btnStart.setOnClickListener {
                            findNavController().navigateUp()
                        }
                    } else {
                        binding.rvTranscript.visibility = View.VISIBLE
                        binding.llEmptyView.visibility = View.GONE
                        adapter.submitList(it.userTranscripts)
                    }
                    // The chart data is rebuilt from the entries on each emission; the data-set
                    // label is never visible because the legend is disabled below.
                    val dataSet = LineDataSet(it.entries, "分数").apply {
                        setDrawHighlightIndicators(false)
                        color = getMaterialColor(R.attr.colorPrimary)
                        setCircleColor(getMaterialColor(R.attr.colorPrimary))
                        lineWidth = 2f
                        circleRadius = 4f
                        setCircleHoleRadius(2f)
                    }
                    // Per-point value labels are turned off, so the numbers are not drawn above
                    // each circle.
                    val data = LineData(dataSet).apply { setDrawValues(false) }
                    binding.chart.data = data
                    binding.chart.invalidate()
                    // A null avatar or a failed load shows the default avatar drawable.
                    binding.ivUserAvatar.load(Sp.user?.avatar) {
                        placeholder(R.drawable.ic_avatar)
                        error(R.drawable.ic_avatar)
                    }
                    // Logged-in users see their nickname, or an empty string if none is stored;
                    // other users see a not-logged-in prompt.
                    binding.tvUserName.text = if (Sp.isLogin) Sp.user?.nickname
                        ?: "" else getString(R.string.exam_not_login_tips)
                }
            }
        }

        binding.chart.run {
            // Shown until the first emission assigns chart data.
            setNoDataText(getString(R.string.transcript_chart_no_data))
            setDrawBorders(false)
            setPinchZoom(false)
            setScaleEnabled(false)
            isDoubleTapToZoomEnabled = false
            description.isEnabled = false
            axisRight.isEnabled = false
            legend.isEnabled = false
            extraBottomOffset = 3f
            // The offsets centre the marker horizontally over the selected point and lift it by
            // its own height plus 10dp.
            marker = ScoreChartMarkerView(requireContext()).also {
                it.chartView = binding.chart
                it.setOffset(
                    -it.measuredWidth.toFloat() / 2,
                    -it.measuredHeight.toFloat() - 10.dp.toFloat()
                )
            }
        }

        // A 4dp dash, a 4dp gap and zero phase make up the dash pattern shared by the grid lines
        // and the limit line.
        val lineLengthPx = 4.dp
        val spacePx = 4.dp
        val phasePx = 0

        binding.chart.xAxis.run {
            position = XAxis.XAxisPosition.BOTTOM
            textSize = 12f
            textColor = getMaterialColor(android.R.attr.textColorPrimary)
            granularity = 1f
            // The x range is fixed to 1..10 with exactly 10 forced labels, giving one label per
            // step of 1.
            axisMinimum = 1f
            axisMaximum = 10f
            setLabelCount(10, true)
            setDrawAxisLine(true)
            setDrawGridLines(true)
            setDrawGridLinesBehindData(true)
            disableAxisLineDashedLine()
            axisLineWidth = 2f
            gridLineWidth = 1f
            axisLineColor = getMaterialColor(R.attr.colorSecondary)
            gridColor = getColorCompat(R.color.md_black_5)
            enableGridDashedLine(
                lineLengthPx.toFloat(),
                spacePx.toFloat(),
                phasePx.toFloat()
            )
            setAvoidFirstLastClipping(true)
        }

        binding.chart.axisLeft.run {
            setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART)
            textSize = 12f
            textColor = getMaterialColor(android.R.attr.textColorPrimary)
            // With the range fixed to 0..100 and 6 forced labels, the labels fall at 0, 20, 40,
            // 60, 80 and 100.
            granularity = 20f
            axisMinimum = 0f
            axisMaximum = 100f
            setLabelCount(6, true)
            setDrawAxisLine(true)
            setDrawGridLines(true)
            setDrawGridLinesBehindData(true)
            disableAxisLineDashedLine()
            axisLineWidth = 2f
            gridLineWidth = 1f
            axisLineColor = getMaterialColor(R.attr.colorSecondary)
            gridColor = getColorCompat(R.color.md_black_5)
            // Draws a dashed horizontal line at a score of 90, labelled with the pass-line string.
            addLimitLine(
                LimitLine(90f, getString(R.string.transcript_pass_line)).apply {
                    lineWidth = 1f
                    lineColor = getMaterialColor(R.attr.colorSecondary)
                    enableDashedLine(
                        lineLengthPx.toFloat(),
                        spacePx.toFloat(),
                        phasePx.toFloat()
                    )
                    textColor = getMaterialColor(android.R.attr.textColorSecondary)
                    textSize = 12f
                    yOffset = 5f
                }
            )
        }

        // This must be assigned before uiState delivers a non-empty list, because the collector
        // above submits to it.
        adapter = TranscriptAdapter()
        val headerAdapter = TranscriptHeaderAdapter()
        // The header adapter comes first, so its rows sit above the transcript rows in the same
        // list.
        val mergeAdapter = ConcatAdapter(headerAdapter, adapter)
        binding.rvTranscript.adapter = mergeAdapter

        // Attaches the listener that fades in the app bar background.
        binding.scrollView.setOnScrollChangeListener(onScrollChangeListener)
    }
}
