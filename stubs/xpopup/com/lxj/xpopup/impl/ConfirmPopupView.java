// Stand-in for XPopup's com.lxj.xpopup.impl.ConfirmPopupView: a centred dialog with a title, a
// message and cancel/confirm buttons, built in code. When the caller names a layout of its own
// (bindLayoutId), that layout is used instead, provided it holds views with the ids tv_title,
// tv_content, tv_cancel and tv_confirm (looked up by name, since the stand-in has no R class).
// A button click calls its listener, then dismisses the popup unless autoDismiss is off.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.lxj.xpopup.util.XPopupUtils;

public class ConfirmPopupView extends CenterPopupView {

    CharSequence title;
    CharSequence content;
    CharSequence hint;
    CharSequence inputContent;
    CharSequence cancelText;
    CharSequence confirmText;
    OnConfirmListener confirmListener;
    OnCancelListener cancelListener;
    boolean isHideCancel;
    int bindLayoutId;
    TextView tvConfirm;
    EditText etInput;

    public ConfirmPopupView(@NonNull Context context, int bindLayoutId) {
        super(context);
        this.bindLayoutId = bindLayoutId;
    }

    /** Used by XPopup.Builder.asConfirm. */
    public ConfirmPopupView setTitleContent(CharSequence title, CharSequence content,
            CharSequence hint) {
        this.title = title;
        this.content = content;
        this.hint = hint;
        return this;
    }

    /** Used by XPopup.Builder.asConfirm. */
    public ConfirmPopupView setListener(OnConfirmListener confirmListener,
            OnCancelListener cancelListener) {
        this.confirmListener = confirmListener;
        this.cancelListener = cancelListener;
        return this;
    }

    /** Used by XPopup.Builder.asConfirm. */
    public ConfirmPopupView setCancelText(CharSequence cancelText) {
        this.cancelText = cancelText;
        return this;
    }

    public ConfirmPopupView setConfirmText(CharSequence confirmText) {
        this.confirmText = confirmText;
        if (tvConfirm != null) {
            tvConfirm.setText(confirmText);
        }
        return this;
    }

    /** Used by XPopup.Builder.asConfirm. */
    public ConfirmPopupView setHideCancel(boolean isHideCancel) {
        this.isHideCancel = isHideCancel;
        return this;
    }

    /** Whether to show a text field (InputConfirmPopupView). */
    boolean hasInput() {
        return false;
    }

    @Override
    protected View createImplView(ViewGroup parent) {
        View root = bindLayoutId != 0 ? bindOwnLayout(parent) : null;
        if (root == null) {
            root = buildLayout();
        }
        return root;
    }

    private View bindOwnLayout(ViewGroup parent) {
        View root;
        try {
            root = LayoutInflater.from(getContext()).inflate(bindLayoutId, parent, false);
        } catch (Resources.NotFoundException e) {
            return null;
        }
        TextView confirm = find(root, "tv_confirm", TextView.class);
        if (confirm == null) {
            return null;
        }
        TextView tvTitle = find(root, "tv_title", TextView.class);
        TextView tvContent = find(root, "tv_content", TextView.class);
        TextView tvCancel = find(root, "tv_cancel", TextView.class);
        etInput = hasInput() ? find(root, "et_input", EditText.class) : null;
        bindViews(tvTitle, tvContent, tvCancel, confirm);
        return root;
    }

    private <T extends View> T find(View root, String name, Class<T> type) {
        int id = getResources().getIdentifier(name, "id", getContext().getPackageName());
        View view = id == 0 ? null : root.findViewById(id);
        return type.isInstance(view) ? type.cast(view) : null;
    }

    private View buildLayout() {
        Context context = getContext();
        int pad = dp(20);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, dp(8));
        root.setBackground(XPopupUtils.createDrawable(Color.WHITE, popupInfo.borderRadius));
        root.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                popupInfo.popupHeight > 0 ? popupInfo.popupHeight
                        : ViewGroup.LayoutParams.WRAP_CONTENT));

        TextView tvTitle = new TextView(context);
        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        tvTitle.setTypeface(Typeface.DEFAULT_BOLD);
        tvTitle.setTextColor(0xFF222222);
        tvTitle.setGravity(Gravity.CENTER_HORIZONTAL);
        root.addView(tvTitle, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        TextView tvContent = new TextView(context);
        tvContent.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        tvContent.setTextColor(0xFF444444);
        tvContent.setPadding(0, dp(12), 0, dp(12));
        ScrollView scroll = new ScrollView(context);
        scroll.addView(tvContent);
        root.addView(scroll, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                popupInfo.popupHeight > 0 ? 0 : ViewGroup.LayoutParams.WRAP_CONTENT,
                popupInfo.popupHeight > 0 ? 1f : 0f));

        if (hasInput()) {
            etInput = new EditText(context);
            etInput.setSingleLine(true);
            root.addView(etInput, new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }

        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        buttons.setGravity(Gravity.END);
        TextView tvCancel = button(context, 0xFF666666);
        TextView confirm = button(context, XPopup.getPrimaryColor());
        buttons.addView(tvCancel);
        buttons.addView(confirm);
        root.addView(buttons, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        bindViews(tvTitle, tvContent, tvCancel, confirm);
        return root;
    }

    private TextView button(Context context, int color) {
        TextView button = new TextView(context);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        button.setTextColor(color);
        button.setPadding(dp(16), dp(12), dp(16), dp(12));
        button.setClickable(true);
        return button;
    }

    private void bindViews(TextView tvTitle, TextView tvContent, TextView tvCancel,
            TextView confirm) {
        tvConfirm = confirm;
        if (tvTitle != null) {
            tvTitle.setText(title);
            tvTitle.setVisibility(TextUtils.isEmpty(title) ? GONE : VISIBLE);
        }
        if (tvContent != null) {
            tvContent.setText(content);
            tvContent.setVisibility(TextUtils.isEmpty(content) ? GONE : VISIBLE);
            if (content instanceof Spanned) {
                tvContent.setMovementMethod(LinkMovementMethod.getInstance());
            }
        }
        if (etInput != null) {
            etInput.setHint(hint);
            if (!TextUtils.isEmpty(inputContent)) {
                etInput.setText(inputContent);
                etInput.setSelection(etInput.getText().length());
            }
        }
        if (tvCancel != null) {
            tvCancel.setText(TextUtils.isEmpty(cancelText) ? "取消" : cancelText);
            tvCancel.setVisibility(isHideCancel ? GONE : VISIBLE);
            tvCancel.setOnClickListener(v -> {
                if (cancelListener != null) {
                    cancelListener.onCancel();
                }
                if (popupInfo.autoDismiss) {
                    dismiss();
                }
            });
        }
        confirm.setText(TextUtils.isEmpty(confirmText) ? "确定" : confirmText);
        confirm.setOnClickListener(v -> {
            onConfirmClick();
            if (popupInfo.autoDismiss) {
                dismiss();
            }
        });
    }

    void onConfirmClick() {
        if (confirmListener != null) {
            confirmListener.onConfirm();
        }
    }

    int dp(int value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }
}
