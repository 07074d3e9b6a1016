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

import com.hjq.shape.layout.ShapeLinearLayout;

import org.evvovo.fungobox.R;

/**
 * All four public references are set once in the private constructor and never change.
 */
public final class DialogPlaybackLagBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeLinearLayout llContactCustomerService;

  @NonNull
  public final ShapeLinearLayout llDeviceTest;

  @NonNull
  public final ShapeLinearLayout llNetSpeedTest;

  @NonNull
  public final AppCompatTextView tvTips;

  /**
   * Called only from bind, after all four lookups have succeeded.
   */
  private DialogPlaybackLagBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeLinearLayout llContactCustomerService,
      @NonNull ShapeLinearLayout llDeviceTest, @NonNull ShapeLinearLayout llNetSpeedTest,
      @NonNull AppCompatTextView tvTips) {
    this.rootView = rootView;
    this.llContactCustomerService = llContactCustomerService;
    this.llDeviceTest = llDeviceTest;
    this.llNetSpeedTest = llNetSpeedTest;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with a null parent and no attachment.
   */
  @NonNull
  public static DialogPlaybackLagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A null parent is allowed only while attachToParent is false. With true, parent must be
   * non-null, since addView is called on it.
   */
  @NonNull
  public static DialogPlaybackLagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_playback_lag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPlaybackLagBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // The lookup order decides which id is reported. With llDeviceTest and tvTips both missing,
      // the message names llDeviceTest.
      id = R.id.llContactCustomerService;
      ShapeLinearLayout llContactCustomerService = ViewBindings.findChildViewById(rootView, id);
      if (llContactCustomerService == null) {
        break missingId;
      }

      id = R.id.llDeviceTest;
      ShapeLinearLayout llDeviceTest = ViewBindings.findChildViewById(rootView, id);
      if (llDeviceTest == null) {
        break missingId;
      }

      id = R.id.llNetSpeedTest;
      ShapeLinearLayout llNetSpeedTest = ViewBindings.findChildViewById(rootView, id);
      if (llNetSpeedTest == null) {
        break missingId;
      }

      id = R.id.tvTips;
      AppCompatTextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root, the type that getRoot promises.
      return new DialogPlaybackLagBinding((ConstraintLayout) rootView, llContactCustomerService,
          llDeviceTest, llNetSpeedTest, tvTips);
    }
    // Builds a message such as "Missing required view with ID: <package>:id/tvTips" from the id
    // left behind by the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
