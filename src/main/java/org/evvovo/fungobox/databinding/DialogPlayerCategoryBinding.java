package org.evvovo.fungobox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.leanback.widget.VerticalGridView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.evvovo.fungobox.R;

/**
 * Unlike the other bindings in this package, getRoot and the cast in bind both use
 * LinearLayoutCompat for the root.
 */
public final class DialogPlayerCategoryBinding implements ViewBinding {
  /**
   * This is the private root. llRight has the same class but is a separate view found under this
   * root.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Five ConstraintLayout containers start here, each resolved by its own id in bind.
   */
  @NonNull
  public final ConstraintLayout clCategory;

  @NonNull
  public final ConstraintLayout clChannel;

  @NonNull
  public final ConstraintLayout clDate;

  @NonNull
  public final ConstraintLayout clProgram;

  @NonNull
  public final ConstraintLayout clProvince;

  @NonNull
  public final AppCompatImageView imgRight;

  @NonNull
  public final LinearLayoutCompat llRight;

  /**
   * Three platform ProgressBar views. The binding only holds them; nothing here shows or hides
   * them.
   */
  @NonNull
  public final ProgressBar pbCategory;

  @NonNull
  public final ProgressBar pbChannel;

  @NonNull
  public final ProgressBar pbProgram;

  @NonNull
  public final AppCompatTextView tvProgram;

  @NonNull
  public final AppCompatTextView tvRight1;

  @NonNull
  public final AppCompatTextView tvRight2;

  /**
   * Five Leanback VerticalGridView lists. Only the references are held; no adapter or focus setup
   * happens here.
   */
  @NonNull
  public final VerticalGridView vgCategory;

  @NonNull
  public final VerticalGridView vgChannels;

  @NonNull
  public final VerticalGridView vgDate;

  @NonNull
  public final VerticalGridView vgProgram;

  @NonNull
  public final VerticalGridView vgProvinces;

  /**
   * Four dividers typed as plain View, so their lookups impose no class beyond View.
   */
  @NonNull
  public final View viewDividerCategory;

  @NonNull
  public final View viewDividerDate;

  @NonNull
  public final View viewDividerProgram;

  @NonNull
  public final View viewDividerProvince;

