/*
 * Gives typed access to the views of the dialog_recharge_enjoy_card_success layout, whose root is
 * a LinearLayoutCompat. Inflating always goes through bind, and bind is the only place an instance
 * is built. bind resolves six children in a fixed order and stops at the first one that is absent,
 * throwing a NullPointerException with that child's resource name. Attaching to a parent is done
 * separately with addView after inflation, never by the inflater.
 */
package org.evvovo.fungobox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeTextView;

import org.evvovo.fungobox.R;

public final class DialogRechargeEnjoyCardSuccessBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ConstraintLayout clRechargeSuccessTitle;

  @NonNull
  public final AppCompatImageView imgRechargeRight;

  @NonNull
  public final AppCompatImageView imgRechargeSuccess;

  @NonNull
  public final ShapeTextView tvConfirm;

  @NonNull
  public final AppCompatTextView tvRechargeSuccessDue;

  @NonNull
  public final AppCompatTextView tvRechargeSuccessTitle;

  /**
   * Only bind calls this constructor, after it has checked that all six child views exist.
   */
  private DialogRechargeEnjoyCardSuccessBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ConstraintLayout clRechargeSuccessTitle,
      @NonNull AppCompatImageView imgRechargeRight,
      @NonNull AppCompatImageView imgRechargeSuccess, @NonNull ShapeTextView tvConfirm,
      @NonNull AppCompatTextView tvRechargeSuccessDue,
      @NonNull AppCompatTextView tvRechargeSuccessTitle) {
    this.rootView = rootView;
    this.clRechargeSuccessTitle = clRechargeSuccessTitle;
    this.imgRechargeRight = imgRechargeRight;
    this.imgRechargeSuccess = imgRechargeSuccess;
    this.tvConfirm = tvConfirm;
    this.tvRechargeSuccessDue = tvRechargeSuccessDue;
    this.tvRechargeSuccessTitle = tvRechargeSuccessTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Convenience overload: inflates with no parent and no attachment, so the caller decides later
   * where the root is placed.
   */
  @NonNull
  public static DialogRechargeEnjoyCardSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRechargeEnjoyCardSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag makes the inflater return the layout's own root rather than the parent. bind
    // depends on that, because it casts the root to LinearLayoutCompat.
    View root = inflater.inflate(R.layout.dialog_recharge_enjoy_card_success, parent, false);
    // When this flag is true and parent is null, the call fails on addView; a parent is required
    // in that case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRechargeEnjoyCardSuccessBinding bind(@NonNull View rootView) {
    // Records the last ID that was tried. If that lookup fails, this value is what the error
    // message resolves.
    int id;
    // Labeled block used as an early exit: a break from any step below jumps straight to the
    // throw, skipping the constructor call. For example, if imgRechargeSuccess is absent, id holds
    // R.id.imgRechargeSuccess when control leaves the block.
    missingId: {
      // clRechargeSuccessTitle is itself a ConstraintLayout inside the LinearLayoutCompat root. It
      // is found by ID like every other child.
      id = R.id.clRechargeSuccessTitle;
      ConstraintLayout clRechargeSuccessTitle = ViewBindings.findChildViewById(rootView, id);
      if (clRechargeSuccessTitle == null) {
        break missingId;
      }

      id = R.id.imgRechargeRight;
      AppCompatImageView imgRechargeRight = ViewBindings.findChildViewById(rootView, id);
      if (imgRechargeRight == null) {
        break missingId;
      }

      id = R.id.imgRechargeSuccess;
      AppCompatImageView imgRechargeSuccess = ViewBindings.findChildViewById(rootView, id);
      if (imgRechargeSuccess == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      ShapeTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tvRechargeSuccessDue;
      AppCompatTextView tvRechargeSuccessDue = ViewBindings.findChildViewById(rootView, id);
      if (tvRechargeSuccessDue == null) {
        break missingId;
      }

      id = R.id.tvRechargeSuccessTitle;
      AppCompatTextView tvRechargeSuccessTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRechargeSuccessTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayoutCompat; binding a view of another type throws
      // ClassCastException instead of the missing-view error.
      return new DialogRechargeEnjoyCardSuccessBinding((LinearLayoutCompat) rootView,
          clRechargeSuccessTitle, imgRechargeRight, imgRechargeSuccess, tvConfirm,
          tvRechargeSuccessDue, tvRechargeSuccessTitle);
    }
    // Converts the numeric ID into its resource name so the exception message names the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
