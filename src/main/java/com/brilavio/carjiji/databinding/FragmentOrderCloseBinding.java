/*
 * Binds the views of the fragment_order_close layout: a FrameLayout root with a RecyclerView, a
 * refresh layout and a nested state view binding. inflate creates the tree and passes its root to
 * bind. bind resolves each child by id, wraps the state view in its own binding and returns the
 * result, or throws naming the first id not found. The fields are public and final, so callers
 * read the views directly.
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

public final class FragmentOrderCloseBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView rvOrderClose;

  @NonNull
  public final SmartRefreshLayout srlOrderClose;

  @NonNull
  public final LayoutStateViewBinding stateView;

  private FragmentOrderCloseBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView rvOrderClose, @NonNull SmartRefreshLayout srlOrderClose,
      @NonNull LayoutStateViewBinding stateView) {
    this.rootView = rootView;
    this.rvOrderClose = rvOrderClose;
    this.srlOrderClose = srlOrderClose;
    this.stateView = stateView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrderCloseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrderCloseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached here, because inflate would then return the parent rather than the layout root
    // that bind casts to FrameLayout; addView attaches it only when asked.
    View root = inflater.inflate(R.layout.fragment_order_close, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrderCloseBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id already set to the id just searched. If state_view
    // alone is missing, the message names state_view.
    missingId: {
      id = R.id.rv_order_close;
      RecyclerView rvOrderClose = ViewBindings.findChildViewById(rootView, id);
      if (rvOrderClose == null) {
        break missingId;
      }

      id = R.id.srl_order_close;
      SmartRefreshLayout srlOrderClose = ViewBindings.findChildViewById(rootView, id);
      if (srlOrderClose == null) {
        break missingId;
      }

      id = R.id.state_view;
      View stateView = ViewBindings.findChildViewById(rootView, id);
      if (stateView == null) {
        break missingId;
      }
      // Reached only once state_view was found, so the nested bind always receives a non-null
      // view.
      LayoutStateViewBinding binding_stateView = LayoutStateViewBinding.bind(stateView);

      // rootView must itself be this layout's FrameLayout root for the cast to succeed.
      return new FragmentOrderCloseBinding((FrameLayout) rootView, rvOrderClose, srlOrderClose,
          binding_stateView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
