// Stand-in for XPopup's com.lxj.xpopup.impl.InputConfirmPopupView: a confirm popup with a text
// field. Confirm hands the typed text to the OnInputConfirmListener; with autoOpenSoftInput the
// field takes focus and the keyboard opens when the popup shows.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;

import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnInputConfirmListener;

public class InputConfirmPopupView extends ConfirmPopupView {

    private OnInputConfirmListener inputConfirmListener;

    public InputConfirmPopupView(@NonNull Context context, int bindLayoutId) {
        super(context, bindLayoutId);
    }

    /** Used by XPopup.Builder.asInputConfirm. */
    public InputConfirmPopupView setInputContent(CharSequence inputContent) {
        this.inputContent = inputContent;
        return this;
    }

    /** Used by XPopup.Builder.asInputConfirm. */
    public InputConfirmPopupView setInputListener(OnInputConfirmListener inputConfirmListener,
            OnCancelListener cancelListener) {
        this.inputConfirmListener = inputConfirmListener;
        this.cancelListener = cancelListener;
        return this;
    }

    @Override
    boolean hasInput() {
        return true;
    }

    @Override
    void onConfirmClick() {
        if (inputConfirmListener != null) {
            inputConfirmListener.onConfirm(etInput == null ? "" : etInput.getText().toString());
        }
    }

    @Override
    protected void onShown() {
        if (popupInfo.autoOpenSoftInput && etInput != null) {
            etInput.requestFocus();
            etInput.post(() -> {
                InputMethodManager imm = (InputMethodManager) getContext()
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.showSoftInput(etInput, InputMethodManager.SHOW_IMPLICIT);
                }
            });
        }
    }
}
