/*
 * Binds the item_player_date layout, a ConstraintLayout root holding a date container, two text
 * views and a viewPlaying view. inflate creates the tree and passes its root to bind. bind casts
 * the root to clContent, then resolves llDate, tvDesc, tvTitle and viewPlaying in that order. The
 * first missing one ends the process with a NullPointerException naming its resource.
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

import org.evvovo.fungobox.R;

public final class ItemPlayerDateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final LinearLayoutCompat llDate;

  @NonNull
  public final AppCompatTextView tvDesc;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final View viewPlaying;

  /**
   * Private, so the only way to obtain an instance is through bind or the inflate overloads that
   * call it.
   */
  private ItemPlayerDateBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContent, @NonNull LinearLayoutCompat llDate,
      @NonNull AppCompatTextView tvDesc, @NonNull AppCompatTextView tvTitle,
      @NonNull View viewPlaying) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.llDate = llDate;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
    this.viewPlaying = viewPlaying;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPlayerDateBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is returned unattached and without XML layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlayerDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. A non-null parent only lets it build layout parameters for the
    // root before the optional addView.
    View root = inflater.inflate(R.layout.item_player_date, parent, false);
    // If attachToParent is true while parent is null, addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlayerDateBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id for the error message.
    int id;
    missingId: {
      // clContent is the root cast directly, so it and getRoot() are the same object. A
      // non-ConstraintLayout root throws ClassCastException before any child lookup.
      ConstraintLayout clContent = (ConstraintLayout) rootView;

      // llDate is checked first, so a layout missing both llDate and viewPlaying reports llDate.
      id = R.id.llDate;
      LinearLayoutCompat llDate = ViewBindings.findChildViewById(rootView, id);
      if (llDate == null) {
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

      id = R.id.viewPlaying;
      View viewPlaying = ViewBindings.findChildViewById(rootView, id);
      if (viewPlaying == null) {
        break missingId;
      }

      // The repeated cast matches the one above and cannot fail here, since clContent already
      // passed it.
      return new ItemPlayerDateBinding((ConstraintLayout) rootView, clContent, llDate, tvDesc,
          tvTitle, viewPlaying);
    }
    // The message uses the resource name of the id whose lookup came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
