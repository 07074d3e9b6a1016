/*
 * Binds the item_player_channel layout to seven typed fields plus the root. inflate creates the
 * tree and forwards it to bind. bind resolves clChannel, takes the root as clContent, then
 * resolves llRightIcon, tvDesc, tvTitle, tvVip and viewPlaying in turn. The instance is built
 * through the private constructor only when every lookup has returned a view. tvVip is typed as
 * ShapeTextView from the imported com.hjq.shape library, so the layout must declare that class for
 * the id.
 */
package org.evvovo.fungobox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeTextView;

import org.evvovo.fungobox.R;

public final class ItemPlayerChannelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clChannel;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final LinearLayoutCompat llRightIcon;

  @NonNull
  public final AppCompatTextView tvDesc;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Declared as ShapeTextView, so callers can use that class's API without casting.
   */
  @NonNull
  public final ShapeTextView tvVip;

  @NonNull
  public final View viewPlaying;

  private ItemPlayerChannelBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clChannel, @NonNull ConstraintLayout clContent,
      @NonNull LinearLayoutCompat llRightIcon, @NonNull AppCompatTextView tvDesc,
      @NonNull AppCompatTextView tvTitle, @NonNull ShapeTextView tvVip, @NonNull View viewPlaying) {
    this.rootView = rootView;
    this.clChannel = clChannel;
    this.clContent = clContent;
    this.llRightIcon = llRightIcon;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
    this.tvVip = tvVip;
    this.viewPlaying = viewPlaying;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPlayerChannelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlayerChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false; the parent, if any, only supplies layout parameters, and
    // attaching is handled by the branch below.
    View root = inflater.inflate(R.layout.item_player_channel, parent, false);
    // parent must be non-null when attachToParent is true; otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlayerChannelBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.clChannel;
      // clChannel must be a descendant of the root, found by id. clContent, by contrast, is the
      // root itself.
      ConstraintLayout clChannel = ViewBindings.findChildViewById(rootView, id);
      if (clChannel == null) {
        break missingId;
      }

      // The cast comes after the clChannel lookup, so a missing clChannel is reported through the
      // NullPointerException path before a wrong root type could raise ClassCastException.
      ConstraintLayout clContent = (ConstraintLayout) rootView;

      // From here the order llRightIcon, tvDesc, tvTitle, tvVip, viewPlaying decides which id is
      // reported. If tvDesc and tvVip are both missing, tvDesc is named.
      id = R.id.llRightIcon;
      LinearLayoutCompat llRightIcon = ViewBindings.findChildViewById(rootView, id);
      if (llRightIcon == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      AppCompatTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvVip;
      ShapeTextView tvVip = ViewBindings.findChildViewById(rootView, id);
      if (tvVip == null) {
        break missingId;
      }

      id = R.id.viewPlaying;
      View viewPlaying = ViewBindings.findChildViewById(rootView, id);
      if (viewPlaying == null) {
        break missingId;
      }

      // Every lookup succeeded, so each non-null field is backed by a real view from rootView's
      // tree.
      return new ItemPlayerChannelBinding((ConstraintLayout) rootView, clChannel, clContent,
          llRightIcon, tvDesc, tvTitle, tvVip, viewPlaying);
    }
    // The id assigned just before the failed lookup is turned into its resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
