/*
 * Holds typed references to the nine named child views of the item_hot_channel_channel layout,
 * whose root is a ConstraintLayout. The inflate overloads create the view tree and hand its root
 * to bind. bind looks up each child by id in a fixed order and builds an instance through the
 * private constructor only when all nine are found. By name, the views fall into a channel set and
 * a recently-watch set, each with a container, a card, an image and text views.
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

public final class ItemHotChannelChannelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clChannel;

  @NonNull
  public final ConstraintLayout clRecentlyWatch;

  @NonNull
  public final CardView cvChannel;

  @NonNull
  public final CardView cvRecentlyWatchBg;

  @NonNull
  public final AppCompatImageView imgChannel;

  @NonNull
  public final AppCompatImageView imgRecentlyWatchBg;

  @NonNull
  public final AppCompatTextView tvChannel;

  @NonNull
  public final AppCompatTextView tvRecentlyWatchProgramName;

  @NonNull
  public final AppCompatTextView tvRecentlyWatchTvName;

  /**
   * Private, so instances come only from bind, which passes views found under the same rootView;
   * every field therefore refers into one tree.
   */
  private ItemHotChannelChannelBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clChannel, @NonNull ConstraintLayout clRecentlyWatch,
      @NonNull CardView cvChannel, @NonNull CardView cvRecentlyWatchBg,
      @NonNull AppCompatImageView imgChannel, @NonNull AppCompatImageView imgRecentlyWatchBg,
      @NonNull AppCompatTextView tvChannel, @NonNull AppCompatTextView tvRecentlyWatchProgramName,
      @NonNull AppCompatTextView tvRecentlyWatchTvName) {
    this.rootView = rootView;
    this.clChannel = clChannel;
    this.clRecentlyWatch = clRecentlyWatch;
    this.cvChannel = cvChannel;
    this.cvRecentlyWatchBg = cvRecentlyWatchBg;
    this.imgChannel = imgChannel;
    this.imgRecentlyWatchBg = imgRecentlyWatchBg;
    this.tvChannel = tvChannel;
    this.tvRecentlyWatchProgramName = tvRecentlyWatchProgramName;
    this.tvRecentlyWatchTvName = tvRecentlyWatchTvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHotChannelChannelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHotChannelChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets the parent, when given, supply layout parameters
    // while attachment stays under this method's control.
    View root = inflater.inflate(R.layout.item_hot_channel_channel, parent, false);
    // A true flag with a null parent makes addView throw a NullPointerException, so callers that
    // attach must pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHotChannelChannelBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id for the error message.
    int id;
    // Lookups run in declaration order, and the first null ends the sequence, so later views are
    // never searched. For example, if cvChannel and tvChannel are both absent, the exception names
    // cvChannel, checked third, rather than tvChannel, checked seventh.
    missingId: {
      id = R.id.clChannel;
      // findChildViewById searches the views below rootView and returns null when nothing matches;
      // that null is what triggers each break.
      ConstraintLayout clChannel = ViewBindings.findChildViewById(rootView, id);
      if (clChannel == null) {
        break missingId;
      }

      id = R.id.clRecentlyWatch;
      ConstraintLayout clRecentlyWatch = ViewBindings.findChildViewById(rootView, id);
      if (clRecentlyWatch == null) {
        break missingId;
      }

      id = R.id.cvChannel;
      CardView cvChannel = ViewBindings.findChildViewById(rootView, id);
      if (cvChannel == null) {
        break missingId;
      }

      id = R.id.cvRecentlyWatchBg;
      CardView cvRecentlyWatchBg = ViewBindings.findChildViewById(rootView, id);
      if (cvRecentlyWatchBg == null) {
        break missingId;
      }

      id = R.id.imgChannel;
      AppCompatImageView imgChannel = ViewBindings.findChildViewById(rootView, id);
      if (imgChannel == null) {
        break missingId;
      }

      id = R.id.imgRecentlyWatchBg;
      AppCompatImageView imgRecentlyWatchBg = ViewBindings.findChildViewById(rootView, id);
      if (imgRecentlyWatchBg == null) {
        break missingId;
      }

      id = R.id.tvChannel;
      AppCompatTextView tvChannel = ViewBindings.findChildViewById(rootView, id);
      if (tvChannel == null) {
        break missingId;
      }

      id = R.id.tvRecentlyWatchProgramName;
      AppCompatTextView tvRecentlyWatchProgramName = ViewBindings.findChildViewById(rootView, id);
      if (tvRecentlyWatchProgramName == null) {
        break missingId;
      }

      id = R.id.tvRecentlyWatchTvName;
      AppCompatTextView tvRecentlyWatchTvName = ViewBindings.findChildViewById(rootView, id);
      if (tvRecentlyWatchTvName == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed. The cast throws ClassCastException if the
      // layout root is not a ConstraintLayout.
      return new ItemHotChannelChannelBinding((ConstraintLayout) rootView, clChannel,
          clRecentlyWatch, cvChannel, cvRecentlyWatchBg, imgChannel, imgRecentlyWatchBg, tvChannel,
          tvRecentlyWatchProgramName, tvRecentlyWatchTvName);
    }
    // getResourceName turns the stored numeric id back into its package:type/name form so the
    // message names the missing view readably.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
