// Stand-in for XPopupExt's com.lxj.xpopupext.popup.CommonPickerPopup: a bottom sheet with one
// wheel (android.widget.NumberPicker) over the given texts. Confirm reports the position and text
// on the wheel.
package com.lxj.xpopupext.popup;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import androidx.annotation.NonNull;

import com.lxj.xpopupext.listener.CommonPickerListener;

import java.util.ArrayList;
import java.util.List;

public class CommonPickerPopup extends PickerPopup {

    private final List<String> data = new ArrayList<>();
    private int currentItem;
    private CommonPickerListener commonPickerListener;
    private NumberPicker picker;

    public CommonPickerPopup(@NonNull Context context) {
        super(context);
    }

    public CommonPickerPopup setPickerData(List<String> data) {
        this.data.clear();
        this.data.addAll(data);
        return this;
    }

    public CommonPickerPopup setCurrentItem(int currentItem) {
        this.currentItem = currentItem;
        return this;
    }

    public CommonPickerPopup setCommonPickerListener(CommonPickerListener listener) {
        this.commonPickerListener = listener;
        return this;
    }

    @Override
    void addPickers(LinearLayout row) {
        picker = new NumberPicker(getContext());
        picker.setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
        if (!data.isEmpty()) {
            picker.setDisplayedValues(data.toArray(new String[0]));
            picker.setMinValue(0);
            picker.setMaxValue(data.size() - 1);
            picker.setValue(Math.max(0, Math.min(currentItem, data.size() - 1)));
        }
        picker.setOnValueChangedListener((p, oldVal, newVal) -> currentItem = newVal);
        row.addView(picker, new LinearLayout.LayoutParams(0,
                LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
    }

    @Override
    void onConfirm(View confirmButton) {
        if (commonPickerListener != null && !data.isEmpty()) {
            int position = picker.getValue();
            commonPickerListener.onItemSelected(position, data.get(position));
        }
    }

    @Override
    void onCancelClick() {
        if (commonPickerListener != null) {
            commonPickerListener.onCancel();
        }
    }
}
