/*
 * Binds the item_player_setting_category layout, a ConstraintLayout root with a left image and a
 * category text view. inflate creates the tree and passes its root to bind. bind casts the root to
 * clContent, then looks up imgLeft and tvCategory in that order. It builds the instance only when
 * both are found; otherwise it throws a NullPointerException naming the missing id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.evvovo.fungobox.R;

public final class ItemPlayerSettingCategoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final AppCompatImageView imgLeft;

  @NonNull
  public final AppCompatTextView tvCategory;

  /**
   * Private, so instances come only from bind, which supplies views found in a single tree.
   */
  private ItemPlayerSettingCategoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContent, @NonNull AppCompatImageView imgLeft,
      @NonNull AppCompatTextView tvCategory) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.imgLeft = imgLeft;
    this.tvCategory = tvCategory;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPlayerSettingCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root stays detached and gets no layout parameters from the XML.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlayerSettingCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false; a given parent only shapes the root's layout parameters before
    // the optional addView.
    View root = inflater.inflate(R.layout.item_player_setting_category, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlayerSettingCategoryBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id for the error message.
    int id;
    missingId: {
      // The root doubles as clContent, so both getRoot() and clContent return the same object; a
      // wrong root type throws ClassCastException here, before the id checks.
      ConstraintLayout clContent = (ConstraintLayout) rootView;

      // imgLeft is checked before tvCategory, so when both are missing the message names imgLeft.
      id = R.id.imgLeft;
      AppCompatImageView imgLeft = ViewBindings.findChildViewById(rootView, id);
      if (imgLeft == null) {
        break missingId;
      }

      id = R.id.tvCategory;
      AppCompatTextView tvCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvCategory == null) {
        break missingId;
      }

      // Both lookups succeeded here, so the cast repeats one that already passed and the fields
      // are all non-null.
      return new ItemPlayerSettingCategoryBinding((ConstraintLayout) rootView, clContent, imgLeft,
          tvCategory);
    }
    // id holds the failed lookup's id, and getResourceName gives the readable name used in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
