/*
 * Wraps the watch-list layout, whose root is itself a DpadRecyclerView, so that one view serves
 * both as the root and as drvWatchList. Callers either inflate the layout or bind a view they
 * already have, and both paths end in bind.
 */
package org.evvovo.fungobox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.rubensousa.dpadrecyclerview.DpadRecyclerView;

import org.evvovo.fungobox.R;

public final class ActivityWatchListBinding implements ViewBinding {
  @NonNull
  private final DpadRecyclerView rootView;

  @NonNull
  public final DpadRecyclerView drvWatchList;

  private ActivityWatchListBinding(@NonNull DpadRecyclerView rootView,
      @NonNull DpadRecyclerView drvWatchList) {
    this.rootView = rootView;
    this.drvWatchList = drvWatchList;
  }

  @Override
  @NonNull
  public DpadRecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWatchListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWatchListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // done by hand below, so attachToRoot true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_watch_list, parent, false);
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWatchListBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    
    // No child lookup is done here, and a root of any other type fails this cast with a
    // ClassCastException.
    DpadRecyclerView drvWatchList = (DpadRecyclerView) rootView;
    
    return new ActivityWatchListBinding((DpadRecyclerView) rootView, drvWatchList);
  }
}
