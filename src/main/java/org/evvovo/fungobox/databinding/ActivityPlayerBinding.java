/*
 * Gives the player screen typed access to the views of the activity_player layout. inflate creates
 * the view tree and bind resolves twenty child ids against it, then passes them to the private
 * constructor with the root. Guidelines, plain View elements and third-party widget types are all
 * treated as required. A missing one aborts binding with an exception naming that id. The fields
 * are final, so a binding reflects the tree it was built from and never changes to point at other
 * views.
 */
package org.evvovo.fungobox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeLinearLayout;

import org.evvovo.fungobox.R;
import org.evvovo.player.widget.CustomDKVideoView;

public final class ActivityPlayerBinding implements ViewBinding {
  /**
   * The ConstraintLayout at the top of the inflated tree, returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clChangeChannelTips;

  @NonNull
  public final ConstraintLayout clLagTips;

  @NonNull
  public final ConstraintLayout clXiaoai;

  /**
   * The three Guideline fields are required like any other view. Removing one from the layout
   * makes bind throw even if nothing else uses it.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final Guideline guideline3;

  @NonNull
  public final LinearLayoutCompat llBlock;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final ShapeLinearLayout sllPreview;

  @NonNull
  public final AppCompatTextView tvAutoHideTips;

  @NonNull
  public final AppCompatTextView tvBlock;

  @NonNull
  public final AppCompatTextView tvCurrentTvInfo;

  @NonNull
  public final AppCompatTextView tvNextTvInfo;

  @NonNull
  public final AppCompatTextView tvPreviewTips;

  @NonNull
  public final AppCompatTextView tvTvName;

  @NonNull
  public final CustomDKVideoView videoView;

  /**
   * viewCenter, viewLeft, viewRight and viewXiaoai are typed as plain View, so any view class
   * under those ids satisfies bind.
   */
  @NonNull
  public final View viewCenter;

  @NonNull
  public final View viewLeft;

  @NonNull
  public final View viewRight;

  @NonNull
  public final View viewXiaoai;

