/*
 * Binds the item_player_category layout, a ConstraintLayout root with a category text view and a
 * plain View named viewPlaying. inflate creates the tree and forwards its root to bind. bind takes
 * the root itself as clContent and looks up the two children by id, throwing with the missing
 * view's resource name if either is absent.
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

import org.evvovo.fungobox.R;

public final class ItemPlayerCategoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final AppCompatTextView tvCategory;

  @NonNull
  public final View viewPlaying;

  private ItemPlayerCategoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContent, @NonNull AppCompatTextView tvCategory,
      @NonNull View viewPlaying) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.tvCategory = tvCategory;
    this.viewPlaying = viewPlaying;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPlayerCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root stays detached and no layout parameters are applied from the XML.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlayerCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; a non-null parent only shapes the root's layout
    // parameters before the optional addView below.
    View root = inflater.inflate(R.layout.item_player_category, parent, false);
    // Requesting attachment with a null parent fails with a NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlayerCategoryBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id for the error message.
    int id;
    missingId: {
      // clContent is not searched for but is the root itself, cast up front, so clContent and
      // getRoot() return the same object. A root that is not a ConstraintLayout throws
      // ClassCastException here, before any id is checked.
      ConstraintLayout clContent = (ConstraintLayout) rootView;

      // tvCategory is checked before viewPlaying, so when both are missing the message names
      // tvCategory.
      id = R.id.tvCategory;
      AppCompatTextView tvCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvCategory == null) {
        break missingId;
      }

      id = R.id.viewPlaying;
      View viewPlaying = ViewBindings.findChildViewById(rootView, id);
      if (viewPlaying == null) {
        break missingId;
      }

      return new ItemPlayerCategoryBinding((ConstraintLayout) rootView, clContent, tvCategory,
          viewPlaying);
    }
    // id holds whichever lookup failed last, and getResourceName gives its readable resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
