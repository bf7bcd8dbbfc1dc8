/*
 * Gives typed, non-null access to the views of the fragment_lesson11 layout. Both inflate
 * overloads build the view tree and pass it to bind. bind can also be called on a tree that is
 * already inflated. It finds each required child by ID in a fixed order and only then creates one
 * immutable holder, so it never returns a partly filled binding. The root must be a
 * SmartRefreshLayout, and it is exposed twice, through getRoot and through srlExam.
 */
package com.brilavio.carjiji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;
import com.brilavio.carjiji.R;

public final class FragmentLesson11Binding implements ViewBinding {
  /**
   * Same object as srlExam; stored separately so getRoot can return it with the type the
   * ViewBinding contract expects.
   */
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final Banner bannerPaidBooklet;

  @NonNull
  public final MaterialCardView cvFavorQuestion;

  @NonNull
  public final MaterialCardView cvFreeBooklet;

  @NonNull
  public final MaterialCardView cvWrongQuestion;

  @NonNull
  public final LinearLayout llSummary;

  @NonNull
  public final RecyclerView rvExam;

  @NonNull
  public final RecyclerView rvFreeBooklet;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final SmartRefreshLayout srlExam;

  @NonNull
  public final TextView tvFreeZone;

  @NonNull
  public final TextView tvMockExam;

  @NonNull
  public final TextView tvSummary;

  /**
   * Private, so instances come only from bind, and every argument has already been found there.
   */
  private FragmentLesson11Binding(@NonNull SmartRefreshLayout rootView,
      @NonNull Banner bannerPaidBooklet, @NonNull MaterialCardView cvFavorQuestion,
      @NonNull MaterialCardView cvFreeBooklet, @NonNull MaterialCardView cvWrongQuestion,
      @NonNull LinearLayout llSummary, @NonNull RecyclerView rvExam,
      @NonNull RecyclerView rvFreeBooklet, @NonNull NestedScrollView scrollView,
      @NonNull SmartRefreshLayout srlExam, @NonNull TextView tvFreeZone,
      @NonNull TextView tvMockExam, @NonNull TextView tvSummary) {
    this.rootView = rootView;
    this.bannerPaidBooklet = bannerPaidBooklet;
    this.cvFavorQuestion = cvFavorQuestion;
    this.cvFreeBooklet = cvFreeBooklet;
    this.cvWrongQuestion = cvWrongQuestion;
    this.llSummary = llSummary;
    this.rvExam = rvExam;
    this.rvFreeBooklet = rvFreeBooklet;
    this.scrollView = scrollView;
    this.srlExam = srlExam;
    this.tvFreeZone = tvFreeZone;
    this.tvMockExam = tvMockExam;
    this.tvSummary = tvSummary;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLesson11Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater cannot create layout params for a container, so the root keeps
    // none from the XML until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLesson11Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the parent only shapes layout params. When attaching, inflate would return
    // the parent rather than the layout root, and bind needs the layout root.
    View root = inflater.inflate(R.layout.fragment_lesson11, parent, false);
    if (attachToParent) {
      // Only reached when attachToParent is true, and then parent must be non-null or this call
      // throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLesson11Binding bind(@NonNull View rootView) {
    // After a break, still holds the ID of the view that was not found, which the throw after the
    // block reports.
    int id;
    missingId: {
      id = R.id.banner_paid_booklet;
      // findChildViewById searches below the root, never the root itself, and yields null when no
      // descendant has the ID.
      Banner bannerPaidBooklet = ViewBindings.findChildViewById(rootView, id);
      if (bannerPaidBooklet == null) {
        break missingId;
      }

      id = R.id.cv_favor_question;
      MaterialCardView cvFavorQuestion = ViewBindings.findChildViewById(rootView, id);
      if (cvFavorQuestion == null) {
        break missingId;
      }

      id = R.id.cv_free_booklet;
      MaterialCardView cvFreeBooklet = ViewBindings.findChildViewById(rootView, id);
      if (cvFreeBooklet == null) {
        break missingId;
      }

      id = R.id.cv_wrong_question;
      MaterialCardView cvWrongQuestion = ViewBindings.findChildViewById(rootView, id);
      if (cvWrongQuestion == null) {
        break missingId;
      }

      id = R.id.ll_summary;
      LinearLayout llSummary = ViewBindings.findChildViewById(rootView, id);
      if (llSummary == null) {
        break missingId;
      }

      id = R.id.rv_exam;
      RecyclerView rvExam = ViewBindings.findChildViewById(rootView, id);
      if (rvExam == null) {
        break missingId;
      }

      id = R.id.rv_free_booklet;
      RecyclerView rvFreeBooklet = ViewBindings.findChildViewById(rootView, id);
      if (rvFreeBooklet == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // Taken from the root by cast rather than looked up, because the child search skips the
      // root. A root of another type fails here with ClassCastException, after the earlier lookups
      // have passed.
      SmartRefreshLayout srlExam = (SmartRefreshLayout) rootView;

      id = R.id.tv_free_zone;
      TextView tvFreeZone = ViewBindings.findChildViewById(rootView, id);
      if (tvFreeZone == null) {
        break missingId;
      }

      id = R.id.tv_mock_exam;
      TextView tvMockExam = ViewBindings.findChildViewById(rootView, id);
      if (tvMockExam == null) {
        break missingId;
      }

      id = R.id.tv_summary;
      TextView tvSummary = ViewBindings.findChildViewById(rootView, id);
      if (tvSummary == null) {
        break missingId;
      }

      return new FragmentLesson11Binding((SmartRefreshLayout) rootView, bannerPaidBooklet,
          cvFavorQuestion, cvFreeBooklet, cvWrongQuestion, llSummary, rvExam, rvFreeBooklet,
          scrollView, srlExam, tvFreeZone, tvMockExam, tvSummary);
    }
    // Example: if cv_free_booklet is absent, id is still R.id.cv_free_booklet, getResourceName
    // returns its package:id/cv_free_booklet form, and the message ends with that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
