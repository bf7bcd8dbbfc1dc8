/*
 * Maps the practice-overview layout to seventeen typed fields. These cover background views,
 * buttons, a card, a ConstraintLayout Group, the user avatar and name, the toolbar, and several
 * count, rate and label text views. inflate loads R.layout.fragment_practice_overview and passes
 * its root to bind, which performs one lookup per field in declaration order. The private
 * constructor runs only after every lookup succeeds, so an instance never holds a null view; the
 * first absent id stops the chain and is reported by name.
 */
package com.brilavio.carjiji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.brilavio.carjiji.R;

public final class FragmentPracticeOverviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as plain View, so only View methods apply to it without a cast.
   */
  @NonNull
  public final View bgTop;

  @NonNull
  public final ImageView bgUser;

  @NonNull
  public final MaterialButton btnBack;

  @NonNull
  public final MaterialButton btnStart;

  @NonNull
  public final MaterialCardView cardView;

  /**
   * A ConstraintLayout Group holds no content itself; changing its visibility or elevation applies
   * to all the views it references, so one call here can show or hide several views at once.
   */
  @NonNull
  public final Group groupBookletInfo;

  /**
   * ShapeableImageView rather than ImageView, so its shape appearance can be changed through this
   * reference.
   */
  @NonNull
  public final ShapeableImageView ivUserAvatar;

  @NonNull
  public final View statusBarView;

  @NonNull
  public final MaterialToolbar topAppBar;

  @NonNull
  public final TextView tvBookletNotExist;

  @NonNull
  public final TextView tvNotDoneCount;

  @NonNull
  public final TextView tvNotDoneCountLabel;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvWrongCount;

  @NonNull
  public final TextView tvWrongCountLabel;

  @NonNull
  public final TextView tvWrongRate;

  @NonNull
  public final TextView tvWrongRateLabel;

  /**
   * Argument order matches both the field order and the lookup order in bind, so adding a view
   * means updating all three together.
   */
  private FragmentPracticeOverviewBinding(@NonNull ConstraintLayout rootView, @NonNull View bgTop,
      @NonNull ImageView bgUser, @NonNull MaterialButton btnBack, @NonNull MaterialButton btnStart,
      @NonNull MaterialCardView cardView, @NonNull Group groupBookletInfo,
      @NonNull ShapeableImageView ivUserAvatar, @NonNull View statusBarView,
      @NonNull MaterialToolbar topAppBar, @NonNull TextView tvBookletNotExist,
      @NonNull TextView tvNotDoneCount, @NonNull TextView tvNotDoneCountLabel,
      @NonNull TextView tvUserName, @NonNull TextView tvWrongCount,
      @NonNull TextView tvWrongCountLabel, @NonNull TextView tvWrongRate,
      @NonNull TextView tvWrongRateLabel) {
    this.rootView = rootView;
    this.bgTop = bgTop;
    this.bgUser = bgUser;
    this.btnBack = btnBack;
    this.btnStart = btnStart;
    this.cardView = cardView;
    this.groupBookletInfo = groupBookletInfo;
    this.ivUserAvatar = ivUserAvatar;
    this.statusBarView = statusBarView;
    this.topAppBar = topAppBar;
    this.tvBookletNotExist = tvBookletNotExist;
    this.tvNotDoneCount = tvNotDoneCount;
    this.tvNotDoneCountLabel = tvNotDoneCountLabel;
    this.tvUserName = tvUserName;
    this.tvWrongCount = tvWrongCount;
    this.tvWrongCountLabel = tvWrongCountLabel;
    this.tvWrongRate = tvWrongRate;
    this.tvWrongRateLabel = tvWrongRateLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPracticeOverviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPracticeOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation with attach false returns the layout's ConstraintLayout root itself, which bind
    // relies on for its cast. parent only lends layout params unless attachToParent asks for
    // addView.
    View root = inflater.inflate(R.layout.fragment_practice_overview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPracticeOverviewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Seventeen lookups run inside this block. A null result breaks out with id still set to that
    // view, and nothing constructed so far escapes.
    missingId: {
      id = R.id.bg_top;
      // Typed as View, so any view class under this id passes the lookup.
      View bgTop = ViewBindings.findChildViewById(rootView, id);
      if (bgTop == null) {
        break missingId;
      }

      id = R.id.bg_user;
      ImageView bgUser = ViewBindings.findChildViewById(rootView, id);
      if (bgUser == null) {
        break missingId;
      }

      id = R.id.btn_back;
      MaterialButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_start;
      MaterialButton btnStart = ViewBindings.findChildViewById(rootView, id);
      if (btnStart == null) {
        break missingId;
      }

      id = R.id.card_view;
      MaterialCardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.group_booklet_info;
      // The generic lookup is cast to Group on assignment, so a view of another class under
      // group_booklet_info would throw ClassCastException here rather than breaking out.
      Group groupBookletInfo = ViewBindings.findChildViewById(rootView, id);
      if (groupBookletInfo == null) {
        break missingId;
      }

      id = R.id.iv_user_avatar;
      ShapeableImageView ivUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivUserAvatar == null) {
        break missingId;
      }

      id = R.id.status_bar_view;
      View statusBarView = ViewBindings.findChildViewById(rootView, id);
      if (statusBarView == null) {
        break missingId;
      }

      id = R.id.topAppBar;
      MaterialToolbar topAppBar = ViewBindings.findChildViewById(rootView, id);
      if (topAppBar == null) {
        break missingId;
      }

      id = R.id.tv_booklet_not_exist;
      TextView tvBookletNotExist = ViewBindings.findChildViewById(rootView, id);
      if (tvBookletNotExist == null) {
        break missingId;
      }

      // Each count view and its label are separate ids, so a layout missing only
      // tv_not_done_count_label still fails, reporting that label.
      id = R.id.tv_not_done_count;
      TextView tvNotDoneCount = ViewBindings.findChildViewById(rootView, id);
      if (tvNotDoneCount == null) {
        break missingId;
      }

      id = R.id.tv_not_done_count_label;
      TextView tvNotDoneCountLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvNotDoneCountLabel == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.tv_wrong_count;
      TextView tvWrongCount = ViewBindings.findChildViewById(rootView, id);
      if (tvWrongCount == null) {
        break missingId;
      }

      id = R.id.tv_wrong_count_label;
      TextView tvWrongCountLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvWrongCountLabel == null) {
        break missingId;
      }

      id = R.id.tv_wrong_rate;
      TextView tvWrongRate = ViewBindings.findChildViewById(rootView, id);
      if (tvWrongRate == null) {
        break missingId;
      }

      id = R.id.tv_wrong_rate_label;
      TextView tvWrongRateLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvWrongRateLabel == null) {
        break missingId;
      }

      // The cast assumes the root is a ConstraintLayout; a different root type throws
      // ClassCastException even though every child was found.
      return new FragmentPracticeOverviewBinding((ConstraintLayout) rootView, bgTop, bgUser,
          btnBack, btnStart, cardView, groupBookletInfo, ivUserAvatar, statusBarView, topAppBar,
          tvBookletNotExist, tvNotDoneCount, tvNotDoneCountLabel, tvUserName, tvWrongCount,
          tvWrongCountLabel, tvWrongRate, tvWrongRateLabel);
    }
    // If tv_user_name and tv_wrong_rate are both missing, the break at tv_user_name happens first,
    // so only tv_user_name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
