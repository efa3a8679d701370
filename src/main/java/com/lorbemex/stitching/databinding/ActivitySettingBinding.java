/*
 * Exposes the settings screen's rows (about, buy VIP, history, shape) and its three text views as
 * public final fields. Activities use them to attach click handlers and to fill in the user name,
 * VIP name and app version.
 */
package com.lorbemex.stitching.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivitySettingBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout rlAboutUs;

  @NonNull
  public final RelativeLayout rlBuyVip;

  @NonNull
  public final RelativeLayout rlHistoryStitching;

  @NonNull
  public final RelativeLayout rlShape;

  @NonNull
  public final TextView tvAppVersion;

  @NonNull
  public final TextView tvUsername;

  @NonNull
  public final TextView tvVipName;

  /**
   * The parameter order here decides which view lands in which field. A subclass must pass them in
   * exactly this order, since all four rows share one type and all three texts share another.
   */
  protected ActivitySettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout rlAboutUs, RelativeLayout rlBuyVip, RelativeLayout rlHistoryStitching,
      RelativeLayout rlShape, TextView tvAppVersion, TextView tvUsername, TextView tvVipName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rlAboutUs = rlAboutUs;
    this.rlBuyVip = rlBuyVip;
    this.rlHistoryStitching = rlHistoryStitching;
    this.rlShape = rlShape;
    this.tvAppVersion = tvAppVersion;
    this.tvUsername = tvUsername;
    this.tvVipName = tvVipName;
  }
}
