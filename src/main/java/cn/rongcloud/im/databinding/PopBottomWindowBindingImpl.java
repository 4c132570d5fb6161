/*
 * Connects an inflated add-friend, create-group and scan menu to PopBottomWindowBinding.
 * mapBindings fills a four-slot array from the id table, and the private constructor hands slots 1
 * to 3 to the superclass as the three menu items. It then tags the root and calls invalidateAll,
 * whose flag executeBindings later clears. Every method that touches the flag holds this object's
 * lock.
 */
package cn.rongcloud.im.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.rongcloud.im.R;

/**
 * No binding expressions: slot 0 is the root and slots 1 to 3 are found by id, so
 * executeBindings only clears the dirty flag.
 */
public class PopBottomWindowBindingImpl extends PopBottomWindowBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Null because the menu includes no other layouts.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each value is the view's slot in the bindings array (document order).
        sViewsWithIds.put(R.id.tv_add_friend, 1);
        sViewsWithIds.put(R.id.tv_create_group, 2);
        sViewsWithIds.put(R.id.tv_scan, 3);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public PopBottomWindowBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 4 counts the root plus tv_add_friend, tv_create_group and tv_scan.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private PopBottomWindowBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order and parameter order match here: add friend, create group, scan.
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root so DataBindingUtil.getBinding(root) can find it.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * 0x1 is the only flag bit. requestRebind then schedules a pass that just clears it.
     */
    @Override
    public void invalidateAll() {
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
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Holds the lock so a concurrent hasPendingBindings sees either the old flag or 0.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
