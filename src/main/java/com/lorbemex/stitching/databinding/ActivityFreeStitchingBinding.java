/*
 * Binding for the free stitching screen. It holds the image view, two floating action buttons,
 * three LinearLayout entries and an inner RelativeLayout. The subclass constructor passes in each
 * view from its mapped slot, in the order of these parameters, and the fields are final, so they
 * stay fixed for the binding's life.
 */
package com.lorbemex.stitching.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public abstract class ActivityFreeStitchingBinding extends ViewDataBinding {
  @NonNull
  public final FloatingActionButton fabBack;

  @NonNull
  public final FloatingActionButton fabSave;

  @NonNull
  public final ImageView ivPriture;

  @NonNull
  public final LinearLayout llAddPicture;

  @NonNull
  public final LinearLayout llUpdataBac;

  @NonNull
  public final LinearLayout llUpdataColor;

  /**
   * An inner RelativeLayout that sits under the LinearLayout root; it is not the root view itself.
   */
  @NonNull
  public final RelativeLayout rlRoot;

  protected ActivityFreeStitchingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FloatingActionButton fabBack, FloatingActionButton fabSave, ImageView ivPriture,
      LinearLayout llAddPicture, LinearLayout llUpdataBac, LinearLayout llUpdataColor,
      RelativeLayout rlRoot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fabBack = fabBack;
    this.fabSave = fabSave;
    this.ivPriture = ivPriture;
    this.llAddPicture = llAddPicture;
    this.llUpdataBac = llUpdataBac;
    this.llUpdataColor = llUpdataColor;
    this.rlRoot = rlRoot;
  }
}
