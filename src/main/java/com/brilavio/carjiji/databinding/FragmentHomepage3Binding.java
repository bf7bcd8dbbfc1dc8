/*
 * Gives typed access to the ConstraintLayout root of the fragment_homepage3 layout and 25 named
 * views below it, including a floating action button, two LinearLayouts and four plain View
 * fields. inflate turns the layout into a view tree and passes it to bind. bind checks the
 * required ids one after another and builds the binding only when all 25 are present. Callers then
 * reach the views through the final public fields, with no more lookups, and place getRoot on
 * screen.
 */
package com.brilavio.carjiji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;
import com.brilavio.carjiji.R;

public final class FragmentHomepage3Binding implements ViewBinding {
  /**
   * The root stays private behind getRoot. bind casts to ConstraintLayout before storing it, so
   * this field always has that exact static type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Banner bannerHomepage;

  @NonNull
  public final FloatingActionButton fabTop;

  /**
   * Declared only as View, so anything beyond View methods needs a cast at the use site; bind
   * places no tighter type on it.
   */
  @NonNull
  public final View ivTopBg;

  /**
   * Held as a LinearLayout, so the view under ll_tabs must be a LinearLayout or a subclass of it
   * for the field to be used safely.
   */
  @NonNull
  public final LinearLayout llTabs;

  @NonNull
  public final LinearLayout llWelcome;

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
  public final TextView tvArticle;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final TextView tvEmptyState;

  @NonNull
  public final TextView tvExam;

  @NonNull
  public final TextView tvLessonNav;

  @NonNull
  public final TextView tvLicense;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final TextView tvVideo;

  @NonNull
  public final TextView tvWelcomeDesc;

  @NonNull
  public final TextView tvWelcomeTitle;

  /**
   * Like viewContentBg, viewContentLogo and viewTopPlaceholder, this is typed as plain View, so it
   * offers only what View itself provides.
   */
  @NonNull
  public final View viewBottomPlaceholder;

  @NonNull
  public final View viewContentBg;

  @NonNull
  public final View viewContentLogo;

  @NonNull
  public final View viewTopPlaceholder;

