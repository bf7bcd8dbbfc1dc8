/*
 * Binds the fragment_school layout: a LinearLayout root with a toolbar, a TextInputLayout and its
 * TextInputEditText, a FrameLayout, a SmartRefreshLayout, a RecyclerView, a text view and a state
 * view. Both inflate methods end in bind. bind looks up eight views in a fixed order, turns the
 * state view into a nested LayoutStateViewBinding, and calls the private constructor only when
 * every lookup succeeds. Any missing id aborts the process with an exception that names it.
 */
package com.brilavio.carjiji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.brilavio.carjiji.R;

public final class FragmentSchoolBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * etSearch and tilSearch are found by separate ids, so each must be present in the tree on its
   * own.
   */
  @NonNull
  public final TextInputEditText etSearch;

  @NonNull
  public final FrameLayout flSchool;

  @NonNull
  public final RecyclerView rvSchool;

  @NonNull
  public final SmartRefreshLayout srlSchool;

  /**
   * Holds the nested binding built from the state_view view, not the view itself.
   */
  @NonNull
  public final LayoutStateViewBinding stateView;

  @NonNull
  public final TextInputLayout tilSearch;

  @NonNull
  public final MaterialToolbar topAppBar;

  @NonNull
  public final TextView tvMultiSelect;

  private FragmentSchoolBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputEditText etSearch, @NonNull FrameLayout flSchool,
      @NonNull RecyclerView rvSchool, @NonNull SmartRefreshLayout srlSchool,
      @NonNull LayoutStateViewBinding stateView, @NonNull TextInputLayout tilSearch,
      @NonNull MaterialToolbar topAppBar, @NonNull TextView tvMultiSelect) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.flSchool = flSchool;
    this.rvSchool = rvSchool;
    this.srlSchool = srlSchool;
    this.stateView = stateView;
    this.tilSearch = tilSearch;
    this.topAppBar = topAppBar;
    this.tvMultiSelect = tvMultiSelect;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSchoolBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attachment, so no parent layout parameters are applied to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSchoolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps attachment out of the inflater's hands; the check below attaches only when
    // asked, and then parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_school, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSchoolBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.et_search;
      TextInputEditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.fl_school;
      FrameLayout flSchool = ViewBindings.findChildViewById(rootView, id);
      if (flSchool == null) {
        break missingId;
      }

      id = R.id.rv_school;
      RecyclerView rvSchool = ViewBindings.findChildViewById(rootView, id);
      if (rvSchool == null) {
        break missingId;
      }

      id = R.id.srl_school;
      SmartRefreshLayout srlSchool = ViewBindings.findChildViewById(rootView, id);
      if (srlSchool == null) {
        break missingId;
      }

      id = R.id.state_view;
      View stateView = ViewBindings.findChildViewById(rootView, id);
      if (stateView == null) {
        break missingId;
      }
      // Runs as soon as state_view is found and before til_search, topAppBar and tv_multi_select
      // are checked, so it also runs for trees that later fail.
      LayoutStateViewBinding binding_stateView = LayoutStateViewBinding.bind(stateView);

      id = R.id.til_search;
      TextInputLayout tilSearch = ViewBindings.findChildViewById(rootView, id);
      if (tilSearch == null) {
        break missingId;
      }

      id = R.id.topAppBar;
      MaterialToolbar topAppBar = ViewBindings.findChildViewById(rootView, id);
      if (topAppBar == null) {
        break missingId;
      }

      id = R.id.tv_multi_select;
      TextView tvMultiSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvMultiSelect == null) {
        break missingId;
      }

      // All eight lookups have passed at this point; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new FragmentSchoolBinding((LinearLayout) rootView, etSearch, flSchool, rvSchool,
          srlSchool, binding_stateView, tilSearch, topAppBar, tvMultiSelect);
    }
    // If every lookup up to srl_school succeeds but state_view is absent, the nested bind never
    // runs and the message names state_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
