/*
 * Binds the fragment_local_channel_port layout to typed fields: a material TabLayout and a plain
 * ViewPager under a ConstraintLayout root. The ids are the same as in FragmentLocalChannelBinding,
 * but the widget types differ, so the two bindings are not interchangeable. inflate creates the
 * tree and forwards its root to bind, which checks both views and either builds the binding or
 * throws.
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
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import org.evvovo.fungobox.R;

/**
 * A view Binding object class for fragment_local_channel_port.xml.
 */
public final class FragmentLocalChannelPortBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TabLayout tabLocalChannelCategory;

  @NonNull
  public final ViewPager vpChannel;

  /**
   * Private; instances come only from bind, after both views are confirmed present.
   */
  private FragmentLocalChannelPortBinding(@NonNull ConstraintLayout rootView,
      @NonNull TabLayout tabLocalChannelCategory, @NonNull ViewPager vpChannel) {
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
  public static FragmentLocalChannelPortBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLocalChannelPortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only supplies layout parameters at this point. Attaching happens through
    // addView when attachToParent is true, so parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_local_channel_port, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLocalChannelPortBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Order decides the error: with both views missing, id stays at R.id.tabLocalChannelCategory,
    // because the block is left at the first failed lookup.
    missingId: {
      id = R.id.tabLocalChannelCategory;
      TabLayout tabLocalChannelCategory = ViewBindings.findChildViewById(rootView, id);
      if (tabLocalChannelCategory == null) {
        break missingId;
      }

      id = R.id.vpChannel;
      ViewPager vpChannel = ViewBindings.findChildViewById(rootView, id);
      if (vpChannel == null) {
        break missingId;
      }

      return new FragmentLocalChannelPortBinding((ConstraintLayout) rootView, tabLocalChannelCategory,
          vpChannel);
    }
    // The message reports a resource name such as package:id/vpChannel, not the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
