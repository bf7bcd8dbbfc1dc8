/*
 * Binds the status image and status text of the item_question_option2 layout to final fields.
 * inflate turns the layout into views and hands the root to bind. bind can also be called directly
 * on a root inflated some other way, as long as that root is a FrameLayout with both ids under it.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brilavio.carjiji.R;

/**
 * One option cell of the real mock exam. The adapter shows either the judge icon or the letter.
 */
public final class ItemQuestionOption2Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final TextView tvStatus;

  /**
   * Takes views that bind has already checked for null. The constructor itself does no checks.
   */
  private ItemQuestionOption2Binding(@NonNull FrameLayout rootView, @NonNull ImageView ivStatus,
      @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.ivStatus = ivStatus;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQuestionOption2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQuestionOption2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent lets the root's layout_ attributes become layout params of that parent's
    // type, even though the root is not attached here.
    View root = inflater.inflate(R.layout.item_question_option2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQuestionOption2Binding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // The lookups run iv_status before tv_status, and the block ends at the first null. So at most
    // one missing id is reported per call.
    missingId: {
      id = R.id.iv_status;
      ImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // Assumes a FrameLayout root. Another root type throws ClassCastException.
      return new ItemQuestionOption2Binding((FrameLayout) rootView, ivStatus, tvStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
