/*
 * Builds the concrete binding for activity_rule_stitching and fills the view fields of
 * ActivityRuleStitchingBinding. The static table maps nine view ids to slot numbers. mapBindings
 * walks the root and puts each view into an array at its slot, with the root LinearLayout at slot
 * 0, and the private constructor casts the slots into the superclass parameters. The layout binds
 * no variables and no observable fields. Because of that, the dirty-flag methods only set, report
 * and clear a single bit under the object's lock.
 */
package com.lorbemex.stitching.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lorbemex.stitching.R;

public class ActivityRuleStitchingBindingImpl extends ActivityRuleStitchingBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers must stay in 1..9 because slot 0 is the root and mapBindings is given an
        // array size of 10.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.puzzleview, 1);
        sViewsWithIds.put(R.id.degreseekbar, 2);
        sViewsWithIds.put(R.id.recyclerview, 3);
        sViewsWithIds.put(R.id.ll_replace, 4);
        sViewsWithIds.put(R.id.ll_rotate, 5);
        sViewsWithIds.put(R.id.ll_horizontal_flip, 6);
        sViewsWithIds.put(R.id.ll_vertical_flip, 7);
        sViewsWithIds.put(R.id.ll_frame, 8);
        sViewsWithIds.put(R.id.ll_fillet, 9);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityRuleStitchingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 10 means the root plus the nine ids in sViewsWithIds; adding an id needs a larger
        // size here.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityRuleStitchingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields, which matches onFieldChange always returning false. Each
        // cast takes its slot from sViewsWithIds, for example slot 2 is the id degreseekbar and
        // slot 9 is ll_fillet.
        super(bindingComponent, root, 0
            , (com.lorbemex.stitching.customize.DegreeSeekBar) bindings[2]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[7]
            , (com.xiaopo.flying.puzzle.SquarePuzzleView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag after mapBindings has read it to find the view.
        this.mboundView0.setTag(null);
        // Records this binding on the root view, which lets later bind calls on that view return
        // this instance.
        setRootTag(root);
        // Marks the binding dirty and schedules a first bind pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is defined, so one bit stands for all pending work.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag counts as pending, including the all-ones starting value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
            // Returns true for any variableId and does not store the value.
            return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so changes never ask for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing in one locked step leaves hasPendingBindings false after the
            // pass; no expressions depend on the flags.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
