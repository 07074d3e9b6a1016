/*
 * Binds the portrait menu dialog layout: a ScrollView root holding four ConstraintLayout children,
 * an AppCompatImageView, a LinearLayoutCompat and an AppCompatTextView. Inflation passes the new
 * root to bind, which looks up the seven children in a fixed order. The binding is built only when
 * every child is found, so all public fields are set once an instance exists. A missing child ends
 * binding with an exception naming that id.
 */
package org.evvovo.fungobox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.evvovo.fungobox.R;

public final class DialogMenuPortBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ConstraintLayout clAboutUs;

  @NonNull
  public final ConstraintLayout clAppUpgrade;

  @NonNull
  public final ConstraintLayout clNetworkChecker;

  @NonNull
  public final ConstraintLayout clPrivacyAgreement;

  @NonNull
  public final AppCompatImageView imgQrCode;

  @NonNull
  public final LinearLayoutCompat llCleanCache;

  @NonNull
  public final AppCompatTextView tvCleanCacheDesc;

  private DialogMenuPortBinding(@NonNull ScrollView rootView, @NonNull ConstraintLayout clAboutUs,
      @NonNull ConstraintLayout clAppUpgrade, @NonNull ConstraintLayout clNetworkChecker,
      @NonNull ConstraintLayout clPrivacyAgreement, @NonNull AppCompatImageView imgQrCode,
      @NonNull LinearLayoutCompat llCleanCache, @NonNull AppCompatTextView tvCleanCacheDesc) {
    this.rootView = rootView;
    this.clAboutUs = clAboutUs;
    this.clAppUpgrade = clAppUpgrade;
    this.clNetworkChecker = clNetworkChecker;
    this.clPrivacyAgreement = clPrivacyAgreement;
    this.imgQrCode = imgQrCode;
    this.llCleanCache = llCleanCache;
    this.tvCleanCacheDesc = tvCleanCacheDesc;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMenuPortBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMenuPortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    // The parent only supplies layout params here. A true attachToRoot adds the view by hand
    // afterwards and then needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_menu_port, parent, false);
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMenuPortBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Example: with all four ConstraintLayouts and imgQrCode present but llCleanCache missing, id
    // ends as R.id.llCleanCache after six lookups, and tvCleanCacheDesc is never searched.
    missingId: {
      id = R.id.clAboutUs;
      ConstraintLayout clAboutUs = ViewBindings.findChildViewById(rootView, id);
      if (clAboutUs == null) {
        break missingId;
      }

      id = R.id.clAppUpgrade;
      ConstraintLayout clAppUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (clAppUpgrade == null) {
        break missingId;
      }

      id = R.id.clNetworkChecker;
      ConstraintLayout clNetworkChecker = ViewBindings.findChildViewById(rootView, id);
      if (clNetworkChecker == null) {
        break missingId;
      }

      id = R.id.clPrivacyAgreement;
      ConstraintLayout clPrivacyAgreement = ViewBindings.findChildViewById(rootView, id);
      if (clPrivacyAgreement == null) {
        break missingId;
      }

      id = R.id.imgQrCode;
      AppCompatImageView imgQrCode = ViewBindings.findChildViewById(rootView, id);
      if (imgQrCode == null) {
        break missingId;
      }

      id = R.id.llCleanCache;
      LinearLayoutCompat llCleanCache = ViewBindings.findChildViewById(rootView, id);
      if (llCleanCache == null) {
        break missingId;
      }

      id = R.id.tvCleanCacheDesc;
      AppCompatTextView tvCleanCacheDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvCleanCacheDesc == null) {
        break missingId;
      }

      // The root must be a ScrollView; any other root type makes this cast throw
      // ClassCastException.
      return new DialogMenuPortBinding((ScrollView) rootView, clAboutUs, clAppUpgrade,
          clNetworkChecker, clPrivacyAgreement, imgQrCode, llCleanCache, tvCleanCacheDesc);
    }
    // getResourceName turns the id left by the failed lookup into its full resource name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
