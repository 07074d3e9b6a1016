/*
 * Holds typed references to the views of the activity_network_checker layout so callers do not
 * repeat id lookups. Either inflate overload builds the view tree and passes its root to bind.
 * bind finds all twelve child views by id and hands them, with the root, to the private
 * constructor. Every field is final and non-null once construction succeeds. A layout that lacks
 * any of the ids makes bind throw instead of returning a partial binding.
 */
package org.evvovo.fungobox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.evvovo.fungobox.R;

public final class ActivityNetworkCheckerBinding implements ViewBinding {
  /**
   * Root of the inflated tree. It is private and reached only through getRoot, which declares
   * ConstraintLayout as the return type rather than View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imgStatusDns;

  @NonNull
  public final AppCompatImageView imgStatusRouter;

  @NonNull
  public final AppCompatImageView imgStatusServer;

  @NonNull
  public final LinearLayoutCompat llBottom;

  @NonNull
  public final LinearLayoutCompat llTop;

  @NonNull
  public final ProgressBar pbLoadingDNS;

  @NonNull
  public final ProgressBar pbLoadingRouter;

  @NonNull
  public final ProgressBar pbLoadingServer;

  @NonNull
  public final AppCompatTextView tvCancel;

  @NonNull
  public final AppCompatTextView tvConfirm;

  @NonNull
  public final AppCompatTextView tvNetworkStatus;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Private, so every instance comes from bind, which has already checked each argument. The
   * constructor only stores the references and does no checking of its own.
   */
  private ActivityNetworkCheckerBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imgStatusDns, @NonNull AppCompatImageView imgStatusRouter,
      @NonNull AppCompatImageView imgStatusServer, @NonNull LinearLayoutCompat llBottom,
      @NonNull LinearLayoutCompat llTop, @NonNull ProgressBar pbLoadingDNS,
      @NonNull ProgressBar pbLoadingRouter, @NonNull ProgressBar pbLoadingServer,
      @NonNull AppCompatTextView tvCancel, @NonNull AppCompatTextView tvConfirm,
      @NonNull AppCompatTextView tvNetworkStatus, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.imgStatusDns = imgStatusDns;
    this.imgStatusRouter = imgStatusRouter;
    this.imgStatusServer = imgStatusServer;
    this.llBottom = llBottom;
    this.llTop = llTop;
    this.pbLoadingDNS = pbLoadingDNS;
    this.pbLoadingRouter = pbLoadingRouter;
    this.pbLoadingServer = pbLoadingServer;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvNetworkStatus = tvNetworkStatus;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so the root gets no layout params from a container and is not attached
   * anywhere.
   */
  @NonNull
  public static ActivityNetworkCheckerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is handed to the inflater only so layout params for the root can be built from the
   * parent's type. attachToRoot stays false so the root view, not the parent, is returned.
   * Attaching is then done by hand.
   */
  @NonNull
  public static ActivityNetworkCheckerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_network_checker, parent, false);
    // When attachToParent is true the parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching, so if a view is missing the exception is thrown with the root
    // already added to the parent.
    return bind(root);
  }

  /**
   * Looks up the children in a fixed order and stops at the first absent one. Only that id is
   * reported, even if several are missing. findChildViewById searches below rootView, not rootView
   * itself.
   */
  @NonNull
  public static ActivityNetworkCheckerBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id set for the error message.
    int id;
    missingId: {
      id = R.id.imgStatusDns;
      AppCompatImageView imgStatusDns = ViewBindings.findChildViewById(rootView, id);
      if (imgStatusDns == null) {
        break missingId;
      }

      id = R.id.imgStatusRouter;
      AppCompatImageView imgStatusRouter = ViewBindings.findChildViewById(rootView, id);
      if (imgStatusRouter == null) {
        break missingId;
      }

      id = R.id.imgStatusServer;
      AppCompatImageView imgStatusServer = ViewBindings.findChildViewById(rootView, id);
      if (imgStatusServer == null) {
        break missingId;
      }

      id = R.id.llBottom;
      LinearLayoutCompat llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      // Example: if imgStatusDns through llBottom are found but llTop is not, id holds R.id.llTop
      // at this break. The message then ends with a name of the form package:id/llTop.
      id = R.id.llTop;
      LinearLayoutCompat llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.pbLoadingDNS;
      ProgressBar pbLoadingDNS = ViewBindings.findChildViewById(rootView, id);
      if (pbLoadingDNS == null) {
        break missingId;
      }

      id = R.id.pbLoadingRouter;
      ProgressBar pbLoadingRouter = ViewBindings.findChildViewById(rootView, id);
      if (pbLoadingRouter == null) {
        break missingId;
      }

      id = R.id.pbLoadingServer;
      ProgressBar pbLoadingServer = ViewBindings.findChildViewById(rootView, id);
      if (pbLoadingServer == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      AppCompatTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      AppCompatTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tvNetworkStatus;
      AppCompatTextView tvNetworkStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvNetworkStatus == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout. A different root
      // type fails here with ClassCastException, after all children were found.
      return new ActivityNetworkCheckerBinding((ConstraintLayout) rootView, imgStatusDns,
          imgStatusRouter, imgStatusServer, llBottom, llTop, pbLoadingDNS, pbLoadingRouter,
          pbLoadingServer, tvCancel, tvConfirm, tvNetworkStatus, tvTitle);
    }
    // Reached only through a break, so id names the view that was not found. getResourceName turns
    // the integer into a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
