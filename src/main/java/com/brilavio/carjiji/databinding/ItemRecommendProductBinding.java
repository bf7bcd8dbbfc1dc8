/*
 * Binds the item_recommend_product row and exposes its cover, play icon, description, price and
 * title views under a LinearLayout root. Both inflate overloads end in bind, which resolves the
 * five children one after another. bind stops at the first child that is absent and reports its
 * resource name. Only when all five are found does it construct the binding, whose fields are
 * final and set once.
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

import com.brilavio.carjiji.common.ui.view.ProductCoverView;
import com.brilavio.carjiji.R;

/**
 * One recommended product row. ivPlay sits over the cover and is shown for videos.
 */
public final class ItemRecommendProductBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * bind assigns the lookup result to this type, so a view of another class under iv_cover throws
   * ClassCastException in bind.
   */
  @NonNull
  public final ProductCoverView ivCover;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so that bind, which has checked all five views, is the only way to create an
   * instance.
   */
  private ItemRecommendProductBinding(@NonNull LinearLayout rootView,
      @NonNull ProductCoverView ivCover, @NonNull ImageView ivPlay, @NonNull TextView tvDescription,
      @NonNull TextView tvPrice, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.ivPlay = ivPlay;
    this.tvDescription = tvDescription;
    this.tvPrice = tvPrice;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecommendProductBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root keeps no layout params derived from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecommendProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attachment happens in the addView below.
    View root = inflater.inflate(R.layout.item_recommend_product, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecommendProductBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // With five lookups, a layout missing both iv_play and tv_price reports iv_play, because the
    // break on the first miss skips the rest.
    missingId: {
      id = R.id.iv_cover;
      ProductCoverView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_play;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Assumes a LinearLayout root. Another root type throws ClassCastException.
      return new ItemRecommendProductBinding((LinearLayout) rootView, ivCover, ivPlay,
          tvDescription, tvPrice, tvTitle);
    }
    // getResourceName converts the numeric id left by the failed lookup into a readable
    // package:id/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
