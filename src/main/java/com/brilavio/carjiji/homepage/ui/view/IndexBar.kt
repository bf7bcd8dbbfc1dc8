package com.brilavio.carjiji.homepage.ui.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.dorritix.extensions.dp
import com.dorritix.extensions.getMaterialColor
import com.dorritix.extensions.sp
import com.brilavio.carjiji.R
import com.brilavio.carjiji.common.model.City
import kotlin.math.max
import kotlin.math.min

/**
 * 城市列表右侧的字母索引条：按住或滑过一个字母，列表滚到以该字母开头的第一个城市
 */
class IndexBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * The list's layout manager; touching a letter scrolls it. Nothing scrolls while it is null.
     */
    var layoutManager: LinearLayoutManager? = null

    /**
     * Letters in list order, each with the position of its first city.
     */
    private var letters: List<String> = emptyList()
    private var positions: List<Int> = emptyList()

    /**
     * The letter under the finger, -1 when not touched.
     */
    private var touchedIndex = -1

    private val normalColor = getMaterialColor(R.attr.colorOnSurface4)
    private val touchedColor = getMaterialColor(R.attr.colorPrimary)
    private val maxItemHeight = 20.dp

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        textSize = 12.sp.toFloat()
        textAlign = Paint.Align.CENTER
    }

    /**
     * Takes the list the adapter shows; each letter, in order of first appearance, points at the
     * first city with that initial.
     */
    fun setSourceData(cities: List<City>) {
        val newLetters = mutableListOf<String>()
        val newPositions = mutableListOf<Int>()
        cities.forEachIndexed { index, city ->
            val letter = city.initials.take(1).uppercase()
            if (letter.isNotEmpty() && letter !in newLetters) {
                newLetters.add(letter)
                newPositions.add(index)
            }
        }
        letters = newLetters
        positions = newPositions
        touchedIndex = -1
        // A wrap_content height depends on the number of letters.
        requestLayout()
        invalidate()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val wanted = 24.dp + paddingLeft + paddingRight
        setMeasuredDimension(
            resolveSize(wanted, widthMeasureSpec),
            resolveSize(maxItemHeight * letters.size + paddingTop + paddingBottom, heightMeasureSpec)
        )
    }

    /**
     * Each letter gets an equal slot, at most maxItemHeight tall; the column sits in the middle.
     */
    private fun itemHeight(): Float {
        if (letters.isEmpty()) return 0f
        val available = (height - paddingTop - paddingBottom).toFloat()
        return min(available / letters.size, maxItemHeight.toFloat())
    }

    private fun columnTop(): Float {
        val available = (height - paddingTop - paddingBottom).toFloat()
        return paddingTop + (available - itemHeight() * letters.size) / 2
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (letters.isEmpty()) return
        val itemHeight = itemHeight()
        val top = columnTop()
        val centerX = paddingLeft + (width - paddingLeft - paddingRight) / 2f
        val fm = paint.fontMetrics
        letters.forEachIndexed { index, letter ->
            paint.color = if (index == touchedIndex) touchedColor else normalColor
            paint.isFakeBoldText = index == touchedIndex
            // Baseline that puts the letter in the middle of its slot.
            val baseline = top + itemHeight * index + itemHeight / 2 - (fm.ascent + fm.descent) / 2
            canvas.drawText(letter, centerX, baseline, paint)
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (letters.isEmpty()) return false
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> {
                // Keeps the list's parents from taking the drag.
                parent?.requestDisallowInterceptTouchEvent(true)
                val index = ((event.y - columnTop()) / itemHeight()).toInt()
                val clamped = max(0, min(letters.size - 1, index))
                if (clamped != touchedIndex) {
                    touchedIndex = clamped
                    layoutManager?.scrollToPositionWithOffset(positions[clamped], 0)
                    invalidate()
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                touchedIndex = -1
                invalidate()
            }
        }
        return true
    }
}
