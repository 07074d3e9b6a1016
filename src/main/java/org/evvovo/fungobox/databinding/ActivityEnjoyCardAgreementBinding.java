/*
 * Binds the enjoy-card agreement layout, holding a ConstraintLayout root, a LinearLayoutCompat
 * container and a ProgressBar. inflate loads the layout and calls bind, which finds the container
 * and then the progress bar by id. If either is absent, the labeled block is left early and a
 * NullPointerException names that id.
 */
package org.evvovo.fungobox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.evvovo.fungobox.R;

public final class ActivityEnjoyCardAgreementBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayoutCompat llContainer;

  @NonNull
  public final ProgressBar pbLoading;

  private ActivityEnjoyCardAgreementBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat llContainer, @NonNull ProgressBar pbLoading) {
    this.rootView = rootView;
    this.llContainer = llContainer;
    this.pbLoading = pbLoading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEnjoyCardAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEnjoyCardAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_enjoy_card_agreement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEnjoyCardAgreementBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.llContainer;
      // Checked first, so when both views are missing the message names llContainer, not
      // pbLoading.
      LinearLayoutCompat llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.pbLoading;
      ProgressBar pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }

      // Built only after both lookups succeed; the cast requires the root itself to be a
      // ConstraintLayout, or ClassCastException is thrown.
      return new ActivityEnjoyCardAgreementBinding((ConstraintLayout) rootView, llContainer,
          pbLoading);
    }
    // Runs only after a break, with id set to the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
