/*
 * Binds item_booklet, a LinearLayout row with a title, a linear progress indicator, two progress
 * text views and a continue button. The three-argument inflate creates the row and passes its root
 * to bind. bind finds the five children in order and only then calls the private constructor, so
 * every binding holds all of them. Progress is spread over three separate views, so keeping them
 * consistent is up to the caller.
 */
package com.brilavio.carjiji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.brilavio.carjiji.R;

/**
 * One booklet row with its answering progress and a continue button.
 */
public final class ItemBookletBinding implements ViewBinding {
  /**
   * Private, and returned by getRoot with its LinearLayout type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnContinue;

  /**
   * piProgress, tvProgress and tvProgressRate are independent views; setting the indicator does
   * not update either text.
   */
  @NonNull
  public final LinearProgressIndicator piProgress;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvProgressRate;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind calls this, passing the views in field order after each has passed its null check.
   */
  private ItemBookletBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton btnContinue,
      @NonNull LinearProgressIndicator piProgress, @NonNull TextView tvProgress,
      @NonNull TextView tvProgressRate, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.piProgress = piProgress;
    this.tvProgress = tvProgress;
    this.tvProgressRate = tvProgressRate;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBookletBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the row is returned detached and its XML layout_
    // attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBookletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while not attaching gives the root layout params from parent. When
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.item_booklet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBookletBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // btn_continue is checked first; if it is missing, the exception names btn_continue
      // regardless of what else is absent.
      id = R.id.btn_continue;
      MaterialButton btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.pi_progress;
      LinearProgressIndicator piProgress = ViewBindings.findChildViewById(rootView, id);
      if (piProgress == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.tv_progress_rate;
      TextView tvProgressRate = ViewBindings.findChildViewById(rootView, id);
      if (tvProgressRate == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Assumes a LinearLayout root. Another root type throws ClassCastException.
      return new ItemBookletBinding((LinearLayout) rootView, btnContinue, piProgress, tvProgress,
          tvProgressRate, tvTitle);
    }
    // Example: if only tv_progress_rate is missing, the first three lookups pass, the fourth
    // breaks out, and the message names tv_progress_rate.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
