/*
 * Binds the item_player_province layout, a ConstraintLayout root with a province text view and a
 * viewPlaying view. inflate creates the tree and hands its root to bind. bind casts the root to
 * clContent and looks up tvProvince and then viewPlaying. It throws a NullPointerException naming
 * the first one that is absent.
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

public final class ItemPlayerProvinceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final AppCompatTextView tvProvince;

  @NonNull
  public final View viewPlaying;

  private ItemPlayerProvinceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContent, @NonNull AppCompatTextView tvProvince,
      @NonNull View viewPlaying) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.tvProvince = tvProvince;
    this.viewPlaying = viewPlaying;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPlayerProvinceBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root comes back detached and without layout parameters from the XML.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlayerProvinceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root; a non-null parent only provides layout parameters, and
    // the branch below performs any attachment.
    View root = inflater.inflate(R.layout.item_player_province, parent, false);
    // Passing true with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlayerProvinceBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id for the error message.
    int id;
    missingId: {
      // clContent is the root itself, so clContent and getRoot() are one object. A
      // non-ConstraintLayout root throws ClassCastException before any lookup.
      ConstraintLayout clContent = (ConstraintLayout) rootView;

      // tvProvince is checked first, so a layout lacking both children reports tvProvince.
      id = R.id.tvProvince;
      AppCompatTextView tvProvince = ViewBindings.findChildViewById(rootView, id);
      if (tvProvince == null) {
        break missingId;
      }

      id = R.id.viewPlaying;
      View viewPlaying = ViewBindings.findChildViewById(rootView, id);
      if (viewPlaying == null) {
        break missingId;
      }

      return new ItemPlayerProvinceBinding((ConstraintLayout) rootView, clContent, tvProvince,
          viewPlaying);
    }
    // getResourceName converts the failing id into its resource name so the exception message
    // identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
