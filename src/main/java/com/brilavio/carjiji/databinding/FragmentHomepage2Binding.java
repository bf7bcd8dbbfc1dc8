/*
 * Gives typed access to the CoordinatorLayout root of the fragment_homepage2 layout and 19 named
 * views inside it. inflate builds the view tree from that layout and passes it to bind. bind looks
 * up each required child by id in a fixed order and calls the private constructor only when all of
 * them are found, so a binding never exists with one of its views missing. After construction the
 * object holds only these final references and makes no further lookups.
 */
package com.brilavio.carjiji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;
import com.brilavio.carjiji.R;

public final class FragmentHomepage2Binding implements ViewBinding {
  /**
   * Kept private and typed as the concrete CoordinatorLayout. getRoot exposes it, and the cast in
   * bind ensures it really is that type.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final Banner bannerHomepage;

  @NonNull
  public final CollapsingToolbarLayout collapseLayout;

  /**
   * Typed only as View, so code that needs more than View methods on it must cast. bind accepts
   * any view class found under this id.
   */
  @NonNull
  public final View ivTopBg;

  @NonNull
  public final RecyclerView rvArticle;

  @NonNull
  public final RecyclerView rvWidget;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final SmartRefreshLayout srlHomepage;

  @NonNull
  public final View statusBarView;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final TextView tvExam;

  @NonNull
  public final TextView tvLessonNav;

  @NonNull
  public final TextView tvLicense;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final TextView tvVideo;

  @NonNull
  public final TextView tvWelcomeDesc;

  @NonNull
  public final TextView tvWelcomeTitle;

  private FragmentHomepage2Binding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull Banner bannerHomepage,
      @NonNull CollapsingToolbarLayout collapseLayout, @NonNull View ivTopBg,
      @NonNull RecyclerView rvArticle, @NonNull RecyclerView rvWidget,
      @NonNull NestedScrollView scrollView, @NonNull SmartRefreshLayout srlHomepage,
      @NonNull View statusBarView, @NonNull MaterialToolbar toolbar, @NonNull TextView tvCity,
      @NonNull TextView tvExam, @NonNull TextView tvLessonNav, @NonNull TextView tvLicense,
      @NonNull TextView tvSearch, @NonNull TextView tvState, @NonNull TextView tvVideo,
      @NonNull TextView tvWelcomeDesc, @NonNull TextView tvWelcomeTitle) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.bannerHomepage = bannerHomepage;
    this.collapseLayout = collapseLayout;
    this.ivTopBg = ivTopBg;
    this.rvArticle = rvArticle;
    this.rvWidget = rvWidget;
    this.scrollView = scrollView;
    this.srlHomepage = srlHomepage;
    this.statusBarView = statusBarView;
    this.toolbar = toolbar;
    this.tvCity = tvCity;
    this.tvExam = tvExam;
    this.tvLessonNav = tvLessonNav;
    this.tvLicense = tvLicense;
    this.tvSearch = tvSearch;
    this.tvState = tvState;
    this.tvVideo = tvVideo;
    this.tvWelcomeDesc = tvWelcomeDesc;
    this.tvWelcomeTitle = tvWelcomeTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomepage2Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build LayoutParams for the root from its
    // layout attributes. Use the three-argument form when the destination container is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomepage2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater create LayoutParams suited to parent without
    // attaching the root yet. Attachment happens below only on request. If attachToParent is true,
    // parent must be non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_homepage2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // A freshly inflated root goes through the same checks as any other, so a layout lacking one
    // of the ids fails here too.
    return bind(root);
  }

  @NonNull
  public static FragmentHomepage2Binding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view is named in the exception.
    int id;
    // Every break leaves id holding the id whose lookup just failed. Leaving the block early is
    // the only way to reach the throw below, because success returns from inside it.
    missingId: {
      // The first missing view stops the search. If both tv_city and tv_exam are absent, only
      // tv_city is reported, and the later views are never looked up.
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.banner_homepage;
      Banner bannerHomepage = ViewBindings.findChildViewById(rootView, id);
      if (bannerHomepage == null) {
        break missingId;
      }

      id = R.id.collapse_layout;
      CollapsingToolbarLayout collapseLayout = ViewBindings.findChildViewById(rootView, id);
      if (collapseLayout == null) {
        break missingId;
      }

      id = R.id.iv_top_bg;
      View ivTopBg = ViewBindings.findChildViewById(rootView, id);
      if (ivTopBg == null) {
        break missingId;
      }

      id = R.id.rv_article;
      RecyclerView rvArticle = ViewBindings.findChildViewById(rootView, id);
      if (rvArticle == null) {
        break missingId;
      }

      id = R.id.rv_widget;
      RecyclerView rvWidget = ViewBindings.findChildViewById(rootView, id);
      if (rvWidget == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.srl_homepage;
      SmartRefreshLayout srlHomepage = ViewBindings.findChildViewById(rootView, id);
      if (srlHomepage == null) {
        break missingId;
      }

      id = R.id.status_bar_view;
      View statusBarView = ViewBindings.findChildViewById(rootView, id);
      if (statusBarView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_city;
      TextView tvCity = ViewBindings.findChildViewById(rootView, id);
      if (tvCity == null) {
        break missingId;
      }

      id = R.id.tv_exam;
      TextView tvExam = ViewBindings.findChildViewById(rootView, id);
      if (tvExam == null) {
        break missingId;
      }

      id = R.id.tv_lesson_nav;
      TextView tvLessonNav = ViewBindings.findChildViewById(rootView, id);
      if (tvLessonNav == null) {
        break missingId;
      }

      id = R.id.tv_license;
      TextView tvLicense = ViewBindings.findChildViewById(rootView, id);
      if (tvLicense == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      id = R.id.tv_state;
      TextView tvState = ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      id = R.id.tv_video;
      TextView tvVideo = ViewBindings.findChildViewById(rootView, id);
      if (tvVideo == null) {
        break missingId;
      }

      id = R.id.tv_welcome_desc;
      TextView tvWelcomeDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvWelcomeDesc == null) {
        break missingId;
      }

      id = R.id.tv_welcome_title;
      TextView tvWelcomeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWelcomeTitle == null) {
        break missingId;
      }

      // The cast assumes the bound tree's root is a CoordinatorLayout. Any other root type throws
      // ClassCastException even when every child was found.
      return new FragmentHomepage2Binding((CoordinatorLayout) rootView, appBarLayout, bannerHomepage,
          collapseLayout, ivTopBg, rvArticle, rvWidget, scrollView, srlHomepage, statusBarView,
          toolbar, tvCity, tvExam, tvLessonNav, tvLicense, tvSearch, tvState, tvVideo,
          tvWelcomeDesc, tvWelcomeTitle);
    }
    // getResourceName returns the package:type/entry form, so the message names the id as written
    // in the layout rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
