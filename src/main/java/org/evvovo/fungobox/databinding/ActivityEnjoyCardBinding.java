/*
 * Holds direct, typed references to the views of the activity_enjoy_card layout, so a screen can
 * reach its banner, recycler, images, progress bars and text views without repeated findViewById
 * calls. inflate builds the view tree from the layout and hands its root to bind. bind looks each
 * child up by id and constructs the binding only when every lookup succeeds. A failed lookup ends
 * bind with a NullPointerException that names the missing id. Once built, the binding's fields
 * never change, and getRoot returns the same root view that bind was given.
 */
package org.evvovo.fungobox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;
import com.rubensousa.dpadrecyclerview.DpadRecyclerView;
import com.zhpan.bannerview.BannerViewPager;
import com.zhpan.indicator.IndicatorView;

import org.evvovo.fungobox.R;

/**
 * Instances exist only through bind or the inflate methods, because the constructor is private.
 * Every field is final, so a binding always refers to one fixed set of views and is not updated if
 * views are later removed from the tree.
 */
public final class ActivityEnjoyCardBinding implements ViewBinding {
  /**
   * Private and returned by getRoot; it is the very View passed to bind, cast to ConstraintLayout,
   * not a copy.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IndicatorView bannerInd;

  @NonNull
  public final BannerViewPager bvpBanner;

  @NonNull
  public final ShapeLinearLayout clBanner;

  @NonNull
  public final DpadRecyclerView drvEnjoyCard;

  /**
   * Guideline is a ConstraintLayout helper that is not drawn. It still needs an id in the layout
   * because bind requires it like any other view.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final AppCompatImageView imgAvatar;

  @NonNull
  public final AppCompatImageView imgCooperateQrcode;

  @NonNull
  public final AppCompatImageView imgEnjoyCardTitle;

  @NonNull
  public final AppCompatImageView imgPayIcon;

  @NonNull
  public final AppCompatImageView imgPayQrCode;

  @NonNull
  public final LinearLayoutCompat llCooperateDesc;

  @NonNull
  public final ShapeLinearLayout llUserInfo;

  @NonNull
  public final ContentLoadingProgressBar pbCooperateLoading;

  @NonNull
  public final ContentLoadingProgressBar pbLoading;

  @NonNull
  public final ShapeConstraintLayout sclBottomButtons;

  @NonNull
  public final ShapeConstraintLayout sclEnjoyCardCooperate;

  @NonNull
  public final ShapeConstraintLayout sclPay;

  @NonNull
  public final ShapeTextView tvActivationCode;

  @NonNull
  public final AppCompatTextView tvCooperateQrcodeLoadFail;

  @NonNull
  public final AppCompatTextView tvCooperateTips;

  @NonNull
  public final AppCompatTextView tvEnjoyCardStatus;

  @NonNull
  public final AppCompatTextView tvEnjoyCardTitle;

  @NonNull
  public final ShapeTextView tvLogin;

  @NonNull
  public final AppCompatTextView tvNikeName;

  @NonNull
  public final AppCompatTextView tvPayTips;

  @NonNull
  public final ShapeTextView tvProtocol;

  @NonNull
  public final AppCompatTextView tvQrcodeLoadFail;

  @NonNull
  public final AppCompatTextView tvUserId;

  /**
   * Stores its arguments as given, with no checks of its own. The non-null values are guaranteed
   * only because bind breaks out before calling it if any lookup returned null.
   */
  private ActivityEnjoyCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull IndicatorView bannerInd, @NonNull BannerViewPager bvpBanner,
      @NonNull ShapeLinearLayout clBanner, @NonNull DpadRecyclerView drvEnjoyCard,
      @NonNull Guideline guideline, @NonNull AppCompatImageView imgAvatar,
      @NonNull AppCompatImageView imgCooperateQrcode, @NonNull AppCompatImageView imgEnjoyCardTitle,
      @NonNull AppCompatImageView imgPayIcon, @NonNull AppCompatImageView imgPayQrCode,
      @NonNull LinearLayoutCompat llCooperateDesc, @NonNull ShapeLinearLayout llUserInfo,
      @NonNull ContentLoadingProgressBar pbCooperateLoading,
      @NonNull ContentLoadingProgressBar pbLoading,
      @NonNull ShapeConstraintLayout sclBottomButtons,
      @NonNull ShapeConstraintLayout sclEnjoyCardCooperate, @NonNull ShapeConstraintLayout sclPay,
      @NonNull ShapeTextView tvActivationCode,
      @NonNull AppCompatTextView tvCooperateQrcodeLoadFail,
      @NonNull AppCompatTextView tvCooperateTips, @NonNull AppCompatTextView tvEnjoyCardStatus,
      @NonNull AppCompatTextView tvEnjoyCardTitle, @NonNull ShapeTextView tvLogin,
      @NonNull AppCompatTextView tvNikeName, @NonNull AppCompatTextView tvPayTips,
      @NonNull ShapeTextView tvProtocol, @NonNull AppCompatTextView tvQrcodeLoadFail,
      @NonNull AppCompatTextView tvUserId) {
    this.rootView = rootView;
    this.bannerInd = bannerInd;
    this.bvpBanner = bvpBanner;
    this.clBanner = clBanner;
    this.drvEnjoyCard = drvEnjoyCard;
    this.guideline = guideline;
    this.imgAvatar = imgAvatar;
    this.imgCooperateQrcode = imgCooperateQrcode;
    this.imgEnjoyCardTitle = imgEnjoyCardTitle;
    this.imgPayIcon = imgPayIcon;
    this.imgPayQrCode = imgPayQrCode;
    this.llCooperateDesc = llCooperateDesc;
    this.llUserInfo = llUserInfo;
    this.pbCooperateLoading = pbCooperateLoading;
    this.pbLoading = pbLoading;
    this.sclBottomButtons = sclBottomButtons;
    this.sclEnjoyCardCooperate = sclEnjoyCardCooperate;
    this.sclPay = sclPay;
    this.tvActivationCode = tvActivationCode;
    this.tvCooperateQrcodeLoadFail = tvCooperateQrcodeLoadFail;
    this.tvCooperateTips = tvCooperateTips;
    this.tvEnjoyCardStatus = tvEnjoyCardStatus;
    this.tvEnjoyCardTitle = tvEnjoyCardTitle;
    this.tvLogin = tvLogin;
    this.tvNikeName = tvNikeName;
    this.tvPayTips = tvPayTips;
    this.tvProtocol = tvProtocol;
    this.tvQrcodeLoadFail = tvQrcodeLoadFail;
    this.tvUserId = tvUserId;
  }

  /**
   * Returns the narrower ConstraintLayout type that the ViewBinding contract allows, so callers
   * can use ConstraintLayout methods on the root without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating with no parent. The root is left detached, and layout attributes on the
   * layout's root element are not turned into layout params because there is no parent to
   * interpret them.
   */
  @NonNull
  public static ActivityEnjoyCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always called with attachToRoot false, and the attach is done by hand
   * afterwards, so bind always receives the layout's own root rather than the parent. When
   * attachToParent is true, parent must be non-null or addView throws a NullPointerException. When
   * it is false, a non-null parent is used only to build the root's layout params.
   */
  @NonNull
  public static ActivityEnjoyCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_enjoy_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose tree contains the required ids, not only one produced by inflate.
   * ViewBindings.findChildViewById searches the children of rootView and their descendants, so the
   * ids must sit below rootView. The root itself is never matched by id and is taken as the root
   * directly.
   */
  @NonNull
  public static ActivityEnjoyCardBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Checks run in the order of the fields, and the first failure ends the block. If both
    // banner_ind and tvUserId were absent, the message would name only banner_ind, and the later
    // view would show up only after the first is fixed.
    missingId: {
      // This id is banner_ind while the field is bannerInd. Every other id here matches its field
      // name exactly, so searching for the id by field name will miss this one.
      id = R.id.banner_ind;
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
      ShapeLinearLayout clBanner = ViewBindings.findChildViewById(rootView, id);
      if (clBanner == null) {
        break missingId;
      }

      id = R.id.drvEnjoyCard;
      DpadRecyclerView drvEnjoyCard = ViewBindings.findChildViewById(rootView, id);
      if (drvEnjoyCard == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.imgAvatar;
      AppCompatImageView imgAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imgAvatar == null) {
        break missingId;
      }

      id = R.id.imgCooperateQrcode;
      AppCompatImageView imgCooperateQrcode = ViewBindings.findChildViewById(rootView, id);
      if (imgCooperateQrcode == null) {
        break missingId;
      }

      id = R.id.imgEnjoyCardTitle;
      AppCompatImageView imgEnjoyCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (imgEnjoyCardTitle == null) {
        break missingId;
      }

      id = R.id.imgPayIcon;
      AppCompatImageView imgPayIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgPayIcon == null) {
        break missingId;
      }

      id = R.id.imgPayQrCode;
      AppCompatImageView imgPayQrCode = ViewBindings.findChildViewById(rootView, id);
      if (imgPayQrCode == null) {
        break missingId;
      }

      id = R.id.llCooperateDesc;
      LinearLayoutCompat llCooperateDesc = ViewBindings.findChildViewById(rootView, id);
      if (llCooperateDesc == null) {
        break missingId;
      }

      id = R.id.llUserInfo;
      ShapeLinearLayout llUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (llUserInfo == null) {
        break missingId;
      }

      id = R.id.pbCooperateLoading;
      ContentLoadingProgressBar pbCooperateLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbCooperateLoading == null) {
        break missingId;
      }

      id = R.id.pbLoading;
      ContentLoadingProgressBar pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.sclBottomButtons;
      ShapeConstraintLayout sclBottomButtons = ViewBindings.findChildViewById(rootView, id);
      if (sclBottomButtons == null) {
        break missingId;
      }

      id = R.id.sclEnjoyCardCooperate;
      ShapeConstraintLayout sclEnjoyCardCooperate = ViewBindings.findChildViewById(rootView, id);
      if (sclEnjoyCardCooperate == null) {
        break missingId;
      }

      id = R.id.sclPay;
      ShapeConstraintLayout sclPay = ViewBindings.findChildViewById(rootView, id);
      if (sclPay == null) {
        break missingId;
      }

      id = R.id.tvActivationCode;
      ShapeTextView tvActivationCode = ViewBindings.findChildViewById(rootView, id);
      if (tvActivationCode == null) {
        break missingId;
      }

      id = R.id.tvCooperateQrcodeLoadFail;
      AppCompatTextView tvCooperateQrcodeLoadFail = ViewBindings.findChildViewById(rootView, id);
      if (tvCooperateQrcodeLoadFail == null) {
        break missingId;
      }

      id = R.id.tvCooperateTips;
      AppCompatTextView tvCooperateTips = ViewBindings.findChildViewById(rootView, id);
      if (tvCooperateTips == null) {
        break missingId;
      }

      id = R.id.tvEnjoyCardStatus;
      AppCompatTextView tvEnjoyCardStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvEnjoyCardStatus == null) {
        break missingId;
      }

      id = R.id.tvEnjoyCardTitle;
      AppCompatTextView tvEnjoyCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEnjoyCardTitle == null) {
        break missingId;
      }

      id = R.id.tvLogin;
      ShapeTextView tvLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvLogin == null) {
        break missingId;
      }

      id = R.id.tvNikeName;
      AppCompatTextView tvNikeName = ViewBindings.findChildViewById(rootView, id);
      if (tvNikeName == null) {
        break missingId;
      }

      id = R.id.tvPayTips;
      AppCompatTextView tvPayTips = ViewBindings.findChildViewById(rootView, id);
      if (tvPayTips == null) {
        break missingId;
      }

      id = R.id.tvProtocol;
      ShapeTextView tvProtocol = ViewBindings.findChildViewById(rootView, id);
      if (tvProtocol == null) {
        break missingId;
      }

      id = R.id.tvQrcodeLoadFail;
      AppCompatTextView tvQrcodeLoadFail = ViewBindings.findChildViewById(rootView, id);
      if (tvQrcodeLoadFail == null) {
        break missingId;
      }

      id = R.id.tvUserId;
      AppCompatTextView tvUserId = ViewBindings.findChildViewById(rootView, id);
      if (tvUserId == null) {
        break missingId;
      }

      // The cast is checked only here, after all 28 lookups. A root that is not a ConstraintLayout
      // passes every lookup and then fails with ClassCastException instead of the missing-view
      // error.
      return new ActivityEnjoyCardBinding((ConstraintLayout) rootView, bannerInd, bvpBanner,
          clBanner, drvEnjoyCard, guideline, imgAvatar, imgCooperateQrcode, imgEnjoyCardTitle,
          imgPayIcon, imgPayQrCode, llCooperateDesc, llUserInfo, pbCooperateLoading, pbLoading,
          sclBottomButtons, sclEnjoyCardCooperate, sclPay, tvActivationCode,
          tvCooperateQrcodeLoadFail, tvCooperateTips, tvEnjoyCardStatus, tvEnjoyCardTitle, tvLogin,
          tvNikeName, tvPayTips, tvProtocol, tvQrcodeLoadFail, tvUserId);
    }
    // Reached only through a break, with id set to the failing lookup. getResourceName turns the
    // int into a package:type/entry name for a readable message, and it throws
    // Resources.NotFoundException if rootView's resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is used for the missing view, so bind never returns a binding with
    // null fields; callers that handle the failure must catch this type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
