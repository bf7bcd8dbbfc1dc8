/*
 * Binds the pending-payment fragment layout to typed fields. inflate loads
 * R.layout.fragment_order_pending_pay, then bind finds the RecyclerView, the SmartRefreshLayout
 * and the state_view include under that root. A returned instance has all three fields set; any
 * absent view ends in an exception instead.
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

public final class FragmentOrderPendingPayBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView rvOrderPendingPay;

  @NonNull
  public final SmartRefreshLayout srlOrderPendingPay;

  @NonNull
  public final LayoutStateViewBinding stateView;

  private FragmentOrderPendingPayBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView rvOrderPendingPay, @NonNull SmartRefreshLayout srlOrderPendingPay,
      @NonNull LayoutStateViewBinding stateView) {
    this.rootView = rootView;
    this.rvOrderPendingPay = rvOrderPendingPay;
    this.srlOrderPendingPay = srlOrderPendingPay;
    this.stateView = stateView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrderPendingPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrderPendingPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps root equal to the layout's own top view, which bind casts
    // to FrameLayout. The separate addView then places it in parent when asked.
    View root = inflater.inflate(R.layout.fragment_order_pending_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrderPendingPayBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each failed null check breaks to the code after this block, where id still names the view
    // that was not found.
    missingId: {
      id = R.id.rv_order_pending_pay;
      RecyclerView rvOrderPendingPay = ViewBindings.findChildViewById(rootView, id);
      if (rvOrderPendingPay == null) {
        break missingId;
      }

      id = R.id.srl_order_pending_pay;
      SmartRefreshLayout srlOrderPendingPay = ViewBindings.findChildViewById(rootView, id);
      if (srlOrderPendingPay == null) {
        break missingId;
      }

      id = R.id.state_view;
      View stateView = ViewBindings.findChildViewById(rootView, id);
      if (stateView == null) {
        break missingId;
      }
      // Binding the include here means a failure inside LayoutStateViewBinding.bind surfaces from
      // this call before any instance is built.
      LayoutStateViewBinding binding_stateView = LayoutStateViewBinding.bind(stateView);

      return new FragmentOrderPendingPayBinding((FrameLayout) rootView, rvOrderPendingPay,
          srlOrderPendingPay, binding_stateView);
    }
    // A missing rv_order_pending_pay, for example, gives a message ending in its full resource
    // name of the form package:id/rv_order_pending_pay.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
