/*
 * Gives typed access to the views of the fragment_video_detail layout through nineteen public
 * final fields. These cover an app bar with a collapsing toolbar, three cards, a recommendation
 * list with its refresh container, a scroll view, six text views, an arrow image, a video player
 * view and a frame container. An instance comes from either inflate overload, which inflates the
 * layout and forwards its root to bind, or from bind on an existing tree. bind resolves eighteen
 * children by ID in a fixed order and uses the root itself as the coordinator layout. It throws a
 * NullPointerException naming the first ID it cannot find, so only a fully resolved set reaches
 * the private constructor.
 */
package com.brilavio.carjiji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.brilavio.carjiji.R;

public final class FragmentVideoDetailBinding implements ViewBinding {
  /**
   * Root of the layout and the same object as coordinatorLayout; bind casts the passed root to
   * CoordinatorLayout for both.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CollapsingToolbarLayout collapsingLayout;

  /**
   * Not a separate child: it refers to the root view, so changes made through it and through
   * getRoot() affect the same view.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final MaterialCardView cvDescInfo;

  @NonNull
  public final MaterialCardView cvMainInfo;

  @NonNull
  public final MaterialCardView cvRecommend;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final RecyclerView rvRecommendProduct;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final SmartRefreshLayout srlRecommendProduct;

  @NonNull
  public final MaterialToolbar topAppBar;

  @NonNull
  public final TextView tvEmptyState;

  @NonNull
  public final TextView tvProductContentLabel;

  @NonNull
  public final TextView tvProductDesc;

  @NonNull
  public final TextView tvProductTitle;

  @NonNull
  public final TextView tvRecommend;

  @NonNull
  public final TextView tvValidTime;

  /**
   * Player view from the GSYVideoPlayer library; this binding only holds the reference and neither
   * starts nor releases playback.
   */
  @NonNull
  public final StandardGSYVideoPlayer videoView;

  @NonNull
  public final FrameLayout webViewContainer;

  /**
   * Private, so instances come only from bind, after every reference has been checked for null.
   */
  private FragmentVideoDetailBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull CollapsingToolbarLayout collapsingLayout,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull MaterialCardView cvDescInfo,
      @NonNull MaterialCardView cvMainInfo, @NonNull MaterialCardView cvRecommend,
      @NonNull ImageView ivArrow, @NonNull RecyclerView rvRecommendProduct,
      @NonNull NestedScrollView scrollView, @NonNull SmartRefreshLayout srlRecommendProduct,
      @NonNull MaterialToolbar topAppBar, @NonNull TextView tvEmptyState,
      @NonNull TextView tvProductContentLabel, @NonNull TextView tvProductDesc,
      @NonNull TextView tvProductTitle, @NonNull TextView tvRecommend,
      @NonNull TextView tvValidTime, @NonNull StandardGSYVideoPlayer videoView,
      @NonNull FrameLayout webViewContainer) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.collapsingLayout = collapsingLayout;
    this.coordinatorLayout = coordinatorLayout;
    this.cvDescInfo = cvDescInfo;
    this.cvMainInfo = cvMainInfo;
    this.cvRecommend = cvRecommend;
    this.ivArrow = ivArrow;
    this.rvRecommendProduct = rvRecommendProduct;
    this.scrollView = scrollView;
    this.srlRecommendProduct = srlRecommendProduct;
    this.topAppBar = topAppBar;
    this.tvEmptyState = tvEmptyState;
    this.tvProductContentLabel = tvProductContentLabel;
    this.tvProductDesc = tvProductDesc;
    this.tvProductTitle = tvProductTitle;
    this.tvRecommend = tvRecommend;
    this.tvValidTime = tvValidTime;
    this.videoView = videoView;
    this.webViewContainer = webViewContainer;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVideoDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, no container layout params are applied and nothing is attached; the
    // caller adds getRoot() to a view tree itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVideoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the returned view is the CoordinatorLayout root that
    // bind casts; a parent, if given, only shapes the root's layout params.
    View root = inflater.inflate(R.layout.fragment_video_detail, parent, false);
    // Attaching needs a non-null parent; attachToParent true with a null parent throws
    // NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVideoDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Each lookup first stores its ID in id, so a break leaves the missing ID there for the
      // message after the block.
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.collapsing_layout;
      CollapsingToolbarLayout collapsingLayout = ViewBindings.findChildViewById(rootView, id);
      if (collapsingLayout == null) {
        break missingId;
      }

      // The coordinator layout is the root view itself.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      // The coordinator layout has no lookup or null check, so it can never be the ID named in the
      // error; a root that is not a CoordinatorLayout fails with ClassCastException at the cast
      // instead.
      id = R.id.cv_desc_info;
      MaterialCardView cvDescInfo = ViewBindings.findChildViewById(rootView, id);
      if (cvDescInfo == null) {
        break missingId;
      }

      id = R.id.cv_main_info;
      MaterialCardView cvMainInfo = ViewBindings.findChildViewById(rootView, id);
      if (cvMainInfo == null) {
        break missingId;
      }

      id = R.id.cv_recommend;
      MaterialCardView cvRecommend = ViewBindings.findChildViewById(rootView, id);
      if (cvRecommend == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.rv_recommend_product;
      RecyclerView rvRecommendProduct = ViewBindings.findChildViewById(rootView, id);
      if (rvRecommendProduct == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.srl_recommend_product;
      SmartRefreshLayout srlRecommendProduct = ViewBindings.findChildViewById(rootView, id);
      if (srlRecommendProduct == null) {
        break missingId;
      }

      id = R.id.topAppBar;
      MaterialToolbar topAppBar = ViewBindings.findChildViewById(rootView, id);
      if (topAppBar == null) {
        break missingId;
      }

      id = R.id.tv_empty_state;
      TextView tvEmptyState = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyState == null) {
        break missingId;
      }

      id = R.id.tv_product_content_label;
      TextView tvProductContentLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvProductContentLabel == null) {
        break missingId;
      }

      id = R.id.tv_product_desc;
      TextView tvProductDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvProductDesc == null) {
        break missingId;
      }

      id = R.id.tv_product_title;
      TextView tvProductTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvProductTitle == null) {
        break missingId;
      }

      id = R.id.tv_recommend;
      TextView tvRecommend = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommend == null) {
        break missingId;
      }

      id = R.id.tv_valid_time;
      TextView tvValidTime = ViewBindings.findChildViewById(rootView, id);
      if (tvValidTime == null) {
        break missingId;
      }

      // video_view is checked late in the order, so if it and an earlier view such as cv_desc_info
      // were both absent, the message would name only cv_desc_info.
      id = R.id.video_view;
      StandardGSYVideoPlayer videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      id = R.id.web_view_container;
      FrameLayout webViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (webViewContainer == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups have found a view; the constructor stores each
      // argument once in its final field.
      return new FragmentVideoDetailBinding((CoordinatorLayout) rootView, appBarLayout,
          collapsingLayout, coordinatorLayout, cvDescInfo, cvMainInfo, cvRecommend, ivArrow,
          rvRecommendProduct, scrollView, srlRecommendProduct, topAppBar, tvEmptyState,
          tvProductContentLabel, tvProductDesc, tvProductTitle, tvRecommend, tvValidTime,
          videoView, webViewContainer);
    }
    // getResourceName yields the full name, e.g. com.brilavio.carjiji:id/web_view_container when
    // that frame is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers of bind never receive a partly filled
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
