/*
 * Holds typed references to the views of the banner_paid_booklet layout. Either inflate overload
 * builds the view tree and hands its root to bind, which finds the cover image and the bought
 * label. bind can also wrap a tree that was inflated elsewhere. The views are looked up once and
 * kept in final fields, so each binding stays tied to one view tree.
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
 * One page of the paid booklet banner: the cover and the bought badge over it.
 */
public final class BannerPaidBookletBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final TextView tvIsBought;

  /**
   * Private, so instances come only from bind, and only after every child view has been found.
   */
  private BannerPaidBookletBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivCover,
      @NonNull TextView tvIsBought) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.tvIsBought = tvIsBought;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BannerPaidBookletBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build layout params from, so the root's own
    // layout_ size attributes are not applied until it is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BannerPaidBookletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only supplies layout params. Attaching is left to the
    // check below, which throws NullPointerException when attachToParent is true and parent is
    // null.
    View root = inflater.inflate(R.layout.banner_paid_booklet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BannerPaidBookletBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.iv_cover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.tv_is_bought;
      TextView tvIsBought = ViewBindings.findChildViewById(rootView, id);
      if (tvIsBought == null) {
        break missingId;
      }

      // Assumes a FrameLayout root. Another root type throws ClassCastException.
      return new BannerPaidBookletBinding((FrameLayout) rootView, ivCover, tvIsBought);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
