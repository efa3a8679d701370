/*
 * Binds the vertical-stitching layout. mapBindings fills six slots from the five ids in
 * sViewsWithIds plus the root RelativeLayout in slot 0. The private constructor casts each slot
 * and passes the three floating buttons, the image and the list to the parent. With no variables,
 * the remaining methods only set, test and clear one dirty flag under the object lock.
 */
package com.lorbemex.stitching.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lorbemex.stitching.R;

public class ActivityVerticalStitchingBindingImpl extends ActivityVerticalStitchingBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.recyclerview, 1);
        // The id name iv_iamge is used as it stands in the layout; changing the spelling here
        // alone would leave slot 2 unfilled.
        sViewsWithIds.put(R.id.iv_iamge, 2);
        sViewsWithIds.put(R.id.fab_back, 3);
        sViewsWithIds.put(R.id.fab_add, 4);
        sViewsWithIds.put(R.id.fab_save, 5);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityVerticalStitchingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the root plus the five listed ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityVerticalStitchingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Parent order is add, back, save, image, list, while the slots are list 1, image 2, back
        // 3, add 4, save 5. The three buttons share one type, so a wrong index would still
        // compile.
        super(bindingComponent, root, 0
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[4]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[3]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Queues a rebind; executeBindings resets it to 0.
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
     * All bits set at first so hasPendingBindings is true until the first pass.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
