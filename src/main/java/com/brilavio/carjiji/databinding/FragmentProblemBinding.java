/*
 * Binds the fragment_problem layout: a RecyclerView, a SmartRefreshLayout, and an included state
 * layout exposed as its own nested binding. Both inflate overloads end in bind, which looks up
 * each child by ID and throws a NullPointerException naming the first one missing.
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

public final class FragmentProblemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView rvItem;

  @NonNull
  public final SmartRefreshLayout srlItem;

  /**
   * Nested binding for the included state layout; its children are reached through this object
   * rather than through separate fields here.
   */
  @NonNull
  public final LayoutStateViewBinding stateView;

  private FragmentProblemBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView rvItem,
      @NonNull SmartRefreshLayout srlItem, @NonNull LayoutStateViewBinding stateView) {
    this.rootView = rootView;
    this.rvItem = rvItem;
    this.srlItem = srlItem;
    this.stateView = stateView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProblemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProblemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching, so layout params come from parent while bind
    // still receives this layout's root.
    View root = inflater.inflate(R.layout.fragment_problem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProblemBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its resource name.
    int id;
    // Checks run in the order rv_item, srl_item, state_view; the first null result breaks out with
    // id still set for the error message.
    missingId: {
      id = R.id.rv_item;
      RecyclerView rvItem = ViewBindings.findChildViewById(rootView, id);
      if (rvItem == null) {
        break missingId;
      }

      id = R.id.srl_item;
      SmartRefreshLayout srlItem = ViewBindings.findChildViewById(rootView, id);
      if (srlItem == null) {
        break missingId;
      }

      id = R.id.state_view;
      // Found as a plain View because it is the root of an included layout, then passed to
      // LayoutStateViewBinding.bind for its own children.
      View stateView = ViewBindings.findChildViewById(rootView, id);
      if (stateView == null) {
        break missingId;
      }
      LayoutStateViewBinding binding_stateView = LayoutStateViewBinding.bind(stateView);

      // rootView must be a FrameLayout for this cast to succeed.
      return new FragmentProblemBinding((FrameLayout) rootView, rvItem, srlItem, binding_stateView);
    }
    // id holds whichever lookup broke out, resolved to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
