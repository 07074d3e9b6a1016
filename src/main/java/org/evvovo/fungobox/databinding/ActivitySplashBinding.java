/*
 * Binds the activity_splash layout, whose root is itself the single image view. bind casts the
 * root directly and needs no lookups. The rootView and imgBg fields therefore refer to the same
 * object.
 */
package org.evvovo.fungobox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import org.evvovo.fungobox.R;

public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final AppCompatImageView rootView;

  @NonNull
  public final AppCompatImageView imgBg;

  /**
   * The constructor receives the same view twice, once as root and once as imgBg.
   */
  private ActivitySplashBinding(@NonNull AppCompatImageView rootView,
      @NonNull AppCompatImageView imgBg) {
    this.rootView = rootView;
    this.imgBg = imgBg;
  }

  @Override
  @NonNull
  public AppCompatImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // No child lookup happens here, so this explicit check is the only guard on the argument.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout's root is not an AppCompatImageView.
    AppCompatImageView imgBg = (AppCompatImageView) rootView;

    return new ActivitySplashBinding((AppCompatImageView) rootView, imgBg);
  }
}
