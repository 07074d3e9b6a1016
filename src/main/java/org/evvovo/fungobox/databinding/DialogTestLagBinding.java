/*
 * Binds the dialog_test_lag layout: a ConstraintLayout root with three ShapeTextView entries and
 * one AppCompatTextView. The inflate overloads inflate without attaching, add the root to the
 * parent only on request, and delegate to bind. bind finds the four children in order and throws a
 * NullPointerException naming the first absent ID, so every field of a returned instance is
 * non-null.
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

import com.hjq.shape.view.ShapeTextView;

import org.evvovo.fungobox.R;

public final class DialogTestLagBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeTextView tvPerformanceLag;

  @NonNull
  public final ShapeTextView tvThirdLag;

  @NonNull
  public final AppCompatTextView tvTips;

  @NonNull
  public final ShapeTextView tvTvBusLag;

  /**
   * Reachable only from bind, once all four lookups have succeeded.
   */
  private DialogTestLagBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeTextView tvPerformanceLag, @NonNull ShapeTextView tvThirdLag,
      @NonNull AppCompatTextView tvTips, @NonNull ShapeTextView tvTvBusLag) {
    this.rootView = rootView;
    this.tvPerformanceLag = tvPerformanceLag;
    this.tvThirdLag = tvThirdLag;
    this.tvTips = tvTips;
    this.tvTvBusLag = tvTvBusLag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTestLagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTestLagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that the value returned is the layout root that bind casts. Attaching
    // happens afterwards through addView.
    View root = inflater.inflate(R.layout.dialog_test_lag, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTestLagBinding bind(@NonNull View rootView) {
    // Holds the ID of the current lookup, so the throw below can report exactly which view was not
    // found.
    int id;
    // A failed lookup breaks out of this block past the return. Only the first missing ID in this
    // order is reported.
    missingId: {
      id = R.id.tvPerformanceLag;
      ShapeTextView tvPerformanceLag = ViewBindings.findChildViewById(rootView, id);
      if (tvPerformanceLag == null) {
        break missingId;
      }

      id = R.id.tvThirdLag;
      ShapeTextView tvThirdLag = ViewBindings.findChildViewById(rootView, id);
      if (tvThirdLag == null) {
        break missingId;
      }

      id = R.id.tvTips;
      AppCompatTextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tvTvBusLag;
      ShapeTextView tvTvBusLag = ViewBindings.findChildViewById(rootView, id);
      if (tvTvBusLag == null) {
        break missingId;
      }

      // Casts the root to ConstraintLayout; any other root type throws ClassCastException here.
      return new DialogTestLagBinding((ConstraintLayout) rootView, tvPerformanceLag, tvThirdLag,
          tvTips, tvTvBusLag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
