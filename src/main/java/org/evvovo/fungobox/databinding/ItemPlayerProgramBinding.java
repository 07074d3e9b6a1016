/*
 * Binds the item_player_program layout, a ConstraintLayout root, to seven typed fields. inflate
 * creates the view tree and forwards its root to bind. bind takes the root as clContent, then
 * looks up clProgram, llRightIcon, tvDesc, tvTime, tvTitle and viewPlaying in that order. An
 * instance is built through the private constructor only when all six lookups return a view;
 * otherwise a NullPointerException names the first missing id.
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

public final class ItemPlayerProgramBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ConstraintLayout clProgram;

  @NonNull
  public final LinearLayoutCompat llRightIcon;

  @NonNull
  public final AppCompatTextView tvDesc;

  @NonNull
  public final AppCompatTextView tvTime;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final View viewPlaying;

  /**
   * Private, so every instance comes from bind and every field refers into the same rootView tree.
   */
  private ItemPlayerProgramBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContent, @NonNull ConstraintLayout clProgram,
      @NonNull LinearLayoutCompat llRightIcon, @NonNull AppCompatTextView tvDesc,
      @NonNull AppCompatTextView tvTime, @NonNull AppCompatTextView tvTitle,
      @NonNull View viewPlaying) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.clProgram = clProgram;
    this.llRightIcon = llRightIcon;
    this.tvDesc = tvDesc;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.viewPlaying = viewPlaying;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPlayerProgramBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflated root stays detached and no layout parameters from the XML are
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlayerProgramBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false. The parent, if given, only lets the inflater create suitable
    // layout parameters for the root.
    View root = inflater.inflate(R.layout.item_player_program, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlayerProgramBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id for the error message.
    int id;
    missingId: {
      // The root itself serves as clContent, so clContent and getRoot() are the same object; a
      // root of another type throws ClassCastException at this cast.
      ConstraintLayout clContent = (ConstraintLayout) rootView;

      // clProgram, unlike clContent, is searched for below the root, so it must be a separate
      // descendant view with that id.
      id = R.id.clProgram;
      ConstraintLayout clProgram = ViewBindings.findChildViewById(rootView, id);
      if (clProgram == null) {
        break missingId;
      }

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

      // tvTime is checked after tvDesc and before tvTitle. If tvTime and tvTitle are both missing,
      // the message names tvTime.
      id = R.id.tvTime;
      AppCompatTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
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

      // Reached only when all six lookups succeeded, so every field passed to the constructor is
      // non-null.
      return new ItemPlayerProgramBinding((ConstraintLayout) rootView, clContent, clProgram,
          llRightIcon, tvDesc, tvTime, tvTitle, viewPlaying);
    }
    // id still holds the failed lookup's id; getResourceName turns it into the readable name used
    // in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
