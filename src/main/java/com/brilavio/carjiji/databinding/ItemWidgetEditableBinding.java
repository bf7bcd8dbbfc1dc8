/*
 * Binds the item_widget_editable layout: a ConstraintLayout root with an ImageView named ivOption,
 * a ShapeableImageView and a TextView. Either inflate overload ends in bind, which looks the three
 * children up in order and either throws for the first one missing or constructs a binding holding
 * all three. The fields are final, so a binding always refers to the tree it was built from.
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

public final class ItemWidgetEditableBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivOption;

  @NonNull
  public final ShapeableImageView ivWidget;

  @NonNull
  public final TextView tvWidget;

  private ItemWidgetEditableBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivOption, @NonNull ShapeableImageView ivWidget,
      @NonNull TextView tvWidget) {
    this.rootView = rootView;
    this.ivOption = ivOption;
    this.ivWidget = ivWidget;
    this.tvWidget = tvWidget;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWidgetEditableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWidgetEditableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the call returns the layout root; a non-null parent
    // still shapes its layout params.
    View root = inflater.inflate(R.layout.item_widget_editable, parent, false);
    if (attachToParent) {
      // Attaching is done here rather than by the inflater, and it needs parent to be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWidgetEditableBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // With three required children, a miss on iv_widget leaves id at R.id.iv_widget after
    // iv_option was already found, and tv_widget is not looked up; only the id of that first miss
    // appears in the message.
    missingId: {
      id = R.id.iv_option;
      ImageView ivOption = ViewBindings.findChildViewById(rootView, id);
      if (ivOption == null) {
        break missingId;
      }

      id = R.id.iv_widget;
      ShapeableImageView ivWidget = ViewBindings.findChildViewById(rootView, id);
      if (ivWidget == null) {
        break missingId;
      }

      id = R.id.tv_widget;
      TextView tvWidget = ViewBindings.findChildViewById(rootView, id);
      if (tvWidget == null) {
        break missingId;
      }

      return new ItemWidgetEditableBinding((ConstraintLayout) rootView, ivOption, ivWidget,
          tvWidget);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
