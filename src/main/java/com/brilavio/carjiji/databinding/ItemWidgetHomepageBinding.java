/*
 * Binds the item_widget_homepage layout: a ConstraintLayout root holding a ShapeableImageView plus
 * tvBadge and tvWidget text views. Either inflate overload builds the tree and calls bind, which
 * finds the three children in a fixed order. Only when all three exist does it call the private
 * constructor, whose final fields then keep those references; the first missing child instead
 * raises an exception naming its id.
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

public final class ItemWidgetHomepageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView ivWidget;

  @NonNull
  public final TextView tvBadge;

  @NonNull
  public final TextView tvWidget;

  private ItemWidgetHomepageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView ivWidget, @NonNull TextView tvBadge,
      @NonNull TextView tvWidget) {
    this.rootView = rootView;
    this.ivWidget = ivWidget;
    this.tvBadge = tvBadge;
    this.tvWidget = tvWidget;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWidgetHomepageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWidgetHomepageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout root for bind; parent
    // contributes only layout params unless attachToParent adds the view below.
    View root = inflater.inflate(R.layout.item_widget_homepage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWidgetHomepageBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Order decides which id is reported: if tv_badge and tv_widget are both absent, iv_widget is
    // found, the break happens at tv_badge, and only R.id.tv_badge reaches the message.
    missingId: {
      id = R.id.iv_widget;
      ShapeableImageView ivWidget = ViewBindings.findChildViewById(rootView, id);
      if (ivWidget == null) {
        break missingId;
      }

      id = R.id.tv_badge;
      TextView tvBadge = ViewBindings.findChildViewById(rootView, id);
      if (tvBadge == null) {
        break missingId;
      }

      id = R.id.tv_widget;
      TextView tvWidget = ViewBindings.findChildViewById(rootView, id);
      if (tvWidget == null) {
        break missingId;
      }

      return new ItemWidgetHomepageBinding((ConstraintLayout) rootView, ivWidget, tvBadge, tvWidget);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
