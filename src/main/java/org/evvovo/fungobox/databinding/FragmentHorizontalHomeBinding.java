/*
 * Binds the fragment_horizontal_home layout: a ConstraintLayout root holding a title image, a
 * LeanbackTabLayout and a LeanbackViewPager. Both inflate overloads funnel into bind. The inflater
 * never attaches the view; the root is added to the parent with addView only when requested. bind
 * resolves the three children in a fixed order and throws a NullPointerException naming the first
 * one that is absent, so every returned instance has all three views set.
 */
package org.evvovo.fungobox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import bas.leanback.tab.LeanbackTabLayout;
import bas.leanback.tab.LeanbackViewPager;

import org.evvovo.fungobox.R;

public final class FragmentHorizontalHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imgHomeTitle;

  @NonNull
  public final LeanbackTabLayout tabHomeCategory;

  @NonNull
  public final LeanbackViewPager vpCategory;

  /**
   * Private; bind calls it only after all three lookups have succeeded.
   */
  private FragmentHorizontalHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imgHomeTitle, @NonNull LeanbackTabLayout tabHomeCategory,
      @NonNull LeanbackViewPager vpCategory) {
    this.rootView = rootView;
    this.imgHomeTitle = imgHomeTitle;
    this.tabHomeCategory = tabHomeCategory;
    this.vpCategory = vpCategory;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHorizontalHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_* attributes are not applied until the caller
    // adds the view somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHorizontalHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the inflater returns the layout root rather than the parent, which
    // bind's cast depends on.
    View root = inflater.inflate(R.layout.fragment_horizontal_home, parent, false);
    // If this is true, parent must be non-null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHorizontalHomeBinding bind(@NonNull View rootView) {
    // Remembers the ID being resolved. For example, if vpCategory is absent, id holds
    // R.id.vpCategory when the block is left.
    int id;
    // Every break skips the return and leads to the throw. The order imgHomeTitle,
    // tabHomeCategory, vpCategory decides which ID is reported when several are missing.
    missingId: {
      id = R.id.imgHomeTitle;
      AppCompatImageView imgHomeTitle = ViewBindings.findChildViewById(rootView, id);
      if (imgHomeTitle == null) {
        break missingId;
      }

      id = R.id.tabHomeCategory;
      LeanbackTabLayout tabHomeCategory = ViewBindings.findChildViewById(rootView, id);
      if (tabHomeCategory == null) {
        break missingId;
      }

      id = R.id.vpCategory;
      LeanbackViewPager vpCategory = ViewBindings.findChildViewById(rootView, id);
      if (vpCategory == null) {
        break missingId;
      }

      // Casts the root to ConstraintLayout; a root of any other type throws ClassCastException
      // here.
      return new FragmentHorizontalHomeBinding((ConstraintLayout) rootView, imgHomeTitle,
          tabHomeCategory, vpCategory);
    }
    // Converts the numeric ID into its resource name so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
