/*
 * Gives typed access to the views of the activity_enjoy_card_code layout: ten ShapeTextView fields
 * named after digits, stvCode, stvConfirm, the imgDelete image and tvTitle. inflate creates the
 * tree and passes its root to bind. bind resolves each id and builds the binding only if all
 * fourteen are present; otherwise it throws a NullPointerException with the missing id's name.
 * getRoot returns the root ConstraintLayout that bind received.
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

import com.hjq.shape.view.ShapeImageView;
import com.hjq.shape.view.ShapeTextView;

import org.evvovo.fungobox.R;

/**
 * Created only by bind through the private constructor, so every public field is non-null and
 * fixed for the life of the binding.
 */
public final class ActivityEnjoyCardCodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeImageView imgDelete;

  @NonNull
  public final ShapeTextView stvCode;

  @NonNull
  public final ShapeTextView stvConfirm;

  @NonNull
  public final ShapeTextView stvEight;

  @NonNull
  public final ShapeTextView stvFive;

  @NonNull
  public final ShapeTextView stvFour;

  @NonNull
  public final ShapeTextView stvNine;

  @NonNull
  public final ShapeTextView stvOne;

  @NonNull
  public final ShapeTextView stvSeven;

  @NonNull
  public final ShapeTextView stvSix;

  @NonNull
  public final ShapeTextView stvThree;

  @NonNull
  public final ShapeTextView stvTwo;

  @NonNull
  public final ShapeTextView stvZero;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Copies each argument into its field unchecked. The non-null guarantee comes from bind, which
   * never reaches this call with a null view.
   */
  private ActivityEnjoyCardCodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeImageView imgDelete, @NonNull ShapeTextView stvCode,
      @NonNull ShapeTextView stvConfirm, @NonNull ShapeTextView stvEight,
      @NonNull ShapeTextView stvFive, @NonNull ShapeTextView stvFour,
      @NonNull ShapeTextView stvNine, @NonNull ShapeTextView stvOne,
      @NonNull ShapeTextView stvSeven, @NonNull ShapeTextView stvSix,
      @NonNull ShapeTextView stvThree, @NonNull ShapeTextView stvTwo,
      @NonNull ShapeTextView stvZero, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.imgDelete = imgDelete;
    this.stvCode = stvCode;
    this.stvConfirm = stvConfirm;
    this.stvEight = stvEight;
    this.stvFive = stvFive;
    this.stvFour = stvFour;
    this.stvNine = stvNine;
    this.stvOne = stvOne;
    this.stvSeven = stvSeven;
    this.stvSix = stvSix;
    this.stvThree = stvThree;
    this.stvTwo = stvTwo;
    this.stvZero = stvZero;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the returned root is not in any hierarchy until the caller adds
   * it.
   */
  @NonNull
  public static ActivityEnjoyCardCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attaching is done with addView after inflation rather than by the inflater, so bind always
   * gets the layout root. With attachToParent true and a null parent, addView throws a
   * NullPointerException.
   */
  @NonNull
  public static ActivityEnjoyCardCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_enjoy_card_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEnjoyCardCodeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run in alphabetical order of field name, not in digit order: stvEight, stvFive,
    // stvFour, stvNine, stvOne and so on. If stvOne and stvTwo were both missing, the error would
    // report stvOne, and stvTwo only after that is fixed.
    missingId: {
      id = R.id.imgDelete;
      ShapeImageView imgDelete = ViewBindings.findChildViewById(rootView, id);
      if (imgDelete == null) {
        break missingId;
      }

      id = R.id.stvCode;
      ShapeTextView stvCode = ViewBindings.findChildViewById(rootView, id);
      if (stvCode == null) {
        break missingId;
      }

      id = R.id.stvConfirm;
      ShapeTextView stvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (stvConfirm == null) {
        break missingId;
      }

      id = R.id.stvEight;
      ShapeTextView stvEight = ViewBindings.findChildViewById(rootView, id);
      if (stvEight == null) {
        break missingId;
      }

      id = R.id.stvFive;
      ShapeTextView stvFive = ViewBindings.findChildViewById(rootView, id);
      if (stvFive == null) {
        break missingId;
      }

      id = R.id.stvFour;
      ShapeTextView stvFour = ViewBindings.findChildViewById(rootView, id);
      if (stvFour == null) {
        break missingId;
      }

      id = R.id.stvNine;
      ShapeTextView stvNine = ViewBindings.findChildViewById(rootView, id);
      if (stvNine == null) {
        break missingId;
      }

      id = R.id.stvOne;
      ShapeTextView stvOne = ViewBindings.findChildViewById(rootView, id);
      if (stvOne == null) {
        break missingId;
      }

      id = R.id.stvSeven;
      ShapeTextView stvSeven = ViewBindings.findChildViewById(rootView, id);
      if (stvSeven == null) {
        break missingId;
      }

      id = R.id.stvSix;
      ShapeTextView stvSix = ViewBindings.findChildViewById(rootView, id);
      if (stvSix == null) {
        break missingId;
      }

      id = R.id.stvThree;
      ShapeTextView stvThree = ViewBindings.findChildViewById(rootView, id);
      if (stvThree == null) {
        break missingId;
      }

      id = R.id.stvTwo;
      ShapeTextView stvTwo = ViewBindings.findChildViewById(rootView, id);
      if (stvTwo == null) {
        break missingId;
      }

      id = R.id.stvZero;
      ShapeTextView stvZero = ViewBindings.findChildViewById(rootView, id);
      if (stvZero == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups found a view. The root is then cast to
      // ConstraintLayout, which throws ClassCastException for a root of another type even though
      // every child was found.
      return new ActivityEnjoyCardCodeBinding((ConstraintLayout) rootView, imgDelete, stvCode,
          stvConfirm, stvEight, stvFive, stvFour, stvNine, stvOne, stvSeven, stvSix, stvThree,
          stvTwo, stvZero, tvTitle);
    }
    // id still holds the failed lookup, so the resource name in the message points to that single
    // view. getResourceName throws Resources.NotFoundException if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
