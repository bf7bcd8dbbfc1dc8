/*
 * Binds the purchased-booklet list layout: a RecyclerView, a SmartRefreshLayout, a toolbar and an
 * included state view that is wrapped in its own LayoutStateViewBinding. Inflating produces the
 * tree, and bind checks the children in order. The state_view entry is found as a plain View and
 * handed to LayoutStateViewBinding.bind before the toolbar lookup runs. A missing child at this
 * level throws a NullPointerException naming its id.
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
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.brilavio.carjiji.R;

public final class FragmentBoughtBookletBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvBoughtBooklet;

  @NonNull
  public final SmartRefreshLayout srlBoughtBooklet;

  /**
   * Holds a nested binding object rather than a view; bind builds it from the view whose id is
   * state_view.
   */
  @NonNull
  public final LayoutStateViewBinding stateView;

  @NonNull
  public final MaterialToolbar topAppBar;

  private FragmentBoughtBookletBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvBoughtBooklet, @NonNull SmartRefreshLayout srlBoughtBooklet,
      @NonNull LayoutStateViewBinding stateView, @NonNull MaterialToolbar topAppBar) {
    this.rootView = rootView;
    this.rvBoughtBooklet = rvBoughtBooklet;
    this.srlBoughtBooklet = srlBoughtBooklet;
    this.stateView = stateView;
    this.topAppBar = topAppBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBoughtBookletBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBoughtBookletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; a true attachToParent then calls addView, so
    // parent must not be null in that case.
    View root = inflater.inflate(R.layout.fragment_bought_booklet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBoughtBookletBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.rv_bought_booklet;
      RecyclerView rvBoughtBooklet = ViewBindings.findChildViewById(rootView, id);
      if (rvBoughtBooklet == null) {
        break missingId;
      }

      id = R.id.srl_bought_booklet;
      SmartRefreshLayout srlBoughtBooklet = ViewBindings.findChildViewById(rootView, id);
      if (srlBoughtBooklet == null) {
        break missingId;
      }

      id = R.id.state_view;
      // Found as a plain View because it is handed on to the nested binding rather than stored
      // itself.
      View stateView = ViewBindings.findChildViewById(rootView, id);
      if (stateView == null) {
        break missingId;
      }
      // Runs between the state_view and topAppBar lookups, and nothing here catches errors from
      // the nested bind, so they leave this method as they are, without the missing-id message
      // below.
      LayoutStateViewBinding binding_stateView = LayoutStateViewBinding.bind(stateView);

      id = R.id.topAppBar;
      MaterialToolbar topAppBar = ViewBindings.findChildViewById(rootView, id);
      if (topAppBar == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new FragmentBoughtBookletBinding((LinearLayout) rootView, rvBoughtBooklet,
          srlBoughtBooklet, binding_stateView, topAppBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
