/*
 * Binds the device test layout: a ConstraintLayout root, a title, a guideline and ten
 * ShapeTextViews named in Current/Suggest pairs for core count, CPU frequency, free memory, total
 * memory and network type. The inflate overloads load the layout and defer to bind. bind requires
 * all twelve children and resolves them in alphabetical order of field name, not grouped by pair.
 * The binding sets no text or state itself; it only exposes the views through public fields.
 */
package org.evvovo.fungobox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeTextView;

import org.evvovo.fungobox.R;

public final class ActivityDeviceTestBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A Guideline draws nothing, yet bind still requires it, so removing it from the layout makes
   * every bind fail.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ShapeTextView tvCoreCountCurrent;

  @NonNull
  public final ShapeTextView tvCoreCountSuggest;

  @NonNull
  public final ShapeTextView tvCpuFrequencyCurrent;

  @NonNull
  public final ShapeTextView tvCpuFrequencySuggest;

  @NonNull
  public final ShapeTextView tvFreeMemCurrent;

  @NonNull
  public final ShapeTextView tvFreeMemSuggest;

  @NonNull
  public final ShapeTextView tvNetworkTypeCurrent;

  @NonNull
  public final ShapeTextView tvNetworkTypeSuggest;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final ShapeTextView tvTotalMemCurrent;

  @NonNull
  public final ShapeTextView tvTotalMemSuggest;

  private ActivityDeviceTestBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideline, @NonNull ShapeTextView tvCoreCountCurrent,
      @NonNull ShapeTextView tvCoreCountSuggest, @NonNull ShapeTextView tvCpuFrequencyCurrent,
      @NonNull ShapeTextView tvCpuFrequencySuggest, @NonNull ShapeTextView tvFreeMemCurrent,
      @NonNull ShapeTextView tvFreeMemSuggest, @NonNull ShapeTextView tvNetworkTypeCurrent,
      @NonNull ShapeTextView tvNetworkTypeSuggest, @NonNull AppCompatTextView tvTitle,
      @NonNull ShapeTextView tvTotalMemCurrent, @NonNull ShapeTextView tvTotalMemSuggest) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.tvCoreCountCurrent = tvCoreCountCurrent;
    this.tvCoreCountSuggest = tvCoreCountSuggest;
    this.tvCpuFrequencyCurrent = tvCpuFrequencyCurrent;
    this.tvCpuFrequencySuggest = tvCpuFrequencySuggest;
    this.tvFreeMemCurrent = tvFreeMemCurrent;
    this.tvFreeMemSuggest = tvFreeMemSuggest;
    this.tvNetworkTypeCurrent = tvNetworkTypeCurrent;
    this.tvNetworkTypeSuggest = tvNetworkTypeSuggest;
    this.tvTitle = tvTitle;
    this.tvTotalMemCurrent = tvTotalMemCurrent;
    this.tvTotalMemSuggest = tvTotalMemSuggest;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root held since construction, the same view that was passed to bind.
    return rootView;
  }

  @NonNull
  public static ActivityDeviceTestBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with no parent and no attach, so the root gets no
    // layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeviceTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is left to the addView call, so the
    // two steps stay separate.
    View root = inflater.inflate(R.layout.activity_device_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeviceTestBinding bind(@NonNull View rootView) {
    int id;
    // Lookups below run in the same order as the constructor parameters; a break from any of them
    // skips straight to the throw, with id left at that lookup.
    missingId: {
      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.tvCoreCountCurrent;
      ShapeTextView tvCoreCountCurrent = ViewBindings.findChildViewById(rootView, id);
      if (tvCoreCountCurrent == null) {
        break missingId;
      }

      id = R.id.tvCoreCountSuggest;
      ShapeTextView tvCoreCountSuggest = ViewBindings.findChildViewById(rootView, id);
      if (tvCoreCountSuggest == null) {
        break missingId;
      }

      id = R.id.tvCpuFrequencyCurrent;
      ShapeTextView tvCpuFrequencyCurrent = ViewBindings.findChildViewById(rootView, id);
      if (tvCpuFrequencyCurrent == null) {
        break missingId;
      }

      id = R.id.tvCpuFrequencySuggest;
      ShapeTextView tvCpuFrequencySuggest = ViewBindings.findChildViewById(rootView, id);
      if (tvCpuFrequencySuggest == null) {
        break missingId;
      }

      id = R.id.tvFreeMemCurrent;
      // Example: if the first five views resolve but this one is absent, id is
      // R.id.tvFreeMemCurrent when the break fires, and the five earlier results are discarded.
      ShapeTextView tvFreeMemCurrent = ViewBindings.findChildViewById(rootView, id);
      if (tvFreeMemCurrent == null) {
        break missingId;
      }

      id = R.id.tvFreeMemSuggest;
      ShapeTextView tvFreeMemSuggest = ViewBindings.findChildViewById(rootView, id);
      if (tvFreeMemSuggest == null) {
        break missingId;
      }

      id = R.id.tvNetworkTypeCurrent;
      ShapeTextView tvNetworkTypeCurrent = ViewBindings.findChildViewById(rootView, id);
      if (tvNetworkTypeCurrent == null) {
        break missingId;
      }

      id = R.id.tvNetworkTypeSuggest;
      ShapeTextView tvNetworkTypeSuggest = ViewBindings.findChildViewById(rootView, id);
      if (tvNetworkTypeSuggest == null) {
        break missingId;
      }

      // tvTitle is typed AppCompatTextView, unlike its ShapeTextView neighbours; a view under this
      // id that is not an AppCompatTextView throws ClassCastException on assignment instead of
      // being reported as missing.
      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTotalMemCurrent;
      ShapeTextView tvTotalMemCurrent = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalMemCurrent == null) {
        break missingId;
      }

      id = R.id.tvTotalMemSuggest;
      ShapeTextView tvTotalMemSuggest = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalMemSuggest == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned non-null; the root cast throws
      // ClassCastException if the root is not a ConstraintLayout.
      return new ActivityDeviceTestBinding((ConstraintLayout) rootView, guideline,
          tvCoreCountCurrent, tvCoreCountSuggest, tvCpuFrequencyCurrent, tvCpuFrequencySuggest,
          tvFreeMemCurrent, tvFreeMemSuggest, tvNetworkTypeCurrent, tvNetworkTypeSuggest, tvTitle,
          tvTotalMemCurrent, tvTotalMemSuggest);
    }
    // getResourceName returns "package:type/entry", e.g. "org.evvovo.fungobox:id/tvFreeMemCurrent"
    // when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
