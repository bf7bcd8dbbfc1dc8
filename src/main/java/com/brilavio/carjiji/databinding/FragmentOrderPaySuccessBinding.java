/*
 * Gives typed access to the views of the order-pay-success fragment layout. inflate builds the
 * tree from R.layout.fragment_order_pay_success and passes its root to bind. bind looks up the
 * RecyclerView, the SmartRefreshLayout and the state_view include beneath that root. It either
 * returns an instance with every field set or throws naming the first id it could not find, so
 * callers never see a null field.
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

public final class FragmentOrderPaySuccessBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView rvOrderPaySuccess;

  @NonNull
  public final SmartRefreshLayout srlOrderPaySuccess;

  /**
   * Wrapped in its own binding, so the include's children are reached through that binding rather
   * than by further lookups here.
   */
  @NonNull
  public final LayoutStateViewBinding stateView;

  private FragmentOrderPaySuccessBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView rvOrderPaySuccess, @NonNull SmartRefreshLayout srlOrderPaySuccess,
      @NonNull LayoutStateViewBinding stateView) {
    this.rootView = rootView;
    this.rvOrderPaySuccess = rvOrderPaySuccess;
    this.srlOrderPaySuccess = srlOrderPaySuccess;
    this.stateView = stateView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrderPaySuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrderPaySuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false here so the returned view is the layout root, which bind expects. parent
    // still supplies layout params, and it is dereferenced only when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_order_pay_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrderPaySuccessBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A break leaves id holding the failed lookup. Checks run in declaration order, so with both
    // srl_order_pay_success and state_view absent, only srl_order_pay_success is reported.
    missingId: {
      id = R.id.rv_order_pay_success;
      RecyclerView rvOrderPaySuccess = ViewBindings.findChildViewById(rootView, id);
      if (rvOrderPaySuccess == null) {
        break missingId;
      }

      id = R.id.srl_order_pay_success;
      SmartRefreshLayout srlOrderPaySuccess = ViewBindings.findChildViewById(rootView, id);
      if (srlOrderPaySuccess == null) {
        break missingId;
      }

      id = R.id.state_view;
      View stateView = ViewBindings.findChildViewById(rootView, id);
      if (stateView == null) {
        break missingId;
      }
      LayoutStateViewBinding binding_stateView = LayoutStateViewBinding.bind(stateView);

      // The cast throws ClassCastException if the supplied root is not a FrameLayout.
      return new FragmentOrderPaySuccessBinding((FrameLayout) rootView, rvOrderPaySuccess,
          srlOrderPaySuccess, binding_stateView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
