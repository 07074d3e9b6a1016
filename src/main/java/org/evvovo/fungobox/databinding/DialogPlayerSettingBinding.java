package org.evvovo.fungobox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rubensousa.dpadrecyclerview.DpadRecyclerView;

import org.evvovo.fungobox.R;

/**
 * Holds only view references; nothing here configures the two DpadRecyclerView lists.
 */
public final class DialogPlayerSettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DpadRecyclerView drvCategory;

  @NonNull
  public final DpadRecyclerView drvContent;

  /**
   * Typed as plain View, so its lookup can fail only for a missing id.
   */
  @NonNull
  public final View viewDividerCategory;

  private DialogPlayerSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull DpadRecyclerView drvCategory, @NonNull DpadRecyclerView drvContent,
      @NonNull View viewDividerCategory) {
    this.rootView = rootView;
    this.drvCategory = drvCategory;
    this.drvContent = drvContent;
    this.viewDividerCategory = viewDividerCategory;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPlayerSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches. Attaching happens through addView only when attachToParent is
   * true, and that needs a non-null parent.
   */
  @NonNull
  public static DialogPlayerSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_player_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPlayerSettingBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.drvCategory;
      // A view under drvCategory's id that is not a DpadRecyclerView fails the assignment with
      // ClassCastException, not with the missing-view error.
      DpadRecyclerView drvCategory = ViewBindings.findChildViewById(rootView, id);
      if (drvCategory == null) {
        break missingId;
      }

      id = R.id.drvContent;
      DpadRecyclerView drvContent = ViewBindings.findChildViewById(rootView, id);
      if (drvContent == null) {
        break missingId;
      }

      id = R.id.viewDividerCategory;
      View viewDividerCategory = ViewBindings.findChildViewById(rootView, id);
      if (viewDividerCategory == null) {
        break missingId;
      }

      return new DialogPlayerSettingBinding((ConstraintLayout) rootView, drvCategory, drvContent,
          viewDividerCategory);
    }
    // id holds the lookup that broke out, for example package:id/drvContent when only that list is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
