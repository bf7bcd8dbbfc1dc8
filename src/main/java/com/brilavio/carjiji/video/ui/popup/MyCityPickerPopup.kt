/*
 * A bottom popup with two NumberPicker wheels built in code: the left wheel lists province names
 * and the right one the cities of the chosen province. Data and positions may be set before or
 * after the view exists, and every refill clamps the positions into the current lists, so missing
 * or late data leaves the wheels empty but usable. Moving a wheel updates the positions and
 * reports the pair through onCityChange. Confirm reports the pair only when both exist, and both
 * buttons dismiss the popup.
 */
package com.brilavio.carjiji.video.ui.popup

import android.content.Context
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.NumberPicker
import android.widget.TextView
import com.lxj.xpopup.core.BottomPopupView
import com.dorritix.extensions.dp
import com.dorritix.extensions.getMaterialColor
import com.brilavio.carjiji.R
import com.brilavio.carjiji.common.model.Province

/**
 * 省市两级联动选择弹窗：左轮选省，右轮选该省的市，确定后回调所选省市。
 * The popup is kept and shown again, so the wheels are refilled from the data on every show.
 */
class MyCityPickerPopup(context: Context) : BottomPopupView(context) {

    private var provinces: List<Province> = emptyList()
    private var cities: List<List<Province.City>> = emptyList()
    /**
     * Indexes into provinces and into the chosen province's cities; each refill clamps them into
     * range.
     */
    private var provincePosition = 0
    private var cityPosition = 0
    private var listener: MyCityPickerListener? = null

    /**
     * Null until createImplView builds the wheels, so before then refreshWheels and fillCities do
     * nothing and setCurrentPosition only stores the positions.
     */
    private var provincePicker: NumberPicker? = null
    private var cityPicker: NumberPicker? = null

    /**
     * cities[i] holds the cities of provinces[i]. The lists are read when the popup shows, so
     * they may still be filled after this call.
     */
    fun setData(
        provinces: List<Province>,
        cities: List<List<Province.City>>
    ): MyCityPickerPopup {
        this.provinces = provinces
        this.cities = cities
        return this
    }

    /**
     * Positions out of range (such as -1 for not found) fall back to the nearest valid one.
     */
    fun setCurrentPosition(provincePosition: Int, cityPosition: Int): MyCityPickerPopup {
        this.provincePosition = provincePosition
        this.cityPosition = cityPosition
        refreshWheels()
        return this
    }

    fun setCityPickerListener(listener: MyCityPickerListener): MyCityPickerPopup {
        this.listener = listener
        return this
    }

    /**
     * The separate cities list comes first; when it has no entry at the position, the province's
     * own children are used, and with neither the list is empty.
     */
    private fun citiesOf(position: Int): List<Province.City> =
        cities.getOrNull(position) ?: provinces.getOrNull(position)?.children ?: emptyList()

    override fun createImplView(parent: ViewGroup): View {
        val padding = 16.dp
        val root = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setBackgroundColor(getMaterialColor(R.attr.colorSurface))
            layoutParams = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }

        val cancel = barButton(R.string.action_cancel, getMaterialColor(R.attr.colorOnSurface4))
        val confirm = barButton(R.string.action_confirm, getMaterialColor(R.attr.colorPrimary))
        val bar = LinearLayout(context).apply {
            orientation = LinearLayout.HORIZONTAL
            addView(cancel)
            // The weighted spacer takes all the free width, pushing cancel to the start and
            // confirm to the end.
            addView(View(context), LinearLayout.LayoutParams(0, 1, 1f))
            addView(confirm)
        }
        root.addView(
            bar,
            LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        )

        val provinceWheel = wheel()
        val cityWheel = wheel()
        val row = LinearLayout(context).apply {
            orientation = LinearLayout.HORIZONTAL
            setPadding(padding, 0, padding, padding)
            // Equal weights with zero width give each wheel half of the row.
            addView(provinceWheel, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
            addView(cityWheel, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
        }
        root.addView(
            row,
            LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        )
        provincePicker = provinceWheel
        cityPicker = cityWheel

        provinceWheel.setOnValueChangedListener { _, _, newVal ->
            // Another province starts at its first city.
            provincePosition = newVal
            cityPosition = 0
            fillCities()
            notifyChange()
        }
        cityWheel.setOnValueChangedListener { _, _, newVal ->
            cityPosition = newVal
            notifyChange()
        }
        cancel.setOnClickListener {
            listener?.onCancel()
            dismiss()
        }
        confirm.setOnClickListener { v ->
            val province = provinces.getOrNull(provincePosition)
            val city = citiesOf(provincePosition).getOrNull(cityPosition)
            // Without data (cities not loaded yet) there is nothing to confirm.
            if (province != null && city != null) {
                listener?.onCityConfirm(province, city, v)
            }
            dismiss()
        }
        // The wheels are first filled with whatever data exists when the view is built.
        refreshWheels()
        return root
    }

    override fun onShown() {
        super.onShown()
        // The data may have been loaded since the wheels were last filled.
        refreshWheels()
    }

    private fun notifyChange() {
        // Returns without a callback when either position has no item, for example while the lists
        // are empty.
        val province = provinces.getOrNull(provincePosition) ?: return
        val city = citiesOf(provincePosition).getOrNull(cityPosition) ?: return
        listener?.onCityChange(province, city)
    }

    private fun refreshWheels() {
        val provinceWheel = provincePicker ?: return
        // With 5 provinces, -1 becomes 0 and 7 becomes 4; with none, the range is 0..0 and the
        // position becomes 0.
        provincePosition = provincePosition.coerceIn(0, (provinces.size - 1).coerceAtLeast(0))
        provinceWheel.setItems(provinces.map { it.name }, provincePosition)
        fillCities()
    }

    private fun fillCities() {
        val cityWheel = cityPicker ?: return
        val names = citiesOf(provincePosition).map { it.name }
        // The city position is clamped the same way against the newly chosen province's list.
        cityPosition = cityPosition.coerceIn(0, (names.size - 1).coerceAtLeast(0))
        cityWheel.setItems(names, cityPosition)
    }

    /**
     * The displayed values are cleared first: NumberPicker rejects a range larger than the array
     * it holds.
     */
    private fun NumberPicker.setItems(items: List<String>, position: Int) {
        displayedValues = null
        minValue = 0
        maxValue = (items.size - 1).coerceAtLeast(0)
        // An empty list still gets one blank entry, because the range 0..0 needs one displayed
        // value.
        displayedValues = if (items.isEmpty()) arrayOf("") else items.toTypedArray()
        // The position was already clamped into the new range by the caller.
        value = position
        // Set after the range and values, so the first and last entries stay at the ends instead
        // of wrapping round.
        wrapSelectorWheel = false
    }

    private fun wheel() = NumberPicker(context).apply {
        // Blocking descendant focus keeps the picker's inner text field from taking focus, so
        // values are chosen only by scrolling the wheel.
        descendantFocusability = ViewGroup.FOCUS_BLOCK_DESCENDANTS
    }

    private fun barButton(textId: Int, color: Int) = TextView(context).apply {
        setText(textId)
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
        setTextColor(color)
        val padding = 16.dp
        setPadding(padding, padding, padding, padding)
        // The text views act as the bar's cancel and confirm buttons through the click listeners
        // set in createImplView.
        isClickable = true
    }
}
