/*
 * Gives typed, non-null access to the eleven child views of the fragment_hot_channel layout, whose
 * root is a ConstraintLayout. Callers get an instance from inflate, which builds the layout and
 * hands its root to bind, or from bind alone on a view inflated elsewhere. bind resolves every id
 * in a fixed order and constructs the object only when all are found; otherwise it throws, naming
 * the first id it could not find. The instance keeps the views it was given and never looks them
 * up again.
 */
package org.evvovo.fungobox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rubensousa.dpadrecyclerview.DpadRecyclerView;
import com.zhpan.bannerview.BannerViewPager;
import com.zhpan.indicator.IndicatorView;

import org.evvovo.fungobox.R;
import org.evvovo.player.widget.CustomDKVideoView;

/**
 * A view Binding object class for fragment_hot_channel.xml.
 */
public final class FragmentHotChannelBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and exposed only through getRoot, typed as
   * ConstraintLayout so callers need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IndicatorView bannerInd;

  @NonNull
  public final BannerViewPager bvpBanner;

  @NonNull
  public final ConstraintLayout clBanner;

  @NonNull
  public final ConstraintLayout clPlayer;

  @NonNull
  public final DpadRecyclerView drvChannel;

  @NonNull
  public final FrameLayout flVideo;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final AppCompatImageView imgHotChannelPlayerTag;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final AppCompatTextView tvChannelTitle;

  @NonNull
  public final CustomDKVideoView videoView;

  /**
   * Private so that every instance comes through bind, which has already checked each argument for
   * null.
   */
  private FragmentHotChannelBinding(@NonNull ConstraintLayout rootView,
      @NonNull IndicatorView bannerInd, @NonNull BannerViewPager bvpBanner,
      @NonNull ConstraintLayout clBanner, @NonNull ConstraintLayout clPlayer,
      @NonNull DpadRecyclerView drvChannel, @NonNull FrameLayout flVideo,
      @NonNull Guideline guideline, @NonNull AppCompatImageView imgHotChannelPlayerTag,
      @NonNull ProgressBar pbLoading, @NonNull AppCompatTextView tvChannelTitle,
      @NonNull CustomDKVideoView videoView) {
    this.rootView = rootView;
    this.bannerInd = bannerInd;
    this.bvpBanner = bvpBanner;
    this.clBanner = clBanner;
    this.clPlayer = clPlayer;
    this.drvChannel = drvChannel;
    this.flVideo = flVideo;
    this.guideline = guideline;
    this.imgHotChannelPlayerTag = imgHotChannelPlayerTag;
    this.pbLoading = pbLoading;
    this.tvChannelTitle = tvChannelTitle;
    this.videoView = videoView;
  }

  /**
   * Returns the exact view that was passed to bind, narrowed to ConstraintLayout by the cast
   * there.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHotChannelBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false means the root gets no layout parameters from a parent and is
    // attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHotChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout's own root, which bind needs;
    // with true it would return the parent instead. Attaching is left to the addView below, so
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_hot_channel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both overloads end here, so inflating and binding an existing view share one validation
    // path.
    return bind(root);
  }

  @NonNull
  public static FragmentHotChannelBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each lookup stores its id before searching, so a break carries that id out; the return
    // inside the block is reached only when all eleven lookups succeed.
    missingId: {
      id = R.id.banner_ind;
      // findChildViewById searches the children of rootView, not rootView itself, and returns null
      // rather than throwing when nothing matches.
      IndicatorView bannerInd = ViewBindings.findChildViewById(rootView, id);
      if (bannerInd == null) {
        break missingId;
      }

      id = R.id.bvpBanner;
      BannerViewPager bvpBanner = ViewBindings.findChildViewById(rootView, id);
      if (bvpBanner == null) {
        break missingId;
      }

      id = R.id.clBanner;
      ConstraintLayout clBanner = ViewBindings.findChildViewById(rootView, id);
      if (clBanner == null) {
        break missingId;
      }

      id = R.id.clPlayer;
      ConstraintLayout clPlayer = ViewBindings.findChildViewById(rootView, id);
      if (clPlayer == null) {
        break missingId;
      }

      id = R.id.drvChannel;
      DpadRecyclerView drvChannel = ViewBindings.findChildViewById(rootView, id);
      if (drvChannel == null) {
        break missingId;
      }

      id = R.id.flVideo;
      FrameLayout flVideo = ViewBindings.findChildViewById(rootView, id);
      if (flVideo == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.imgHotChannelPlayerTag;
      AppCompatImageView imgHotChannelPlayerTag = ViewBindings.findChildViewById(rootView, id);
      if (imgHotChannelPlayerTag == null) {
        break missingId;
      }

      id = R.id.pbLoading;
      ProgressBar pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.tvChannelTitle;
      AppCompatTextView tvChannelTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvChannelTitle == null) {
        break missingId;
      }

      // Lookups run in field order, so if both pbLoading and videoView were missing, id would
      // still hold R.id.pbLoading when the block is left, and only that id would be reported.
      id = R.id.videoView;
      CustomDKVideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; any other root type fails here with
      // ClassCastException instead of the missing-view message.
      return new FragmentHotChannelBinding((ConstraintLayout) rootView, bannerInd, bvpBanner,
          clBanner, clPlayer, drvChannel, flVideo, guideline, imgHotChannelPlayerTag, pbLoading,
          tvChannelTitle, videoView);
    }
    // Turns the numeric id back into its resource name, of the form package:id/entry, so the
    // message names something like id/tvChannelTitle rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
