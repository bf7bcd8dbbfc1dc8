/*
 * Binds the purchased-booklet record list layout: a FrameLayout root containing a RecyclerView, a
 * SmartRefreshLayout and an included state view wrapped in LayoutStateViewBinding. The inflate
 * overloads produce the tree and call bind. bind locates the list, then the refresh layout, then
 * the state view, and binds the included layout once its root is found. Any absent child ends
 * binding with a NullPointerException naming that child's id.
 */
package com.brilavio.carjiji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.brilavio.carjiji.R;

public final class FragmentBoughtRecordBookletBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView rvBoughtRecordBooklet;

  @NonNull
  public final SmartRefreshLayout srlBoughtRecordBooklet;

  /**
   * Holds the nested binding made from the view whose id is state_view, not that view itself.
   */
  @NonNull
  public final LayoutStateViewBinding stateView;

  private FragmentBoughtRecordBookletBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView rvBoughtRecordBooklet,
      @NonNull SmartRefreshLayout srlBoughtRecordBooklet, @NonNull LayoutStateViewBinding stateView) {
    this.rootView = rootView;
    this.rvBoughtRecordBooklet = rvBoughtRecordBooklet;
    this.srlBoughtRecordBooklet = srlBoughtRecordBooklet;
    this.stateView = stateView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBoughtRecordBookletBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBoughtRecordBookletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root; attaching is left to addView below, so a null parent
    // fails only when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_bought_record_booklet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBoughtRecordBookletBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // If rv_bought_record_booklet is missing, the block breaks at once and neither the refresh
    // layout nor the state view is searched.
    missingId: {
      id = R.id.rv_bought_record_booklet;
      RecyclerView rvBoughtRecordBooklet = ViewBindings.findChildViewById(rootView, id);
      if (rvBoughtRecordBooklet == null) {
        break missingId;
      }

      id = R.id.srl_bought_record_booklet;
      SmartRefreshLayout srlBoughtRecordBooklet = ViewBindings.findChildViewById(rootView, id);
      if (srlBoughtRecordBooklet == null) {
        break missingId;
      }

      id = R.id.state_view;
      View stateView = ViewBindings.findChildViewById(rootView, id);
      if (stateView == null) {
        break missingId;
      }
      // Nothing here catches errors from the nested bind, so any it raises propagates as it is
      // rather than through the missing-id path.
      LayoutStateViewBinding binding_stateView = LayoutStateViewBinding.bind(stateView);

      // The cast requires the inflated root to be a FrameLayout, the type returned by getRoot.
      return new FragmentBoughtRecordBookletBinding((FrameLayout) rootView, rvBoughtRecordBooklet,
          srlBoughtRecordBooklet, binding_stateView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
