/*
 * Binds the views of the fragment_order_all layout: a FrameLayout root holding a RecyclerView, a
 * refresh layout and a nested state view. inflate builds the tree and passes its root to bind.
 * bind looks up the three children by id in a fixed order and returns a binding only when all are
 * found; otherwise it throws with the resource name of the missing id.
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

public final class FragmentOrderAllBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView rvOrderAll;

  @NonNull
  public final SmartRefreshLayout srlOrderAll;

  @NonNull
  public final LayoutStateViewBinding stateView;

  private FragmentOrderAllBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView rvOrderAll,
      @NonNull SmartRefreshLayout srlOrderAll, @NonNull LayoutStateViewBinding stateView) {
    this.rootView = rootView;
    this.rvOrderAll = rvOrderAll;
    this.srlOrderAll = srlOrderAll;
    this.stateView = stateView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrderAllBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrderAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated root, not the parent, must come back for bind, so false is passed here; a given
    // parent only shapes the layout params until addView below.
    View root = inflater.inflate(R.layout.fragment_order_all, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrderAllBinding bind(@NonNull View rootView) {
    int id;
    // This is the break target for any failed lookup, and id always holds the id that failed. For
    // example, id is R.id.srl_order_all when the RecyclerView is found but the refresh layout is
    // not.
    missingId: {
      id = R.id.rv_order_all;
      RecyclerView rvOrderAll = ViewBindings.findChildViewById(rootView, id);
      if (rvOrderAll == null) {
        break missingId;
      }

      id = R.id.srl_order_all;
      SmartRefreshLayout srlOrderAll = ViewBindings.findChildViewById(rootView, id);
      if (srlOrderAll == null) {
        break missingId;
      }

      id = R.id.state_view;
      View stateView = ViewBindings.findChildViewById(rootView, id);
      if (stateView == null) {
        break missingId;
      }
      LayoutStateViewBinding binding_stateView = LayoutStateViewBinding.bind(stateView);

      return new FragmentOrderAllBinding((FrameLayout) rootView, rvOrderAll, srlOrderAll,
          binding_stateView);
    }
    // rootView's resources turn the int id into a readable name in package:type/entry form for the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
