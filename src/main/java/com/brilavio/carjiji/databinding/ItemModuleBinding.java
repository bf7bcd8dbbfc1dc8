/*
 * Binds the item_module layout, a LinearLayout root holding a ShapeableImageView and a TextView,
 * to typed fields. Both inflate overloads pass the inflated root to bind. bind finds iv_module and
 * tv_module and builds the binding only when both exist; otherwise it throws, naming the first
 * missing ID.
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

public final class ItemModuleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeableImageView ivModule;

  @NonNull
  public final TextView tvModule;

  private ItemModuleBinding(@NonNull LinearLayout rootView, @NonNull ShapeableImageView ivModule,
      @NonNull TextView tvModule) {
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
  public static ItemModuleBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root's layout params are not generated by any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemModuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the inflated root is returned; attachToParent then needs a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.item_module, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemModuleBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // iv_module is tried first. If both children are missing, id still equals R.id.iv_module at
    // the throw, so only that ID is reported.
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

      // The root must be a LinearLayout, or the cast throws ClassCastException.
      return new ItemModuleBinding((LinearLayout) rootView, ivModule, tvModule);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
