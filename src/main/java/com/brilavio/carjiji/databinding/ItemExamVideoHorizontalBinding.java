/*
 * Inflates or wraps the item_exam_video_horizontal layout and holds typed references to its cover
 * image, its play-count icon and five text views under a ConstraintLayout root. Both inflate
 * overloads lead to bind, which resolves every child once. Callers then read the public final
 * fields instead of searching the view tree again. A binding is built only when all seven children
 * are found, so no field is ever null.
 */
package com.brilavio.carjiji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.brilavio.carjiji.R;

public final class ItemExamVideoHorizontalBinding implements ViewBinding {
  /**
   * Private, and returned through getRoot, which narrows the ViewBinding return type to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView ivCover;

  @NonNull
  public final ImageView ivPlayCount;

  @NonNull
  public final TextView tvCategory;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPlayCount;

  private ItemExamVideoHorizontalBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView ivCover, @NonNull ImageView ivPlayCount,
      @NonNull TextView tvCategory, @NonNull TextView tvDesc, @NonNull TextView tvDuration,
      @NonNull TextView tvName, @NonNull TextView tvPlayCount) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.ivPlayCount = ivPlayCount;
    this.tvCategory = tvCategory;
    this.tvDesc = tvDesc;
    this.tvDuration = tvDuration;
    this.tvName = tvName;
    this.tvPlayCount = tvPlayCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExamVideoHorizontalBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root gets no layout params resolved against a container and is
    // attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExamVideoHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, because LayoutInflater would otherwise
    // return the parent rather than the layout root that bind needs. The parent, when given, still
    // supplies layout params.
    View root = inflater.inflate(R.layout.item_exam_video_horizontal, parent, false);
    // A true attachToParent requires a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExamVideoHorizontalBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // id always holds the last ID tried, so breaking out of this block leaves it naming the failed
    // view. For example, if tv_desc is absent, the first three lookups succeed and id equals
    // R.id.tv_desc at the throw.
    missingId: {
      id = R.id.iv_cover;
      ShapeableImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_play_count;
      ImageView ivPlayCount = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayCount == null) {
        break missingId;
      }

      id = R.id.tv_category;
      TextView tvCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvCategory == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_play_count;
      TextView tvPlayCount = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayCount == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type raises
      // ClassCastException.
      return new ItemExamVideoHorizontalBinding((ConstraintLayout) rootView, ivCover, ivPlayCount,
          tvCategory, tvDesc, tvDuration, tvName, tvPlayCount);
    }
    // getResourceName gives the package:id/entry form, so the message ends with a name such as
    // id/tv_desc rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
