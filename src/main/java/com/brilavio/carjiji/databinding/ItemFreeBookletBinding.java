/*
 * Binds the item_free_booklet layout, a ConstraintLayout with one image view and one text view, to
 * typed fields. inflate creates the view tree and hands it to bind. bind looks up both children
 * and either returns a fully populated binding or throws, naming the first child it could not
 * find.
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

import com.brilavio.carjiji.R;

public final class ItemFreeBookletBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivWidget;

  @NonNull
  public final TextView tvWidget;

  private ItemFreeBookletBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivWidget,
      @NonNull TextView tvWidget) {
    this.rootView = rootView;
    this.ivWidget = ivWidget;
    this.tvWidget = tvWidget;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFreeBookletBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout params are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFreeBookletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation, so that the inflated root, not the parent, is returned.
    // Attaching happens next and then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_free_booklet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFreeBookletBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Lookups run iv_widget first, then tv_widget. If iv_widget is missing, id still equals
    // R.id.iv_widget when control leaves the block, so tv_widget is never searched.
    missingId: {
      id = R.id.iv_widget;
      ImageView ivWidget = ViewBindings.findChildViewById(rootView, id);
      if (ivWidget == null) {
        break missingId;
      }

      id = R.id.tv_widget;
      TextView tvWidget = ViewBindings.findChildViewById(rootView, id);
      if (tvWidget == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a ConstraintLayout.
      return new ItemFreeBookletBinding((ConstraintLayout) rootView, ivWidget, tvWidget);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
