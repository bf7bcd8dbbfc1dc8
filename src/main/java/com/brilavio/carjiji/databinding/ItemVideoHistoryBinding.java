/*
 * Binds the cover image, title and description views of one inflated item_video_history row to
 * final fields, so an adapter can fill them directly. inflate builds the row from its layout and
 * hands the root to bind, and bind can also wrap a row inflated elsewhere. bind resolves the three
 * children in a fixed order and returns only when all of them are found; otherwise it throws,
 * naming the first missing id.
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

import com.brilavio.carjiji.R;

/**
 * One watched video row with its progress text.
 */
public final class ItemVideoHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvTitle;

  private ItemVideoHistoryBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCover,
      @NonNull TextView tvDescription, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.tvDescription = tvDescription;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a container until whoever adds it
    // supplies them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attachment happens in the addView below.
    View root = inflater.inflate(R.layout.item_video_history, parent, false);
    // The root is added before bind runs, so a root that fails binding is left in parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoHistoryBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The lookup order decides which id is reported: iv_cover, then tv_description, then tv_title.
    // A row missing both text views therefore reports tv_description.
    missingId: {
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

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Assumes a LinearLayout root. Another root type throws ClassCastException.
      return new ItemVideoHistoryBinding((LinearLayout) rootView, ivCover, tvDescription, tvTitle);
    }
    // Reached only through a break, so id is always the one whose lookup returned null and never
    // one that was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
