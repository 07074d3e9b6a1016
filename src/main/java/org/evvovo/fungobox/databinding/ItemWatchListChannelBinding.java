/*
 * Holds typed references to the views of an item_watch_list_channel row: a nested channel
 * container, a card, an image and two text views. Inflating always goes through bind, which looks
 * up each child in turn and throws on the first one absent, so a returned instance never holds a
 * null field. The root ConstraintLayout is exposed both through getRoot and as clContent.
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

public final class ItemWatchListChannelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clChannel;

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

  private ItemWatchListChannelBinding(@NonNull ConstraintLayout rootView,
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
  public static ItemWatchListChannelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWatchListChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToParent false still lets the XML root's layout params be
    // resolved against that parent before it is optionally added.
    View root = inflater.inflate(R.layout.item_watch_list_channel, parent, false);
    // parent must be non-null when attachToParent is true; the Nullable annotation only holds for
    // the false case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWatchListChannelBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so a break names exactly the missing view; for
    // example, a layout lacking imgChannel fails with that ID even though clChannel and cvChannel
    // were found.
    missingId: {
      id = R.id.clChannel;
      ConstraintLayout clChannel = ViewBindings.findChildViewById(rootView, id);
      if (clChannel == null) {
        break missingId;
      }

      // Unlike the other fields, clContent comes from casting the root, so only the cast checks
      // it, not a lookup.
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

      return new ItemWatchListChannelBinding((ConstraintLayout) rootView, clChannel, clContent,
          cvChannel, imgChannel, tvChannelName, tvChannelTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reports a missing view as a NullPointerException whose message carries the full resource
    // name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
