// Stand-in for XPopupExt's com.lxj.xpopupext.listener.TimePickerListener: told when the picked
// date changes, when it is confirmed (with the confirm button) and when the picker is cancelled.
package com.lxj.xpopupext.listener;

import android.view.View;

import java.util.Date;

public interface TimePickerListener {
    void onTimeChanged(Date date);

    void onTimeConfirm(Date date, View view);

    void onCancel();
}
