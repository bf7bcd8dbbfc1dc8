/*
 * Holds typed references to the item_exam_video layout: a ConstraintLayout root with a shaped
 * cover image, a play-count icon and five text views. Views come from one of the two inflate
 * overloads or from an existing tree passed to bind. bind looks up the seven children in a fixed
 * order and only then calls the private constructor. The lookups stop at the first id that is
 * absent, and that id is reported in a NullPointerException.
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

public final class ItemExamVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as ShapeableImageView, so the view under iv_cover must be of that class; a plain
   * ImageView there fails the assignment in bind with ClassCastException.
   */
  @NonNull
  public final ShapeableImageView ivCover;

  /**
   * Distinct from tvPlayCount: this is the ImageView under iv_play_count, while tvPlayCount is the
   * TextView under tv_play_count.
   */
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

  /**
   * Only bind calls this, with all seven children already confirmed non-null.
   */
  private ItemExamVideoBinding(@NonNull ConstraintLayout rootView,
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

  /**
   * Delegates with a null parent and attachToParent false, so the root has no container layout
   * params.
   */
  @NonNull
  public static ItemExamVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExamVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflated ConstraintLayout as the return value for bind's cast. Attaching
    // happens only through addView, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.item_exam_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Order: iv_cover, iv_play_count, tv_category, tv_desc, tv_duration, tv_name, tv_play_count.
   * With tv_desc and tv_name both missing, the exception names tv_desc, because tv_desc is checked
   * first.
   */
  @NonNull
  public static ItemExamVideoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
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

      // The root cast is reached only after all seven lookups succeed; a root that is not a
      // ConstraintLayout throws ClassCastException.
      return new ItemExamVideoBinding((ConstraintLayout) rootView, ivCover, ivPlayCount, tvCategory,
          tvDesc, tvDuration, tvName, tvPlayCount);
    }
    // Converts the int id into its full package:id/entry name, so the message ends in, for
    // example, :id/tv_duration.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
