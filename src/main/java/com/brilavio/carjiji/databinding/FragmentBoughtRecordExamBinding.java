/*
 * Wraps the inflated fragment_bought_record_exam layout, whose root must be a FrameLayout, and
 * exposes its RecyclerView, SmartRefreshLayout and included state view as final fields. inflate
 * builds the view tree and hands it to bind, and callers that already have a tree can call bind
 * directly. bind checks every required child in a fixed order. It either returns a binding with
 * all references set or throws, so no instance ever holds a missing view.
 */
package com.brilavio.carjiji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.brilavio.carjiji.R;

/**
 * 购买记录-考试界面视图绑定实现类
 */
public final class FragmentBoughtRecordExamBinding implements ViewBinding {
    /**
     * 内容布局根视图
     */
    @NonNull
    private final FrameLayout rootView;

    /**
     * RecyclerView 列表视图
     */
    @NonNull
    public final RecyclerView rvBoughtRecordExam;

    /**
     * SmartRefreshLayout 下拉刷新界面视图
     */
    @NonNull
    public final SmartRefreshLayout srlBoughtRecordExam;

    /**
     * 状态视图布局绑定类
     */
    @NonNull
    public final LayoutStateViewBinding stateView;

    /**
     * FragmentBoughtRecordExamBinding 类构造方法
     *
     * @param rootView 内容布局根视图
     */
    private FragmentBoughtRecordExamBinding(
            @NonNull FrameLayout rootView,
            @NonNull RecyclerView rvBoughtRecordExam,
            @NonNull SmartRefreshLayout srlBoughtRecordExam,
            @NonNull LayoutStateViewBinding stateView
    ) {
        // Only bind reaches this private constructor, and only after every lookup has succeeded,
        // so none of the stored references is null.
        this.rootView = rootView;
        this.rvBoughtRecordExam = rvBoughtRecordExam;
        this.srlBoughtRecordExam = srlBoughtRecordExam;
        this.stateView = stateView;
    }

    /**
     * 获取根视图布局
     *
     * @return 内容布局根视图
     */
    @NonNull
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * 填充视图
     *
     * @param inflater LayoutInflater 布局填充器
     * @return 返回 FragmentBoughtRecordExamBinding 视图绑定实现类
     */
    @NonNull
    public static FragmentBoughtRecordExamBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent and no attachment, so the root gets no layout params from a parent and
        // the caller must add it to a container itself.
        return inflate(inflater, null, false);
    }

    /**
     * 填充视图
     *
     * @param inflater   LayoutInflater 布局填充器
     * @param parent     视图父级布局
     * @param attachToRoot 是否添加到父级布局
     * @return 返回 FragmentBoughtRecordExamBinding 视图绑定实现类
     */
    @NonNull
    public static FragmentBoughtRecordExamBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToRoot
    ) {
        // Inflating with attachToRoot false makes the inflater return the layout root itself,
        // which bind needs. Attachment is then done by hand, so attachToRoot true requires a
        // non-null parent.
        View root = inflater.inflate(R.layout.fragment_bought_record_exam, parent, false);
        if (attachToRoot) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * 视图绑定实现类
     *
     * @param view 需要视图绑定的 View 视图
     * @return 返回 FragmentBoughtRecordExamBinding 视图绑定实现类
     */
    @NonNull
    public static FragmentBoughtRecordExamBinding bind(@NonNull View view) {
        @IdRes int rvBoughtRecordExamId = R.id.rv_bought_record_exam;// RecyclerView 列表视图
        @IdRes int srlBoughtRecordExamId = R.id.srl_bought_record_exam;// SmartRefreshLayout 下拉刷新界面视图
        @IdRes int stateViewId = R.id.state_view;// 状态视图布局绑定类

        // The first lookup that returns null ends the chain, and the list id variable is reused to
        // carry the missing view's id down to the throw.
        RecyclerView rvBoughtRecordExam = ViewBindings.findChildViewById(view, rvBoughtRecordExamId);// R.id.rv_bought_record_exam
        if (rvBoughtRecordExam != null) {
            SmartRefreshLayout srlBoughtRecordExam = ViewBindings.findChildViewById(view, srlBoughtRecordExamId);// R.id.srl_bought_record_exam
            if (srlBoughtRecordExam != null) {
                View stateView = ViewBindings.findChildViewById(view, stateViewId);// R.id.state_view
                if (stateView != null) {
                    LayoutStateViewBinding layoutStateViewBinding = LayoutStateViewBinding.bind(stateView);
                    // The cast requires the bound view to be a FrameLayout; any other root type
                    // fails here with ClassCastException.
                    return new FragmentBoughtRecordExamBinding((FrameLayout) view, rvBoughtRecordExam, srlBoughtRecordExam, layoutStateViewBinding);
                } else {
                    rvBoughtRecordExamId = stateViewId;
                }
            } else {
                rvBoughtRecordExamId = srlBoughtRecordExamId;
            }
        }
        // Example: if the list is found but the refresh layout is absent, the id was set to
        // R.id.srl_bought_record_exam, so getResourceName puts that entry name in the message.
        throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(rvBoughtRecordExamId));
    }
}
