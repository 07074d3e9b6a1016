/*
 * Binds the activity_network_speed_test layout to typed fields. The inflate overloads produce a
 * root view and pass it to bind. bind fetches the eleven child views in declaration order and
 * builds the instance through the private constructor. Fields are final and set once. A binding
 * therefore exists only when every listed view is present with a matching type.
 */
package org.evvovo.fungobox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.evvovo.fungobox.R;

public final class ActivityNetworkSpeedTestBinding implements ViewBinding {
  /**
   * Private root reference. getRoot exposes it typed as ConstraintLayout, matching the cast done
   * in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout frameDashBoard;

  @NonNull
  public final AppCompatImageView imgPointer;

  @NonNull
  public final LinearLayoutCompat llSpeed;

  @NonNull
  public final AppCompatTextView tvDns;

  @NonNull
  public final AppCompatTextView tvGateway;

  @NonNull
  public final AppCompatTextView tvIp;

  @NonNull
  public final AppCompatTextView tvMac;

  @NonNull
  public final AppCompatTextView tvSpeed;

  @NonNull
  public final AppCompatTextView tvSpeedTestStatus;

  @NonNull
  public final AppCompatTextView tvSpeedUnit;

  @NonNull
  public final AppCompatTextView tvTitle;

  private ActivityNetworkSpeedTestBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout frameDashBoard, @NonNull AppCompatImageView imgPointer,
      @NonNull LinearLayoutCompat llSpeed, @NonNull AppCompatTextView tvDns,
      @NonNull AppCompatTextView tvGateway, @NonNull AppCompatTextView tvIp,
      @NonNull AppCompatTextView tvMac, @NonNull AppCompatTextView tvSpeed,
      @NonNull AppCompatTextView tvSpeedTestStatus, @NonNull AppCompatTextView tvSpeedUnit,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.frameDashBoard = frameDashBoard;
    this.imgPointer = imgPointer;
    this.llSpeed = llSpeed;
    this.tvDns = tvDns;
    this.tvGateway = tvGateway;
    this.tvIp = tvIp;
    this.tvMac = tvMac;
    this.tvSpeed = tvSpeed;
    this.tvSpeedTestStatus = tvSpeedTestStatus;
    this.tvSpeedUnit = tvSpeedUnit;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching. The root's layout params therefore come from no
   * container.
   */
  @NonNull
  public static ActivityNetworkSpeedTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is always false inside the inflater call. When attaching is requested it happens
   * afterwards through addView, so the returned object is always built from the layout's own root.
   */
  @NonNull
  public static ActivityNetworkSpeedTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_network_speed_test, parent, false);
    // addView is called on the parent without a null check, so a true flag requires a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Assignment of each lookup result to a specific class also checks its type. A view with the
   * right id but another class throws ClassCastException at that line, not the missing-view
   * exception.
   */
  @NonNull
  public static ActivityNetworkSpeedTestBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id set for the error message.
    int id;
    missingId: {
      id = R.id.frameDashBoard;
      FrameLayout frameDashBoard = ViewBindings.findChildViewById(rootView, id);
      if (frameDashBoard == null) {
        break missingId;
      }

      id = R.id.imgPointer;
      AppCompatImageView imgPointer = ViewBindings.findChildViewById(rootView, id);
      if (imgPointer == null) {
        break missingId;
      }

      // Example: a layout whose llSpeed id is absent passes the frameDashBoard and imgPointer
      // checks, then breaks here with id equal to R.id.llSpeed. Later views are never looked up.
      id = R.id.llSpeed;
      LinearLayoutCompat llSpeed = ViewBindings.findChildViewById(rootView, id);
      if (llSpeed == null) {
        break missingId;
      }

      id = R.id.tvDns;
      AppCompatTextView tvDns = ViewBindings.findChildViewById(rootView, id);
      if (tvDns == null) {
        break missingId;
      }

      id = R.id.tvGateway;
      AppCompatTextView tvGateway = ViewBindings.findChildViewById(rootView, id);
      if (tvGateway == null) {
        break missingId;
      }

      id = R.id.tvIp;
      AppCompatTextView tvIp = ViewBindings.findChildViewById(rootView, id);
      if (tvIp == null) {
        break missingId;
      }

      id = R.id.tvMac;
      AppCompatTextView tvMac = ViewBindings.findChildViewById(rootView, id);
      if (tvMac == null) {
        break missingId;
      }

      id = R.id.tvSpeed;
      AppCompatTextView tvSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeed == null) {
        break missingId;
      }

      id = R.id.tvSpeedTestStatus;
      AppCompatTextView tvSpeedTestStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeedTestStatus == null) {
        break missingId;
      }

      id = R.id.tvSpeedUnit;
      AppCompatTextView tvSpeedUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeedUnit == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Only reached when all eleven lookups succeeded. The root itself must be a
      // ConstraintLayout, or the cast throws.
      return new ActivityNetworkSpeedTestBinding((ConstraintLayout) rootView, frameDashBoard,
          imgPointer, llSpeed, tvDns, tvGateway, tvIp, tvMac, tvSpeed, tvSpeedTestStatus,
          tvSpeedUnit, tvTitle);
    }
    // id always holds the last id assigned before the break, which is the one whose lookup
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
