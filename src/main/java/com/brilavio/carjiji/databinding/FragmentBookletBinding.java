/*
 * Binds the booklet layout, a CoordinatorLayout holding a TabLayout, a toolbar and a ViewPager2,
 * so the hosting code gets typed references to all three. The inflate overloads build the tree and
 * pass its root to bind. bind finds the three children in order, constructing the binding only
 * when all are present and otherwise throwing a NullPointerException with the missing resource
 * name.
 */
package com.brilavio.carjiji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.tabs.TabLayout;
import com.brilavio.carjiji.R;

public final class FragmentBookletBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TabLayout tabsModule;

  @NonNull
  public final MaterialToolbar topAppBar;

  @NonNull
  public final ViewPager2 vpModule;

  private FragmentBookletBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TabLayout tabsModule, @NonNull MaterialToolbar topAppBar,
      @NonNull ViewPager2 vpModule) {
    this.rootView = rootView;
    this.tabsModule = tabsModule;
    this.topAppBar = topAppBar;
    this.vpModule = vpModule;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBookletBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBookletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater; when attachToParent is true, addView below requires
    // parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_booklet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBookletBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Checks tabs_module, then topAppBar, then vp_module; the first null result breaks out with
    // that id, so later children are not searched.
    missingId: {
      id = R.id.tabs_module;
      TabLayout tabsModule = ViewBindings.findChildViewById(rootView, id);
      if (tabsModule == null) {
        break missingId;
      }

      id = R.id.topAppBar;
      MaterialToolbar topAppBar = ViewBindings.findChildViewById(rootView, id);
      if (topAppBar == null) {
        break missingId;
      }

      id = R.id.vp_module;
      ViewPager2 vpModule = ViewBindings.findChildViewById(rootView, id);
      if (vpModule == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a CoordinatorLayout, matching the getRoot return
      // type.
      return new FragmentBookletBinding((CoordinatorLayout) rootView, tabsModule, topAppBar,
          vpModule);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
