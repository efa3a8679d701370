/*
 * Binding for the history screen that exposes a progress bar, a RecyclerView and a text view for a
 * path. The subclass fills these final fields once from mapped slots, in this constructor's
 * parameter order, which differs from their slot numbers.
 */
package com.lorbemex.stitching.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivityHistoryStitchingBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar loadingView;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final TextView tvRecoveredPath;

  protected ActivityHistoryStitchingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ProgressBar loadingView, RecyclerView recyclerview,
      TextView tvRecoveredPath) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loadingView = loadingView;
    this.recyclerview = recyclerview;
    this.tvRecoveredPath = tvRecoveredPath;
  }
}
