/*
 * Wraps the fragment_about layout, exposing twelve required views as final fields: a logo, six
 * text views, three ListTile rows and a toolbar. inflate loads the layout and forwards the root to
 * bind. bind finds each child by id in field order and builds the binding only when all of them
 * exist. A fragment typically inflates this in its view creation, returns getRoot, and then fills
 * the text views and sets listeners on the tiles and toolbar through the fields. Since the
 * constructor is private, bind and inflate are the only ways to get an instance.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.dorritix.listtile.ListTile;
import com.brilavio.carjiji.R;

public final class FragmentAboutBinding implements ViewBinding {
  /**
   * The value returned by getRoot. The cast in bind requires a ConstraintLayout root element in
   * the layout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ListTile tlLicense;

  @NonNull
  public final ListTile tlReleaseNote;

  @NonNull
  public final ListTile tlVersionUpdate;

  @NonNull
  public final MaterialToolbar topAppBar;

  @NonNull
  public final TextView tvAppName;

  @NonNull
  public final TextView tvAppVersion;

  @NonNull
  public final TextView tvCopyright;

  @NonNull
  public final TextView tvDownloadCode;

  @NonNull
  public final TextView tvNewVersion;

  @NonNull
  public final TextView tvPrivacyPolicy;

  @NonNull
  public final TextView tvUserAgreement;

  private FragmentAboutBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivLogo,
      @NonNull ListTile tlLicense, @NonNull ListTile tlReleaseNote,
      @NonNull ListTile tlVersionUpdate, @NonNull MaterialToolbar topAppBar,
      @NonNull TextView tvAppName, @NonNull TextView tvAppVersion, @NonNull TextView tvCopyright,
      @NonNull TextView tvDownloadCode, @NonNull TextView tvNewVersion,
      @NonNull TextView tvPrivacyPolicy, @NonNull TextView tvUserAgreement) {
    this.rootView = rootView;
    this.ivLogo = ivLogo;
    this.tlLicense = tlLicense;
    this.tlReleaseNote = tlReleaseNote;
    this.tlVersionUpdate = tlVersionUpdate;
    this.topAppBar = topAppBar;
    this.tvAppName = tvAppName;
    this.tvAppVersion = tvAppVersion;
    this.tvCopyright = tvCopyright;
    this.tvDownloadCode = tvDownloadCode;
    this.tvNewVersion = tvNewVersion;
    this.tvPrivacyPolicy = tvPrivacyPolicy;
    this.tvUserAgreement = tvUserAgreement;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAboutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container, so the root's layout attributes get no params until it is added
    // to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only. Attaching is done separately so that bind gets
    // the layout root, not the parent. A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAboutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    // Example: with iv_logo and tl_license present and tl_release_note absent, the block exits
    // holding R.id.tl_release_note, and none of the nine later views are searched.
    missingId: {
      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.tl_license;
      // The lookup matches by id only. A view of another class under tl_license makes this
      // assignment throw ClassCastException instead of taking the missing-view path.
      ListTile tlLicense = ViewBindings.findChildViewById(rootView, id);
      if (tlLicense == null) {
        break missingId;
      }

      id = R.id.tl_release_note;
      ListTile tlReleaseNote = ViewBindings.findChildViewById(rootView, id);
      if (tlReleaseNote == null) {
        break missingId;
      }

      id = R.id.tl_version_update;
      ListTile tlVersionUpdate = ViewBindings.findChildViewById(rootView, id);
      if (tlVersionUpdate == null) {
        break missingId;
      }

      // R.id values are app-wide, so this is the same constant other layouts use for a view with
      // this id. The search is still limited to this root's children.
      id = R.id.topAppBar;
      MaterialToolbar topAppBar = ViewBindings.findChildViewById(rootView, id);
      if (topAppBar == null) {
        break missingId;
      }

      id = R.id.tv_app_name;
      TextView tvAppName = ViewBindings.findChildViewById(rootView, id);
      if (tvAppName == null) {
        break missingId;
      }

      id = R.id.tv_app_version;
      TextView tvAppVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvAppVersion == null) {
        break missingId;
      }

      id = R.id.tv_copyright;
      TextView tvCopyright = ViewBindings.findChildViewById(rootView, id);
      if (tvCopyright == null) {
        break missingId;
      }

      id = R.id.tv_download_code;
      TextView tvDownloadCode = ViewBindings.findChildViewById(rootView, id);
      if (tvDownloadCode == null) {
        break missingId;
      }

      id = R.id.tv_new_version;
      TextView tvNewVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvNewVersion == null) {
        break missingId;
      }

      id = R.id.tv_privacy_policy;
      TextView tvPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.tv_user_agreement;
      TextView tvUserAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvUserAgreement == null) {
        break missingId;
      }

      return new FragmentAboutBinding((ConstraintLayout) rootView, ivLogo, tlLicense, tlReleaseNote,
          tlVersionUpdate, topAppBar, tvAppName, tvAppVersion, tvCopyright, tvDownloadCode,
          tvNewVersion, tvPrivacyPolicy, tvUserAgreement);
    }
    // Reports only the first missing view in field order, even when several are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
