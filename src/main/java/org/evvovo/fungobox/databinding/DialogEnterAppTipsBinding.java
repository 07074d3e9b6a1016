/*
 * Binds the enter-app tips dialog layout: a ConstraintLayout root with an AppCompatImageView and a
 * ShapeTextView. Inflation passes the root to bind, which finds imgContent first and then
 * tvConfirm. The binding is constructed only when both exist.
 */
package org.evvovo.fungobox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeTextView;

import org.evvovo.fungobox.R;

public final class DialogEnterAppTipsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imgContent;

  @NonNull
  public final ShapeTextView tvConfirm;

  private DialogEnterAppTipsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imgContent, @NonNull ShapeTextView tvConfirm) {
    this.rootView = rootView;
    this.imgContent = imgContent;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEnterAppTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEnterAppTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    // The parent supplies layout params only. A true attachToRoot adds the view by hand
    // afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_enter_app_tips, parent, false);
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEnterAppTipsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Example: if imgContent is absent, the block is left at once with id equal to
    // R.id.imgContent, and tvConfirm is not searched at all.
    missingId: {
      id = R.id.imgContent;
      AppCompatImageView imgContent = ViewBindings.findChildViewById(rootView, id);
      if (imgContent == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      ShapeTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new DialogEnterAppTipsBinding((ConstraintLayout) rootView, imgContent, tvConfirm);
    }
    // getResourceName turns the id into its readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
