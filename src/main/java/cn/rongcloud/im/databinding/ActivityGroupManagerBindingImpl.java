/*
 * Gives the group manager layout a concrete binding that only locates its six rows. The static map
 * assigns each row id a slot from 1 to 6 in the array that mapBindings fills, with the root
 * LinearLayout in slot 0. There are no variables or observed fields, so invalidateAll just sets a
 * pending flag. executeBindings clears it without updating any view.
 */
package cn.rongcloud.im.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.rongcloud.im.R;

public class ActivityGroupManagerBindingImpl extends ActivityGroupManagerBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These slot numbers are the indices the constructor reads, so a changed number here must
        // be changed there too.
        sViewsWithIds.put(R.id.stv_set_group_manager, 1);
        sViewsWithIds.put(R.id.stv_transfer, 2);
        sViewsWithIds.put(R.id.stv_join_list, 3);
        sViewsWithIds.put(R.id.stv_allow_chat, 4);
        sViewsWithIds.put(R.id.stv_join_confirm, 5);
        sViewsWithIds.put(R.id.stv_join_admin, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityGroupManagerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityGroupManagerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are reordered to the parent constructor's order: allow chat 4, join admin 6,
        // join confirm 5, join list 3, set manager 1, transfer 2.
        super(bindingComponent, root, 0
            , (com.allen.library.SuperTextView) bindings[4]
            , (com.allen.library.SuperTextView) bindings[6]
            , (com.allen.library.SuperTextView) bindings[5]
            , (com.allen.library.SuperTextView) bindings[3]
            , (com.allen.library.SuperTextView) bindings[1]
            , (com.allen.library.SuperTextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's binding tag, then attaches this binding to the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 0x1 only marks a pending rebind, and no view reads it.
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
        // Stores nothing and returns true for any variable id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clears the pending flag, so hasPendingBindings turns false.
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
