/*
 * Wraps the fragment_settings layout in one object with a non-null field per view: a
 * ConstraintLayout root with six ConstraintLayout rows, three Guidelines, a LinearLayoutCompat and
 * a text view. inflate builds the tree and passes its root to bind, and bind can also be used on a
 * tree inflated elsewhere. bind looks up all eleven ids in a fixed sequence and builds the binding
 * only when all are found; otherwise it throws with the name of the first id it could not find.
 * Fields are final and set once, so views added or replaced in the tree later are not picked up.
 */
package org.evvovo.fungobox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.evvovo.fungobox.R;

/**
 * A view Binding object class for fragment_settings.xml.
 */
public final class FragmentSettingsBinding implements ViewBinding {
  /**
   * Private root; callers reach it only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clAboutUs;

  @NonNull
  public final ConstraintLayout clAppUpgrade;

  @NonNull
  public final ConstraintLayout clCleanCache;

  @NonNull
  public final ConstraintLayout clNetworkChecker;

  @NonNull
  public final ConstraintLayout clOpinionFeedback;

  @NonNull
  public final ConstraintLayout clPrivacyAgreement;

  /**
   * Guidelines are found by id like any other view, so a layout that drops one makes bind fail
   * even though a Guideline draws nothing.
   */
  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final Guideline guideline3;

  @NonNull
  public final LinearLayoutCompat llCleanCache;

  @NonNull
  public final AppCompatTextView tvCleanCacheDesc;

  /**
   * Arguments arrive in the same order as bind's lookups, and each is non-null because bind checks
   * it before calling.
   */
  private FragmentSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clAboutUs, @NonNull ConstraintLayout clAppUpgrade,
      @NonNull ConstraintLayout clCleanCache, @NonNull ConstraintLayout clNetworkChecker,
      @NonNull ConstraintLayout clOpinionFeedback, @NonNull ConstraintLayout clPrivacyAgreement,
      @NonNull Guideline guideline1, @NonNull Guideline guideline2, @NonNull Guideline guideline3,
      @NonNull LinearLayoutCompat llCleanCache, @NonNull AppCompatTextView tvCleanCacheDesc) {
    this.rootView = rootView;
    this.clAboutUs = clAboutUs;
    this.clAppUpgrade = clAppUpgrade;
    this.clCleanCache = clCleanCache;
    this.clNetworkChecker = clNetworkChecker;
    this.clOpinionFeedback = clOpinionFeedback;
    this.clPrivacyAgreement = clPrivacyAgreement;
    this.guideline1 = guideline1;
    this.guideline2 = guideline2;
    this.guideline3 = guideline3;
    this.llCleanCache = llCleanCache;
    this.tvCleanCacheDesc = tvCleanCacheDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): no parent supplies layout parameters and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so that inflate returns the layout's own root, which bind
    // needs. Attaching, when asked for, is done by addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step sets id before its lookup, so whichever lookup first returns null leaves that id
    // for the message below. findChildViewById searches below rootView, not rootView itself.
    missingId: {
      id = R.id.clAboutUs;
      ConstraintLayout clAboutUs = ViewBindings.findChildViewById(rootView, id);
      if (clAboutUs == null) {
        break missingId;
      }

      id = R.id.clAppUpgrade;
      ConstraintLayout clAppUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (clAppUpgrade == null) {
        break missingId;
      }

      id = R.id.clCleanCache;
      ConstraintLayout clCleanCache = ViewBindings.findChildViewById(rootView, id);
      if (clCleanCache == null) {
        break missingId;
      }

      id = R.id.clNetworkChecker;
      ConstraintLayout clNetworkChecker = ViewBindings.findChildViewById(rootView, id);
      if (clNetworkChecker == null) {
        break missingId;
      }

      id = R.id.clOpinionFeedback;
      ConstraintLayout clOpinionFeedback = ViewBindings.findChildViewById(rootView, id);
      if (clOpinionFeedback == null) {
        break missingId;
      }

      id = R.id.clPrivacyAgreement;
      ConstraintLayout clPrivacyAgreement = ViewBindings.findChildViewById(rootView, id);
      if (clPrivacyAgreement == null) {
        break missingId;
      }

      id = R.id.guideline1;
      Guideline guideline1 = ViewBindings.findChildViewById(rootView, id);
      if (guideline1 == null) {
        break missingId;
      }

      id = R.id.guideline2;
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      // If guideline3 and tvCleanCacheDesc were both absent, the block would be left here with id
      // equal to R.id.guideline3, and tvCleanCacheDesc would never be searched.
      id = R.id.guideline3;
      Guideline guideline3 = ViewBindings.findChildViewById(rootView, id);
      if (guideline3 == null) {
        break missingId;
      }

      id = R.id.llCleanCache;
      LinearLayoutCompat llCleanCache = ViewBindings.findChildViewById(rootView, id);
      if (llCleanCache == null) {
        break missingId;
      }

      id = R.id.tvCleanCacheDesc;
      AppCompatTextView tvCleanCacheDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvCleanCacheDesc == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new FragmentSettingsBinding((ConstraintLayout) rootView, clAboutUs, clAppUpgrade,
          clCleanCache, clNetworkChecker, clOpinionFeedback, clPrivacyAgreement, guideline1,
          guideline2, guideline3, llCleanCache, tvCleanCacheDesc);
    }
    // Resolves the int id to its resource name, for example package:id/llCleanCache, so the
    // exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
