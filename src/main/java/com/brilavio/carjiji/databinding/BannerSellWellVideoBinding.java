/*
 * Binds the banner_sell_well_video layout: a LinearLayout root holding a buy button, a cover
 * image, two tags inside a tag container, and text views for description, limited-time price,
 * name, original price and ranking. The single-argument inflate delegates to the three-argument
 * one, which inflates the layout and hands the root to bind. bind looks up the ten children one at
 * a time and reaches the private constructor only after every lookup has succeeded, so all public
 * fields are non-null. The fields are final, so a binding stays tied to the views it was built
 * from.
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
 * One page of the best-selling video banner.
 */
public final class BannerSellWellVideoBinding implements ViewBinding {
  /**
   * Private, so the root is reached only through getRoot, which keeps its LinearLayout type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnBuy;

  @NonNull
  public final ImageView ivCover;

  /**
   * tag1 and tag2 are bound on their own as well as through tagGroup, so each can be filled or
   * hidden individually.
   */
  @NonNull
  public final TextView tag1;

  @NonNull
  public final TextView tag2;

  /**
   * Container of tag1 and tag2; hiding it hides both tags at once.
   */
  @NonNull
  public final LinearLayout tagGroup;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvLimitTimePrice;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOriginalPrice;

  @NonNull
  public final TextView tvRanking;

  /**
   * Parameter order matches the field order and the order in which bind passes the views; swapping
   * two TextView arguments would still compile but would wire the wrong views.
   */
  private BannerSellWellVideoBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton btnBuy,
      @NonNull ImageView ivCover, @NonNull TextView tag1, @NonNull TextView tag2,
      @NonNull LinearLayout tagGroup, @NonNull TextView tvDescription,
      @NonNull TextView tvLimitTimePrice, @NonNull TextView tvName,
      @NonNull TextView tvOriginalPrice, @NonNull TextView tvRanking) {
    this.rootView = rootView;
    this.btnBuy = btnBuy;
    this.ivCover = ivCover;
    this.tag1 = tag1;
    this.tag2 = tag2;
    this.tagGroup = tagGroup;
    this.tvDescription = tvDescription;
    this.tvLimitTimePrice = tvLimitTimePrice;
    this.tvName = tvName;
    this.tvOriginalPrice = tvOriginalPrice;
    this.tvRanking = tvRanking;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BannerSellWellVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the returned root carries no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BannerSellWellVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attachment happens in the addView below.
    View root = inflater.inflate(R.layout.banner_sell_well_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BannerSellWellVideoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // btn_buy is checked first, so if it and later views are all missing, only btn_buy is named
      // in the exception.
      id = R.id.btn_buy;
      MaterialButton btnBuy = ViewBindings.findChildViewById(rootView, id);
      if (btnBuy == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.tag1;
      TextView tag1 = ViewBindings.findChildViewById(rootView, id);
      if (tag1 == null) {
        break missingId;
      }

      id = R.id.tag2;
      TextView tag2 = ViewBindings.findChildViewById(rootView, id);
      if (tag2 == null) {
        break missingId;
      }

      // The search runs through all descendants of the root, so tag1 and tag2 are found by their
      // own ids even though they sit inside tag_group.
      id = R.id.tag_group;
      LinearLayout tagGroup = ViewBindings.findChildViewById(rootView, id);
      if (tagGroup == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_limit_time_price;
      TextView tvLimitTimePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvLimitTimePrice == null) {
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

      id = R.id.tv_ranking;
      TextView tvRanking = ViewBindings.findChildViewById(rootView, id);
      if (tvRanking == null) {
        break missingId;
      }

      // Assumes a LinearLayout root. Another root type throws ClassCastException.
      return new BannerSellWellVideoBinding((LinearLayout) rootView, btnBuy, ivCover, tag1, tag2,
          tagGroup, tvDescription, tvLimitTimePrice, tvName, tvOriginalPrice, tvRanking);
    }
    // Reached only through a break. id still holds the last id tried, which is the missing one:
    // for example tv_ranking, when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
