/*
 * Binds the item_home_channel layout: a ConstraintLayout root, an inner ConstraintLayout, a
 * CardView, an image and two text views. Either inflate method builds the tree and passes it to
 * bind. bind resolves the children by id in a fixed order and aliases the root as clContent. It
 * throws with the first missing id's name, or returns an instance whose final fields keep those
 * references.
 */
package org.evvovo.fungobox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.evvovo.fungobox.R;

public final class ItemHomeChannelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clChannel;

  /**
   * The same object as the root, assigned in bind from rootView without any id lookup.
   */
  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final CardView cvChannel;

  @NonNull
  public final AppCompatImageView imgChannel;

  @NonNull
  public final AppCompatTextView tvChannelName;

  @NonNull
  public final AppCompatTextView tvChannelTitle;

  private ItemHomeChannelBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clChannel, @NonNull ConstraintLayout clContent,
      @NonNull CardView cvChannel, @NonNull AppCompatImageView imgChannel,
      @NonNull AppCompatTextView tvChannelName, @NonNull AppCompatTextView tvChannelTitle) {
    this.rootView = rootView;
    this.clChannel = clChannel;
    this.clContent = clContent;
    this.cvChannel = cvChannel;
    this.imgChannel = imgChannel;
    this.tvChannelName = tvChannelName;
    this.tvChannelTitle = tvChannelTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeChannelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the returned view is the layout's root rather than the
    // parent; parent only supplies layout params.
    View root = inflater.inflate(R.layout.item_home_channel, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeChannelBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.clChannel;
      ConstraintLayout clChannel = ViewBindings.findChildViewById(rootView, id);
      if (clChannel == null) {
        break missingId;
      }

      // The cast sits between lookups. A root that is not a ConstraintLayout throws
      // ClassCastException only after clChannel has been found; if clChannel is missing, the
      // missing-view error comes first.
      ConstraintLayout clContent = (ConstraintLayout) rootView;

      id = R.id.cvChannel;
      CardView cvChannel = ViewBindings.findChildViewById(rootView, id);
      if (cvChannel == null) {
        break missingId;
      }

      id = R.id.imgChannel;
      AppCompatImageView imgChannel = ViewBindings.findChildViewById(rootView, id);
      if (imgChannel == null) {
        break missingId;
      }

      id = R.id.tvChannelName;
      AppCompatTextView tvChannelName = ViewBindings.findChildViewById(rootView, id);
      if (tvChannelName == null) {
        break missingId;
      }

      id = R.id.tvChannelTitle;
      AppCompatTextView tvChannelTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvChannelTitle == null) {
        break missingId;
      }

      // Reached only after all five id lookups succeed; rootView is passed as both root and
      // clContent.
      return new ItemHomeChannelBinding((ConstraintLayout) rootView, clChannel, clContent, cvChannel,
          imgChannel, tvChannelName, tvChannelTitle);
    }
    // With cvChannel and tvChannelTitle both absent, id was last set to cvChannel, the earlier
    // lookup, so only that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
