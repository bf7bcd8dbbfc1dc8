/*
 * Binds the item_widget_exam1 layout, a ConstraintLayout root with a ShapeableImageView and a
 * TextView. Inflation creates the tree and calls bind, which needs both children to be present; it
 * stores them in final fields through the private constructor, or throws naming the first id it
 * could not find.
 */
package com.brilavio.carjiji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.brilavio.carjiji.R;

public final class ItemWidgetExam1Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView ivWidget;

  @NonNull
  public final TextView tvWidget;

  private ItemWidgetExam1Binding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView ivWidget, @NonNull TextView tvWidget) {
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
  public static ItemWidgetExam1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWidgetExam1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes this return the layout's root, not parent, which is what bind
    // requires; attaching is decided separately below.
    View root = inflater.inflate(R.layout.item_widget_exam1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWidgetExam1Binding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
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

      return new ItemWidgetExam1Binding((ConstraintLayout) rootView, ivWidget, tvWidget);
    }
    // Reached only by a break, so id holds the lookup that failed; getResourceName gives its
    // readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