  /**
   * Reachable only from bind, so all 25 view fields are guaranteed non-null by the checks there
   * before any instance is created.
   */
  private FragmentHomepage3Binding(@NonNull ConstraintLayout rootView,
      @NonNull Banner bannerHomepage, @NonNull FloatingActionButton fabTop, @NonNull View ivTopBg,
      @NonNull LinearLayout llTabs, @NonNull LinearLayout llWelcome,
      @NonNull RecyclerView rvArticle, @NonNull RecyclerView rvWidget,
      @NonNull NestedScrollView scrollView, @NonNull SmartRefreshLayout srlHomepage,
      @NonNull View statusBarView, @NonNull MaterialToolbar toolbar, @NonNull TextView tvArticle,
      @NonNull TextView tvCity, @NonNull TextView tvEmptyState, @NonNull TextView tvExam,
      @NonNull TextView tvLessonNav, @NonNull TextView tvLicense, @NonNull TextView tvSearch,
      @NonNull TextView tvVideo, @NonNull TextView tvWelcomeDesc, @NonNull TextView tvWelcomeTitle,
      @NonNull View viewBottomPlaceholder, @NonNull View viewContentBg,
      @NonNull View viewContentLogo, @NonNull View viewTopPlaceholder) {
    this.rootView = rootView;
    this.bannerHomepage = bannerHomepage;
    this.fabTop = fabTop;
    this.ivTopBg = ivTopBg;
    this.llTabs = llTabs;
    this.llWelcome = llWelcome;
    this.rvArticle = rvArticle;
    this.rvWidget = rvWidget;
    this.scrollView = scrollView;
    this.srlHomepage = srlHomepage;
    this.statusBarView = statusBarView;
    this.toolbar = toolbar;
    this.tvArticle = tvArticle;
    this.tvCity = tvCity;
    this.tvEmptyState = tvEmptyState;
    this.tvExam = tvExam;
    this.tvLessonNav = tvLessonNav;
    this.tvLicense = tvLicense;
    this.tvSearch = tvSearch;
    this.tvVideo = tvVideo;
    this.tvWelcomeDesc = tvWelcomeDesc;
    this.tvWelcomeTitle = tvWelcomeTitle;
    this.viewBottomPlaceholder = viewBottomPlaceholder;
    this.viewContentBg = viewContentBg;
    this.viewContentLogo = viewContentLogo;
    this.viewTopPlaceholder = viewTopPlaceholder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomepage3Binding inflate(@NonNull LayoutInflater inflater) {
    // The short form inflates without a parent. The root then gets no LayoutParams derived from
    // its layout attributes until some container assigns them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomepage3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only so it can produce suitable LayoutParams. Attaching
    // is left to the explicit addView below, which needs a non-null parent whenever attachToParent
    // is true.
    View root = inflater.inflate(R.layout.fragment_homepage3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end in bind, so every binding, however created, has passed the same 25
    // lookups.
    return bind(root);
  }

  @NonNull
  public static FragmentHomepage3Binding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view is named in the exception.
    int id;
    // A labeled block stands in for a chain of nested ifs. Any break jumps straight to the error
    // path with id still naming the view that was not found.
    missingId: {
      // Lookups follow the order of the id names. A layout that lacks only view_top_placeholder
      // passes the first 24 checks and fails on the last one.
      id = R.id.banner_homepage;
      Banner bannerHomepage = ViewBindings.findChildViewById(rootView, id);
      if (bannerHomepage == null) {
        break missingId;
      }

      id = R.id.fab_top;
      FloatingActionButton fabTop = ViewBindings.findChildViewById(rootView, id);
      if (fabTop == null) {
        break missingId;
      }

      id = R.id.iv_top_bg;
      View ivTopBg = ViewBindings.findChildViewById(rootView, id);
      if (ivTopBg == null) {
        break missingId;
      }

      id = R.id.ll_tabs;
      LinearLayout llTabs = ViewBindings.findChildViewById(rootView, id);
      if (llTabs == null) {
        break missingId;
      }

      id = R.id.ll_welcome;
      LinearLayout llWelcome = ViewBindings.findChildViewById(rootView, id);
      if (llWelcome == null) {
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

      id = R.id.tv_article;
      TextView tvArticle = ViewBindings.findChildViewById(rootView, id);
      if (tvArticle == null) {
        break missingId;
      }

      id = R.id.tv_city;
      TextView tvCity = ViewBindings.findChildViewById(rootView, id);
      if (tvCity == null) {
        break missingId;
      }

      id = R.id.tv_empty_state;
      TextView tvEmptyState = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyState == null) {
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

      // The final four lookups cover the plain View fields. A failure here still names the exact
      // id through the shared id variable.
      id = R.id.view_bottom_placeholder;
      View viewBottomPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (viewBottomPlaceholder == null) {
        break missingId;
      }

      id = R.id.view_content_bg;
      View viewContentBg = ViewBindings.findChildViewById(rootView, id);
      if (viewContentBg == null) {
        break missingId;
      }

      id = R.id.view_content_logo;
      View viewContentLogo = ViewBindings.findChildViewById(rootView, id);
      if (viewContentLogo == null) {
        break missingId;
      }

      id = R.id.view_top_placeholder;
      View viewTopPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (viewTopPlaceholder == null) {
        break missingId;
      }

      // Reached only when every lookup above returned a view. The cast requires the root to be a
      // ConstraintLayout and throws ClassCastException otherwise.
      return new FragmentHomepage3Binding((ConstraintLayout) rootView, bannerHomepage, fabTop,
          ivTopBg, llTabs, llWelcome, rvArticle, rvWidget, scrollView, srlHomepage, statusBarView,
          toolbar, tvArticle, tvCity, tvEmptyState, tvExam, tvLessonNav, tvLicense, tvSearch,
          tvVideo, tvWelcomeDesc, tvWelcomeTitle, viewBottomPlaceholder, viewContentBg,
          viewContentLogo, viewTopPlaceholder);
    }
    // Turns the failed integer id into its package:type/entry resource name, so the exception text
    // identifies the missing view by its layout id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
