/*
 * Gives typed access to the views of the activity_vertical_stitching layout: three floating action
 * buttons, an ImageView and a RecyclerView. It matches the horizontal binding apart from the extra
 * ImageView field. Instances come either from an inflate overload or from bind on a view already
 * inflated from this layout. Short overloads add DataBindingUtil's default component and forward
 * to longer ones, which hand the layout id to the ViewDataBinding base class to create the
 * concrete binding.
 */
package com.lorbemex.stitching.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.lorbemex.stitching.R;

public abstract class ActivityVerticalStitchingBinding extends ViewDataBinding {
  @NonNull
  public final FloatingActionButton fabAdd;

  @NonNull
  public final FloatingActionButton fabBack;

  @NonNull
  public final FloatingActionButton fabSave;

  @NonNull
  public final ImageView ivIamge;

  @NonNull
  public final RecyclerView recyclerview;

  /**
   * The view parameters come in a fixed order that the concrete subclass must follow when it
   * passes its mapped views. Swapping two parameters of the same type would assign the wrong view
   * without any error.
   */
  protected ActivityVerticalStitchingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FloatingActionButton fabAdd, FloatingActionButton fabBack,
      FloatingActionButton fabSave, ImageView ivIamge, RecyclerView recyclerview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fabAdd = fabAdd;
    this.fabBack = fabBack;
    this.fabSave = fabSave;
    this.ivIamge = ivIamge;
    this.recyclerview = recyclerview;
  }

  @NonNull
  public static ActivityVerticalStitchingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is read at call time, so one installed later through DataBindingUtil
    // applies to later calls.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityVerticalStitchingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot behave as in LayoutInflater.inflate.
    return ViewDataBinding.<ActivityVerticalStitchingBinding>inflateInternal(inflater, R.layout.activity_vertical_stitching, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityVerticalStitchingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityVerticalStitchingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the caller attaches the returned root, for example
    // through setContentView.
    return ViewDataBinding.<ActivityVerticalStitchingBinding>inflateInternal(inflater, R.layout.activity_vertical_stitching, null, false, component);
  }

  public static ActivityVerticalStitchingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityVerticalStitchingBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind finds the binding for this layout id, and the cast narrows its ViewDataBinding
    // result.
    return (ActivityVerticalStitchingBinding)bind(component, view, R.layout.activity_vertical_stitching);
  }
}
