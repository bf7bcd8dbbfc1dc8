/*
 * Wraps the inflated fragment_cancellation_step_2 layout, whose root must be a ConstraintLayout,
 * and holds twelve of its child views as final fields. inflate builds the view tree and passes it
 * to bind, and bind can also be called on a tree inflated elsewhere. bind resolves the children in
 * a fixed nested order and returns a binding only when all twelve were found. Otherwise it throws
 * a NullPointerException naming the first missing id.
 */
package com.brilavio.carjiji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.divider.MaterialDivider;
import com.brilavio.carjiji.R;

/**
 * 注销账号步骤2界面视图绑定实现类
 */
public final class FragmentCancellationStep2Binding implements ViewBinding {
    /**
     * 内容界面布局根视图
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The MaterialButton under R.id.btn_get_auth_code, first in bind's lookup order.
     */
    @NonNull
    public final MaterialButton btnGetAuthCode;

    /**
     * The MaterialButton under R.id.btn_submit.
     */
    @NonNull
    public final MaterialButton btnSubmit;

    /**
     * The CheckedTextView under R.id.ctv_agree; its checked state lives on the view, and the
     * binding keeps only the reference.
     */
    @NonNull
    public final CheckedTextView ctvAgree;

    /**
     * The MaterialDivider under R.id.divider2; it is still required, so its absence fails bind
     * like any other child.
     */
    @NonNull
    public final MaterialDivider divider2;

    /**
     * The EditText under R.id.et_auth_code.
     */
    @NonNull
    public final EditText etAuthCode;

    /**
     * Typed as a plain View, so whatever sits under R.id.iv_top_bg is accepted without a type
     * check.
     */
    @NonNull
    public final View ivTopBg;

    /**
     * 状态栏占位视图
     */
    @NonNull
    public final View statusBarView;

    /**
     * 标题栏视图
     */
    @NonNull
    public final MaterialToolbar topAppBar;

    /**
     * The TextView under R.id.tv_phone.
     */
    @NonNull
    public final TextView tvPhone;

    /**
     * The TextView under R.id.tv_phone_label.
     */
    @NonNull
    public final TextView tvPhoneLabel;

    /**
     * The TextView under R.id.tv_title.
     */
    @NonNull
    public final TextView tvTitle;

    /**
     * The TextView under R.id.tv_title_desc, the final lookup in bind.
     */
    @NonNull
    public final TextView tvTitleDesc;

    /**
     * FragmentCancellationStep2Binding 类构造方法
     *
     * @param rootView 根视图
     */
    private FragmentCancellationStep2Binding(
            @NonNull ConstraintLayout rootView,
            @NonNull MaterialButton btnGetAuthCode,
            @NonNull MaterialButton btnSubmit,
            @NonNull CheckedTextView ctvAgree,
            @NonNull MaterialDivider divider2,
            @NonNull EditText etAuthCode,
            @NonNull View ivTopBg,
            @NonNull View statusBarView,
            @NonNull MaterialToolbar topAppBar,
            @NonNull TextView tvPhone,
            @NonNull TextView tvPhoneLabel,
            @NonNull TextView tvTitle,
            @NonNull TextView tvTitleDesc
    ) {
        // Called only from bind once every lookup has succeeded, so all twelve fields are
        // non-null.
        this.rootView = rootView;
        this.btnGetAuthCode = btnGetAuthCode;
        this.btnSubmit = btnSubmit;
        this.ctvAgree = ctvAgree;
        this.divider2 = divider2;
        this.etAuthCode = etAuthCode;
        this.ivTopBg = ivTopBg;
        this.statusBarView = statusBarView;
        this.topAppBar = topAppBar;
        this.tvPhone = tvPhone;
        this.tvPhoneLabel = tvPhoneLabel;
        this.tvTitle = tvTitle;
        this.tvTitleDesc = tvTitleDesc;
    }

