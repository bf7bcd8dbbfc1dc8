/*
 * Binds the fragment_redeem_record layout: a LinearLayout root holding a RecyclerView, a
 * SmartRefreshLayout, a toolbar and a state view. Both inflate methods end in bind, which finds
 * the four views by id in order and passes them to the private constructor, so every instance has
 * all its fields set. The state view is stored as a nested LayoutStateViewBinding rather than as a
 * raw View.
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

public final class FragmentRedeemRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvRedeemRecord;

  @NonNull
  public final SmartRefreshLayout srlRedeemRecord;

  /**
   * Wraps the view found under state_view; that view's own children are reached through this
   * nested binding.
   */
  @NonNull
  public final LayoutStateViewBinding stateView;

  @NonNull
  public final MaterialToolbar topAppBar;

  private FragmentRedeemRecordBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvRedeemRecord, @NonNull SmartRefreshLayout srlRedeemRecord,
      @NonNull LayoutStateViewBinding stateView, @NonNull MaterialToolbar topAppBar) {
    this.rootView = rootView;
    this.rvRedeemRecord = rvRedeemRecord;
    this.srlRedeemRecord = srlRedeemRecord;
    this.stateView = stateView;
    this.topAppBar = topAppBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRedeemRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRedeemRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching while still using parent for layout parameters;
    // parent must be non-null whenever attachToParent is true, because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_redeem_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRedeemRecordBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.rv_redeem_record;
      RecyclerView rvRedeemRecord = ViewBindings.findChildViewById(rootView, id);
      if (rvRedeemRecord == null) {
        break missingId;
      }

      id = R.id.srl_redeem_record;
      SmartRefreshLayout srlRedeemRecord = ViewBindings.findChildViewById(rootView, id);
      if (srlRedeemRecord == null) {
        break missingId;
      }

      id = R.id.state_view;
      // Looked up as a plain View because it is only passed on to the nested binding below.
      View stateView = ViewBindings.findChildViewById(rootView, id);
      if (stateView == null) {
        break missingId;
      }
      // Called before the toolbar lookup, so it runs even for a tree whose toolbar later turns out
      // to be missing.
      LayoutStateViewBinding binding_stateView = LayoutStateViewBinding.bind(stateView);

      id = R.id.topAppBar;
      MaterialToolbar topAppBar = ViewBindings.findChildViewById(rootView, id);
      if (topAppBar == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed; the root must be a LinearLayout, or the cast
      // throws ClassCastException.
      return new FragmentRedeemRecordBinding((LinearLayout) rootView, rvRedeemRecord,
          srlRedeemRecord, binding_stateView, topAppBar);
    }
    // If, say, the list and the refresh layout are found but state_view is not, id still holds
    // R.id.state_view and the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
