/*
 * Binds the fragment_all_channel layout: a ConstraintLayout root holding a LeanbackTabLayout and a
 * LeanbackViewPager. Inflation goes through one path: the layout is inflated without attaching,
 * added to the parent only if requested, and then handed to bind. bind resolves the tab layout
 * first and then the pager. It throws a NullPointerException naming the first one that is absent,
 * so an instance always carries both views.
 */
package org.evvovo.fungobox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import bas.leanback.tab.LeanbackTabLayout;
import bas.leanback.tab.LeanbackViewPager;

import org.evvovo.fungobox.R;

public final class FragmentAllChannelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LeanbackTabLayout tabAllChannelCategory;

  @NonNull
  public final LeanbackViewPager vpChannel;

  /**
   * Private; bind calls it only after both children have been found.
   */
  private FragmentAllChannelBinding(@NonNull ConstraintLayout rootView,
      @NonNull LeanbackTabLayout tabAllChannelCategory, @NonNull LeanbackViewPager vpChannel) {
    this.rootView = rootView;
    this.tabAllChannelCategory = tabAllChannelCategory;
    this.vpChannel = vpChannel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAllChannelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAllChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout root itself, which bind then casts. A
    // true value would return the parent instead.
    View root = inflater.inflate(R.layout.fragment_all_channel, parent, false);
    // A null parent combined with attachToParent true fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAllChannelBinding bind(@NonNull View rootView) {
    // Keeps the ID being resolved, so the exception message can name the view that was missing.
    int id;
    // Breaking out skips the constructor call. If both views are absent, only
    // tabAllChannelCategory is reported because it is checked first.
    missingId: {
      id = R.id.tabAllChannelCategory;
      LeanbackTabLayout tabAllChannelCategory = ViewBindings.findChildViewById(rootView, id);
      if (tabAllChannelCategory == null) {
        break missingId;
      }

      id = R.id.vpChannel;
      LeanbackViewPager vpChannel = ViewBindings.findChildViewById(rootView, id);
      if (vpChannel == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; otherwise this cast throws ClassCastException.
      return new FragmentAllChannelBinding((ConstraintLayout) rootView, tabAllChannelCategory,
          vpChannel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
