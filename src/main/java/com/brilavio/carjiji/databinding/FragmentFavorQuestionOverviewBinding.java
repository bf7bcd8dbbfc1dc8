/*
 * Holds the views of the fragment_favor_question_overview layout, whose root is a
 * NestedScrollView. Inflation and binding follow one path: inflate builds the tree, then bind
 * resolves seven children by id. It also exposes the root a second time as scrollView. If any
 * lookup returns null, binding stops and throws with that id's resource name; otherwise the
 * constructor stores every view once in final fields.
 */
package com.brilavio.carjiji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.divider.MaterialDivider;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.brilavio.carjiji.R;

public final class FragmentFavorQuestionOverviewBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final View bgCount;

  @NonNull
  public final MaterialDivider divider;

  @NonNull
  public final ShapeableImageView ivPaidBooklet;

  @NonNull
  public final View ivTopBg;

  @NonNull
  public final CircularProgressIndicator piCount;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvCountLabel;

  private FragmentFavorQuestionOverviewBinding(@NonNull NestedScrollView rootView,
      @NonNull View bgCount, @NonNull MaterialDivider divider,
      @NonNull ShapeableImageView ivPaidBooklet, @NonNull View ivTopBg,
      @NonNull CircularProgressIndicator piCount, @NonNull NestedScrollView scrollView,
      @NonNull TextView tvCount, @NonNull TextView tvCountLabel) {
    this.rootView = rootView;
    this.bgCount = bgCount;
    this.divider = divider;
    this.ivPaidBooklet = ivPaidBooklet;
    this.ivTopBg = ivTopBg;
    this.piCount = piCount;
    this.scrollView = scrollView;
    this.tvCount = tvCount;
    this.tvCountLabel = tvCountLabel;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFavorQuestionOverviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached binding; the caller decides where getRoot() goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFavorQuestionOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the inflated NestedScrollView root, not the parent.
    View root = inflater.inflate(R.layout.fragment_favor_question_overview, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, since it is dereferenced here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFavorQuestionOverviewBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block and report its id.
    int id;
    missingId: {
      // Lookups run in declaration order; if both divider and pi_count are missing, id is left at
      // R.id.divider, and only that name reaches the message.
      id = R.id.bg_count;
      View bgCount = ViewBindings.findChildViewById(rootView, id);
      if (bgCount == null) {
        break missingId;
      }

      id = R.id.divider;
      MaterialDivider divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.iv_paid_booklet;
      ShapeableImageView ivPaidBooklet = ViewBindings.findChildViewById(rootView, id);
      if (ivPaidBooklet == null) {
        break missingId;
      }

      id = R.id.iv_top_bg;
      View ivTopBg = ViewBindings.findChildViewById(rootView, id);
      if (ivTopBg == null) {
        break missingId;
      }

      id = R.id.pi_count;
      // The typed local makes this lookup also a class check: a view with id pi_count that is not
      // a CircularProgressIndicator throws ClassCastException.
      CircularProgressIndicator piCount = ViewBindings.findChildViewById(rootView, id);
      if (piCount == null) {
        break missingId;
      }

      // This line does no lookup and never breaks; it casts the root itself, so a root that is not
      // a NestedScrollView throws ClassCastException here, before tv_count is checked.
      NestedScrollView scrollView = (NestedScrollView) rootView;

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_count_label;
      TextView tvCountLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvCountLabel == null) {
        break missingId;
      }

      // Only reached once all seven lookups succeed; scrollView and the first argument are the
      // same object.
      return new FragmentFavorQuestionOverviewBinding((NestedScrollView) rootView, bgCount, divider,
          ivPaidBooklet, ivTopBg, piCount, scrollView, tvCount, tvCountLabel);
    }
    // id holds the last id tried, which is the one that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
