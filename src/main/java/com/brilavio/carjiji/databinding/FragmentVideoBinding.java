/*
 * Binds the fragment_video layout, whose root is a LinearLayout, to typed fields. The fields cover
 * a banner, two RecyclerViews with their title and "more" TextViews, a search TextView, an
 * ImageView, a toolbar, a NestedScrollView and a SmartRefreshLayout. inflate creates the tree and
 * hands its root to bind. bind looks up twelve descendant ids in a fixed order, throws on the
 * first missing one and otherwise passes them to the private constructor. Here the
 * SmartRefreshLayout is a descendant found by id, so getRoot returns the LinearLayout, not the
 * refresh layout.
 */
package com.brilavio.carjiji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;
import com.brilavio.carjiji.R;

public final class FragmentVideoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Only stored here; this class sets no adapter or data on the banner.
   */
  @NonNull
  public final Banner bannerVideo;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final RecyclerView rvHotVideo;

  @NonNull
  public final RecyclerView rvRecommendVideo;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * Found by id under the root, so it is a separate view from the LinearLayout that getRoot
   * returns.
   */
  @NonNull
  public final SmartRefreshLayout srlVideo;

  @NonNull
  public final MaterialToolbar topAppBar;

  @NonNull
  public final TextView tvHotVideo;

  @NonNull
  public final TextView tvHotVideoMore;

  @NonNull
  public final TextView tvRecommendVideo;

  @NonNull
  public final TextView tvRecommendVideoMore;

  @NonNull
  public final TextView tvSearch;

  /**
   * Private, so instances come only from bind after all twelve lookups return non-null views.
   */
  private FragmentVideoBinding(@NonNull LinearLayout rootView, @NonNull Banner bannerVideo,
      @NonNull ImageView ivMore, @NonNull RecyclerView rvHotVideo,
      @NonNull RecyclerView rvRecommendVideo, @NonNull NestedScrollView scrollView,
      @NonNull SmartRefreshLayout srlVideo, @NonNull MaterialToolbar topAppBar,
      @NonNull TextView tvHotVideo, @NonNull TextView tvHotVideoMore,
      @NonNull TextView tvRecommendVideo, @NonNull TextView tvRecommendVideoMore,
      @NonNull TextView tvSearch) {
    this.rootView = rootView;
    this.bannerVideo = bannerVideo;
    this.ivMore = ivMore;
    this.rvHotVideo = rvHotVideo;
    this.rvRecommendVideo = rvRecommendVideo;
    this.scrollView = scrollView;
    this.srlVideo = srlVideo;
    this.topAppBar = topAppBar;
    this.tvHotVideo = tvHotVideo;
    this.tvHotVideoMore = tvHotVideoMore;
    this.tvRecommendVideo = tvRecommendVideo;
    this.tvRecommendVideoMore = tvRecommendVideoMore;
    this.tvSearch = tvSearch;
  }

  /**
   * Narrows the return type to LinearLayout so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the layout's own root is returned and bound; parent is attached to
    // separately below.
    View root = inflater.inflate(R.layout.fragment_video, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVideoBinding bind(@NonNull View rootView) {
    // When a required view is missing, id holds the id that was not found.
    int id;
    // Each step sets id and then searches; the first null breaks out with id still naming that
    // view.
    missingId: {
      id = R.id.banner_video;
      // The found view is assigned to Banner without an explicit check, so a view of another class
      // under banner_video throws ClassCastException here.
      Banner bannerVideo = ViewBindings.findChildViewById(rootView, id);
      if (bannerVideo == null) {
        break missingId;
      }

      id = R.id.iv_more;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.rv_hot_video;
      RecyclerView rvHotVideo = ViewBindings.findChildViewById(rootView, id);
      if (rvHotVideo == null) {
        break missingId;
      }

      id = R.id.rv_recommend_video;
      RecyclerView rvRecommendVideo = ViewBindings.findChildViewById(rootView, id);
      if (rvRecommendVideo == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // Looked up like any other child, because in this layout the refresh layout sits inside the
      // LinearLayout root rather than being the root.
      id = R.id.srl_video;
      SmartRefreshLayout srlVideo = ViewBindings.findChildViewById(rootView, id);
      if (srlVideo == null) {
        break missingId;
      }

      id = R.id.topAppBar;
      MaterialToolbar topAppBar = ViewBindings.findChildViewById(rootView, id);
      if (topAppBar == null) {
        break missingId;
      }

      id = R.id.tv_hot_video;
      TextView tvHotVideo = ViewBindings.findChildViewById(rootView, id);
      if (tvHotVideo == null) {
        break missingId;
      }

      id = R.id.tv_hot_video_more;
      TextView tvHotVideoMore = ViewBindings.findChildViewById(rootView, id);
      if (tvHotVideoMore == null) {
        break missingId;
      }

      id = R.id.tv_recommend_video;
      TextView tvRecommendVideo = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommendVideo == null) {
        break missingId;
      }

      id = R.id.tv_recommend_video_more;
      TextView tvRecommendVideoMore = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommendVideoMore == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout, so another root type throws
      // ClassCastException even after every lookup succeeded.
      return new FragmentVideoBinding((LinearLayout) rootView, bannerVideo, ivMore, rvHotVideo,
          rvRecommendVideo, scrollView, srlVideo, topAppBar, tvHotVideo, tvHotVideoMore,
          tvRecommendVideo, tvRecommendVideoMore, tvSearch);
    }
    // For example, if tv_hot_video_more is missing, the first eight lookups succeed and the
    // message names tv_hot_video_more. tv_recommend_video and the ids after it are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
