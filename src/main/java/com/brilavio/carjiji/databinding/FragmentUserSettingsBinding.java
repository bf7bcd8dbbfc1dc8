/*
 * Binds the fragment_user_settings layout, a LinearLayout root holding four ListTile views and a
 * toolbar, to public final fields. Both inflate overloads inflate the layout and call bind. bind
 * looks the five ids up in order, stops at the first one not found and throws with its resource
 * name. Otherwise it passes the views to the private constructor, so every instance holds all
 * five.
 */
package com.brilavio.carjiji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.dorritix.listtile.ListTile;
import com.brilavio.carjiji.R;

public final class FragmentUserSettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListTile tlBirthday;

  @NonNull
  public final ListTile tlGender;

  @NonNull
  public final ListTile tlNickname;

  @NonNull
  public final ListTile tlOccupation;

  @NonNull
  public final MaterialToolbar topAppBar;

  /**
   * Only bind calls this, and only after all five lookups returned non-null.
   */
  private FragmentUserSettingsBinding(@NonNull LinearLayout rootView,
      @NonNull ListTile tlBirthday, @NonNull ListTile tlGender, @NonNull ListTile tlNickname,
      @NonNull ListTile tlOccupation, @NonNull MaterialToolbar topAppBar) {
    this.rootView = rootView;
    this.tlBirthday = tlBirthday;
    this.tlGender = tlGender;
    this.tlNickname = tlNickname;
    this.tlOccupation = tlOccupation;
    this.topAppBar = topAppBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUserSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so that the inflated root, not parent, is returned and handed to bind. A true
    // attachToParent with a null parent fails at the addView below.
    View root = inflater.inflate(R.layout.fragment_user_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserSettingsBinding bind(@NonNull View rootView) {
    // When a required view is missing, id holds the id that was not found.
    int id;
    missingId: {
      // id is assigned before each lookup so the error path can name the view that failed. With
      // tl_gender absent, tl_birthday is found, id becomes R.id.tl_gender, the block breaks, and
      // the message names tl_gender.
      id = R.id.tl_birthday;
      ListTile tlBirthday = ViewBindings.findChildViewById(rootView, id);
      if (tlBirthday == null) {
        break missingId;
      }

      id = R.id.tl_gender;
      ListTile tlGender = ViewBindings.findChildViewById(rootView, id);
      if (tlGender == null) {
        break missingId;
      }

      id = R.id.tl_nickname;
      ListTile tlNickname = ViewBindings.findChildViewById(rootView, id);
      if (tlNickname == null) {
        break missingId;
      }

      id = R.id.tl_occupation;
      ListTile tlOccupation = ViewBindings.findChildViewById(rootView, id);
      if (tlOccupation == null) {
        break missingId;
      }

      id = R.id.topAppBar;
      MaterialToolbar topAppBar = ViewBindings.findChildViewById(rootView, id);
      if (topAppBar == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a LinearLayout; otherwise ClassCastException is
      // thrown after every lookup has succeeded.
      return new FragmentUserSettingsBinding((LinearLayout) rootView, tlBirthday, tlGender,
          tlNickname, tlOccupation, topAppBar);
    }
    // Reached only by a break; id is the first id not found, and ids after it are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
