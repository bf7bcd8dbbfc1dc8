/*
 * Binds the two text entries of the popup_exam_bubble_attach menu, the bought record and the data
 * sync, to final fields, so the exam screen can attach click handlers to them. inflate builds the
 * menu from its layout and delegates to bind. bind looks up both children in order and throws for
 * the first one that is missing, so a returned binding never holds a null field.
 */
package com.brilavio.carjiji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brilavio.carjiji.R;

/**
 * Bubble menu of the exam screen.
 */
public final class PopupExamBubbleAttachBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvBoughtRecord;

  @NonNull
  public final TextView tvSyncData;

  private PopupExamBubbleAttachBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvBoughtRecord, @NonNull TextView tvSyncData) {
    this.rootView = rootView;
    this.tvBoughtRecord = tvBoughtRecord;
    this.tvSyncData = tvSyncData;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupExamBubbleAttachBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root has no layout params until it is placed in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupExamBubbleAttachBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens separately and requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.popup_exam_bubble_attach, parent, false);
    // addView runs before bind, so if bind throws, the root is already attached to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupExamBubbleAttachBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Only tv_bought_record and tv_sync_data are required. If both are missing, tv_bought_record
    // is the one reported, because it is looked up first.
    missingId: {
      id = R.id.tv_bought_record;
      TextView tvBoughtRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvBoughtRecord == null) {
        break missingId;
      }

      id = R.id.tv_sync_data;
      TextView tvSyncData = ViewBindings.findChildViewById(rootView, id);
      if (tvSyncData == null) {
        break missingId;
      }

      // Assumes a LinearLayout root. Another root type throws ClassCastException.
      return new PopupExamBubbleAttachBinding((LinearLayout) rootView, tvBoughtRecord, tvSyncData);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break, so the message names the id whose lookup returned null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
