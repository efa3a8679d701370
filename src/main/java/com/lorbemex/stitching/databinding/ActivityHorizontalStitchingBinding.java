/*
 * Gives typed access to the views of the activity_horizontal_stitching layout: three floating
 * action buttons and a RecyclerView, each held in a final field that the constructor fills once.
 * An instance comes either from inflating the layout through an inflate overload or from attaching
 * to an already inflated view through bind. The short overloads add the default binding component
 * from DataBindingUtil and forward to the longer ones, which pass the layout id to the
 * ViewDataBinding base class so it can build the concrete binding for that layout.
 */
package com.lorbemex.stitching.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.lorbemex.stitching.R;

public abstract class ActivityHorizontalStitchingBinding extends ViewDataBinding {
  @NonNull
  public final FloatingActionButton fabAdd;

  @NonNull
  public final FloatingActionButton fabBack;

  @NonNull
  public final FloatingActionButton fabSave;

  @NonNull
  public final RecyclerView recyclerview;

  /**
   * The base class gets the root view and _localFieldCount, the number of observed fields it must
   * track; the view references are only stored here.
   */
  protected ActivityHorizontalStitchingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FloatingActionButton fabAdd, FloatingActionButton fabBack,
      FloatingActionButton fabSave, RecyclerView recyclerview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fabAdd = fabAdd;
    this.fabBack = fabBack;
    this.fabSave = fabSave;
    this.recyclerview = recyclerview;
  }

  @NonNull
  public static ActivityHorizontalStitchingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is read on each call, so one installed later through
    // DataBindingUtil.setDefaultComponent affects later inflations.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityHorizontalStitchingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is how the base class finds which binding class to create; root and
    // attachToRoot behave as in LayoutInflater.inflate.
    return ViewDataBinding.<ActivityHorizontalStitchingBinding>inflateInternal(inflater, R.layout.activity_horizontal_stitching, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityHorizontalStitchingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityHorizontalStitchingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the returned root view is detached, and the caller
    // must add it to a hierarchy, for example with setContentView.
    return ViewDataBinding.<ActivityHorizontalStitchingBinding>inflateInternal(inflater, R.layout.activity_horizontal_stitching, null, false, component);
  }

  public static ActivityHorizontalStitchingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityHorizontalStitchingBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind returns a ViewDataBinding for the given layout id, which this cast narrows to
    // the layout's own type.
    return (ActivityHorizontalStitchingBinding)bind(component, view, R.layout.activity_horizontal_stitching);
  }
}
