/*
 * Binds the fragment_local_channel layout, whose ConstraintLayout root holds a LeanbackTabLayout
 * and a LeanbackViewPager, to typed fields. inflate builds the view tree without attaching it and
 * passes the root to bind. bind looks up both views and either returns the populated binding or
 * throws, naming the id it could not find.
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

/**
 * A view Binding object class for fragment_local_channel.xml.
 */
public final class FragmentLocalChannelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LeanbackTabLayout tabLocalChannelCategory;

  @NonNull
  public final LeanbackViewPager vpChannel;

  private FragmentLocalChannelBinding(@NonNull ConstraintLayout rootView,
      @NonNull LeanbackTabLayout tabLocalChannelCategory, @NonNull LeanbackViewPager vpChannel) {
    this.rootView = rootView;
    this.tabLocalChannelCategory = tabLocalChannelCategory;
    this.vpChannel = vpChannel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLocalChannelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLocalChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never done by the inflater here; when attachToParent is true the root is added
    // just below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_local_channel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLocalChannelBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The tab layout is looked up first, so when both views are absent the error names
    // tabLocalChannelCategory and vpChannel is never searched.
    missingId: {
      id = R.id.tabLocalChannelCategory;
      LeanbackTabLayout tabLocalChannelCategory = ViewBindings.findChildViewById(rootView, id);
      if (tabLocalChannelCategory == null) {
        break missingId;
      }

      id = R.id.vpChannel;
      LeanbackViewPager vpChannel = ViewBindings.findChildViewById(rootView, id);
      if (vpChannel == null) {
        break missingId;
      }

      // Reached only when both lookups returned non-null; the cast fails with ClassCastException
      // if the root is not a ConstraintLayout.
      return new FragmentLocalChannelBinding((ConstraintLayout) rootView, tabLocalChannelCategory,
          vpChannel);
    }
    // getResourceName maps the stored id back to its package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