    /**
     * 获取界面布局根视图
     *
     * @return 界面布局根视图
     */
    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * 填充视图
     *
     * @param inflater LayoutInflater 布局填充器
     * @return 返回 FragmentCancellationStep2Binding 视图绑定实现类
     */
    @NonNull
    public static FragmentCancellationStep2Binding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attachment: the root comes back detached and without layout params from
        // a container.
        return inflate(inflater, null, false);
    }

    /**
     * 填充视图
     *
     * @param inflater   LayoutInflater 布局填充器
     * @param parent     视图父级布局
     * @param attachToRoot 是否添加到父级布局
     * @return 返回 FragmentCancellationStep2Binding 视图绑定实现类
     */
    @NonNull
    public static FragmentCancellationStep2Binding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToRoot
    ) {
        // The inflater never attaches here, so root is the layout's ConstraintLayout. Attachment
        // happens through addView, which needs a non-null parent when attachToRoot is true.
        View root = inflater.inflate(R.layout.fragment_cancellation_step_2, parent, false);
        if (attachToRoot) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * 获取视图绑定实现类
     *
     * @param view 需要绑定的 View 视图
     * @return 返回 FragmentCancellationStep2Binding 视图绑定实现类
     */
    @NonNull
    public static FragmentCancellationStep2Binding bind(@NonNull View view) {
        // tvTitleDescId, the last of these ids, is reused below as the slot that carries whichever
        // id failed to the single throw.
        @IdRes int btnGetAuthCodeId = R.id.btn_get_auth_code;
        @IdRes int btnSubmitId = R.id.btn_submit;
        @IdRes int ctvAgreeId = R.id.ctv_agree;
        @IdRes int divider2Id = R.id.divider2;
        @IdRes int etAuthCodeId = R.id.et_auth_code;
        @IdRes int ivTopBgId = R.id.iv_top_bg;
        @IdRes int statusBarViewId = R.id.status_bar_view;
        @IdRes int topAppBarId = R.id.topAppBar;
        @IdRes int tvPhoneId = R.id.tv_phone;
        @IdRes int tvPhoneLabelId = R.id.tv_phone_label;
        @IdRes int tvTitleId = R.id.tv_title;
        @IdRes int tvTitleDescId = R.id.tv_title_desc;

        // Each lookup runs only if every earlier one returned a view, so the search stops at the
        // first missing child.
        MaterialButton btnGetAuthCode = ViewBindings.findChildViewById(view, btnGetAuthCodeId);// R.id.btn_get_auth_code
        if (btnGetAuthCode != null) {
            MaterialButton btnSubmit = ViewBindings.findChildViewById(view, btnSubmitId);// R.id.btn_submit
            if (btnSubmit != null) {
                CheckedTextView ctvAgree = ViewBindings.findChildViewById(view, ctvAgreeId);// R.id.ctv_agree
                if (ctvAgree != null) {
                    MaterialDivider divider2 = ViewBindings.findChildViewById(view, divider2Id);// R.id.divider2
                    if (divider2 != null) {
                        // The edit text is looked up only after the divider was found, so a
                        // missing divider is reported as R.id.divider2 even if later views exist.
                        EditText etAuthCode = ViewBindings.findChildViewById(view, etAuthCodeId);// R.id.et_auth_code
                        if (etAuthCode != null) {
                            View ivTopBg = ViewBindings.findChildViewById(view, ivTopBgId);// R.id.iv_top_bg
                            if (ivTopBg != null) {
                                View statusBarView = ViewBindings.findChildViewById(view, statusBarViewId);// R.id.status_bar_view
                                if (statusBarView != null) {
                                    MaterialToolbar topAppBar = ViewBindings.findChildViewById(view, topAppBarId);// R.id.topAppBar
                                    if (topAppBar != null) {
                                        TextView tvPhone = ViewBindings.findChildViewById(view, tvPhoneId);// R.id.tv_phone
                                        if (tvPhone != null) {
                                            TextView tvPhoneLabel = ViewBindings.findChildViewById(view, tvPhoneLabelId);// R.id.tv_phone_label
                                            if (tvPhoneLabel != null) {
                                                TextView tvTitle = ViewBindings.findChildViewById(view, tvTitleId);// R.id.tv_title
                                                if (tvTitle != null) {
                                                    TextView tvTitleDesc = ViewBindings.findChildViewById(view, tvTitleDescId);// R.id.tv_title_desc
                                                    if (tvTitleDesc != null) {
                                                        // The cast requires the bound view to be a
                                                        // ConstraintLayout; any other root type throws
                                                        // ClassCastException here.
                                                        return new FragmentCancellationStep2Binding((ConstraintLayout) view, btnGetAuthCode, btnSubmit, ctvAgree, divider2, etAuthCode, ivTopBg, statusBarView, topAppBar, tvPhone, tvPhoneLabel, tvTitle, tvTitleDesc);
                                                    }
                                                } else {
                                                    // Example: if the title is missing after nine
                                                    // successful lookups, R.id.tv_title goes into the
                                                    // slot. A missing title description needs no branch
                                                    // since the slot already holds its id.
                                                    tvTitleDescId = tvTitleId;
                                                }
                                            } else {
                                                tvTitleDescId = tvPhoneLabelId;
                                            }
                                        } else {
                                            tvTitleDescId = tvPhoneId;
                                        }
                                    } else {
                                        tvTitleDescId = topAppBarId;
                                    }
                                } else {
                                    tvTitleDescId = statusBarViewId;
                                }
                            } else {
                                tvTitleDescId = ivTopBgId;
                            }
                        } else {
                            tvTitleDescId = etAuthCodeId;
                        }
                    } else {
                        tvTitleDescId = divider2Id;
                    }
                } else {
                    tvTitleDescId = ctvAgreeId;
                }
            } else {
                tvTitleDescId = btnSubmitId;
            }
        } else {
            // The outermost else covers a missing first button, so the message then names
            // R.id.btn_get_auth_code.
            tvTitleDescId = btnGetAuthCodeId;
        }
        // getResourceName maps the chosen id to its resource entry name for the exception text.
        throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(tvTitleDescId));
    }
}
