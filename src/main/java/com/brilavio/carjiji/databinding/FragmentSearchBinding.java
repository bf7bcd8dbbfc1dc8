/*
 * Ties the fragment_search layout, whose root is a LinearLayout, to typed references for its named
 * views. inflate builds the tree and passes its root to bind, and bind can also be called on a
 * tree built elsewhere. bind looks up each required id in turn and builds an instance only once
 * all are found; otherwise it throws a NullPointerException naming the first absent id. The
 * state_view entry is an included layout: its view is found here and then passed to
 * LayoutStateViewBinding.bind, so that field holds a nested binding, not a view.
 */
package com.brilavio.carjiji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.chip.ChipGroup;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.brilavio.carjiji.R;

public final class FragmentSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ChipGroup chipGroupHistory;

  @NonNull
  public final ChipGroup chipGroupHot;

  @NonNull
  public final ConstraintLayout clSearchSuggestion;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final FrameLayout flSearchResult;

  /**
   * A ConstraintLayout Group has no children of its own. It applies its visibility and elevation
   * to the views it references, so changing this one view affects the whole set.
   */
  @NonNull
  public final Group groupHistory;

  @NonNull
  public final RecyclerView rvSearchResult;

  @NonNull
  public final SmartRefreshLayout srlSearchResult;

  /**
   * Holds the nested binding for the included layout rather than the included view, so its inner
   * views are reached through this object.
   */
  @NonNull
  public final LayoutStateViewBinding stateView;

  @NonNull
  public final MaterialToolbar topAppBar;

  @NonNull
  public final TextView tvClearHistory;

  @NonNull
  public final TextView tvHistory;

  @NonNull
  public final TextView tvHot;

  @NonNull
  public final TextView tvSearch;

  private FragmentSearchBinding(@NonNull LinearLayout rootView, @NonNull ChipGroup chipGroupHistory,
      @NonNull ChipGroup chipGroupHot, @NonNull ConstraintLayout clSearchSuggestion,
      @NonNull EditText etSearch, @NonNull FrameLayout flSearchResult,
      @NonNull Group groupHistory, @NonNull RecyclerView rvSearchResult,
      @NonNull SmartRefreshLayout srlSearchResult, @NonNull LayoutStateViewBinding stateView,
      @NonNull MaterialToolbar topAppBar, @NonNull TextView tvClearHistory,
      @NonNull TextView tvHistory, @NonNull TextView tvHot, @NonNull TextView tvSearch) {
    this.rootView = rootView;
    this.chipGroupHistory = chipGroupHistory;
    this.chipGroupHot = chipGroupHot;
    this.clSearchSuggestion = clSearchSuggestion;
    this.etSearch = etSearch;
    this.flSearchResult = flSearchResult;
    this.groupHistory = groupHistory;
    this.rvSearchResult = rvSearchResult;
    this.srlSearchResult = srlSearchResult;
    this.stateView = stateView;
    this.topAppBar = topAppBar;
    this.tvClearHistory = tvClearHistory;
    this.tvHistory = tvHistory;
    this.tvHot = tvHot;
    this.tvSearch = tvSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached and attached by hand below, so bind always gets the layout's
    // own root and not parent, while parent still shapes the layout params.
    View root = inflater.inflate(R.layout.fragment_search, parent, false);
    // parent must not be null when attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which the error below reports.
    int id;
    // Lookups run in the listed order and stop at the first failure, with id left holding the id
    // that failed.
    missingId: {
      id = R.id.chip_group_history;
      ChipGroup chipGroupHistory = ViewBindings.findChildViewById(rootView, id);
      if (chipGroupHistory == null) {
        break missingId;
      }

      id = R.id.chip_group_hot;
      ChipGroup chipGroupHot = ViewBindings.findChildViewById(rootView, id);
      if (chipGroupHot == null) {
        break missingId;
      }

      id = R.id.cl_search_suggestion;
      ConstraintLayout clSearchSuggestion = ViewBindings.findChildViewById(rootView, id);
      if (clSearchSuggestion == null) {
        break missingId;
      }

      id = R.id.et_search;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.fl_search_result;
      FrameLayout flSearchResult = ViewBindings.findChildViewById(rootView, id);
      if (flSearchResult == null) {
        break missingId;
      }

      id = R.id.group_history;
      Group groupHistory = ViewBindings.findChildViewById(rootView, id);
      if (groupHistory == null) {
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
      // Only its presence is checked here, so a plain View is enough. Its typed children are
      // resolved by the nested bind on the next line.
      View stateView = ViewBindings.findChildViewById(rootView, id);
      if (stateView == null) {
        break missingId;
      }
      // Any exception from the nested bind propagates unchanged out of this method, before
      // topAppBar and the later ids are checked, and does not go through the break path below.
      LayoutStateViewBinding binding_stateView = LayoutStateViewBinding.bind(stateView);

      id = R.id.topAppBar;
      MaterialToolbar topAppBar = ViewBindings.findChildViewById(rootView, id);
      if (topAppBar == null) {
        break missingId;
      }

      id = R.id.tv_clear_history;
      TextView tvClearHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvClearHistory == null) {
        break missingId;
      }

      id = R.id.tv_history;
      TextView tvHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvHistory == null) {
        break missingId;
      }

      id = R.id.tv_hot;
      TextView tvHot = ViewBindings.findChildViewById(rootView, id);
      if (tvHot == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      // Passes the nested binding, not the raw stateView, because that is the type of the
      // stateView field. The root must be a LinearLayout, or the cast throws ClassCastException.
      return new FragmentSearchBinding((LinearLayout) rootView, chipGroupHistory, chipGroupHot,
          clSearchSuggestion, etSearch, flSearchResult, groupHistory, rvSearchResult,
          srlSearchResult, binding_stateView, topAppBar, tvClearHistory, tvHistory, tvHot, tvSearch);
    }
    // Example: if tv_hot is absent, the twelve lookups before it succeed, id keeps R.id.tv_hot,
    // and the message ends with its resource name, id/tv_hot.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
