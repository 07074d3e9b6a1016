/*
 * Binds the app upgrade layout: a ConstraintLayout root, a download-progress section with its
 * progress bar, a scrollable description, version and title text, cancel, confirm and ignore text
 * views, and a divider. inflate loads the layout and delegates to bind, which resolves every child
 * by id. All ten children are required, so the binding is either complete or not built at all. The
 * checks run in declaration order, so a layout missing several views reports only the first of
 * them.
 */
package org.evvovo.fungobox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.bingoogolapple.progressbar.BGAProgressBar;

import org.evvovo.fungobox.R;

public final class ActivityAppUpgradeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clDownloadProgress;

  @NonNull
  public final BGAProgressBar pbDownLoading;

  @NonNull
  public final ScrollView svUpgradeContent;

  @NonNull
  public final AppCompatTextView tvCancel;

  @NonNull
  public final AppCompatTextView tvConfirm;

  @NonNull
  public final AppCompatTextView tvIgnore;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvUpgradeDesc;

  @NonNull
  public final AppCompatTextView tvVersion;

  @NonNull
  public final View viewDiviver;

  private ActivityAppUpgradeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clDownloadProgress, @NonNull BGAProgressBar pbDownLoading,
      @NonNull ScrollView svUpgradeContent, @NonNull AppCompatTextView tvCancel,
      @NonNull AppCompatTextView tvConfirm, @NonNull AppCompatTextView tvIgnore,
      @NonNull AppCompatTextView tvTitle, @NonNull AppCompatTextView tvUpgradeDesc,
      @NonNull AppCompatTextView tvVersion, @NonNull View viewDiviver) {
    this.rootView = rootView;
    this.clDownloadProgress = clDownloadProgress;
    this.pbDownLoading = pbDownLoading;
    this.svUpgradeContent = svUpgradeContent;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvIgnore = tvIgnore;
    this.tvTitle = tvTitle;
    this.tvUpgradeDesc = tvUpgradeDesc;
    this.tvVersion = tvVersion;
    this.viewDiviver = viewDiviver;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root held since construction; adding it to a window or parent is left to the
    // caller.
    return rootView;
  }

  @NonNull
  public static ActivityAppUpgradeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAppUpgradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflation never attaches the root; only the addView below does,
    // and it needs a non-null parent whenever attachToParent is true. The parent still supplies
    // layout params for the root.
    View root = inflater.inflate(R.layout.activity_app_upgrade, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAppUpgradeBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out of this labeled block to the throw below and skips the
    // constructor; id keeps the value assigned just before that lookup.
    missingId: {
      id = R.id.clDownloadProgress;
      ConstraintLayout clDownloadProgress = ViewBindings.findChildViewById(rootView, id);
      if (clDownloadProgress == null) {
        break missingId;
      }

      id = R.id.pbDownLoading;
      // Example: if clDownloadProgress is found but this lookup returns null, the break leaves id
      // equal to R.id.pbDownLoading, so that is the name reported.
      BGAProgressBar pbDownLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbDownLoading == null) {
        break missingId;
      }

      id = R.id.svUpgradeContent;
      ScrollView svUpgradeContent = ViewBindings.findChildViewById(rootView, id);
      if (svUpgradeContent == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      AppCompatTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      AppCompatTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tvIgnore;
      AppCompatTextView tvIgnore = ViewBindings.findChildViewById(rootView, id);
      if (tvIgnore == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvUpgradeDesc;
      AppCompatTextView tvUpgradeDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvUpgradeDesc == null) {
        break missingId;
      }

      id = R.id.tvVersion;
      AppCompatTextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      id = R.id.viewDiviver;
      // Typed as plain View, so a view of any class with this id satisfies the lookup.
      View viewDiviver = ViewBindings.findChildViewById(rootView, id);
      if (viewDiviver == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind is handed a root that is not a
      // ConstraintLayout, even after every child was found.
      return new ActivityAppUpgradeBinding((ConstraintLayout) rootView, clDownloadProgress,
          pbDownLoading, svUpgradeContent, tvCancel, tvConfirm, tvIgnore, tvTitle, tvUpgradeDesc,
          tvVersion, viewDiviver);
    }
    // getResourceName gives "package:type/entry", e.g. "org.evvovo.fungobox:id/tvCancel", which is
    // appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
