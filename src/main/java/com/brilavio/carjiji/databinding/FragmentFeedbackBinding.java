/*
 * Binds the fragment_feedback layout, a NestedScrollView root with nineteen required children.
 * inflate always inflates detached, optionally adds the root to the given parent, and then hands
 * it to bind. bind resolves each child by id in a fixed sequence, recording the current id before
 * every lookup. A single null result ends the sequence and throws with that id's resource name.
 * When all succeed, the private constructor stores the views in public final fields, so the
 * binding cannot be half-filled.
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

import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.divider.MaterialDivider;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.brilavio.carjiji.R;

public final class FragmentFeedbackBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final MaterialButton btnSubmit;

  @NonNull
  public final Chip chipFunction;

  @NonNull
  public final ChipGroup chipGroup;

  @NonNull
  public final Chip chipInteraction;

  @NonNull
  public final Chip chipOrder;

  @NonNull
  public final Chip chipOther;

  @NonNull
  public final MaterialDivider divider1;

  @NonNull
  public final MaterialDivider divider2;

  @NonNull
  public final TextInputEditText etContent;

  @NonNull
  public final TextInputEditText etPhone;

  @NonNull
  public final RecyclerView rvImage;

  @NonNull
  public final TextInputLayout tilContent;

  @NonNull
  public final TextInputLayout tilPhone;

  @NonNull
  public final TextView tvCategory;

  @NonNull
  public final TextView tvInputLabel;

  @NonNull
  public final TextView tvPhoneDesc;

  @NonNull
  public final TextView tvPhoneLabel;

  @NonNull
  public final TextView tvUploadCount;

  @NonNull
  public final TextView tvUploadLabel;

  /**
   * Private, so bind is the only way to build an instance; the argument order must match the call
   * in bind, as many arguments share a type and a swap would still compile.
   */
  private FragmentFeedbackBinding(@NonNull NestedScrollView rootView,
      @NonNull MaterialButton btnSubmit, @NonNull Chip chipFunction, @NonNull ChipGroup chipGroup,
      @NonNull Chip chipInteraction, @NonNull Chip chipOrder, @NonNull Chip chipOther,
      @NonNull MaterialDivider divider1, @NonNull MaterialDivider divider2,
      @NonNull TextInputEditText etContent, @NonNull TextInputEditText etPhone,
      @NonNull RecyclerView rvImage, @NonNull TextInputLayout tilContent,
      @NonNull TextInputLayout tilPhone, @NonNull TextView tvCategory,
      @NonNull TextView tvInputLabel, @NonNull TextView tvPhoneDesc, @NonNull TextView tvPhoneLabel,
      @NonNull TextView tvUploadCount, @NonNull TextView tvUploadLabel) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.chipFunction = chipFunction;
    this.chipGroup = chipGroup;
    this.chipInteraction = chipInteraction;
    this.chipOrder = chipOrder;
    this.chipOther = chipOther;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.etContent = etContent;
    this.etPhone = etPhone;
    this.rvImage = rvImage;
    this.tilContent = tilContent;
    this.tilPhone = tilPhone;
    this.tvCategory = tvCategory;
    this.tvInputLabel = tvInputLabel;
    this.tvPhoneDesc = tvPhoneDesc;
    this.tvPhoneLabel = tvPhoneLabel;
    this.tvUploadCount = tvUploadCount;
    this.tvUploadLabel = tvUploadLabel;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflate(inflater, null, false): the result is not attached to any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, the inflater returns the inflated root instead of the parent; addView below does
    // the attaching when asked.
    View root = inflater.inflate(R.layout.fragment_feedback, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true throws here, before any lookup.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFeedbackBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block and report its id.
    int id;
    missingId: {
      // Nineteen lookups follow, each overwriting id first; if both et_content and rv_image are
      // absent, the break happens at et_content, and its name is reported.
      id = R.id.btn_submit;
      MaterialButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.chip_function;
      // The typed local performs a class check as well, so a view with id chip_function that is
      // not a Chip throws ClassCastException.
      Chip chipFunction = ViewBindings.findChildViewById(rootView, id);
      if (chipFunction == null) {
        break missingId;
      }

      id = R.id.chip_group;
      ChipGroup chipGroup = ViewBindings.findChildViewById(rootView, id);
      if (chipGroup == null) {
        break missingId;
      }

      id = R.id.chip_interaction;
      Chip chipInteraction = ViewBindings.findChildViewById(rootView, id);
      if (chipInteraction == null) {
        break missingId;
      }

      id = R.id.chip_order;
      Chip chipOrder = ViewBindings.findChildViewById(rootView, id);
      if (chipOrder == null) {
        break missingId;
      }

      id = R.id.chip_other;
      Chip chipOther = ViewBindings.findChildViewById(rootView, id);
      if (chipOther == null) {
        break missingId;
      }

      id = R.id.divider1;
      MaterialDivider divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.divider2;
      MaterialDivider divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.et_content;
      // TextInputEditText is required here, so a plain EditText with this id would fail the cast.
      TextInputEditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.et_phone;
      TextInputEditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.rv_image;
      RecyclerView rvImage = ViewBindings.findChildViewById(rootView, id);
      if (rvImage == null) {
        break missingId;
      }

      id = R.id.til_content;
      TextInputLayout tilContent = ViewBindings.findChildViewById(rootView, id);
      if (tilContent == null) {
        break missingId;
      }

      id = R.id.til_phone;
      TextInputLayout tilPhone = ViewBindings.findChildViewById(rootView, id);
      if (tilPhone == null) {
        break missingId;
      }

      id = R.id.tv_category;
      TextView tvCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvCategory == null) {
        break missingId;
      }

      id = R.id.tv_input_label;
      TextView tvInputLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvInputLabel == null) {
        break missingId;
      }

      id = R.id.tv_phone_desc;
      TextView tvPhoneDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneDesc == null) {
        break missingId;
      }

      id = R.id.tv_phone_label;
      TextView tvPhoneLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneLabel == null) {
        break missingId;
      }

      id = R.id.tv_upload_count;
      TextView tvUploadCount = ViewBindings.findChildViewById(rootView, id);
      if (tvUploadCount == null) {
        break missingId;
      }

      id = R.id.tv_upload_label;
      TextView tvUploadLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvUploadLabel == null) {
        break missingId;
      }

      // Reached only after every lookup returned a view; the root must also be a NestedScrollView,
      // or this cast throws.
      return new FragmentFeedbackBinding((NestedScrollView) rootView, btnSubmit, chipFunction,
          chipGroup, chipInteraction, chipOrder, chipOther, divider1, divider2, etContent, etPhone,
          rvImage, tilContent, tilPhone, tvCategory, tvInputLabel, tvPhoneDesc, tvPhoneLabel,
          tvUploadCount, tvUploadLabel);
    }
    // id still holds the lookup that broke out, and getResourceName gives its package:type/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
