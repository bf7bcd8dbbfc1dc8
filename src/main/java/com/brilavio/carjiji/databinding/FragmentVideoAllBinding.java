/*
 * Binds the fragment_video_all layout, whose root is a SmartRefreshLayout, to typed fields. The
 * fields are named in common, lesson 2 and lesson 3 sets, each made of a RecyclerView, two
 * TextViews and an ImageView, plus a NestedScrollView. inflate builds the tree and passes its root
 * to bind. bind looks up thirteen descendant ids in a fixed order, throws on the first one missing
 * and otherwise hands them to the private constructor. The root is exposed twice, through getRoot
 * and through the public srlVideoAll field, and both hold the same object.
 */
package com.brilavio.carjiji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.brilavio.carjiji.R;

public final class FragmentVideoAllBinding implements ViewBinding {
  /**
   * Same object as srlVideoAll; both come from the one rootView passed to bind.
   */
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final ImageView ivCommonMore;

  @NonNull
  public final ImageView ivLesson2More;

  @NonNull
  public final ImageView ivLesson3More;

  @NonNull
  public final RecyclerView rvCommon;

  @NonNull
  public final RecyclerView rvLesson2;

  @NonNull
  public final RecyclerView rvLesson3;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * Not looked up by id: bind sets it to rootView itself, so anything configured through this
   * field also applies to the view that getRoot returns.
   */
  @NonNull
  public final SmartRefreshLayout srlVideoAll;

  @NonNull
  public final TextView tvCommon;

  @NonNull
  public final TextView tvCommonState;

  @NonNull
  public final TextView tvLesson2;

  @NonNull
  public final TextView tvLesson2State;

  @NonNull
  public final TextView tvLesson3;

  @NonNull
  public final TextView tvLesson3State;

  /**
   * Private, so only bind creates instances. The rootView and srlVideoAll arguments are always the
   * same view.
   */
  private FragmentVideoAllBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull ImageView ivCommonMore, @NonNull ImageView ivLesson2More,
      @NonNull ImageView ivLesson3More, @NonNull RecyclerView rvCommon,
      @NonNull RecyclerView rvLesson2, @NonNull RecyclerView rvLesson3,
      @NonNull NestedScrollView scrollView, @NonNull SmartRefreshLayout srlVideoAll,
      @NonNull TextView tvCommon, @NonNull TextView tvCommonState, @NonNull TextView tvLesson2,
      @NonNull TextView tvLesson2State, @NonNull TextView tvLesson3,
      @NonNull TextView tvLesson3State) {
    this.rootView = rootView;
    this.ivCommonMore = ivCommonMore;
    this.ivLesson2More = ivLesson2More;
    this.ivLesson3More = ivLesson3More;
    this.rvCommon = rvCommon;
    this.rvLesson2 = rvLesson2;
    this.rvLesson3 = rvLesson3;
    this.scrollView = scrollView;
    this.srlVideoAll = srlVideoAll;
    this.tvCommon = tvCommon;
    this.tvCommonState = tvCommonState;
    this.tvLesson2 = tvLesson2;
    this.tvLesson2State = tvLesson2State;
    this.tvLesson3 = tvLesson3;
    this.tvLesson3State = tvLesson3State;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVideoAllBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVideoAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater returns the layout's root rather than parent; bind needs that
    // root, and attaching happens separately.
    View root = inflater.inflate(R.layout.fragment_video_all, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVideoAllBinding bind(@NonNull View rootView) {
    // When a required view is missing, id holds the id that was not found.
    int id;
    // Thirteen lookups run in order, each setting id before it searches. srlVideoAll is the one
    // field that skips the lookup-and-break pattern.
    missingId: {
      id = R.id.iv_common_more;
      ImageView ivCommonMore = ViewBindings.findChildViewById(rootView, id);
      if (ivCommonMore == null) {
        break missingId;
      }

      // As an example, if tv_common_state is absent, the first eight lookups succeed, id is
      // R.id.tv_common_state when the block breaks, and the message names tv_common_state.
      id = R.id.iv_lesson_2_more;
      ImageView ivLesson2More = ViewBindings.findChildViewById(rootView, id);
      if (ivLesson2More == null) {
        break missingId;
      }

      id = R.id.iv_lesson_3_more;
      ImageView ivLesson3More = ViewBindings.findChildViewById(rootView, id);
      if (ivLesson3More == null) {
        break missingId;
      }

      id = R.id.rv_common;
      RecyclerView rvCommon = ViewBindings.findChildViewById(rootView, id);
      if (rvCommon == null) {
        break missingId;
      }

      id = R.id.rv_lesson_2;
      RecyclerView rvLesson2 = ViewBindings.findChildViewById(rootView, id);
      if (rvLesson2 == null) {
        break missingId;
      }

      id = R.id.rv_lesson_3;
      RecyclerView rvLesson3 = ViewBindings.findChildViewById(rootView, id);
      if (rvLesson3 == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // findChildViewById searches only below rootView, so the root cannot be found by id and is
      // cast directly instead. A root of any other class throws ClassCastException here, before
      // tv_common is looked up, so missing ids further down are never reported.
      SmartRefreshLayout srlVideoAll = (SmartRefreshLayout) rootView;

      id = R.id.tv_common;
      TextView tvCommon = ViewBindings.findChildViewById(rootView, id);
      if (tvCommon == null) {
        break missingId;
      }

      id = R.id.tv_common_state;
      TextView tvCommonState = ViewBindings.findChildViewById(rootView, id);
      if (tvCommonState == null) {
        break missingId;
      }

      id = R.id.tv_lesson_2;
      TextView tvLesson2 = ViewBindings.findChildViewById(rootView, id);
      if (tvLesson2 == null) {
        break missingId;
      }

      id = R.id.tv_lesson_2_state;
      TextView tvLesson2State = ViewBindings.findChildViewById(rootView, id);
      if (tvLesson2State == null) {
        break missingId;
      }

      id = R.id.tv_lesson_3;
      TextView tvLesson3 = ViewBindings.findChildViewById(rootView, id);
      if (tvLesson3 == null) {
        break missingId;
      }

      id = R.id.tv_lesson_3_state;
      TextView tvLesson3State = ViewBindings.findChildViewById(rootView, id);
      if (tvLesson3State == null) {
        break missingId;
      }

      // rootView is cast a second time here. It is the same object as srlVideoAll, so two
      // constructor arguments refer to one view.
      return new FragmentVideoAllBinding((SmartRefreshLayout) rootView, ivCommonMore, ivLesson2More,
          ivLesson3More, rvCommon, rvLesson2, rvLesson3, scrollView, srlVideoAll, tvCommon,
          tvCommonState, tvLesson2, tvLesson2State, tvLesson3, tvLesson3State);
    }
    // Reached only through a break, with id holding the first id that was not found. The resource
    // name is looked up so the message shows a readable id rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
