/*
 * Gives typed, final references to the views of the fragment_video_lesson3 layout: a list, refresh
 * layout, state view, toolbar and the tv_city text view. Each inflate overload inflates that
 * layout and then calls bind. bind resolves every required child by id in a fixed order and wraps
 * state_view in a LayoutStateViewBinding. It throws a NullPointerException naming the first id it
 * cannot find, and otherwise builds the instance around the root cast to LinearLayout.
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

public final class FragmentVideoLesson3Binding implements ViewBinding {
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

  @NonNull
  public final TextView tvCity;

  private FragmentVideoLesson3Binding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvVideo, @NonNull SmartRefreshLayout srlVideo,
      @NonNull LayoutStateViewBinding stateView, @NonNull MaterialToolbar topAppBar,
      @NonNull TextView tvCity) {
    this.rootView = rootView;
    this.rvVideo = rvVideo;
    this.srlVideo = srlVideo;
    this.stateView = stateView;
    this.topAppBar = topAppBar;
    this.tvCity = tvCity;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVideoLesson3Binding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root without parent-built LayoutParams, so its layout_ attributes
    // stay unapplied until it is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVideoLesson3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with parent only for LayoutParams and is attached by addView below;
    // attachToParent true with a null parent fails at that call.
    View root = inflater.inflate(R.layout.fragment_video_lesson3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVideoLesson3Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run rv_video, srl_video, state_view, topAppBar, tv_city, and id keeps the one in
    // progress. If only srl_video and tv_city are absent, the break happens at srl_video and the
    // message names it.
    missingId: {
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
      // Wrapping gives the stateView field typed access to the state layout's own children.
      LayoutStateViewBinding binding_stateView = LayoutStateViewBinding.bind(stateView);

      id = R.id.topAppBar;
      MaterialToolbar topAppBar = ViewBindings.findChildViewById(rootView, id);
      if (topAppBar == null) {
        break missingId;
      }

      id = R.id.tv_city;
      TextView tvCity = ViewBindings.findChildViewById(rootView, id);
      if (tvCity == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other root type raises ClassCastException here.
      return new FragmentVideoLesson3Binding((LinearLayout) rootView, rvVideo, srlVideo,
          binding_stateView, topAppBar, tvCity);
    }
    // getResourceName turns the int id back into its package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
