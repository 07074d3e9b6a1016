/*
 * Wraps the inflated about-us layout, holding a ConstraintLayout root and typed references to its
 * recycler list, its title and an optional confirm text view. Both inflate methods load the layout
 * and pass the root to bind. bind looks up each child by id and builds the instance, and it can
 * also be called directly on a root inflated elsewhere. Lookups run in a fixed order and stop at
 * the first required view that is absent, which is reported by resource name in a
 * NullPointerException.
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

import com.rubensousa.dpadrecyclerview.DpadRecyclerView;

import org.evvovo.fungobox.R;

public final class ActivityAboutUsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DpadRecyclerView drvAboutUs;

  /**
   * May be null when the layout has no view with this id, so callers must check it before use.
   */
  @Nullable
  public final AppCompatTextView tvConfirm;

  @NonNull
  public final AppCompatTextView tvTitle;

  private ActivityAboutUsBinding(@NonNull ConstraintLayout rootView,
      @NonNull DpadRecyclerView drvAboutUs, @Nullable AppCompatTextView tvConfirm,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.drvAboutUs = drvAboutUs;
    this.tvConfirm = tvConfirm;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent gives the root layout params from it, but attachToRoot is false, so only the
    // addView below attaches it; attachToParent true with a null parent fails at that addView.
    View root = inflater.inflate(R.layout.activity_about_us, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutUsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.drvAboutUs;
      DpadRecyclerView drvAboutUs = ViewBindings.findChildViewById(rootView, id);
      if (drvAboutUs == null) {
        break missingId;
      }

      // tvConfirm is optional in this layout
      id = R.id.tvConfirm;
      AppCompatTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ActivityAboutUsBinding((ConstraintLayout) rootView, drvAboutUs, tvConfirm, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
