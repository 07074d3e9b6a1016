/*
 * Binds the dialog_user_info layout, whose root FrameLayout holds one required text view. The
 * inflate overloads delegate to bind, which checks that tvContent exists and throws a
 * NullPointerException naming it if not.
 */
package org.evvovo.fungobox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.evvovo.fungobox.R;

public final class DialogUserInfoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flParent;

  @NonNull
  public final AppCompatTextView tvContent;

  /**
   * rootView and flParent receive the same object from bind, so the two fields always refer to one
   * view.
   */
  private DialogUserInfoBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flParent,
      @NonNull AppCompatTextView tvContent) {
    this.rootView = rootView;
    this.flParent = flParent;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_user_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUserInfoBinding bind(@NonNull View rootView) {
    int id;
    // The root is itself the flParent view. The cast happens before any lookup, so a root that is
    // not a FrameLayout fails with ClassCastException before tvContent is checked.
    FrameLayout flParent = (FrameLayout) rootView;
    // If tvContent is absent, the break skips the return and the code falls through to the throw.
    // The message then reads "Missing required view with ID: " followed by the name of tvContent.
    missingId: {
      id = R.id.tvContent;
      AppCompatTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      return new DialogUserInfoBinding(flParent, flParent, tvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
