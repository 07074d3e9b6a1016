/*
 * Holds only the root FrameLayout of the latest-version tips dialog layout. No child views are
 * looked up, so binding cannot fail on a missing id, only on a null or wrongly typed root.
 */
package org.evvovo.fungobox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import org.evvovo.fungobox.R;

public final class DialogAppLatestVersionTipsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private DialogAppLatestVersionTipsBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAppLatestVersionTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAppLatestVersionTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    // Inflates without attaching, so the parent only supplies layout params. A true attachToRoot
    // then adds the view by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_app_latest_version_tips, parent, false);
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAppLatestVersionTipsBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    
    // Throws ClassCastException if the root is not a FrameLayout.
    return new DialogAppLatestVersionTipsBinding((FrameLayout) rootView);
  }
}
