package com.brilavio.carjiji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brilavio.carjiji.R;

/**
 * Binding for item_package_product_add, a lone ImageView with no id. It binds no child views.
 */
public final class ItemPackageProductAddBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  private ItemPackageProductAddBinding(@NonNull ImageView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPackageProductAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPackageProductAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens separately and requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_package_product_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPackageProductAddBinding bind(@NonNull View rootView) {
    // Casting null does not throw, so without this check a null root would pass the cast below
    // and yield a binding whose root is null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // There is nothing to look up. A root that is not a ImageView throws ClassCastException.
    return new ItemPackageProductAddBinding((ImageView) rootView);
  }
}
