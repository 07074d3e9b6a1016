/*
 * Holds typed references to the views of the dialog_preview_finished layout so callers can reach
 * them without repeated lookups. Both inflate overloads inflate the layout without attaching it,
 * add the root to the parent only when asked, and then pass the root to bind. bind looks up each
 * required child by ID and builds the instance. If any child is absent, bind throws a
 * NullPointerException that names the resource, so an instance exists only when all seven child
 * views were found.
 */
package org.evvovo.fungobox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeTextView;

import org.evvovo.fungobox.R;

public final class DialogPreviewFinishedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final AppCompatImageView imgPreviewFinished;

  @NonNull
  public final ShapeTextView tvCancel;

  @NonNull
  public final ShapeTextView tvConfirm;

  @NonNull
  public final AppCompatTextView tvPreviewFinishedTips;

  /**
   * Private, so bind is the only way to get an instance, and bind calls it only after every lookup
   * has returned a non-null view.
   */
  private DialogPreviewFinishedBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideline, @NonNull Guideline guideline1, @NonNull Guideline guideline2,
      @NonNull AppCompatImageView imgPreviewFinished, @NonNull ShapeTextView tvCancel,
      @NonNull ShapeTextView tvConfirm, @NonNull AppCompatTextView tvPreviewFinishedTips) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.guideline1 = guideline1;
    this.guideline2 = guideline2;
    this.imgPreviewFinished = imgPreviewFinished;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvPreviewFinishedTips = tvPreviewFinishedTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent with no attachment. LayoutInflater then has no parent to build layout
   * params for the root, so the root's layout_* attributes are not applied until the view is added
   * somewhere.
   */
  @NonNull
  public static DialogPreviewFinishedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPreviewFinishedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, even when attachToParent is true. LayoutInflater
    // would otherwise return the parent instead of the layout root, and bind needs the root.
    View root = inflater.inflate(R.layout.dialog_preview_finished, parent, false);
    // When attachToParent is true the caller must supply a non-null parent, because addView is
    // called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPreviewFinishedBinding bind(@NonNull View rootView) {
    // Holds the ID currently being looked up, so that after a break it still names the child that
    // was not found.
    int id;
    // Each break leaves this block and skips the return, so control falls through to the throw
    // below. The lookup order decides which ID is reported when several children are missing: only
    // the first one is reported.
    missingId: {
      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.guideline1;
      Guideline guideline1 = ViewBindings.findChildViewById(rootView, id);
      if (guideline1 == null) {
        break missingId;
      }

      id = R.id.guideline2;
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.imgPreviewFinished;
      AppCompatImageView imgPreviewFinished = ViewBindings.findChildViewById(rootView, id);
      if (imgPreviewFinished == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      ShapeTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      ShapeTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tvPreviewFinishedTips;
      AppCompatTextView tvPreviewFinishedTips = ViewBindings.findChildViewById(rootView, id);
      if (tvPreviewFinishedTips == null) {
        break missingId;
      }

      // Casts the root to ConstraintLayout; a root of any other type fails here with
      // ClassCastException.
      return new DialogPreviewFinishedBinding((ConstraintLayout) rootView, guideline, guideline1,
          guideline2, imgPreviewFinished, tvCancel, tvConfirm, tvPreviewFinishedTips);
    }
    // Turns the numeric ID into its readable resource name so the exception message says which
    // view was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
