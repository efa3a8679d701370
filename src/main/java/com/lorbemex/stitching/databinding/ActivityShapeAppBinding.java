/*
 * Binding for the activity_shape_app layout with no view fields, so only the root view, held by
 * the ViewDataBinding base class, is reachable through it. Instances come from the inflate
 * overloads or from bind on a view already inflated from that layout. Short overloads add
 * DataBindingUtil's default component and forward to the long ones, which pass the layout id to
 * the base class.
 */
package com.lorbemex.stitching.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorbemex.stitching.R;

public abstract class ActivityShapeAppBinding extends ViewDataBinding {
  /**
   * The constructor only forwards the root and the count of observed fields to the base class.
   */
  protected ActivityShapeAppBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityShapeAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is read at call time.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityShapeAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot behave as in LayoutInflater.inflate.
    return ViewDataBinding.<ActivityShapeAppBinding>inflateInternal(inflater, R.layout.activity_shape_app, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityShapeAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityShapeAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the caller must attach the returned root itself.
    return ViewDataBinding.<ActivityShapeAppBinding>inflateInternal(inflater, R.layout.activity_shape_app, null, false, component);
  }

  public static ActivityShapeAppBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityShapeAppBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the result the base class looks up by this layout id.
    return (ActivityShapeAppBinding)bind(component, view, R.layout.activity_shape_app);
  }
}
