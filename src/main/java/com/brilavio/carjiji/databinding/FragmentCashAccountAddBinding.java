/*
 * Wraps the inflated fragment_cash_account_add layout, whose root must be a ConstraintLayout, and
 * exposes twelve of its child views as final fields. inflate builds the tree and passes it to
 * bind, and bind can also be given a tree inflated elsewhere. bind resolves the children one after
 * another and returns only a fully populated binding. The first missing child ends the search with
 * a NullPointerException naming its id.
 */
package com.brilavio.carjiji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.radiobutton.MaterialRadioButton;
import com.brilavio.carjiji.R;

/**
 * 新增提现账号界面视图绑定实现类
 */
public final class FragmentCashAccountAddBinding implements ViewBinding {
    /**
     * 内容布局根视图
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The MaterialButton under R.id.btn_add, the first child bind requires.
     */
    @NonNull
    public final MaterialButton btnAdd;

    /**
     * MaterialCardView 卡片视图
     */
    @NonNull
    public final MaterialCardView cvContent;

    /**
     * The EditText under R.id.et_account.
     */
    @NonNull
    public final EditText etAccount;

    /**
     * The EditText under R.id.et_name.
     */
    @NonNull
    public final EditText etName;

    /**
     * The MaterialRadioButton under R.id.rb_account_type.
     */
    @NonNull
    public final MaterialRadioButton rbAccountType;

    /**
     * The MaterialRadioButton under R.id.rb_set_default; its checked state is read from the view,
     * since the binding keeps only the reference.
     */
    @NonNull
    public final MaterialRadioButton rbSetDefault;

    /**
     * MaterialToolbar 标题栏视图
     */
    @NonNull
    public final MaterialToolbar topAppBar;

    /**
     * The TextView under R.id.tv_account.
     */
    @NonNull
    public final TextView tvAccount;

    /**
     * The TextView under R.id.tv_account_info.
     */
    @NonNull
    public final TextView tvAccountInfo;

    /**
     * The TextView under R.id.tv_account_type.
     */
    @NonNull
    public final TextView tvAccountType;

    /**
     * The TextView under R.id.tv_name.
     */
    @NonNull
    public final TextView tvName;

    /**
     * The TextView under R.id.tv_tips, the last child bind looks up.
     */
    @NonNull
    public final TextView tvTips;

