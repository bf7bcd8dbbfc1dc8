/*
 * Binds the fragment_location layout to typed fields. inflate builds the view tree and passes its
 * root to bind. bind looks up each of the nine required children by id and creates an instance
 * only when every lookup succeeds. Callers then use the search field, the two RecyclerViews, the
 * IndexBar and the text views directly, and place getRoot on screen. If the layout loses or
 * renames one of these ids, the failure happens here at bind time and names that id, so no field
 * is ever left null.
 */
package com.brilavio.carjiji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.brilavio.carjiji.R;
import com.brilavio.carjiji.homepage.ui.view.IndexBar;

public final class FragmentLocationBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot. The cast in bind is what lets getRoot promise a
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final IndexBar indexBar;

  @NonNull
  public final RecyclerView rvCity;

  @NonNull
  public final RecyclerView rvHot;

  @NonNull
  public final MaterialToolbar topAppBar;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvCurrentLocation;

  @NonNull
  public final TextView tvCurrentLocationLabel;

  @NonNull
  public final TextView tvHotLocationLabel;

  /**
   * Private, so the only way to get an instance is through bind, which has already checked every
   * argument for null.
   */
  private FragmentLocationBinding(@NonNull ConstraintLayout rootView, @NonNull EditText etSearch,
      @NonNull IndexBar indexBar, @NonNull RecyclerView rvCity, @NonNull RecyclerView rvHot,
      @NonNull MaterialToolbar topAppBar, @NonNull TextView tvCancel,
      @NonNull TextView tvCurrentLocation, @NonNull TextView tvCurrentLocationLabel,
      @NonNull TextView tvHotLocationLabel) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.indexBar = indexBar;
    this.rvCity = rvCity;
    this.rvHot = rvHot;
    this.topAppBar = topAppBar;
    this.tvCancel = tvCancel;
    this.tvCurrentLocation = tvCurrentLocation;
    this.tvCurrentLocationLabel = tvCurrentLocationLabel;
    this.tvHotLocationLabel = tvHotLocationLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLocationBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflated root gets no layout params from a container. Passing false
    // keeps the null parent from ever being touched.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes in with attach set to false. The inflater can then size the root's layout
    // params from it without adding it, and bind always receives the layout's own root rather than
    // the parent.
    View root = inflater.inflate(R.layout.fragment_location, parent, false);
    // When attachToParent is true the caller must supply a non-null parent, otherwise addView
    // throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLocationBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // The first lookup that returns null leaves the block while id still holds that view's id.
    // Reaching the return means all nine lookups succeeded. The order of the checks decides which
    // id is reported: if both et_search and rv_hot were absent, only et_search would appear in the
    // message.
    missingId: {
      id = R.id.et_search;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }
      id = R.id.index_bar;
      IndexBar indexBar = ViewBindings.findChildViewById(rootView, id);
      if (indexBar == null) {
        break missingId;
      }
      id = R.id.rv_city;
      RecyclerView rvCity = ViewBindings.findChildViewById(rootView, id);
      if (rvCity == null) {
        break missingId;
      }
      id = R.id.rv_hot;
      RecyclerView rvHot = ViewBindings.findChildViewById(rootView, id);
      if (rvHot == null) {
        break missingId;
      }
      id = R.id.topAppBar;
      MaterialToolbar topAppBar = ViewBindings.findChildViewById(rootView, id);
      if (topAppBar == null) {
        break missingId;
      }
      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }
      id = R.id.tv_current_location;
      TextView tvCurrentLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentLocation == null) {
        break missingId;
      }
      id = R.id.tv_current_location_label;
      TextView tvCurrentLocationLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentLocationLabel == null) {
        break missingId;
      }
      id = R.id.tv_hot_location_label;
      TextView tvHotLocationLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvHotLocationLabel == null) {
        break missingId;
      }

      // The root of the bound tree must be a ConstraintLayout; any other root class throws
      // ClassCastException here instead of being bound.
      return new FragmentLocationBinding((ConstraintLayout) rootView, etSearch, indexBar, rvCity,
          rvHot, topAppBar, tvCancel, tvCurrentLocation, tvCurrentLocationLabel, tvHotLocationLabel
          );
    }
    // Converts the numeric id into its full resource name, in the form package:type/entry, so the
    // exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
