/*
 * Binds the login dialog layout, a LinearLayoutCompat root holding a single required
 * AppCompatImageView. Both inflate calls end in bind, which either finds that child by id or
 * throws with its resource name.
 */
package org.evvovo.fungobox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.evvovo.fungobox.R;

public final class DialogLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView imgLoginQrcode;

  private DialogLoginBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView imgLoginQrcode) {
    this.rootView = rootView;
    this.imgLoginQrcode = imgLoginQrcode;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    // The parent is used only so the inflater can build layout params. Attaching happens by hand
    // below, and it needs a non-null parent when attachToRoot is true.
    View root = inflater.inflate(R.layout.dialog_login, parent, false);
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLoginBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the required view if it is missing.
    int id;
    // With a single lookup, the exception message can only ever name imgLoginQrcode.
    missingId: {
      id = R.id.imgLoginQrcode;
      AppCompatImageView imgLoginQrcode = ViewBindings.findChildViewById(rootView, id);
      if (imgLoginQrcode == null) {
        break missingId;
      }

      // The root must be a LinearLayoutCompat, or this cast throws ClassCastException.
      return new DialogLoginBinding((LinearLayoutCompat) rootView, imgLoginQrcode);
    }
    // getResourceName expands the id into its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
