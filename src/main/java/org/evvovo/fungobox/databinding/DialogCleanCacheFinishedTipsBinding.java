/*
 * Keeps only the FrameLayout root of the clean-cache finished tips dialog layout. No child views
 * are bound, so bind checks just for null and then casts the root.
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

public final class DialogCleanCacheFinishedTipsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private DialogCleanCacheFinishedTipsBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCleanCacheFinishedTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCleanCacheFinishedTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    // The parent is used only for layout params, since attaching happens separately below. Passing
    // attachToRoot true with a null parent would fail at addView.
    View root = inflater.inflate(R.layout.dialog_clean_cache_finished_tips, parent, false);
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCleanCacheFinishedTipsBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    
    // A root that is not a FrameLayout makes this cast throw ClassCastException.
    return new DialogCleanCacheFinishedTipsBinding((FrameLayout) rootView);
  }
}
