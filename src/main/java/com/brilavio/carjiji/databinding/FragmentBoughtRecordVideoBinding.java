/*
 * Wraps the inflated fragment_bought_record_video layout, whose root must be a FrameLayout, and
 * holds its list, its pull-to-refresh container and the binding of the included state layout.
 * inflate creates the tree and passes it to bind, while bind on its own can attach to a tree built
 * elsewhere. A binding only comes out of bind when all three children were found; otherwise bind
 * throws, naming the first missing id.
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
 * 购买记录-视频界面视图绑定实现类
 */
public final class FragmentBoughtRecordVideoBinding implements ViewBinding {
    /**
     * 内容布局根视图
     */
    @NonNull
    private final FrameLayout rootView;

    /**
     * RecyclerView 列表视图
     */
    @NonNull
    public final RecyclerView rvBoughtRecordVideo;

    /**
     * SmartRefreshLayout 下拉刷新界面视图
     */
    @NonNull
    public final SmartRefreshLayout srlBoughtRecordVideo;

    /**
     * 状态视图布局绑定类
     */
    @NonNull
    public final LayoutStateViewBinding stateView;

    /**
     * FragmentBoughtRecordVideoBinding 类构造方法
     *
     * @param rootView 内容布局根视图
     */
    private FragmentBoughtRecordVideoBinding(
            @NonNull FrameLayout rootView,
            @NonNull RecyclerView rvBoughtRecordVideo,
            @NonNull SmartRefreshLayout srlBoughtRecordVideo,
            @NonNull LayoutStateViewBinding stateView
    ) {
        // Assigned once from bind's successful lookups; the fields are final, so the binding
        // always refers to the same view objects.
        this.rootView = rootView;
        this.rvBoughtRecordVideo = rvBoughtRecordVideo;
        this.srlBoughtRecordVideo = srlBoughtRecordVideo;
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
     * @return 返回 FragmentBoughtRecordVideoBinding 视图绑定实现类
     */
    @NonNull
    public static FragmentBoughtRecordVideoBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut for inflating without a parent; the resulting root is detached and has no
        // layout params from a container.
        return inflate(inflater, null, false);
    }

    /**
     * 填充视图
     *
     * @param inflater   LayoutInflater 布局填充器
     * @param parent     视图父级布局
     * @param attachToRoot 是否添加到父级布局
     * @return 返回 FragmentBoughtRecordVideoBinding 视图绑定实现类
     */
    @NonNull
    public static FragmentBoughtRecordVideoBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToRoot
    ) {
        // The inflater never attaches the layout itself, so root is the layout's FrameLayout and
        // not the parent. When attachToRoot is true, the parent must be non-null for addView.
        View root = inflater.inflate(R.layout.fragment_bought_record_video, parent, false);
        if (attachToRoot) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * 视图绑定实现类
     *
     * @param view 需要视图绑定的 View 视图
     * @return 返回 FragmentBoughtRecordVideoBinding 视图绑定实现类
     */
    @NonNull
    public static FragmentBoughtRecordVideoBinding bind(@NonNull View view) {
        @IdRes int rvBoughtRecordVideoId = R.id.rv_bought_record_video;// RecyclerView 列表视图
        @IdRes int srlBoughtRecordVideoId = R.id.srl_bought_record_video;// SmartRefreshLayout 下拉刷新界面视图
        @IdRes int stateViewId = R.id.state_view;// 状态视图布局绑定类

        // Checks run list, then refresh layout, then state view. On a miss, the list id variable
        // is overwritten with the missing id so that one throw site can report any of them.
        RecyclerView rvBoughtRecordVideo = ViewBindings.findChildViewById(view, rvBoughtRecordVideoId);// R.id.rv_bought_record_video
        if (rvBoughtRecordVideo != null) {
            SmartRefreshLayout srlBoughtRecordVideo = ViewBindings.findChildViewById(view, srlBoughtRecordVideoId);// R.id.srl_bought_record_video
            if (srlBoughtRecordVideo != null) {
                View stateView = ViewBindings.findChildViewById(view, stateViewId);// R.id.state_view
                if (stateView != null) {
                    // The included layout gets its own binding, built from the found state view,
                    // and the stateView field stores that nested binding, not the raw view.
                    LayoutStateViewBinding layoutStateViewBinding = LayoutStateViewBinding.bind(stateView);
                    return new FragmentBoughtRecordVideoBinding((FrameLayout) view, rvBoughtRecordVideo, srlBoughtRecordVideo, layoutStateViewBinding);
                } else {
                    rvBoughtRecordVideoId = stateViewId;
                }
            } else {
                rvBoughtRecordVideoId = srlBoughtRecordVideoId;
            }
        }
        // If the list is missing, no reassignment happens, so the message still names
        // R.id.rv_bought_record_video; a missing state view reports R.id.state_view.
        throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(rvBoughtRecordVideoId));
    }
}
