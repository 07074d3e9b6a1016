/*
 * Wraps an inflated item_player_setting_content layout and keeps direct references to its image,
 * linear container and title views, so callers need no repeated lookups. Both inflate overloads
 * lead into bind, which finds each child by ID and either returns a fully populated instance or
 * throws, naming the first ID it could not find. The root ConstraintLayout also serves as
 * clContent, so that field and getRoot refer to the same view.
 */
package org.evvovo.fungobox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.evvovo.fungobox.R;

public final class ItemPlayerSettingContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final AppCompatImageView imgLeft;

  @NonNull
  public final LinearLayoutCompat llContent;

  @NonNull
  public final AppCompatTextView tvTitle;

  private ItemPlayerSettingContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContent, @NonNull AppCompatImageView imgLeft,
      @NonNull LinearLayoutCompat llContent, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.imgLeft = imgLeft;
    this.llContent = llContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPlayerSettingContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlayerSettingContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false here and adds the view by hand below, so bind gets the layout root itself
    // rather than the parent that inflate would return when attaching.
    View root = inflater.inflate(R.layout.item_player_setting_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlayerSettingContentBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each missing child jump straight to the error path, with id still
    // holding the ID that failed; only a complete set reaches the return.
    missingId: {
      // clContent is the root itself, not a child, so it needs no lookup and cannot be missing.
      ConstraintLayout clContent = (ConstraintLayout) rootView;

      id = R.id.imgLeft;
      AppCompatImageView imgLeft = ViewBindings.findChildViewById(rootView, id);
      if (imgLeft == null) {
        break missingId;
      }

      id = R.id.llContent;
      LinearLayoutCompat llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemPlayerSettingContentBinding((ConstraintLayout) rootView, clContent, imgLeft,
          llContent, tvTitle);
    }
    // Turns the numeric ID into its resource name so the exception message shows a readable id
    // name instead of an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
