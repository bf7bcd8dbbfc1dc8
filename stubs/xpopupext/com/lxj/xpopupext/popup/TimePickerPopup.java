// Stand-in for XPopupExt's com.lxj.xpopupext.popup.TimePickerPopup: a bottom sheet with year,
// month and day wheels (android.widget.NumberPicker), starting at the default date and kept
// within the date range (each end optional; 1900-01-01 to 2100-12-31 otherwise). Confirm reports
// the picked day with the default date's time of day.
package com.lxj.xpopupext.popup;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import androidx.annotation.NonNull;

import com.lxj.xpopupext.listener.TimePickerListener;

import java.util.Calendar;
import java.util.Date;

public class TimePickerPopup extends PickerPopup {

    /** Which fields the picker shows: year, month and day. */
    public enum Mode {
        YMD
    }

    private Mode mode = Mode.YMD;
    private Calendar date = Calendar.getInstance();
    private Calendar startDate;
    private Calendar endDate;
    private TimePickerListener timePickerListener;
    private NumberPicker yearPicker;
    private NumberPicker monthPicker;
    private NumberPicker dayPicker;

    public TimePickerPopup(@NonNull Context context) {
        super(context);
    }

    public TimePickerPopup setMode(Mode mode) {
        this.mode = mode;
        return this;
    }

    public TimePickerPopup setDefaultDate(Calendar date) {
        this.date = (Calendar) date.clone();
        return this;
    }

    /** Earliest and latest date that can be picked; either may be null. */
    public TimePickerPopup setDateRange(Calendar startDate, Calendar endDate) {
        this.startDate = startDate;
        this.endDate = endDate;
        return this;
    }

    public TimePickerPopup setTimePickerListener(TimePickerListener listener) {
        this.timePickerListener = listener;
        return this;
    }

    @Override
    void addPickers(LinearLayout row) {
        Context context = getContext();
        yearPicker = new NumberPicker(context);
        monthPicker = new NumberPicker(context);
        dayPicker = new NumberPicker(context);
        for (NumberPicker picker : new NumberPicker[]{yearPicker, monthPicker, dayPicker}) {
            picker.setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
            row.addView(picker, new LinearLayout.LayoutParams(0,
                    LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
            picker.setOnValueChangedListener((p, oldVal, newVal) -> {
                date.set(yearPicker.getValue(), monthPicker.getValue() - 1, 1);
                date.set(Calendar.DAY_OF_MONTH, Math.min(dayPicker.getValue(),
                        date.getActualMaximum(Calendar.DAY_OF_MONTH)));
                clampAndShow();
                if (timePickerListener != null) {
                    timePickerListener.onTimeChanged(date.getTime());
                }
            });
        }
        clampAndShow();
    }

    /** Keeps the date within the range and sets the wheels' bounds and values from it. */
    private void clampAndShow() {
        Calendar min = startDate != null ? startDate : ymd(1900, 0, 1);
        Calendar max = endDate != null ? endDate : ymd(2100, 11, 31);
        if (before(date, min)) {
            setDay(date, min);
        } else if (before(max, date)) {
            setDay(date, max);
        }
        int year = date.get(Calendar.YEAR);
        int month = date.get(Calendar.MONTH) + 1;
        set(yearPicker, min.get(Calendar.YEAR), max.get(Calendar.YEAR), year);
        int minMonth = year == min.get(Calendar.YEAR) ? min.get(Calendar.MONTH) + 1 : 1;
        int maxMonth = year == max.get(Calendar.YEAR) ? max.get(Calendar.MONTH) + 1 : 12;
        set(monthPicker, minMonth, maxMonth, month);
        boolean minMonthNow = year == min.get(Calendar.YEAR) && month == minMonth
                && minMonth == min.get(Calendar.MONTH) + 1;
        boolean maxMonthNow = year == max.get(Calendar.YEAR) && month == maxMonth
                && maxMonth == max.get(Calendar.MONTH) + 1;
        int minDay = minMonthNow ? min.get(Calendar.DAY_OF_MONTH) : 1;
        int maxDay = maxMonthNow ? max.get(Calendar.DAY_OF_MONTH)
                : date.getActualMaximum(Calendar.DAY_OF_MONTH);
        set(dayPicker, minDay, maxDay, date.get(Calendar.DAY_OF_MONTH));
    }

    private static void set(NumberPicker picker, int min, int max, int value) {
        // Widen first so that setting either bound never leaves min above max.
        picker.setMinValue(Math.min(min, picker.getMinValue()));
        picker.setMaxValue(max);
        picker.setMinValue(min);
        picker.setValue(value);
    }

    private static Calendar ymd(int year, int month, int day) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(year, month, day);
        return calendar;
    }

    private static void setDay(Calendar target, Calendar source) {
        target.set(source.get(Calendar.YEAR), source.get(Calendar.MONTH),
                source.get(Calendar.DAY_OF_MONTH));
    }

    private static boolean before(Calendar a, Calendar b) {
        int[] fields = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH};
        for (int field : fields) {
            if (a.get(field) != b.get(field)) {
                return a.get(field) < b.get(field);
            }
        }
        return false;
    }

    @Override
    void onConfirm(View confirmButton) {
        if (timePickerListener != null) {
            Date picked = date.getTime();
            timePickerListener.onTimeConfirm(picked, confirmButton);
        }
    }

    @Override
    void onCancelClick() {
        if (timePickerListener != null) {
            timePickerListener.onCancel();
        }
    }
}
