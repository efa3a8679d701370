/*
 * Holds the pay screen's contact-phone field, list and pay label as public final references, so an
 * activity reaches them without id lookups.
 */
package com.lorbemex.stitching.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivityPayBinding extends ViewDataBinding {
  @NonNull
  public final EditText etContactPhone;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final TextView tvPay;

  /**
   * A subclass finds these views from the inflated root and passes them in here. They are stored
   * as given, and the local field count goes to the parent.
   */
  protected ActivityPayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etContactPhone, RecyclerView recyclerview, TextView tvPay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etContactPhone = etContactPhone;
    this.recyclerview = recyclerview;
    this.tvPay = tvPay;
  }
}
