/*
 * Binds the activity_privacy_agreement layout. The inflate overloads pass their root to bind. bind
 * requires tabCategory and vpContent, takes tvConfirm if present, and builds the instance through
 * the private constructor.
 */
package org.evvovo.fungobox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.evvovo.fungobox.R;

public final class ActivityPrivacyAgreementBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View tabCategory;

  /**
   * The only nullable field in this binding. Callers must check it before use, since bind stores
   * null when the view is absent.
   */
  @Nullable
  public final AppCompatTextView tvConfirm;

  @NonNull
  public final View vpContent;

  private ActivityPrivacyAgreementBinding(@NonNull ConstraintLayout rootView,
      @NonNull View tabCategory, @Nullable AppCompatTextView tvConfirm, @NonNull View vpContent) {
    this.rootView = rootView;
    this.tabCategory = tabCategory;
    this.tvConfirm = tvConfirm;
    this.vpContent = vpContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrivacyAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrivacyAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; the parent only shapes the root's layout params. A true attachToParent
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_privacy_agreement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrivacyAgreementBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id set for the error message.
    int id;
    missingId: {
      id = R.id.tabCategory;
      View tabCategory = ViewBindings.findChildViewById(rootView, id);
      if (tabCategory == null) {
        break missingId;
      }

      // Looked up without updating id and without a break, so a missing tvConfirm never causes an
      // exception. id still holds R.id.tabCategory until the next assignment.
      AppCompatTextView tvConfirm = ViewBindings.findChildViewById(rootView, R.id.tvConfirm);

      id = R.id.vpContent;
      View vpContent = ViewBindings.findChildViewById(rootView, id);
      if (vpContent == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or the cast throws ClassCastException.
      return new ActivityPrivacyAgreementBinding((ConstraintLayout) rootView, tabCategory,
          tvConfirm, vpContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
