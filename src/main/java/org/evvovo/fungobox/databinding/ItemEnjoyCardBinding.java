/*
 * Binds the item_enjoy_card layout: a ConstraintLayout root holding a nested ConstraintLayout, a
 * guideline, five ShapeTextViews and a TriangleView. Either inflate method builds the tree and
 * passes it to bind. bind looks up seven children by id in a fixed order. It throws on the first
 * one missing, or else returns an instance whose final fields keep those references for its
 * lifetime.
 */
package org.evvovo.fungobox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeTextView;

import org.evvovo.fungobox.R;
import org.evvovo.fungobox.widget.TriangleView;

public final class ItemEnjoyCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as the root: bind sets it from rootView instead of searching by id.
   */
  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ConstraintLayout clPay;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ShapeTextView tvDesc;

  @NonNull
  public final ShapeTextView tvNowPrice;

  @NonNull
  public final ShapeTextView tvOriginalPrice;

  /**
   * Typed as the project's TriangleView, so the layout must declare that class under this id or
   * bind fails with a ClassCastException.
   */
  @NonNull
  public final TriangleView tvRight;

  @NonNull
  public final ShapeTextView tvTitle;

  private ItemEnjoyCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContent, @NonNull ConstraintLayout clPay,
      @NonNull Guideline guideline, @NonNull ShapeTextView tvDesc,
      @NonNull ShapeTextView tvNowPrice, @NonNull ShapeTextView tvOriginalPrice,
      @NonNull TriangleView tvRight, @NonNull ShapeTextView tvTitle) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.clPay = clPay;
    this.guideline = guideline;
    this.tvDesc = tvDesc;
    this.tvNowPrice = tvNowPrice;
    this.tvOriginalPrice = tvOriginalPrice;
    this.tvRight = tvRight;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEnjoyCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEnjoyCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, because LayoutInflater would otherwise return
    // the parent; parent is passed only so the root's layout params match the parent's type.
    View root = inflater.inflate(R.layout.item_enjoy_card, parent, false);
    // A true attachToParent requires a non-null parent, or addView throws NullPointerException
    // before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEnjoyCardBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Cast before any lookup, so a root of the wrong type fails here with ClassCastException
      // even if every child exists.
      ConstraintLayout clContent = (ConstraintLayout) rootView;

      id = R.id.clPay;
      // Searches only below rootView, so a view with this id elsewhere in the window is not found.
      ConstraintLayout clPay = ViewBindings.findChildViewById(rootView, id);
      if (clPay == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      ShapeTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvNowPrice;
      ShapeTextView tvNowPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvNowPrice == null) {
        break missingId;
      }

      id = R.id.tvOriginalPrice;
      ShapeTextView tvOriginalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOriginalPrice == null) {
        break missingId;
      }

      id = R.id.tvRight;
      TriangleView tvRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      ShapeTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed; the root is passed twice, as rootView and as
      // clContent.
      return new ItemEnjoyCardBinding((ConstraintLayout) rootView, clContent, clPay, guideline,
          tvDesc, tvNowPrice, tvOriginalPrice, tvRight, tvTitle);
    }
    // id still holds the failing lookup. For example, with guideline and tvTitle both absent,
    // guideline is looked up first, so the message names only guideline.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
