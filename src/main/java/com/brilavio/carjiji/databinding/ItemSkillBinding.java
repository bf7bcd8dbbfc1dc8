package com.brilavio.carjiji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brilavio.carjiji.R;

/**
 * The layout root is itself the TextView, so getRoot() and tvSkill return the same object.
 */
public final class ItemSkillBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * Same object as rootView.
   */
  @NonNull
  public final TextView tvSkill;

  private ItemSkillBinding(@NonNull TextView rootView, @NonNull TextView tvSkill) {
    this.rootView = rootView;
    this.tvSkill = tvSkill;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSkillBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSkillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attachment happens in the addView below.
    View root = inflater.inflate(R.layout.item_skill, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSkillBinding bind(@NonNull View rootView) {
    // Casting null does not throw, so without this check a null root would pass the cast below
    // and yield a binding whose root is null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup is needed because the root is the only view. A root that is not a TextView
    // throws ClassCastException here.
    TextView tvSkill = (TextView) rootView;

    return new ItemSkillBinding((TextView) rootView, tvSkill);
  }
}
