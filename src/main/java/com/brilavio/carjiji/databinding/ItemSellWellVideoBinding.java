/*
 * Binds the eleven child views of an item_sell_well_video layout under a FrameLayout root. inflate
 * creates the view tree and passes its root to bind. bind checks the children one by one in the
 * order of its assignments and stops at the first absent id, throwing with that id's resource
 * name. Otherwise it hands all eleven views to the private constructor, the only place the final
 * public fields are set.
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
 * One best-selling video row. ivBottomBg fills the row behind the content.
 */
public final class ItemSellWellVideoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivBottomBg;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvLimitTimePrice;

  /**
   * Bound under its own id, R.id.tv_limit_time_price2, so it is a separate view from
   * tvLimitTimePrice and must be present too.
   */
  @NonNull
  public final TextView tvLimitTimePrice2;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOriginalPrice;

  /**
   * Likewise a separate view from tvOriginalPrice, found under R.id.tv_original_price2.
   */
  @NonNull
  public final TextView tvOriginalPrice2;

  @NonNull
  public final TextView tvPlayCount;

  @NonNull
  public final TextView tvRanking;

  @NonNull
  public final TextView tvSaleCount;

  /**
   * Argument order matches the field order and the lookup order in bind. Swapping two TextView
   * arguments would still compile but would bind each field to the wrong view.
   */
  private ItemSellWellVideoBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivBottomBg,
      @NonNull ImageView ivCover, @NonNull TextView tvDuration, @NonNull TextView tvLimitTimePrice,
      @NonNull TextView tvLimitTimePrice2, @NonNull TextView tvName,
      @NonNull TextView tvOriginalPrice, @NonNull TextView tvOriginalPrice2,
      @NonNull TextView tvPlayCount, @NonNull TextView tvRanking, @NonNull TextView tvSaleCount) {
    this.rootView = rootView;
    this.ivBottomBg = ivBottomBg;
    this.ivCover = ivCover;
    this.tvDuration = tvDuration;
    this.tvLimitTimePrice = tvLimitTimePrice;
    this.tvLimitTimePrice2 = tvLimitTimePrice2;
    this.tvName = tvName;
    this.tvOriginalPrice = tvOriginalPrice;
    this.tvOriginalPrice2 = tvOriginalPrice2;
    this.tvPlayCount = tvPlayCount;
    this.tvRanking = tvRanking;
    this.tvSaleCount = tvSaleCount;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSellWellVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater does not build layout params from the root's layout_*
    // attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSellWellVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while not attaching gives the root layout params from parent. When
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.item_sell_well_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSellWellVideoBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Eleven checks share one break target. For example, if only tv_ranking is missing, the first
    // nine lookups succeed, id is R.id.tv_ranking at the break, and tv_sale_count is never looked
    // up.
    missingId: {
      id = R.id.iv_bottom_bg;
      // Returns null when no view carries this id; a view of another class under it fails the
      // implicit cast to ImageView with ClassCastException.
      ImageView ivBottomBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBottomBg == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tv_limit_time_price;
      TextView tvLimitTimePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvLimitTimePrice == null) {
        break missingId;
      }

      id = R.id.tv_limit_time_price2;
      TextView tvLimitTimePrice2 = ViewBindings.findChildViewById(rootView, id);
      if (tvLimitTimePrice2 == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_original_price;
      TextView tvOriginalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOriginalPrice == null) {
        break missingId;
      }

      id = R.id.tv_original_price2;
      TextView tvOriginalPrice2 = ViewBindings.findChildViewById(rootView, id);
      if (tvOriginalPrice2 == null) {
        break missingId;
      }

      id = R.id.tv_play_count;
      TextView tvPlayCount = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayCount == null) {
        break missingId;
      }

      id = R.id.tv_ranking;
      TextView tvRanking = ViewBindings.findChildViewById(rootView, id);
      if (tvRanking == null) {
        break missingId;
      }

      id = R.id.tv_sale_count;
      TextView tvSaleCount = ViewBindings.findChildViewById(rootView, id);
      if (tvSaleCount == null) {
        break missingId;
      }

      // Assumes a FrameLayout root. Another root type throws ClassCastException.
      return new ItemSellWellVideoBinding((FrameLayout) rootView, ivBottomBg, ivCover, tvDuration,
          tvLimitTimePrice, tvLimitTimePrice2, tvName, tvOriginalPrice, tvOriginalPrice2,
          tvPlayCount, tvRanking, tvSaleCount);
    }
    // Builds the message from the id left by the break, giving the full package:id/name resource
    // name rather than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception type is NullPointerException, so a handler written for a different exception
    // type will not catch it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
