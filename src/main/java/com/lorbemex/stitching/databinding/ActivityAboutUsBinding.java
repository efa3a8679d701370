/*
 * Binding for the about-us layout that exposes its prompt TextView; the subclass constructor fills
 * the field from the mapped views.
 */
package com.lorbemex.stitching.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityAboutUsBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvPrompt;

  protected ActivityAboutUsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvPrompt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvPrompt = tvPrompt;
  }
}
