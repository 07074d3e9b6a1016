/*
 * Binds the item_home_channel_port layout. It follows the same lookup order and root aliasing as
 * ItemHomeChannelBinding, but has no channel title view. Either inflate method builds the tree and
 * passes it to bind. bind finds four children by id and treats the root itself as clContent. It
 * throws naming the first id it could not find, or returns an instance with final references.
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

public final class ItemHomeChannelPortBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clChannel;

  /**
   * Not found by id: bind assigns the root view, so it and getRoot() refer to the same object.
   */
  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final CardView cvChannel;

  @NonNull
  public final AppCompatImageView imgChannel;

  @NonNull
  public final AppCompatTextView tvChannelName;

  private ItemHomeChannelPortBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clChannel, @NonNull ConstraintLayout clContent,
      @NonNull CardView cvChannel, @NonNull AppCompatImageView imgChannel,
      @NonNull AppCompatTextView tvChannelName) {
    this.rootView = rootView;
    this.clChannel = clChannel;
    this.clContent = clContent;
    this.cvChannel = cvChannel;
    this.imgChannel = imgChannel;
    this.tvChannelName = tvChannelName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeChannelPortBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeChannelPortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so root is the layout's own root; parent, when not null, only lets
    // the inflater create matching layout params.
    View root = inflater.inflate(R.layout.item_home_channel_port, parent, false);
    // Requires a non-null parent whenever attachToParent is true; otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeChannelPortBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.clChannel;
      ConstraintLayout clChannel = ViewBindings.findChildViewById(rootView, id);
      if (clChannel == null) {
        break missingId;
      }

      // Cast after clChannel is found, so a missing clChannel is reported before a root of the
      // wrong type raises ClassCastException.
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

      // Reached only when all four lookups succeed; rootView fills both the root and clContent
      // parameters.
      return new ItemHomeChannelPortBinding((ConstraintLayout) rootView, clChannel, clContent,
          cvChannel, imgChannel, tvChannelName);
    }
    // With imgChannel and tvChannelName both missing, id was last set to imgChannel, the earlier
    // lookup, so only that name appears.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
