/*
 * Binds the four children of the fragment_video_hot layout to final fields: a video list, its
 * refresh container, a nested state view and a toolbar. inflate creates the tree and forwards its
 * root to bind. bind looks each child up in a fixed order, turns the state view into a
 * LayoutStateViewBinding, and throws a NullPointerException with the resource name of the first
 * missing ID.
 */
package com.brilavio.carjiji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.brilavio.carjiji.R;

/**
 * Unlike the common video layout it has no city label, so bind checks only four IDs.
 */
public final class FragmentVideoHotBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvVideo;

  @NonNull
  public final SmartRefreshLayout srlVideo;

  @NonNull
  public final LayoutStateViewBinding stateView;

  @NonNull
  public final MaterialToolbar topAppBar;

  private FragmentVideoHotBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvVideo, @NonNull SmartRefreshLayout srlVideo,
      @NonNull LayoutStateViewBinding stateView, @NonNull MaterialToolbar topAppBar) {
    this.rootView = rootView;
    this.rvVideo = rvVideo;
    this.srlVideo = srlVideo;
    this.stateView = stateView;
    this.topAppBar = topAppBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVideoHotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVideoHotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the layout root as the return value for bind; the parent only supplies
    // layout params.
    View root = inflater.inflate(R.layout.fragment_video_hot, parent, false);
    // A null parent with attachToParent true throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVideoHotBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Setting id before each search lets the code after the block report exactly which lookup
      // failed.
      id = R.id.rv_video;
      RecyclerView rvVideo = ViewBindings.findChildViewById(rootView, id);
      if (rvVideo == null) {
        break missingId;
      }

      id = R.id.srl_video;
      SmartRefreshLayout srlVideo = ViewBindings.findChildViewById(rootView, id);
      if (srlVideo == null) {
        break missingId;
      }

      id = R.id.state_view;
      View stateView = ViewBindings.findChildViewById(rootView, id);
      if (stateView == null) {
        break missingId;
      }
      // Resolves the included layout's own views from the root just found.
      LayoutStateViewBinding binding_stateView = LayoutStateViewBinding.bind(stateView);

      id = R.id.topAppBar;
      MaterialToolbar topAppBar = ViewBindings.findChildViewById(rootView, id);
      if (topAppBar == null) {
        break missingId;
      }

      return new FragmentVideoHotBinding((LinearLayout) rootView, rvVideo, srlVideo,
          binding_stateView, topAppBar);
    }
    // E.g. a missing srl_video gives "Missing required view with ID:
    // com.brilavio.carjiji:id/srl_video".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
