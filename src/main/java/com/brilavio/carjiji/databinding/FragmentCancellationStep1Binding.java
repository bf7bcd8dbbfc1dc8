/*
 * Wraps the inflated fragment_cancellation_step_1 layout, whose root must be a ConstraintLayout,
 * and exposes six of its child views as final fields. inflate creates the tree and forwards it to
 * bind, which resolves the children one by one in declaration order. Either all six are found and
 * a binding is returned, or bind throws a NullPointerException naming the first missing id, so a
 * constructed binding never holds null views.
 */
package com.brilavio.carjiji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.brilavio.carjiji.R;

/**
 * 注销账号步骤1界面视图绑定实现类
 */
public final class FragmentCancellationStep1Binding implements ViewBinding {
    /**
     * 内容界面布局根视图
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The MaterialButton found under R.id.btn_next_step.
     */
    @NonNull
    public final MaterialButton btnNextStep;

    /**
     * Declared as a plain View, so the lookup for R.id.iv_top_bg accepts any view type there, and
     * callers get no type-specific methods without a cast.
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
     * The TextView found under R.id.tv_tips.
     */
    @NonNull
    public final TextView tvTips;

    /**
     * The TextView found under R.id.tv_title; it is also the last lookup in bind.
     */
    @NonNull
    public final TextView tvTitle;

    /**
     * FragmentCancellationStep1Binding 类构造方法
     *
     * @param rootView 根视图
     */
    private FragmentCancellationStep1Binding(
            @NonNull ConstraintLayout rootView,
            @NonNull MaterialButton btnNextStep,
            @NonNull View ivTopBg,
            @NonNull View statusBarView,
            @NonNull MaterialToolbar topAppBar,
            @NonNull TextView tvTips,
            @NonNull TextView tvTitle
    ) {
        // Reached only from bind, after all six lookups returned non-null views.
        this.rootView = rootView;
        this.btnNextStep = btnNextStep;
        this.ivTopBg = ivTopBg;
        this.statusBarView = statusBarView;
        this.topAppBar = topAppBar;
        this.tvTips = tvTips;
        this.tvTitle = tvTitle;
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
     * @return 返回 FragmentCancellationStep1Binding 视图绑定实现类
     */
    @NonNull
    public static FragmentCancellationStep1Binding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the returned root is detached and has no container layout
        // params.
        return inflate(inflater, null, false);
    }

    /**
     * 填充视图
     *
     * @param inflater   LayoutInflater 布局填充器
     * @param parent     视图父级布局
     * @param attachToRoot 是否添加到父级布局
     * @return 返回 FragmentCancellationStep1Binding 视图绑定实现类
     */
    @NonNull
    public static FragmentCancellationStep1Binding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToRoot
    ) {
        // attachToRoot false keeps root as the layout's own ConstraintLayout instead of the
        // parent. When attachToRoot is true, the parent must be non-null because addView is called
        // on it.
        View root = inflater.inflate(R.layout.fragment_cancellation_step_1, parent, false);
        if (attachToRoot) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * 获取视图绑定实现类
     *
     * @param view 需要绑定的 View 视图
     * @return 返回 FragmentCancellationStep1Binding 视图绑定实现类
     */
    @NonNull
    public static FragmentCancellationStep1Binding bind(@NonNull View view) {
        // The last id variable, tvTitleId, doubles as the error slot: each else branch below
        // overwrites it with the id that failed.
        @IdRes int btnNextStepId = R.id.btn_next_step;
        @IdRes int ivTopBgId = R.id.iv_top_bg;
        @IdRes int statusBarViewId = R.id.status_bar_view;
        @IdRes int topAppBarId = R.id.topAppBar;
        @IdRes int tvTipsId = R.id.tv_tips;
        @IdRes int tvTitleId = R.id.tv_title;

        // Lookups follow the field order; the first null skips every later lookup and falls
        // through to the throw.
        MaterialButton btnNextStep = ViewBindings.findChildViewById(view, btnNextStepId);// R.id.btn_next_step
        if (btnNextStep != null) {
            View ivTopBg = ViewBindings.findChildViewById(view, ivTopBgId);// R.id.iv_top_bg
            if (ivTopBg != null) {
                View statusBarView = ViewBindings.findChildViewById(view, statusBarViewId);// R.id.status_bar_view
                if (statusBarView != null) {
                    MaterialToolbar topAppBar = ViewBindings.findChildViewById(view, topAppBarId);// R.id.topAppBar
                    if (topAppBar != null) {
                        TextView tvTips = ViewBindings.findChildViewById(view, tvTipsId);// R.id.tv_tips
                        if (tvTips != null) {
                            TextView tvTitle = ViewBindings.findChildViewById(view, tvTitleId);// R.id.tv_title
                            if (tvTitle != null) {
                                // The cast requires the bound view to be a ConstraintLayout;
                                // otherwise a ClassCastException is raised here.
                                return new FragmentCancellationStep1Binding((ConstraintLayout) view, btnNextStep, ivTopBg, statusBarView, topAppBar, tvTips, tvTitle);
                            }
                        } else {
                            // Example: if tv_tips is missing while the earlier four views exist,
                            // the error id becomes R.id.tv_tips. A missing tv_title needs no
                            // branch because the slot already holds its id.
                            tvTitleId = tvTipsId;
                        }
                    } else {
                        tvTitleId = topAppBarId;
                    }
                } else {
                    tvTitleId = statusBarViewId;
                }
            } else {
                tvTitleId = ivTopBgId;
            }
        } else {
            tvTitleId = btnNextStepId;
        }
        // getResourceName turns the chosen id into its resource entry name for the message.
        throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(tvTitleId));
    }
}
