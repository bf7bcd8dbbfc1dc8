/*
 * Binds one item_transcript row: a LinearLayout root and five text views. inflate creates the
 * views and passes the root to bind. bind fetches each child by id, stops at the first id not
 * found and throws with its name, and otherwise builds the binding through the private
 * constructor.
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

import com.brilavio.carjiji.R;

/**
 * One transcript row, one column per TextView.
 */
public final class ItemTranscriptBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvResult;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final TextView tvUsedTime;

  /**
   * All five view parameters share the type TextView, so the compiler cannot catch a swapped
   * argument; the order must match bind's call.
   */
  private ItemTranscriptBinding(@NonNull LinearLayout rootView, @NonNull TextView tvDate,
      @NonNull TextView tvResult, @NonNull TextView tvScore, @NonNull TextView tvType,
      @NonNull TextView tvUsedTime) {
    this.rootView = rootView;
    this.tvDate = tvDate;
    this.tvResult = tvResult;
    this.tvScore = tvScore;
    this.tvType = tvType;
    this.tvUsedTime = tvUsedTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTranscriptBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root comes back unattached and without layout params taken from
    // a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTranscriptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attachment happens in the addView below.
    View root = inflater.inflate(R.layout.item_transcript, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTranscriptBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The five lookups run in field order. When several children are missing, only the first in
    // this order, starting with tv_date, is reported.
    missingId: {
      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_result;
      TextView tvResult = ViewBindings.findChildViewById(rootView, id);
      if (tvResult == null) {
        break missingId;
      }

      id = R.id.tv_score;
      TextView tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.tv_used_time;
      // Last lookup; if it succeeds, every view the constructor needs is non-null.
      TextView tvUsedTime = ViewBindings.findChildViewById(rootView, id);
      if (tvUsedTime == null) {
        break missingId;
      }

      // Assumes a LinearLayout root. Another root type throws ClassCastException.
      return new ItemTranscriptBinding((LinearLayout) rootView, tvDate, tvResult, tvScore, tvType,
          tvUsedTime);
    }
    // For example, with tv_result missing, id is R.id.tv_result and the thrown message ends in
    // id/tv_result.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
