/*
 * Wraps the inflated fragment_cash_account layout, whose root must be a ConstraintLayout. It holds
 * the add button, list, refresh layout, toolbar and text view, plus the binding of an included
 * state layout. inflate creates the tree and passes it to bind, and bind also works on a tree
 * inflated elsewhere. bind returns only when all six children were found and otherwise throws a
 * NullPointerException that names the first missing id.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.brilavio.carjiji.R;

/**
 * 我的账号界面视图绑定实现类
 */
public final class FragmentCashAccountBinding implements ViewBinding {
    /**
     * 我的账号界面布局视图
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * MaterialButton 按钮视图
     */
    @NonNull
    public final MaterialButton btnAddAccount;

    /**
     * The RecyclerView under R.id.rv_cash_account.
     */
    @NonNull
    public final RecyclerView rvCashAccount;

    /**
     * SmartRefreshLayout 下拉刷新界面视图
     */
    @NonNull
    public final SmartRefreshLayout srlCashAccount;

    /**
     * 状态视图布局绑定类
     */
    @NonNull
    public final LayoutStateViewBinding stateView;

    /**
     * MaterialToolbar 标题栏视图
     */
    @NonNull
    public final MaterialToolbar topAppBar;

    /**
     * 我的账号文本
     */
    @NonNull
    public final TextView tvMyAccount;

    /**
     * FragmentCashAccountBinding 类构造方法
     *
     * @param rootView 界面布局根视图
     */
    private FragmentCashAccountBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull MaterialButton btnAddAccount,
            @NonNull RecyclerView rvCashAccount,
            @NonNull SmartRefreshLayout srlCashAccount,
            @NonNull LayoutStateViewBinding stateView,
            @NonNull MaterialToolbar topAppBar,
            @NonNull TextView tvMyAccount
    ) {
        // Reached only from bind after each lookup has succeeded; stateView receives the nested
        // binding rather than the raw included view.
        this.rootView = rootView;
        this.btnAddAccount = btnAddAccount;
        this.rvCashAccount = rvCashAccount;
        this.srlCashAccount = srlCashAccount;
        this.stateView = stateView;
        this.topAppBar = topAppBar;
        this.tvMyAccount = tvMyAccount;
    }

    /**
     * 获取界面布局根视图
     *
     * @return 我的账号界面布局视图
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
     * @return 返回 FragmentCashAccountBinding 视图绑定实现类
     */
    @NonNull
    public static FragmentCashAccountBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the root is detached and carries no layout params from a container.
        return inflate(inflater, null, false);
    }

    /**
     * 填充视图
     *
     * @param inflater   LayoutInflater 布局填充器
     * @param parent     视图父级布局
     * @param attachToRoot 是否添加到父级布局
     * @return 返回 FragmentCashAccountBinding 视图绑定实现类
     */
    @NonNull
    public static FragmentCashAccountBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToRoot
    ) {
        // attachToRoot false keeps root as the layout's own ConstraintLayout. When attachToRoot is
        // true, the parent must be non-null because addView is called on it.
        View root = inflater.inflate(R.layout.fragment_cash_account, parent, false);
        if (attachToRoot) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * 视图绑定实现类
     *
     * @param view 需要视图绑定的 View 视图
     * @return 返回 FragmentCashAccountBinding 视图绑定实现类
     */
    @NonNull
    public static FragmentCashAccountBinding bind(@NonNull View view) {
        // Here stateViewId, not the last id, is the variable that each failure branch below
        // overwrites with the missing id before the throw.
        @IdRes int btnAddAccountId = R.id.btn_add_account;// MaterialButton 按钮视图
        @IdRes int rvCashAccountId = R.id.rv_cash_account;// RecyclerView 列表视图
        @IdRes int srlCashAccountId = R.id.srl_cash_account;// SmartRefreshLayout 下拉刷新界面视图
        @IdRes int stateViewId = R.id.state_view;// 状态视图布局绑定类
        @IdRes int topAppBarId = R.id.topAppBar;// MaterialToolbar 标题栏视图
        @IdRes int tvMyAccountId = R.id.tv_my_account;// 我的账号文本

        // Each lookup runs only if every earlier one found its view; the first null skips the
        // rest.
        MaterialButton btnAddAccount = ViewBindings.findChildViewById(view, btnAddAccountId);// R.id.btn_add_account
        if (btnAddAccount != null) {
            RecyclerView rvCashAccount = ViewBindings.findChildViewById(view, rvCashAccountId);// R.id.rv_cash_account
            if (rvCashAccount != null) {
                SmartRefreshLayout srlCashAccount = ViewBindings.findChildViewById(view, srlCashAccountId);// R.id.srl_cash_account
                if (srlCashAccount != null) {
                    View stateView = ViewBindings.findChildViewById(view, stateViewId);// R.id.state_view
                    if (stateView != null) {
                        // The nested binding is built as soon as the state view is found, before
                        // the toolbar and text view are checked, so it is created even when a
                        // later lookup fails and bind throws.
                        LayoutStateViewBinding layoutStateViewBinding = LayoutStateViewBinding.bind(stateView);

                        MaterialToolbar topAppBar = ViewBindings.findChildViewById(view, topAppBarId);// R.id.topAppBar
                        if (topAppBar != null) {
                            TextView tvMyAccount = ViewBindings.findChildViewById(view, tvMyAccountId);// R.id.tv_my_account
                            if (tvMyAccount != null) {
                                // The cast requires the bound view to be a ConstraintLayout;
                                // otherwise a ClassCastException is thrown here.
                                return new FragmentCashAccountBinding((ConstraintLayout) view, btnAddAccount, rvCashAccount, srlCashAccount, layoutStateViewBinding, topAppBar, tvMyAccount);
                            } else {
                                // Example: if the toolbar is present but tv_my_account is missing,
                                // R.id.tv_my_account is stored in the slot and the message names
                                // that entry.
                                stateViewId = tvMyAccountId;
                            }
                        } else {
                            stateViewId = topAppBarId;
                        }
                    }
                } else {
                    stateViewId = srlCashAccountId;
                }
            } else {
                stateViewId = rvCashAccountId;
            }
        } else {
            // A missing add button is reported as R.id.btn_add_account. A missing state view needs
            // no branch because the slot already holds R.id.state_view.
            stateViewId = btnAddAccountId;
        }
        // getResourceName turns the id in the slot into its resource entry name for the exception
        // text.
        throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(stateViewId));
    }
}