  /**
   * Takes the root plus twenty children in the same order bind finds them. It stores them without
   * checks, which is why only bind may call it.
   */
  private ActivityPlayerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clChangeChannelTips, @NonNull ConstraintLayout clLagTips,
      @NonNull ConstraintLayout clXiaoai, @NonNull Guideline guideline,
      @NonNull Guideline guideline2, @NonNull Guideline guideline3,
      @NonNull LinearLayoutCompat llBlock, @NonNull ProgressBar pbLoading,
      @NonNull ShapeLinearLayout sllPreview, @NonNull AppCompatTextView tvAutoHideTips,
      @NonNull AppCompatTextView tvBlock, @NonNull AppCompatTextView tvCurrentTvInfo,
      @NonNull AppCompatTextView tvNextTvInfo, @NonNull AppCompatTextView tvPreviewTips,
      @NonNull AppCompatTextView tvTvName, @NonNull CustomDKVideoView videoView,
      @NonNull View viewCenter, @NonNull View viewLeft, @NonNull View viewRight,
      @NonNull View viewXiaoai) {
    this.rootView = rootView;
    this.clChangeChannelTips = clChangeChannelTips;
    this.clLagTips = clLagTips;
    this.clXiaoai = clXiaoai;
    this.guideline = guideline;
    this.guideline2 = guideline2;
    this.guideline3 = guideline3;
    this.llBlock = llBlock;
    this.pbLoading = pbLoading;
    this.sllPreview = sllPreview;
    this.tvAutoHideTips = tvAutoHideTips;
    this.tvBlock = tvBlock;
    this.tvCurrentTvInfo = tvCurrentTvInfo;
    this.tvNextTvInfo = tvNextTvInfo;
    this.tvPreviewTips = tvPreviewTips;
    this.tvTvName = tvTvName;
    this.videoView = videoView;
    this.viewCenter = viewCenter;
    this.viewLeft = viewLeft;
    this.viewRight = viewRight;
    this.viewXiaoai = viewXiaoai;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attaching.
   */
  @NonNull
  public static ActivityPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is always inflated detached. Passing the parent only affects how the root's layout
   * params are created. A true attachToParent needs a non-null parent, since addView is then
   * called on it.
   */
  @NonNull
  public static ActivityPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind comes after any addView, so a missing-view failure can leave the root already inside
    // the parent.
    return bind(root);
  }

  /**
   * Looks up children in a fixed order and stops at the first absent one. That is the only id
   * reported, even when several are missing. The generic lookup casts to the declared class, so a
   * view of the wrong class under a right id throws ClassCastException instead.
   */
  @NonNull
  public static ActivityPlayerBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id set for the error message.
    int id;
    missingId: {
      id = R.id.clChangeChannelTips;
      ConstraintLayout clChangeChannelTips = ViewBindings.findChildViewById(rootView, id);
      if (clChangeChannelTips == null) {
        break missingId;
      }

      id = R.id.clLagTips;
      ConstraintLayout clLagTips = ViewBindings.findChildViewById(rootView, id);
      if (clLagTips == null) {
        break missingId;
      }

      id = R.id.clXiaoai;
      ConstraintLayout clXiaoai = ViewBindings.findChildViewById(rootView, id);
      if (clXiaoai == null) {
        break missingId;
      }

      id = R.id.guideline;
      // Guideline lookups behave like the others. A missing guideline breaks here with id set to
      // its resource id.
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.guideline2;
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.guideline3;
      Guideline guideline3 = ViewBindings.findChildViewById(rootView, id);
      if (guideline3 == null) {
        break missingId;
      }

      id = R.id.llBlock;
      LinearLayoutCompat llBlock = ViewBindings.findChildViewById(rootView, id);
      if (llBlock == null) {
        break missingId;
      }

      id = R.id.pbLoading;
      ProgressBar pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.sllPreview;
      // ShapeLinearLayout must match exactly the class declared for sllPreview in the layout, or a
      // subclass of it, or the assignment throws ClassCastException.
      ShapeLinearLayout sllPreview = ViewBindings.findChildViewById(rootView, id);
      if (sllPreview == null) {
        break missingId;
      }

      id = R.id.tvAutoHideTips;
      AppCompatTextView tvAutoHideTips = ViewBindings.findChildViewById(rootView, id);
      if (tvAutoHideTips == null) {
        break missingId;
      }

      id = R.id.tvBlock;
      AppCompatTextView tvBlock = ViewBindings.findChildViewById(rootView, id);
      if (tvBlock == null) {
        break missingId;
      }

      id = R.id.tvCurrentTvInfo;
      AppCompatTextView tvCurrentTvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentTvInfo == null) {
        break missingId;
      }

      id = R.id.tvNextTvInfo;
      AppCompatTextView tvNextTvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvNextTvInfo == null) {
        break missingId;
      }

      id = R.id.tvPreviewTips;
      AppCompatTextView tvPreviewTips = ViewBindings.findChildViewById(rootView, id);
      if (tvPreviewTips == null) {
        break missingId;
      }

      id = R.id.tvTvName;
      AppCompatTextView tvTvName = ViewBindings.findChildViewById(rootView, id);
      if (tvTvName == null) {
        break missingId;
      }

      id = R.id.videoView;
      // The layout must declare a CustomDKVideoView, or a subclass, under this id. A plain video
      // widget there fails the implicit cast.
      CustomDKVideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      id = R.id.viewCenter;
      View viewCenter = ViewBindings.findChildViewById(rootView, id);
      if (viewCenter == null) {
        break missingId;
      }

      id = R.id.viewLeft;
      View viewLeft = ViewBindings.findChildViewById(rootView, id);
      if (viewLeft == null) {
        break missingId;
      }

      id = R.id.viewRight;
      View viewRight = ViewBindings.findChildViewById(rootView, id);
      if (viewRight == null) {
        break missingId;
      }

      // Example: if every earlier lookup succeeds but viewXiaoai is absent, this is the final
      // break. id equals R.id.viewXiaoai and the message ends with a name of the form
      // package:id/viewXiaoai.
      id = R.id.viewXiaoai;
      View viewXiaoai = ViewBindings.findChildViewById(rootView, id);
      if (viewXiaoai == null) {
        break missingId;
      }

      // Passing the arguments in constructor order matters. Several share a type, such as the
      // seven AppCompatTextView arguments, so a swap would compile yet bind fields to the wrong
      // views.
      return new ActivityPlayerBinding((ConstraintLayout) rootView, clChangeChannelTips,
          clLagTips, clXiaoai, guideline, guideline2, guideline3, llBlock, pbLoading, sllPreview,
          tvAutoHideTips, tvBlock, tvCurrentTvInfo, tvNextTvInfo, tvPreviewTips, tvTvName,
          videoView, viewCenter, viewLeft, viewRight, viewXiaoai);
    }
    // Runs only after a break. id then holds the last id assigned, which is the one whose lookup
    // came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
