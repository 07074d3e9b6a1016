/*
 * Wraps the dialog_need_recharge_enjoy_card layout in an object whose fields point straight at
 * seven of its child views, so callers reach them without more id lookups. Both inflate overloads
 * build the tree with the platform LayoutInflater and pass its root to bind. bind finds each child
 * once and builds the binding only if all of them are present. The object keeps no state beyond
 * these final references.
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

/**
 * Every instance comes from bind, so each public field refers to a view that was under the root at
 * binding time.
 */
public final class DialogNeedRechargeEnjoyCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clRemainingDayTitle;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final AppCompatImageView imgRemainingDay;

  @NonNull
  public final ShapeTextView tvCancel;

  @NonNull
  public final ShapeTextView tvConfirm;

  @NonNull
  public final AppCompatTextView tvRemainingDayDesc;

  @NonNull
  public final AppCompatTextView tvRemainingDayTitle;

  /**
   * Private, so bind is the only way in; the constructor just stores the references it is given.
   */
  private DialogNeedRechargeEnjoyCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRemainingDayTitle, @NonNull Guideline guideline,
      @NonNull AppCompatImageView imgRemainingDay, @NonNull ShapeTextView tvCancel,
      @NonNull ShapeTextView tvConfirm, @NonNull AppCompatTextView tvRemainingDayDesc,
      @NonNull AppCompatTextView tvRemainingDayTitle) {
    this.rootView = rootView;
    this.clRemainingDayTitle = clRemainingDayTitle;
    this.guideline = guideline;
    this.imgRemainingDay = imgRemainingDay;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvRemainingDayDesc = tvRemainingDayDesc;
    this.tvRemainingDayTitle = tvRemainingDayTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, which leaves the root detached for the caller to place.
   */
  @NonNull
  public static DialogNeedRechargeEnjoyCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When a parent is given, the inflater uses it to build the root's layout params. Setting
   * attachToParent to true also needs a non-null parent, because addView is then called on it.
   */
  @NonNull
  public static DialogNeedRechargeEnjoyCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout's own root rather than parent, and bind
    // needs that root.
    View root = inflater.inflate(R.layout.dialog_need_recharge_enjoy_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks the children up in a fixed order and stops at the first miss. So if tvCancel and
   * tvConfirm were both absent, the exception would name tvCancel.
   */
  @NonNull
  public static DialogNeedRechargeEnjoyCardBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.clRemainingDayTitle;
      ConstraintLayout clRemainingDayTitle = ViewBindings.findChildViewById(rootView, id);
      if (clRemainingDayTitle == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.imgRemainingDay;
      AppCompatImageView imgRemainingDay = ViewBindings.findChildViewById(rootView, id);
      if (imgRemainingDay == null) {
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

      id = R.id.tvRemainingDayDesc;
      AppCompatTextView tvRemainingDayDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvRemainingDayDesc == null) {
        break missingId;
      }

      id = R.id.tvRemainingDayTitle;
      AppCompatTextView tvRemainingDayTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRemainingDayTitle == null) {
        break missingId;
      }

      // A root of any type other than ConstraintLayout ends here in ClassCastException, even when
      // every child was found.
      return new DialogNeedRechargeEnjoyCardBinding((ConstraintLayout) rootView,
          clRemainingDayTitle, guideline, imgRemainingDay, tvCancel, tvConfirm, tvRemainingDayDesc,
          tvRemainingDayTitle);
    }
    // Reached only by a break, where id still holds the id of the lookup that failed.
    // getResourceName renders it as package:type/entry, for example ending in :id/tvCancel.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
