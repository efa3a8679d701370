/*
 * Binding for the crop screen that holds its image view and two floating action buttons, so
 * callers reach them directly. The subclass assigns them from mapped slots in the order of this
 * constructor's parameters.
 */
package com.lorbemex.stitching.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public abstract class ActivityCropBinding extends ViewDataBinding {
  @NonNull
  public final FloatingActionButton fabAdd;

  @NonNull
  public final FloatingActionButton fabSave;

  @NonNull
  public final ImageView ivPriture;

  protected ActivityCropBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FloatingActionButton fabAdd, FloatingActionButton fabSave, ImageView ivPriture) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fabAdd = fabAdd;
    this.fabSave = fabSave;
    this.ivPriture = ivPriture;
  }
}
