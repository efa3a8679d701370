/*
 * Gives typed access to the editing views of the activity_rule_stitching layout: a DegreeSeekBar,
 * a SquarePuzzleView, a RecyclerView and six LinearLayout option rows. Instances come from the
 * inflate overloads or from bind on an already inflated view. In every case the layout id goes to
 * the ViewDataBinding base class, which creates ActivityRuleStitchingBindingImpl, and that
 * subclass passes the views to this constructor. The short overloads add DataBindingUtil's default
 * component and forward to the longer ones.
 */
package com.lorbemex.stitching.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lorbemex.stitching.R;
import com.lorbemex.stitching.customize.DegreeSeekBar;
import com.xiaopo.flying.puzzle.SquarePuzzleView;

public abstract class ActivityRuleStitchingBinding extends ViewDataBinding {
  @NonNull
  public final DegreeSeekBar degreseekbar;

  @NonNull
  public final LinearLayout llFillet;

  @NonNull
  public final LinearLayout llFrame;

  @NonNull
  public final LinearLayout llHorizontalFlip;

  @NonNull
  public final LinearLayout llReplace;

  @NonNull
  public final LinearLayout llRotate;

  @NonNull
  public final LinearLayout llVerticalFlip;

  @NonNull
  public final SquarePuzzleView puzzleview;

  @NonNull
  public final RecyclerView recyclerview;

  /**
   * The parameter order is fixed, and the subclass casts its binding slots to match it. Reordering
   * parameters here means changing that subclass's slot indices too, or the casts fail.
   */
  protected ActivityRuleStitchingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, DegreeSeekBar degreseekbar, LinearLayout llFillet, LinearLayout llFrame,
      LinearLayout llHorizontalFlip, LinearLayout llReplace, LinearLayout llRotate,
      LinearLayout llVerticalFlip, SquarePuzzleView puzzleview, RecyclerView recyclerview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.degreseekbar = degreseekbar;
    this.llFillet = llFillet;
    this.llFrame = llFrame;
    this.llHorizontalFlip = llHorizontalFlip;
    this.llReplace = llReplace;
    this.llRotate = llRotate;
    this.llVerticalFlip = llVerticalFlip;
    this.puzzleview = puzzleview;
    this.recyclerview = recyclerview;
  }

  @NonNull
  public static ActivityRuleStitchingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component read at call time, so one installed later through
    // DataBindingUtil applies here.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityRuleStitchingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot behave as in LayoutInflater.inflate; the layout id selects this
    // binding type.
    return ViewDataBinding.<ActivityRuleStitchingBinding>inflateInternal(inflater, R.layout.activity_rule_stitching, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRuleStitchingBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityRuleStitchingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The returned root view is detached until the caller adds it to a hierarchy.
    return ViewDataBinding.<ActivityRuleStitchingBinding>inflateInternal(inflater, R.layout.activity_rule_stitching, null, false, component);
  }

  public static ActivityRuleStitchingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRuleStitchingBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind looks up the binding for this layout id, and the cast narrows its
    // ViewDataBinding result.
    return (ActivityRuleStitchingBinding)bind(component, view, R.layout.activity_rule_stitching);
  }
}
