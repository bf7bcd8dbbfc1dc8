/*
 * Binds fragment_wrong_question_overview, whose NestedScrollView root holds a paid booklet image,
 * a circular progress indicator with its count text, a radio group with two radio buttons, and a
 * switch. inflate passes the inflated root to bind, which checks seven children in a fixed order
 * and throws on the first one that is absent. A constructed binding therefore has every field set.
 * The radio group and both of its buttons are bound separately, so callers can use each button
 * directly as well as through the group.
 */
package com.brilavio.carjiji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.radiobutton.MaterialRadioButton;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.brilavio.carjiji.R;

/**
 * Binding for fragment_wrong_question_overview, rooted at a NestedScrollView.
 */
public final class FragmentWrongQuestionOverviewBinding implements ViewBinding {
  /**
   * Typed as NestedScrollView so that getRoot hands back the scroll container without a cast by
   * the caller.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ShapeableImageView ivPaidBooklet;

  /**
   * piCount and tvCount are independent views, so a count shown in both has to be written to each.
   */
  @NonNull
  public final CircularProgressIndicator piCount;

  @NonNull
  public final RadioGroup radioGroup;

  /**
   * The two radio buttons are also checked by id through radioGroup.check().
   */
  @NonNull
  public final MaterialRadioButton rbOneTime;

  @NonNull
  public final MaterialRadioButton rbThreeTimes;

  @NonNull
  public final SwitchMaterial switchRemoveTimes;

  @NonNull
  public final TextView tvCount;

  /**
   * Private; bind passes the seven views it has already checked, in the same order as the fields.
   */
  private FragmentWrongQuestionOverviewBinding(@NonNull NestedScrollView rootView,
      @NonNull ShapeableImageView ivPaidBooklet, @NonNull CircularProgressIndicator piCount,
      @NonNull RadioGroup radioGroup, @NonNull MaterialRadioButton rbOneTime,
      @NonNull MaterialRadioButton rbThreeTimes, @NonNull SwitchMaterial switchRemoveTimes,
      @NonNull TextView tvCount) {
    this.rootView = rootView;
    this.ivPaidBooklet = ivPaidBooklet;
    this.piCount = piCount;
    this.radioGroup = radioGroup;
    this.rbOneTime = rbOneTime;
    this.rbThreeTimes = rbThreeTimes;
    this.switchRemoveTimes = switchRemoveTimes;
    this.tvCount = tvCount;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWrongQuestionOverviewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach: the root comes back detached, and its XML layout_ attributes are
    // not applied as layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWrongQuestionOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while not attaching gives the root layout params from parent. When
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_wrong_question_overview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWrongQuestionOverviewBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.iv_paid_booklet;
      ShapeableImageView ivPaidBooklet = ViewBindings.findChildViewById(rootView, id);
      if (ivPaidBooklet == null) {
        break missingId;
      }

      id = R.id.pi_count;
      CircularProgressIndicator piCount = ViewBindings.findChildViewById(rootView, id);
      if (piCount == null) {
        break missingId;
      }

      // The group and its buttons are looked up separately from the root, so a missing button is
      // reported by its own id even when the group itself is present.
      id = R.id.radio_group;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.rb_one_time;
      MaterialRadioButton rbOneTime = ViewBindings.findChildViewById(rootView, id);
      if (rbOneTime == null) {
        break missingId;
      }

      id = R.id.rb_three_times;
      MaterialRadioButton rbThreeTimes = ViewBindings.findChildViewById(rootView, id);
      if (rbThreeTimes == null) {
        break missingId;
      }

      id = R.id.switch_remove_times;
      SwitchMaterial switchRemoveTimes = ViewBindings.findChildViewById(rootView, id);
      if (switchRemoveTimes == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      // Assumes a NestedScrollView root. Another root type throws ClassCastException.
      return new FragmentWrongQuestionOverviewBinding((NestedScrollView) rootView, ivPaidBooklet,
          piCount, radioGroup, rbOneTime, rbThreeTimes, switchRemoveTimes, tvCount);
    }
    // Example: a layout without switch_remove_times passes the first five lookups and ends here
    // with id set to switch_remove_times.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
