/*
 * Binds the fragment_channel_port layout to the same pair of views that FragmentChannelBinding
 * binds from fragment_channel: a DpadRecyclerView and a ProgressBar in a FrameLayout root. Both
 * layouts must declare the IDs drvChannel and pbLoading for their bind methods to succeed.
 * Inflation adds the root to a parent only on request and then calls bind. bind throws a
 * NullPointerException naming the first absent ID.
 */
package org.evvovo.fungobox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rubensousa.dpadrecyclerview.DpadRecyclerView;

import org.evvovo.fungobox.R;

public final class FragmentChannelPortBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final DpadRecyclerView drvChannel;

  @NonNull
  public final ProgressBar pbLoading;

  /**
   * Private; reached only from bind after both children have been found.
   */
  private FragmentChannelPortBinding(@NonNull FrameLayout rootView,
      @NonNull DpadRecyclerView drvChannel, @NonNull ProgressBar pbLoading) {
    this.rootView = rootView;
    this.drvChannel = drvChannel;
    this.pbLoading = pbLoading;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChannelPortBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChannelPortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that the layout root, not the parent, comes back for bind to cast.
    View root = inflater.inflate(R.layout.fragment_channel_port, parent, false);
    // Needs a non-null parent when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChannelPortBinding bind(@NonNull View rootView) {
    // Holds the ID of the current lookup so the error message can resolve it.
    int id;
    // A break skips the return. With both views absent, only drvChannel is reported, because it is
    // checked first.
    missingId: {
      id = R.id.drvChannel;
      DpadRecyclerView drvChannel = ViewBindings.findChildViewById(rootView, id);
      if (drvChannel == null) {
        break missingId;
      }

      id = R.id.pbLoading;
      ProgressBar pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }

      // A root that is not a FrameLayout throws ClassCastException here.
      return new FragmentChannelPortBinding((FrameLayout) rootView, drvChannel, pbLoading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
