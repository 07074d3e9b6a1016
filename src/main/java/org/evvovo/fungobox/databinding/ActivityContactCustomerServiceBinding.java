/*
 * Binds the customer service contact layout, exposing a ConstraintLayout root, a QR code image,
 * the ShapeLinearLayout around it and a title. Both inflate overloads end in bind, which fetches
 * the three children by id in the order image, container, title. It never builds a partial
 * binding: the first absent view stops the search, and its resource name goes into a
 * NullPointerException.
 */
package org.evvovo.fungobox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeLinearLayout;

import org.evvovo.fungobox.R;

public final class ActivityContactCustomerServiceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imgQrCode;

  @NonNull
  public final ShapeLinearLayout llQrCode;

  @NonNull
  public final AppCompatTextView tvTitle;

  private ActivityContactCustomerServiceBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imgQrCode, @NonNull ShapeLinearLayout llQrCode,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.imgQrCode = imgQrCode;
    this.llQrCode = llQrCode;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityContactCustomerServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContactCustomerServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_contact_customer_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityContactCustomerServiceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.imgQrCode;
      // If the view found under this id is not an AppCompatImageView, the assignment from the
      // generic lookup throws ClassCastException instead of breaking out.
      AppCompatImageView imgQrCode = ViewBindings.findChildViewById(rootView, id);
      if (imgQrCode == null) {
        break missingId;
      }

      id = R.id.llQrCode;
      ShapeLinearLayout llQrCode = ViewBindings.findChildViewById(rootView, id);
      if (llQrCode == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root itself is cast, so a root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new ActivityContactCustomerServiceBinding((ConstraintLayout) rootView, imgQrCode,
          llQrCode, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
