/*
 * Binds item_bought_booklet, a LinearLayout row with a cover image, a title, a description, an end
 * time and a start practice button. inflate creates the view tree and passes its root to bind.
 * bind resolves the five children in order and throws, naming the first absent one, so a
 * constructed binding has every field set. The fields are final, so each binding refers to one
 * row's views for its whole life.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.brilavio.carjiji.R;

/**
 * One bought booklet row.
 */
public final class ItemBoughtBookletBinding implements ViewBinding {
  /**
   * Private, and reachable only through getRoot, which returns it as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Clicked through the adapter's child click listener on btn_start_practice.
   */
  @NonNull
  public final MaterialButton btnStartPractice;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind, which supplies the five children in field order.
   */
  private ItemBoughtBookletBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnStartPractice, @NonNull ImageView ivCover,
      @NonNull TextView tvDescription, @NonNull TextView tvEndTime, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnStartPractice = btnStartPractice;
    this.ivCover = ivCover;
    this.tvDescription = tvDescription;
    this.tvEndTime = tvEndTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBoughtBookletBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach: the root's XML layout_ attributes are not applied, and the caller
    // must add the row itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBoughtBookletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attachment happens in the addView below.
    View root = inflater.inflate(R.layout.item_bought_booklet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBoughtBookletBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // btn_start_practice is looked up first, so it is the view named when it and later views are
      // all missing.
      id = R.id.btn_start_practice;
      MaterialButton btnStartPractice = ViewBindings.findChildViewById(rootView, id);
      if (btnStartPractice == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_end_time;
      TextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Assumes a LinearLayout root. Another root type throws ClassCastException.
      return new ItemBoughtBookletBinding((LinearLayout) rootView, btnStartPractice, ivCover,
          tvDescription, tvEndTime, tvTitle);
    }
    // Example: with every view present except tv_end_time, the fourth lookup breaks out and the
    // message names tv_end_time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
