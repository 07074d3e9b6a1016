/*
 * Binds the activity_home layout, whose root FrameLayout is itself the frameParent view, so
 * getRoot and frameParent return the same object.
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

public final class ActivityHomeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout frameParent;

  private ActivityHomeBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout frameParent) {
    this.rootView = rootView;
    this.frameParent = frameParent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflating, so bind receives the FrameLayout root, not the
    // parent.
    View root = inflater.inflate(R.layout.activity_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * No child is looked up. A null rootView is reported by name, and a root that is not a
   * FrameLayout fails at the cast with ClassCastException instead of a missing-view message.
   */
  @NonNull
  public static ActivityHomeBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    FrameLayout frameParent = (FrameLayout) rootView;

    return new ActivityHomeBinding((FrameLayout) rootView, frameParent);
  }
}
