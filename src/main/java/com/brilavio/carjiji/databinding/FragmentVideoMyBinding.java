/*
 * Gives typed, final references to the views of the fragment_video_my layout, whose root is a
 * SmartRefreshLayout. The root holds a NestedScrollView and three sections, each with a list, a
 * title text view and a state text view. Both inflate overloads inflate that layout and call bind.
 * bind resolves ten children by id in a fixed order and then builds the instance. A missing child
 * stops binding with a NullPointerException naming its id. The root itself is not looked up, and
 * it fills both rootView and srlVideoMy.
 */
package com.brilavio.carjiji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.brilavio.carjiji.R;

public final class FragmentVideoMyBinding implements ViewBinding {
  /**
   * The same object as srlVideoMy, since bind passes the root for both.
   */
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final RecyclerView rvCommon;

  @NonNull
  public final RecyclerView rvLesson2;

  @NonNull
  public final RecyclerView rvLesson3;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final SmartRefreshLayout srlVideoMy;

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

  private FragmentVideoMyBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull RecyclerView rvCommon, @NonNull RecyclerView rvLesson2,
      @NonNull RecyclerView rvLesson3, @NonNull NestedScrollView scrollView,
      @NonNull SmartRefreshLayout srlVideoMy, @NonNull TextView tvCommon,
      @NonNull TextView tvCommonState, @NonNull TextView tvLesson2,
      @NonNull TextView tvLesson2State, @NonNull TextView tvLesson3,
      @NonNull TextView tvLesson3State) {
    this.rootView = rootView;
    this.rvCommon = rvCommon;
    this.rvLesson2 = rvLesson2;
    this.rvLesson3 = rvLesson3;
    this.scrollView = scrollView;
    this.srlVideoMy = srlVideoMy;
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
  public static FragmentVideoMyBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes have nothing to build LayoutParams from, so
    // they are not applied until it is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVideoMyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root LayoutParams from parent;
    // attaching is left to addView, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_video_my, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVideoMyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id holds the id of the lookup in progress, so a break reports the first missing child in
    // this order: rv_common, rv_lesson_2, rv_lesson_3, scroll_view, then the six text views. If
    // rv_lesson_3 and tv_common are both absent, the message names rv_lesson_3.
    missingId: {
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

      // ViewBindings.findChildViewById searches only the root's children and their descendants,
      // never the root, so srlVideoMy is taken by casting rootView; a root that is not a
      // SmartRefreshLayout throws ClassCastException here.
      SmartRefreshLayout srlVideoMy = (SmartRefreshLayout) rootView;

      id = R.id.tv_common;
      TextView tvCommon = ViewBindings.findChildViewById(rootView, id);
      if (tvCommon == null) {
        break missingId;
      }

      // Each section has a title and a separate state text view; all six are required, and the
      // lookups go section by section.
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

      // rootView is cast a second time for the root field, so getRoot() and srlVideoMy return the
      // same object.
      return new FragmentVideoMyBinding((SmartRefreshLayout) rootView, rvCommon, rvLesson2,
          rvLesson3, scrollView, srlVideoMy, tvCommon, tvCommonState, tvLesson2, tvLesson2State,
          tvLesson3, tvLesson3State);
    }
    // getResourceName converts the saved int id to its package:id/entry name, so the message names
    // the missing view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
