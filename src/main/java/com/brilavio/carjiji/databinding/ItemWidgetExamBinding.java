/*
 * Binds the item_widget_exam layout: a ConstraintLayout root with an ImageView and two TextViews,
 * tvBadge and tvWidget. Inflating passes the root to bind, which resolves the three children in
 * order and constructs the binding only when all are found. Otherwise it throws a
 * NullPointerException naming the first missing id, so the public fields are never null on an
 * instance.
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

public final class ItemWidgetExamBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivWidget;

  @NonNull
  public final TextView tvBadge;

  @NonNull
  public final TextView tvWidget;

  private ItemWidgetExamBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivWidget,
      @NonNull TextView tvBadge, @NonNull TextView tvWidget) {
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
  public static ItemWidgetExamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWidgetExamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_widget_exam, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWidgetExamBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // If tv_badge is absent, iv_widget is found first, id then becomes R.id.tv_badge, the break
    // skips the tv_widget lookup, and the exception names tv_badge.
    missingId: {
      id = R.id.iv_widget;
      ImageView ivWidget = ViewBindings.findChildViewById(rootView, id);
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

      // Casting assumes the passed view is a ConstraintLayout; a root of another type throws
      // ClassCastException instead of the missing-view error.
      return new ItemWidgetExamBinding((ConstraintLayout) rootView, ivWidget, tvBadge, tvWidget);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
