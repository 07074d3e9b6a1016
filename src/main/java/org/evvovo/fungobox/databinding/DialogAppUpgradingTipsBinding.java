/*
 * Holds just the ConstraintLayout root of the upgrading tips dialog layout. No child ids are
 * searched, so the only ways bind can fail are a null root or a root of another type.
 */
package org.evvovo.fungobox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import org.evvovo.fungobox.R;

public final class DialogAppUpgradingTipsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private DialogAppUpgradingTipsBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAppUpgradingTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAppUpgradingTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    // The inflater gets the parent only to create layout params. A true attachToRoot triggers the
    // manual addView below, which requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_app_upgrading_tips, parent, false);
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAppUpgradingTipsBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    
    // The cast throws ClassCastException unless the layout root is a ConstraintLayout.
    return new DialogAppUpgradingTipsBinding((ConstraintLayout) rootView);
  }
}
