/*
 * Gives typed access to the single RecyclerView of the activity_nine_stitching layout. Instances
 * come from the inflate overloads, which inflate the layout, or from bind, which attaches to a
 * view already inflated from it. Each short overload adds DataBindingUtil's default component and
 * forwards to a longer one. The longer ones hand the layout id to the ViewDataBinding base class,
 * which creates the concrete binding.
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

import com.lorbemex.stitching.R;

public abstract class ActivityNineStitchingBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerview;

  /**
   * Only the list view is stored; the root view and the count of observed fields go to the base
   * class.
   */
  protected ActivityNineStitchingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerview = recyclerview;
  }

  @NonNull
  public static ActivityNineStitchingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component read at call time.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityNineStitchingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityNineStitchingBinding>inflateInternal(inflater, R.layout.activity_nine_stitching, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityNineStitchingBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityNineStitchingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The root view returned here has no parent until the caller attaches it.
    return ViewDataBinding.<ActivityNineStitchingBinding>inflateInternal(inflater, R.layout.activity_nine_stitching, null, false, component);
  }

  public static ActivityNineStitchingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityNineStitchingBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the base class result, which is looked up by this layout id.
    return (ActivityNineStitchingBinding)bind(component, view, R.layout.activity_nine_stitching);
  }
}
