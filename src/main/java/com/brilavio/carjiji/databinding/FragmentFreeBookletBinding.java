/*
 * Gives typed access to two child views, a RecyclerView and a MaterialToolbar, of a layout whose
 * root is a LinearLayout. inflate passes the new root to bind, which looks both children up by id
 * and either builds the object or throws NullPointerException naming the first id that is absent.
 */
package com.brilavio.carjiji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.brilavio.carjiji.R;

public final class FragmentFreeBookletBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvFreeBooklet;

  @NonNull
  public final MaterialToolbar topAppBar;

  private FragmentFreeBookletBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvFreeBooklet, @NonNull MaterialToolbar topAppBar) {
    this.rootView = rootView;
    this.rvFreeBooklet = rvFreeBooklet;
    this.topAppBar = topAppBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFreeBookletBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFreeBookletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_free_booklet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFreeBookletBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported below.
    int id;
    missingId: {
      id = R.id.rv_free_booklet;
      // Checked before the toolbar, so when both are absent rv_free_booklet is the one named.
      RecyclerView rvFreeBooklet = ViewBindings.findChildViewById(rootView, id);
      if (rvFreeBooklet == null) {
        break missingId;
      }

      id = R.id.topAppBar;
      MaterialToolbar topAppBar = ViewBindings.findChildViewById(rootView, id);
      if (topAppBar == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a LinearLayout, even with both children
      // present.
      return new FragmentFreeBookletBinding((LinearLayout) rootView, rvFreeBooklet, topAppBar);
    }
    // Reached only through a break, with id still set to the lookup that returned null; the local
    // variable may share the block label's name because Java keeps labels and variables apart.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
