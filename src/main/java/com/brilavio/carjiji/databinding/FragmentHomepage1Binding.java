/*
 * Gives typed access to twenty-four child views of a LinearLayout-rooted layout, including a
 * Banner with its RectangleIndicator, a SmartRefreshLayout, a NestedScrollView, a RecyclerView and
 * a CircularProgressIndicator. inflate creates the root from fragment_homepage1 and passes it to
 * bind, which resolves each id in a fixed order and feeds the results to the private constructor.
 * The result is all or nothing: either every field holds a view, or bind throws before any object
 * exists. getRoot then returns that root for the caller to display.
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
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.divider.MaterialDivider;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;
import com.youth.banner.indicator.RectangleIndicator;
import com.brilavio.carjiji.R;

public final class FragmentHomepage1Binding implements ViewBinding {
  /**
   * The view that bind was given, stored after its cast to LinearLayout; getRoot returns this same
   * instance.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Banner bannerHomepage;

  /**
   * Declared as plain View, so bind accepts any view class under bg_practice, and callers must
   * cast it to use anything beyond View methods.
   */
  @NonNull
  public final View bgPractice;

  @NonNull
  public final MaterialButton btnLessonNav1;

  @NonNull
  public final MaterialButton btnLessonNav2;

  @NonNull
  public final MaterialButton btnLessonNav3;

  @NonNull
  public final MaterialButton btnLessonNav4;

  @NonNull
  public final MaterialCardView cvLessonNav;

  @NonNull
  public final MaterialDivider divider;

  @NonNull
  public final RectangleIndicator indicatorHomepage;

  @NonNull
  public final ImageView ivProgressBg;

  @NonNull
  public final ImageView ivRealMock;

  @NonNull
  public final CircularProgressIndicator piProgress;

  @NonNull
  public final RecyclerView rvWidget;

  /**
   * Found by id from the root like every other field, so moving the scroll view or the refresh
   * layout to a deeper level of the layout does not change how either is bound.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final SmartRefreshLayout srlHomepage;

  @NonNull
  public final MaterialToolbar topAppBar;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final TextView tvLessonNav1To4;

  @NonNull
  public final TextView tvLessonNavDesc;

  @NonNull
  public final TextView tvLessonNavSignUp;

  @NonNull
  public final TextView tvLicense;

  @NonNull
  public final TextView tvPractice;

  @NonNull
  public final TextView tvPracticeLabel;

  @NonNull
  public final TextView tvSearch;

  /**
   * Arguments are positional and several runs share a type, among them four MaterialButtons and
   * eight TextViews, so swapping two in bind's call still compiles but wires the wrong views; the
   * order must match the field list.
   */
  private FragmentHomepage1Binding(@NonNull LinearLayout rootView,
      @NonNull Banner bannerHomepage, @NonNull View bgPractice,
      @NonNull MaterialButton btnLessonNav1, @NonNull MaterialButton btnLessonNav2,
      @NonNull MaterialButton btnLessonNav3, @NonNull MaterialButton btnLessonNav4,
      @NonNull MaterialCardView cvLessonNav, @NonNull MaterialDivider divider,
      @NonNull RectangleIndicator indicatorHomepage, @NonNull ImageView ivProgressBg,
      @NonNull ImageView ivRealMock, @NonNull CircularProgressIndicator piProgress,
      @NonNull RecyclerView rvWidget, @NonNull NestedScrollView scrollView,
      @NonNull SmartRefreshLayout srlHomepage, @NonNull MaterialToolbar topAppBar,
      @NonNull TextView tvCity, @NonNull TextView tvLessonNav1To4,
      @NonNull TextView tvLessonNavDesc, @NonNull TextView tvLessonNavSignUp,
      @NonNull TextView tvLicense, @NonNull TextView tvPractice,
      @NonNull TextView tvPracticeLabel, @NonNull TextView tvSearch) {
    this.rootView = rootView;
    this.bannerHomepage = bannerHomepage;
    this.bgPractice = bgPractice;
    this.btnLessonNav1 = btnLessonNav1;
    this.btnLessonNav2 = btnLessonNav2;
    this.btnLessonNav3 = btnLessonNav3;
    this.btnLessonNav4 = btnLessonNav4;
    this.cvLessonNav = cvLessonNav;
    this.divider = divider;
    this.indicatorHomepage = indicatorHomepage;
    this.ivProgressBg = ivProgressBg;
    this.ivRealMock = ivRealMock;
    this.piProgress = piProgress;
    this.rvWidget = rvWidget;
    this.scrollView = scrollView;
    this.srlHomepage = srlHomepage;
    this.topAppBar = topAppBar;
    this.tvCity = tvCity;
    this.tvLessonNav1To4 = tvLessonNav1To4;
    this.tvLessonNavDesc = tvLessonNavDesc;
    this.tvLessonNavSignUp = tvLessonNavSignUp;
    this.tvLicense = tvLicense;
    this.tvPractice = tvPractice;
    this.tvPracticeLabel = tvPracticeLabel;
    this.tvSearch = tvSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomepage1Binding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's layout attributes have no container to build params from,
    // and the caller must supply params when adding the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomepage1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, and parent, when given, only shapes the root's layout params;
    // attachToParent true with a null parent fails at addView with NullPointerException.
    View root = inflater.inflate(R.layout.fragment_homepage1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing child throws while the root is already a child of
    // parent.
    return bind(root);
  }

  /**
   * Also accepts a root inflated elsewhere, but rootView must be a LinearLayout holding all
   * twenty-four ids below it, or this throws.
   */
  @NonNull
  public static FragmentHomepage1Binding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported below.
    int id;
    // Example: if banner_homepage through btn_lesson_nav_2 exist but btn_lesson_nav_3 does not, id
    // is R.id.btn_lesson_nav_3 when the break fires, and the remaining nineteen ids are never
    // searched.
    missingId: {
      id = R.id.banner_homepage;
      // The variable's type fixes the lookup's result type, so a view of another class under
      // banner_homepage throws ClassCastException here rather than yielding null.
      Banner bannerHomepage = ViewBindings.findChildViewById(rootView, id);
      if (bannerHomepage == null) {
        break missingId;
      }

      id = R.id.bg_practice;
      View bgPractice = ViewBindings.findChildViewById(rootView, id);
      if (bgPractice == null) {
        break missingId;
      }

      id = R.id.btn_lesson_nav_1;
      MaterialButton btnLessonNav1 = ViewBindings.findChildViewById(rootView, id);
      if (btnLessonNav1 == null) {
        break missingId;
      }

      id = R.id.btn_lesson_nav_2;
      MaterialButton btnLessonNav2 = ViewBindings.findChildViewById(rootView, id);
      if (btnLessonNav2 == null) {
        break missingId;
      }

      id = R.id.btn_lesson_nav_3;
      MaterialButton btnLessonNav3 = ViewBindings.findChildViewById(rootView, id);
      if (btnLessonNav3 == null) {
        break missingId;
      }

      id = R.id.btn_lesson_nav_4;
      MaterialButton btnLessonNav4 = ViewBindings.findChildViewById(rootView, id);
      if (btnLessonNav4 == null) {
        break missingId;
      }

      id = R.id.cv_lesson_nav;
      MaterialCardView cvLessonNav = ViewBindings.findChildViewById(rootView, id);
      if (cvLessonNav == null) {
        break missingId;
      }

      id = R.id.divider;
      MaterialDivider divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.indicator_homepage;
      RectangleIndicator indicatorHomepage = ViewBindings.findChildViewById(rootView, id);
      if (indicatorHomepage == null) {
        break missingId;
      }

      id = R.id.iv_progress_bg;
      ImageView ivProgressBg = ViewBindings.findChildViewById(rootView, id);
      if (ivProgressBg == null) {
        break missingId;
      }

      id = R.id.iv_real_mock;
      ImageView ivRealMock = ViewBindings.findChildViewById(rootView, id);
      if (ivRealMock == null) {
        break missingId;
      }

      id = R.id.pi_progress;
      CircularProgressIndicator piProgress = ViewBindings.findChildViewById(rootView, id);
      if (piProgress == null) {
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

      // The other binding classes shown use this same id name, but each looks it up only below its
      // own root, so they never resolve one another's toolbar.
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

      id = R.id.tv_lesson_nav_1_to_4;
      TextView tvLessonNav1To4 = ViewBindings.findChildViewById(rootView, id);
      if (tvLessonNav1To4 == null) {
        break missingId;
      }

      id = R.id.tv_lesson_nav_desc;
      TextView tvLessonNavDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvLessonNavDesc == null) {
        break missingId;
      }

      id = R.id.tv_lesson_nav_sign_up;
      TextView tvLessonNavSignUp = ViewBindings.findChildViewById(rootView, id);
      if (tvLessonNavSignUp == null) {
        break missingId;
      }

      id = R.id.tv_license;
      TextView tvLicense = ViewBindings.findChildViewById(rootView, id);
      if (tvLicense == null) {
        break missingId;
      }

      id = R.id.tv_practice;
      TextView tvPractice = ViewBindings.findChildViewById(rootView, id);
      if (tvPractice == null) {
        break missingId;
      }

      id = R.id.tv_practice_label;
      TextView tvPracticeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvPracticeLabel == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      // Reached only when all twenty-four lookups succeeded, so the constructor never sees a null;
      // the LinearLayout cast still throws ClassCastException for a root of another type.
      return new FragmentHomepage1Binding((LinearLayout) rootView, bannerHomepage, bgPractice,
          btnLessonNav1, btnLessonNav2, btnLessonNav3, btnLessonNav4, cvLessonNav, divider,
          indicatorHomepage, ivProgressBg, ivRealMock, piProgress, rvWidget, scrollView,
          srlHomepage, topAppBar, tvCity, tvLessonNav1To4, tvLessonNavDesc, tvLessonNavSignUp,
          tvLicense, tvPractice, tvPracticeLabel, tvSearch);
    }
    // id holds the first id that failed, for example "Missing required view with ID:
    // com.brilavio.carjiji:id/tv_search".
    String missingId = rootView.getResources().getResourceName(id);
    // This is a NullPointerException even though nothing was dereferenced, so a caller that wants
    // to catch a mismatch between this class and its layout must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
