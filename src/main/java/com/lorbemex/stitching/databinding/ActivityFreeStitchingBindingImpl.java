/*
 * Fills the free stitching binding. mapBindings gathers the LinearLayout root and seven id-tagged
 * views into eight slots, and the constructor casts them into the parent's fields and links the
 * binding to the root. The layout declares no variables or observed fields, so binding only tracks
 * and clears a dirty flag.
 */
package com.lorbemex.stitching.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lorbemex.stitching.R;

public class ActivityFreeStitchingBindingImpl extends ActivityFreeStitchingBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The slot order here decides the casts below; slot 0 is the root, which is why
        // mapBindings is given 8.
        sViewsWithIds.put(R.id.rl_root, 1);
        sViewsWithIds.put(R.id.iv_priture, 2);
        sViewsWithIds.put(R.id.fab_back, 3);
        sViewsWithIds.put(R.id.fab_save, 4);
        sViewsWithIds.put(R.id.ll_add_picture, 5);
        sViewsWithIds.put(R.id.ll_updata_bac, 6);
        sViewsWithIds.put(R.id.ll_updata_color, 7);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityFreeStitchingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityFreeStitchingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passed in the parent's parameter order: the buttons from slots 3 and 4, the image from
        // 2, the three rows from 5 to 7, and rl_root from 1.
        super(bindingComponent, root, 0
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[3]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Sets only bit 0 and schedules a rebind; hasPendingBindings reports true until
        // executeBindings clears it.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
            // No variables exist here, so the id and the value are ignored.
            return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts as all ones until the constructor body resets it to 0x1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
