/*
 * Binds the views of the fragment_order layout: a LinearLayout root with a toolbar, a TabLayout
 * and a ViewPager2. The inflate overloads create the tree and call bind. bind finds the three
 * views by id and returns a binding only when none is missing; otherwise it throws naming the
 * missing id.
 */
package com.brilavio.carjiji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.tabs.TabLayout;
import com.brilavio.carjiji.R;

public final class FragmentOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabLayout tabsOrder;

  @NonNull
  public final MaterialToolbar topAppBar;

  @NonNull
  public final ViewPager2 vpOrder;

  private FragmentOrderBinding(@NonNull LinearLayout rootView, @NonNull TabLayout tabsOrder,
      @NonNull MaterialToolbar topAppBar, @NonNull ViewPager2 vpOrder) {
    this.rootView = rootView;
    this.tabsOrder = tabsOrder;
    this.topAppBar = topAppBar;
    this.vpOrder = vpOrder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout's own root for bind; the optional parent
    // only shapes layout params. A true attachToParent needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrderBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in id-name order: tabs_order, then topAppBar, then vp_order. If two views are
    // absent, the earlier one is the one reported.
    missingId: {
      id = R.id.tabs_order;
      TabLayout tabsOrder = ViewBindings.findChildViewById(rootView, id);
      if (tabsOrder == null) {
        break missingId;
      }

      id = R.id.topAppBar;
      MaterialToolbar topAppBar = ViewBindings.findChildViewById(rootView, id);
      if (topAppBar == null) {
        break missingId;
      }

      id = R.id.vp_order;
      ViewPager2 vpOrder = ViewBindings.findChildViewById(rootView, id);
      if (vpOrder == null) {
        break missingId;
      }

      // The cast expects the LinearLayout root of fragment_order; any other view type fails here
      // even when all three ids were found.
      return new FragmentOrderBinding((LinearLayout) rootView, tabsOrder, topAppBar, vpOrder);
    }
    // Reached only through a break, so id names the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