    /**
     * FragmentCashAccountAddBinding 类构造方法
     *
     * @param rootView 内容布局根视图
     */
    private FragmentCashAccountAddBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull MaterialButton btnAdd,
            @NonNull MaterialCardView cvContent,
            @NonNull EditText etAccount,
            @NonNull EditText etName,
            @NonNull MaterialRadioButton rbAccountType,
            @NonNull MaterialRadioButton rbSetDefault,
            @NonNull MaterialToolbar topAppBar,
            @NonNull TextView tvAccount,
            @NonNull TextView tvAccountInfo,
            @NonNull TextView tvAccountType,
            @NonNull TextView tvName,
            @NonNull TextView tvTips
    ) {
        // Only bind calls this, after all twelve lookups returned views, so no field is ever null.
        this.rootView = rootView;
        this.btnAdd = btnAdd;
        this.cvContent = cvContent;
        this.etAccount = etAccount;
        this.etName = etName;
        this.rbAccountType = rbAccountType;
        this.rbSetDefault = rbSetDefault;
        this.topAppBar = topAppBar;
        this.tvAccount = tvAccount;
        this.tvAccountInfo = tvAccountInfo;
        this.tvAccountType = tvAccountType;
        this.tvName = tvName;
        this.tvTips = tvTips;
    }

    /**
     * 获取根视图布局
     *
     * @return 内容布局根视图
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
     * @return 返回 FragmentCashAccountAddBinding 视图绑定实现类
     */
    @NonNull
    public static FragmentCashAccountAddBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root is returned detached and without layout params supplied by a
        // container.
        return inflate(inflater, null, false);
    }

    /**
     * 填充视图
     *
     * @param inflater   LayoutInflater 布局填充器
     * @param parent     视图父级布局
     * @param attachToRoot 是否添加到父级布局
     * @return 返回 FragmentCashAccountAddBinding 视图绑定实现类
     */
    @NonNull
    public static FragmentCashAccountAddBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToRoot
    ) {
        // attachToRoot false makes the inflater return the layout's own root. A true attachToRoot
        // then relies on a non-null parent for addView.
        View root = inflater.inflate(R.layout.fragment_cash_account_add, parent, false);
        if (attachToRoot) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * 视图绑定实现类
     *
     * @param view 需要视图绑定的 View 视图
     * @return 返回 FragmentCashAccountAddBinding 视图绑定实现类
     */
    @NonNull
    public static FragmentCashAccountAddBinding bind(@NonNull View view) {
        // tvTipsId, last in this list, is later reused to carry the id of a missing view to the
        // throw.
        @IdRes int btnAddId = R.id.btn_add;// MaterialButton 按钮视图
        @IdRes int cvContentId = R.id.cv_content;// MaterialCardView 卡片视图
        @IdRes int etAccountId = R.id.et_account;// EditText 输入框视图
        @IdRes int etNameId = R.id.et_name;// EditText 输入框视图
        @IdRes int rbAccountTypeId = R.id.rb_account_type;// MaterialRadioButton 单选按钮视图
        @IdRes int rbSetDefaultId = R.id.rb_set_default;// MaterialRadioButton 单选按钮视图
        @IdRes int topAppBarId = R.id.topAppBar;// MaterialToolbar 标题栏视图
        @IdRes int tvAccountId = R.id.tv_account;// 账户
        @IdRes int tvAccountInfoId = R.id.tv_account_info;// 账户详情
        @IdRes int tvAccountTypeId = R.id.tv_account_type;// 账户类型
        @IdRes int tvNameId = R.id.tv_name;// 姓名
        @IdRes int tvTipsId = R.id.tv_tips;// 提示语

        // Lookups follow the field order and nest, so each one runs only when every earlier view
        // was found.
        MaterialButton btnAdd = ViewBindings.findChildViewById(view, btnAddId);// R.id.btn_add
        if (btnAdd != null) {
            MaterialCardView cvContent = ViewBindings.findChildViewById(view, cvContentId);// R.id.cv_content
            if (cvContent != null) {
                EditText etAccount = ViewBindings.findChildViewById(view, etAccountId);// R.id.et_account
                if (etAccount != null) {
                    EditText etName = ViewBindings.findChildViewById(view, etNameId);// R.id.et_name
                    if (etName != null) {
                        MaterialRadioButton rbAccountType = ViewBindings.findChildViewById(view, rbAccountTypeId);// R.id.rb_account_type
                        if (rbAccountType != null) {
                            // The second radio button is checked only once the first exists; if
                            // both are missing, only R.id.rb_account_type is reported, since the
                            // first miss stops the chain.
                            MaterialRadioButton rbSetDefault = ViewBindings.findChildViewById(view, rbSetDefaultId);// R.id.rb_set_default
                            if (rbSetDefault != null) {
                                MaterialToolbar topAppBar = ViewBindings.findChildViewById(view, topAppBarId);// R.id.topAppBar
                                if (topAppBar != null) {
                                    TextView tvAccount = ViewBindings.findChildViewById(view, tvAccountId);// R.id.tv_account
                                    if (tvAccount != null) {
                                        TextView tvAccountInfo = ViewBindings.findChildViewById(view, tvAccountInfoId);// R.id.tv_account_info
                                        if (tvAccountInfo != null) {
                                            TextView tvAccountType = ViewBindings.findChildViewById(view, tvAccountTypeId);// R.id.tv_account_type
                                            if (tvAccountType != null) {
                                                TextView tvName = ViewBindings.findChildViewById(view, tvNameId);// R.id.tv_name
                                                if (tvName != null) {
                                                    TextView tvTips = ViewBindings.findChildViewById(view, tvTipsId);// R.id.tv_tips
                                                    if (tvTips != null) {
                                                        // The cast requires the bound view to be a
                                                        // ConstraintLayout; otherwise it throws
                                                        // ClassCastException.
                                                        return new FragmentCashAccountAddBinding((ConstraintLayout) view, btnAdd, cvContent, etAccount, etName, rbAccountType, rbSetDefault, topAppBar, tvAccount, tvAccountInfo, tvAccountType, tvName, tvTips);
                                                    }
                                                } else {
                                                    // Example: if tv_name is missing after ten found
                                                    // views, R.id.tv_name is stored in the slot. When
                                                    // only tv_tips is missing, the slot already holds
                                                    // its own id, so no branch is needed.
                                                    tvTipsId = tvNameId;
                                                }
                                            } else {
                                                tvTipsId = tvAccountTypeId;
                                            }
                                        } else {
                                            tvTipsId = tvAccountInfoId;
                                        }
                                    } else {
                                        tvTipsId = tvAccountId;
                                    }
                                } else {
                                    tvTipsId = topAppBarId;
                                }
                            } else {
                                tvTipsId = rbSetDefaultId;
                            }
                        } else {
                            tvTipsId = rbAccountTypeId;
                        }
                    } else {
                        tvTipsId = etNameId;
                    }
                } else {
                    tvTipsId = etAccountId;
                }
            } else {
                tvTipsId = cvContentId;
            }
        } else {
            // A missing add button is caught by the outermost else and reported as R.id.btn_add.
            tvTipsId = btnAddId;
        }
        // getResourceName turns the id in the slot into its resource entry name for the message.
        throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(tvTipsId));
    }
}
