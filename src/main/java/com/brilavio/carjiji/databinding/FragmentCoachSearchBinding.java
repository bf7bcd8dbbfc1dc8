/*
 * Binds the fragment_coach_search layout into typed final fields. The layout has a LinearLayout
 * root, a text input, a refreshable result list and an included state view. Both inflate overloads
 * funnel into bind, which checks each required id in turn and throws a NullPointerException naming
 * the first one absent. The included state_view is not stored as a raw view: bind wraps it in a
 * LayoutStateViewBinding, and its inner views are reached through that nested object.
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

public final class FragmentCoachSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputEditText etSearch;

  @NonNull
  public final FrameLayout flSearchResult;

  @NonNull
  public final RecyclerView rvSearchResult;

  @NonNull
  public final SmartRefreshLayout srlSearchResult;

  /**
   * Nested binding built from the view found under state_view. Use its fields and getRoot for the
   * included layout, not this class.
   */
  @NonNull
  public final LayoutStateViewBinding stateView;

  @NonNull
  public final TextInputLayout tilSearch;

  @NonNull
  public final MaterialToolbar topAppBar;

  @NonNull
  public final TextView tvBind;

  private FragmentCoachSearchBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputEditText etSearch, @NonNull FrameLayout flSearchResult,
      @NonNull RecyclerView rvSearchResult, @NonNull SmartRefreshLayout srlSearchResult,
      @NonNull LayoutStateViewBinding stateView, @NonNull TextInputLayout tilSearch,
      @NonNull MaterialToolbar topAppBar, @NonNull TextView tvBind) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.flSearchResult = flSearchResult;
    this.rvSearchResult = rvSearchResult;
    this.srlSearchResult = srlSearchResult;
    this.stateView = stateView;
    this.tilSearch = tilSearch;
    this.topAppBar = topAppBar;
    this.tvBind = tvBind;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCoachSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCoachSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the parent only contributes layout params and the layout's own root is
    // returned for bind.
    View root = inflater.inflate(R.layout.fragment_coach_search, parent, false);
    // Attaching with a null parent throws NullPointerException at addView, so a parent is required
    // whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCoachSearchBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // id is set before each lookup, so after a break it names the view that was not found. Lookups
    // follow field-name order.
    missingId: {
      id = R.id.et_search;
      TextInputEditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.fl_search_result;
      FrameLayout flSearchResult = ViewBindings.findChildViewById(rootView, id);
      if (flSearchResult == null) {
        break missingId;
      }

      id = R.id.rv_search_result;
      RecyclerView rvSearchResult = ViewBindings.findChildViewById(rootView, id);
      if (rvSearchResult == null) {
        break missingId;
      }

      id = R.id.srl_search_result;
      SmartRefreshLayout srlSearchResult = ViewBindings.findChildViewById(rootView, id);
      if (srlSearchResult == null) {
        break missingId;
      }

      id = R.id.state_view;
      View stateView = ViewBindings.findChildViewById(rootView, id);
      if (stateView == null) {
        break missingId;
      }
      // Runs in the middle of the sequence, so a failure inside LayoutStateViewBinding.bind
      // surfaces before til_search, topAppBar and tv_bind are checked at all.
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

      id = R.id.tv_bind;
      TextView tvBind = ViewBindings.findChildViewById(rootView, id);
      if (tvBind == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast requires the layout's root element to
      // be a LinearLayout.
      return new FragmentCoachSearchBinding((LinearLayout) rootView, etSearch, flSearchResult,
          rvSearchResult, srlSearchResult, binding_stateView, tilSearch, topAppBar, tvBind);
    }
    // Converts the failing id into its resource name for the message; an id unknown to these
    // resources raises Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
