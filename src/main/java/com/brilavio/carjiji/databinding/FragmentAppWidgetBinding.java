/*
 * Wraps the fragment_app_widget layout, exposing two RecyclerViews, a toolbar and four text views
 * as final fields. inflate loads the layout, attaches it only when asked, and passes the root to
 * bind. bind checks the seven children in field order and fails on the first absent one, so a
 * returned binding never holds nulls. A caller sets adapters on the two lists through the fields
 * and uses getRoot as the screen's content.
 */
package com.brilavio.carjiji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.brilavio.carjiji.R;

public final class FragmentAppWidgetBinding implements ViewBinding {
  /**
   * Set from the cast in bind, which fails with ClassCastException if the layout root is not a
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvAllWidget;

  @NonNull
  public final RecyclerView rvMyWidget;

  @NonNull
  public final MaterialToolbar topAppBar;

  @NonNull
  public final TextView tvAllWidgets;

  @NonNull
  public final TextView tvMyWidgets;

  @NonNull
  public final TextView tvMyWidgetsEditTips;

  @NonNull
  public final TextView tvSettings;

  private FragmentAppWidgetBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvAllWidget, @NonNull RecyclerView rvMyWidget,
      @NonNull MaterialToolbar topAppBar, @NonNull TextView tvAllWidgets,
      @NonNull TextView tvMyWidgets, @NonNull TextView tvMyWidgetsEditTips,
      @NonNull TextView tvSettings) {
    this.rootView = rootView;
    this.rvAllWidget = rvAllWidget;
    this.rvMyWidget = rvMyWidget;
    this.topAppBar = topAppBar;
    this.tvAllWidgets = tvAllWidgets;
    this.tvMyWidgets = tvMyWidgets;
    this.tvMyWidgetsEditTips = tvMyWidgetsEditTips;
    this.tvSettings = tvSettings;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAppWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    // No container is given, so the root's layout attributes produce no params until the root is
    // added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAppWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Keeping attachment manual means bind always receives
    // the layout root. When attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.fragment_app_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAppWidgetBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    // Example: if both RecyclerViews are found but topAppBar is missing, the block exits with id
    // set to R.id.topAppBar, and the four text views are never looked up.
    missingId: {
      id = R.id.rv_all_widget;
      RecyclerView rvAllWidget = ViewBindings.findChildViewById(rootView, id);
      if (rvAllWidget == null) {
        break missingId;
      }

      id = R.id.rv_my_widget;
      RecyclerView rvMyWidget = ViewBindings.findChildViewById(rootView, id);
      if (rvMyWidget == null) {
        break missingId;
      }

      // Shares the app-wide id constant used by the about screen's toolbar. The lookup is still
      // limited to this root's children.
      id = R.id.topAppBar;
      MaterialToolbar topAppBar = ViewBindings.findChildViewById(rootView, id);
      if (topAppBar == null) {
        break missingId;
      }

      id = R.id.tv_all_widgets;
      TextView tvAllWidgets = ViewBindings.findChildViewById(rootView, id);
      if (tvAllWidgets == null) {
        break missingId;
      }

      id = R.id.tv_my_widgets;
      TextView tvMyWidgets = ViewBindings.findChildViewById(rootView, id);
      if (tvMyWidgets == null) {
        break missingId;
      }

      id = R.id.tv_my_widgets_edit_tips;
      TextView tvMyWidgetsEditTips = ViewBindings.findChildViewById(rootView, id);
      if (tvMyWidgetsEditTips == null) {
        break missingId;
      }

      id = R.id.tv_settings;
      TextView tvSettings = ViewBindings.findChildViewById(rootView, id);
      if (tvSettings == null) {
        break missingId;
      }

      return new FragmentAppWidgetBinding((ConstraintLayout) rootView, rvAllWidget, rvMyWidget,
          topAppBar, tvAllWidgets, tvMyWidgets, tvMyWidgetsEditTips, tvSettings);
    }
    // The message names only the first missing view, even if later ones are missing as well.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
