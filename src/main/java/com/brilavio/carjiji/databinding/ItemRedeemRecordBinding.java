/*
 * Holds typed references to the views of one item_redeem_record layout so callers skip repeated id
 * lookups. Both inflate overloads end in bind. bind looks up the seven required children, throws
 * if any is absent, and only then calls the private constructor. Every field is final, so a
 * binding never changes after bind returns.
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
 * One redeem record row.
 */
public final class ItemRedeemRecordBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the view it is given to LinearLayout before storing it here.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnStart;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvRedeemCode;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvType;

  /**
   * Private, so bind is the only way to build an instance, and it passes only views it has already
   * checked for null.
   */
  private ItemRedeemRecordBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton btnStart,
      @NonNull ImageView ivCover, @NonNull TextView tvDescription, @NonNull TextView tvEndTime,
      @NonNull TextView tvRedeemCode, @NonNull TextView tvTitle, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.btnStart = btnStart;
    this.ivCover = ivCover;
    this.tvDescription = tvDescription;
    this.tvEndTime = tvEndTime;
    this.tvRedeemCode = tvRedeemCode;
    this.tvTitle = tvTitle;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRedeemRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater does not turn the root's layout_width and layout_height
    // attributes into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRedeemRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while not attaching gives the root layout params from parent. When
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.item_redeem_record, parent, false);
    if (attachToParent) {
      // Attaching here rather than through the inflater keeps root as the returned view; an
      // inflate call with attachToRoot true returns parent instead, and bind would then search the
      // wrong view.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRedeemRecordBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Every break leaves this block with id still set to the lookup that failed; the block cannot
    // fall through because it ends in a return.
    missingId: {
      id = R.id.btn_start;
      // Returns null when no view carries this id. A view of another class under the id throws
      // ClassCastException on this assignment instead of being reported missing.
      MaterialButton btnStart = ViewBindings.findChildViewById(rootView, id);
      if (btnStart == null) {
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

      id = R.id.tv_redeem_code;
      TextView tvRedeemCode = ViewBindings.findChildViewById(rootView, id);
      if (tvRedeemCode == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // Assumes a LinearLayout root. Another root type throws ClassCastException.
      return new ItemRedeemRecordBinding((LinearLayout) rootView, btnStart, ivCover, tvDescription,
          tvEndTime, tvRedeemCode, tvTitle, tvType);
    }
    // getResourceName gives the full package:type/entry form. For example, with btn_start present
    // but iv_cover absent, id holds R.id.iv_cover and the message ends in id/iv_cover.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
