/*
 * Binds the item_module_grid layout, a LinearLayout root with a ShapeableImageView and a TextView,
 * to typed fields. inflate creates the tree and bind resolves both children, throwing with the
 * missing resource name if either is absent. The child IDs iv_module and tv_module are the same
 * ones ItemModuleBinding looks up; bind checks only those IDs and the root type.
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

import com.google.android.material.imageview.ShapeableImageView;
import com.brilavio.carjiji.R;

public final class ItemModuleGridBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeableImageView ivModule;

  @NonNull
  public final TextView tvModule;

  private ItemModuleGridBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeableImageView ivModule, @NonNull TextView tvModule) {
    this.rootView = rootView;
    this.ivModule = ivModule;
    this.tvModule = tvModule;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemModuleGridBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent; the root is neither attached nor given container-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemModuleGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the call returns the inflated root. Attaching is done
    // separately below and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_module_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemModuleGridBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Lookups stop at the first failure. If tv_module alone is absent, ivModule is found, and id
    // then equals R.id.tv_module when the block is left.
    missingId: {
      id = R.id.iv_module;
      ShapeableImageView ivModule = ViewBindings.findChildViewById(rootView, id);
      if (ivModule == null) {
        break missingId;
      }

      id = R.id.tv_module;
      TextView tvModule = ViewBindings.findChildViewById(rootView, id);
      if (tvModule == null) {
        break missingId;
      }

      // Throws ClassCastException unless the layout root is a LinearLayout.
      return new ItemModuleGridBinding((LinearLayout) rootView, ivModule, tvModule);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
