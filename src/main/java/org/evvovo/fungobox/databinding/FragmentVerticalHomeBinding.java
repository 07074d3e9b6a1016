/*
 * Holds typed references to the sixteen child views of the fragment_vertical_home layout, so
 * callers reach them without doing their own lookups. Both inflate methods build the view tree and
 * pass its root to bind. bind finds every child by id in a fixed order. It then either builds an
 * instance through the private constructor or throws, naming the first id it could not find. Every
 * reference is final and set once, so an instance does not follow later changes to the tree it was
 * bound to.
 */
package org.evvovo.fungobox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import org.evvovo.fungobox.R;
import org.evvovo.fungobox.widget.FocusedTextView;
import org.evvovo.player.widget.CustomDKVideoView;

public final class FragmentVerticalHomeBinding implements ViewBinding {
  /**
   * The layout's root view, reachable from outside only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clChangeChannelTips;

  @NonNull
  public final ConstraintLayout clPlayer;

  @NonNull
  public final CardView cvPlayer;

  @NonNull
  public final Guideline guideline3;

  @NonNull
  public final AppCompatImageView imgHomeTitle;

  @NonNull
  public final AppCompatImageView imgHotChannelPlayerTag;

  @NonNull
  public final AppCompatImageButton imgMenu;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final TabLayout tabAllChannelCategory;

  @NonNull
  public final AppCompatTextView tvChannelTitle;

  @NonNull
  public final FocusedTextView tvCurrentTvInfo;

  @NonNull
  public final FocusedTextView tvNextTvInfo;

  @NonNull
  public final AppCompatTextView tvTvName;

  @NonNull
  public final AppCompatTextView tvTvTitle;

  @NonNull
  public final CustomDKVideoView videoView;

  @NonNull
  public final ViewPager vpChannel;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null; the constructor itself checks nothing and just stores each reference.
   */
  private FragmentVerticalHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clChangeChannelTips, @NonNull ConstraintLayout clPlayer,
      @NonNull CardView cvPlayer, @NonNull Guideline guideline3,
      @NonNull AppCompatImageView imgHomeTitle, @NonNull AppCompatImageView imgHotChannelPlayerTag,
      @NonNull AppCompatImageButton imgMenu, @NonNull ProgressBar pbLoading,
      @NonNull TabLayout tabAllChannelCategory, @NonNull AppCompatTextView tvChannelTitle,
      @NonNull FocusedTextView tvCurrentTvInfo, @NonNull FocusedTextView tvNextTvInfo,
      @NonNull AppCompatTextView tvTvName, @NonNull AppCompatTextView tvTvTitle,
      @NonNull CustomDKVideoView videoView, @NonNull ViewPager vpChannel) {
    this.rootView = rootView;
    this.clChangeChannelTips = clChangeChannelTips;
    this.clPlayer = clPlayer;
    this.cvPlayer = cvPlayer;
    this.guideline3 = guideline3;
    this.imgHomeTitle = imgHomeTitle;
    this.imgHotChannelPlayerTag = imgHotChannelPlayerTag;
    this.imgMenu = imgMenu;
    this.pbLoading = pbLoading;
    this.tabAllChannelCategory = tabAllChannelCategory;
    this.tvChannelTitle = tvChannelTitle;
    this.tvCurrentTvInfo = tvCurrentTvInfo;
    this.tvNextTvInfo = tvNextTvInfo;
    this.tvTvName = tvTvName;
    this.tvTvTitle = tvTvTitle;
    this.videoView = videoView;
    this.vpChannel = vpChannel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVerticalHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is attached
    // nowhere; the caller must place getRoot() in a view hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVerticalHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attaching. The parent is passed only so the
    // inflater can create layout params for the root from the parent's type. LayoutInflater
    // returns the parent, not the inflated root, when it attaches, so attaching is done by hand
    // below to keep root pointing at the layout's own root.
    View root = inflater.inflate(R.layout.fragment_vertical_home, parent, false);
    // attachToParent set to true needs a non-null parent; with a null parent the addView call
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional attach, so a layout missing an id throws even though its root
    // has already been added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentVerticalHomeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.clChangeChannelTips;
      // Each lookup searches only below rootView. The result is assigned to the declared type, so
      // a view of another class under this id raises ClassCastException instead of the
      // missing-view error.
      ConstraintLayout clChangeChannelTips = ViewBindings.findChildViewById(rootView, id);
      if (clChangeChannelTips == null) {
        break missingId;
      }

      id = R.id.clPlayer;
      ConstraintLayout clPlayer = ViewBindings.findChildViewById(rootView, id);
      if (clPlayer == null) {
        break missingId;
      }

      id = R.id.cvPlayer;
      CardView cvPlayer = ViewBindings.findChildViewById(rootView, id);
      if (cvPlayer == null) {
        break missingId;
      }

      id = R.id.guideline3;
      Guideline guideline3 = ViewBindings.findChildViewById(rootView, id);
      if (guideline3 == null) {
        break missingId;
      }

      id = R.id.imgHomeTitle;
      AppCompatImageView imgHomeTitle = ViewBindings.findChildViewById(rootView, id);
      if (imgHomeTitle == null) {
        break missingId;
      }

      id = R.id.imgHotChannelPlayerTag;
      AppCompatImageView imgHotChannelPlayerTag = ViewBindings.findChildViewById(rootView, id);
      if (imgHotChannelPlayerTag == null) {
        break missingId;
      }

      id = R.id.imgMenu;
      AppCompatImageButton imgMenu = ViewBindings.findChildViewById(rootView, id);
      if (imgMenu == null) {
        break missingId;
      }

      id = R.id.pbLoading;
      ProgressBar pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.tabAllChannelCategory;
      TabLayout tabAllChannelCategory = ViewBindings.findChildViewById(rootView, id);
      if (tabAllChannelCategory == null) {
        break missingId;
      }

      id = R.id.tvChannelTitle;
      AppCompatTextView tvChannelTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvChannelTitle == null) {
        break missingId;
      }

      id = R.id.tvCurrentTvInfo;
      FocusedTextView tvCurrentTvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentTvInfo == null) {
        break missingId;
      }

      id = R.id.tvNextTvInfo;
      FocusedTextView tvNextTvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvNextTvInfo == null) {
        break missingId;
      }

      id = R.id.tvTvName;
      AppCompatTextView tvTvName = ViewBindings.findChildViewById(rootView, id);
      if (tvTvName == null) {
        break missingId;
      }

      id = R.id.tvTvTitle;
      AppCompatTextView tvTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTvTitle == null) {
        break missingId;
      }

      id = R.id.videoView;
      CustomDKVideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      id = R.id.vpChannel;
      ViewPager vpChannel = ViewBindings.findChildViewById(rootView, id);
      if (vpChannel == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups have found a view; the cast requires the layout's
      // root to be a ConstraintLayout.
      return new FragmentVerticalHomeBinding((ConstraintLayout) rootView, clChangeChannelTips,
          clPlayer, cvPlayer, guideline3, imgHomeTitle, imgHotChannelPlayerTag, imgMenu, pbLoading,
          tabAllChannelCategory, tvChannelTitle, tvCurrentTvInfo, tvNextTvInfo, tvTvName, tvTvTitle,
          videoView, vpChannel);
    }
    // id still holds the last value assigned before the break. For example, with both tvTvName and
    // vpChannel absent, the loop stops at tvTvName, which is looked up first, so only tvTvName is
    // named and vpChannel is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so neither inflate nor bind declares it, and a layout lacking any of these ids
    // fails on its first bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
