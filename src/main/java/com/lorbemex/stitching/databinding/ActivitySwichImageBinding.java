/*
 * Gives typed access to the SubsamplingScaleImageView of the activity_swich_image layout, stored
 * once by the constructor. Instances come from the inflate overloads, which inflate the layout, or
 * from bind, which attaches to an existing view from it. The short overloads add DataBindingUtil's
 * default component and forward to the longer ones. These pass the layout id to the
 * ViewDataBinding base class, which creates the concrete binding.
 */
package com.lorbemex.stitching.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.lorbemex.stitching.R;

public abstract class ActivitySwichImageBinding extends ViewDataBinding {
  @NonNull
  public final SubsamplingScaleImageView ivImage;

  /**
   * The image view is stored here; the root view and the count of observed fields go to the base
   * class.
   */
  protected ActivitySwichImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SubsamplingScaleImageView ivImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivImage = ivImage;
  }

  @NonNull
  public static ActivitySwichImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component, read on each call.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySwichImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot behave as in LayoutInflater.inflate, and the layout id selects this
    // binding type.
    return ViewDataBinding.<ActivitySwichImageBinding>inflateInternal(inflater, R.layout.activity_swich_image, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySwichImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySwichImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The returned root view is detached until the caller adds it to a hierarchy.
    return ViewDataBinding.<ActivitySwichImageBinding>inflateInternal(inflater, R.layout.activity_swich_image, null, false, component);
  }

  public static ActivitySwichImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySwichImageBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the ViewDataBinding the base class looks up for this layout id.
    return (ActivitySwichImageBinding)bind(component, view, R.layout.activity_swich_image);
  }
}