  /**
   * Takes the root plus all twenty-two children in field order; it is private, so only bind calls
   * it.
   */
  private DialogPlayerCategoryBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ConstraintLayout clCategory, @NonNull ConstraintLayout clChannel,
      @NonNull ConstraintLayout clDate, @NonNull ConstraintLayout clProgram,
      @NonNull ConstraintLayout clProvince, @NonNull AppCompatImageView imgRight,
      @NonNull LinearLayoutCompat llRight, @NonNull ProgressBar pbCategory,
      @NonNull ProgressBar pbChannel, @NonNull ProgressBar pbProgram,
      @NonNull AppCompatTextView tvProgram, @NonNull AppCompatTextView tvRight1,
      @NonNull AppCompatTextView tvRight2, @NonNull VerticalGridView vgCategory,
      @NonNull VerticalGridView vgChannels, @NonNull VerticalGridView vgDate,
      @NonNull VerticalGridView vgProgram, @NonNull VerticalGridView vgProvinces,
      @NonNull View viewDividerCategory, @NonNull View viewDividerDate,
      @NonNull View viewDividerProgram, @NonNull View viewDividerProvince) {
    this.rootView = rootView;
    this.clCategory = clCategory;
    this.clChannel = clChannel;
    this.clDate = clDate;
    this.clProgram = clProgram;
    this.clProvince = clProvince;
    this.imgRight = imgRight;
    this.llRight = llRight;
    this.pbCategory = pbCategory;
    this.pbChannel = pbChannel;
    this.pbProgram = pbProgram;
    this.tvProgram = tvProgram;
    this.tvRight1 = tvRight1;
    this.tvRight2 = tvRight2;
    this.vgCategory = vgCategory;
    this.vgChannels = vgChannels;
    this.vgDate = vgDate;
    this.vgProgram = vgProgram;
    this.vgProvinces = vgProvinces;
    this.viewDividerCategory = viewDividerCategory;
    this.viewDividerDate = viewDividerDate;
    this.viewDividerProgram = viewDividerProgram;
    this.viewDividerProvince = viewDividerProvince;
  }

  /**
   * Returns the LinearLayoutCompat root, the covariant form of ViewBinding's View return type.
   */
  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Inflates detached, with a null parent and no attachment.
   */
  @NonNull
  public static DialogPlayerCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing a parent with attachToParent false still gives the root layout params from that parent
   * without adding the root to it. Passing true requires a non-null parent for addView.
   */
  @NonNull
  public static DialogPlayerCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the inflated LinearLayoutCompat itself, the
    // type that bind casts to.
    View root = inflater.inflate(R.layout.dialog_player_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPlayerCategoryBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Checks run in field order. With vgDate and viewDividerProgram both missing, the exception
      // names vgDate because it is looked up first.
      id = R.id.clCategory;
      ConstraintLayout clCategory = ViewBindings.findChildViewById(rootView, id);
      if (clCategory == null) {
        break missingId;
      }

      id = R.id.clChannel;
      ConstraintLayout clChannel = ViewBindings.findChildViewById(rootView, id);
      if (clChannel == null) {
        break missingId;
      }

      id = R.id.clDate;
      ConstraintLayout clDate = ViewBindings.findChildViewById(rootView, id);
      if (clDate == null) {
        break missingId;
      }

      id = R.id.clProgram;
      ConstraintLayout clProgram = ViewBindings.findChildViewById(rootView, id);
      if (clProgram == null) {
        break missingId;
      }

      id = R.id.clProvince;
      ConstraintLayout clProvince = ViewBindings.findChildViewById(rootView, id);
      if (clProvince == null) {
        break missingId;
      }

      id = R.id.imgRight;
      AppCompatImageView imgRight = ViewBindings.findChildViewById(rootView, id);
      if (imgRight == null) {
        break missingId;
      }

      id = R.id.llRight;
      LinearLayoutCompat llRight = ViewBindings.findChildViewById(rootView, id);
      if (llRight == null) {
        break missingId;
      }

      // These lookups use the platform ProgressBar class, so any ProgressBar subclass in the
      // layout also satisfies them.
      id = R.id.pbCategory;
      ProgressBar pbCategory = ViewBindings.findChildViewById(rootView, id);
      if (pbCategory == null) {
        break missingId;
      }

      id = R.id.pbChannel;
      ProgressBar pbChannel = ViewBindings.findChildViewById(rootView, id);
      if (pbChannel == null) {
        break missingId;
      }

      id = R.id.pbProgram;
      ProgressBar pbProgram = ViewBindings.findChildViewById(rootView, id);
      if (pbProgram == null) {
        break missingId;
      }

      id = R.id.tvProgram;
      AppCompatTextView tvProgram = ViewBindings.findChildViewById(rootView, id);
      if (tvProgram == null) {
        break missingId;
      }

      id = R.id.tvRight1;
      AppCompatTextView tvRight1 = ViewBindings.findChildViewById(rootView, id);
      if (tvRight1 == null) {
        break missingId;
      }

      id = R.id.tvRight2;
      AppCompatTextView tvRight2 = ViewBindings.findChildViewById(rootView, id);
      if (tvRight2 == null) {
        break missingId;
      }

      // A view found under one of these ids must actually be a VerticalGridView. Otherwise the
      // assignment fails with ClassCastException rather than the missing-view error.
      id = R.id.vgCategory;
      VerticalGridView vgCategory = ViewBindings.findChildViewById(rootView, id);
      if (vgCategory == null) {
        break missingId;
      }

      id = R.id.vgChannels;
      VerticalGridView vgChannels = ViewBindings.findChildViewById(rootView, id);
      if (vgChannels == null) {
        break missingId;
      }

      id = R.id.vgDate;
      VerticalGridView vgDate = ViewBindings.findChildViewById(rootView, id);
      if (vgDate == null) {
        break missingId;
      }

      id = R.id.vgProgram;
      VerticalGridView vgProgram = ViewBindings.findChildViewById(rootView, id);
      if (vgProgram == null) {
        break missingId;
      }

      id = R.id.vgProvinces;
      VerticalGridView vgProvinces = ViewBindings.findChildViewById(rootView, id);
      if (vgProvinces == null) {
        break missingId;
      }

      // Divider lookups accept any View, so only a missing id, never a wrong class, can stop them.
      id = R.id.viewDividerCategory;
      View viewDividerCategory = ViewBindings.findChildViewById(rootView, id);
      if (viewDividerCategory == null) {
        break missingId;
      }

      id = R.id.viewDividerDate;
      View viewDividerDate = ViewBindings.findChildViewById(rootView, id);
      if (viewDividerDate == null) {
        break missingId;
      }

      id = R.id.viewDividerProgram;
      View viewDividerProgram = ViewBindings.findChildViewById(rootView, id);
      if (viewDividerProgram == null) {
        break missingId;
      }

      id = R.id.viewDividerProvince;
      View viewDividerProvince = ViewBindings.findChildViewById(rootView, id);
      if (viewDividerProvince == null) {
        break missingId;
      }

      // Reached once all twenty-two lookups succeed. A root that is not a LinearLayoutCompat
      // throws ClassCastException here.
      return new DialogPlayerCategoryBinding((LinearLayoutCompat) rootView, clCategory, clChannel,
          clDate, clProgram, clProvince, imgRight, llRight, pbCategory, pbChannel, pbProgram,
          tvProgram, tvRight1, tvRight2, vgCategory, vgChannels, vgDate, vgProgram, vgProvinces,
          viewDividerCategory, viewDividerDate, viewDividerProgram, viewDividerProvince);
    }
    // id still holds the failed lookup, so the text names that view, for example
    // package:id/vgDate.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
