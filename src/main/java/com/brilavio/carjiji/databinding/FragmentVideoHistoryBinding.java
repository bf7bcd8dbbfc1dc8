/*
 * Holds the views of the fragment_video_history layout: a history list, its refresh container, a
 * nested state view, a toolbar and a clear label. The inflate overloads build the view tree and
 * pass its root to bind. bind finds each child by ID in a fixed order, wraps the state view in a
 * LayoutStateViewBinding, and throws a NullPointerException naming the first missing ID. Instances
 * are made only through bind, so every field is set.
 */
package com.brilavio.carjiji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.brilavio.carjiji.R;

public final class FragmentVideoHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvVideoHistory;

  @NonNull
  public final SmartRefreshLayout srlVideoHistory;

  /**
   * Typed binding of the included state layout, built from the view found under the state_view ID.
   */
  @NonNull
  public final LayoutStateViewBinding stateView;

  @NonNull
  public final MaterialToolbar topAppBar;

  @NonNull
  public final TextView tvClear;

  private FragmentVideoHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvVideoHistory, @NonNull SmartRefreshLayout srlVideoHistory,
      @NonNull LayoutStateViewBinding stateView, @NonNull MaterialToolbar topAppBar,
      @NonNull TextView tvClear) {
    this.rootView = rootView;
    this.rvVideoHistory = rvVideoHistory;
    this.srlVideoHistory = srlVideoHistory;
    this.stateView = stateView;
    this.topAppBar = topAppBar;
    this.tvClear = tvClear;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVideoHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVideoHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the layout root that bind casts; attaching is
    // done below, and only on request.
    View root = inflater.inflate(R.layout.fragment_video_history, parent, false);
    // Requires a non-null parent when true; otherwise addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVideoHistoryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.rv_video_history;
      RecyclerView rvVideoHistory = ViewBindings.findChildViewById(rootView, id);
      if (rvVideoHistory == null) {
        break missingId;
      }

      id = R.id.srl_video_history;
      SmartRefreshLayout srlVideoHistory = ViewBindings.findChildViewById(rootView, id);
      if (srlVideoHistory == null) {
        break missingId;
      }

      id = R.id.state_view;
      View stateView = ViewBindings.findChildViewById(rootView, id);
      if (stateView == null) {
        break missingId;
      }
      // Built right after its root is found and before topAppBar and tv_clear are checked.
      LayoutStateViewBinding binding_stateView = LayoutStateViewBinding.bind(stateView);

      id = R.id.topAppBar;
      MaterialToolbar topAppBar = ViewBindings.findChildViewById(rootView, id);
      if (topAppBar == null) {
        break missingId;
      }

      id = R.id.tv_clear;
      TextView tvClear = ViewBindings.findChildViewById(rootView, id);
      if (tvClear == null) {
        break missingId;
      }

      // The cast to LinearLayout throws ClassCastException if bind is given a root of another
      // type.
      return new FragmentVideoHistoryBinding((LinearLayout) rootView, rvVideoHistory,
          srlVideoHistory, binding_stateView, topAppBar, tvClear);
    }
    // id still holds the ID that failed, e.g. com.brilavio.carjiji:id/tv_clear if the clear label
    // is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
