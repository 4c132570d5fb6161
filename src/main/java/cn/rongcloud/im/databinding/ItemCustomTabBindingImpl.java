/*
 * Shows one of two delete icons on ivDel: a pressed-style drawable when the bound
 * EmoticonListResponse has isCheck set, and the normal one otherwise. setData stores the value,
 * raises bit 0x1 in mDirtyFlags and asks for a rebind. invalidateAll does the same with bit 0x2.
 * executeBindings copies and clears the mask under the object's lock, then picks the drawable from
 * ivDel's resources and applies it. iv gets no value from the data.
 */
package cn.rongcloud.im.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.rongcloud.im.BR;
import cn.rongcloud.im.R;

public class ItemCustomTabBindingImpl extends ItemCustomTabBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // iv is found by its id and placed in slot 2; the root and ivDel come from layout tags in
        // slots 0 and 1.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv, 2);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemCustomTabBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemCustomTabBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order differs from the parameter order, since iv comes from slot 2 and ivDel
        // from slot 1, matching the id map above.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            );
        // Only the views found by tag have their tag cleared; iv, found by id, is left as is.
        this.ivDel.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Triggers the first bind so ivDel shows the unchecked icon before any data arrives.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the whole mask with 0x2, which the 0x3 test in executeBindings
                // accepts just like a data change.
                mDirtyFlags = 0x2L;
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Other ids return false.
        if (BR.data == variableId) {
            setData((cn.rongcloud.im.server.response.EmoticonListResponse) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable cn.rongcloud.im.server.response.EmoticonListResponse Data) {
        this.mData = Data;
        synchronized(this) {
            // ORed so that a pending invalidateAll bit is kept alongside the new data bit.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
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
        boolean dataIsCheck = false;
        cn.rongcloud.im.server.response.EmoticonListResponse data = mData;
        android.graphics.drawable.Drawable dataIsCheckIvDelAndroidDrawableIcDelEmoticonPIvDelAndroidDrawableIcDelEmoticonN = null;

        // Example: after setData with isCheck true the mask is 0x1, so ic_del_emoticon_p is
        // loaded; isCheck false, or null data, which leaves dataIsCheck false, loads
        // ic_del_emoticon_n.
        if ((dirtyFlags & 0x3L) != 0) {
                if (data != null) {
                    // read data.isCheck
                    dataIsCheck = data.isCheck;
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(dataIsCheck) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read dataIsCheck ? @drawable/ic_del_emoticon_p : @drawable/ic_del_emoticon_n
                dataIsCheckIvDelAndroidDrawableIcDelEmoticonPIvDelAndroidDrawableIcDelEmoticonN = dataIsCheck ? getDrawableFromResource(ivDel, R.drawable.ic_del_emoticon_p) : getDrawableFromResource(ivDel, R.drawable.ic_del_emoticon_n);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ivDel, dataIsCheckIvDelAndroidDrawableIcDelEmoticonPIvDelAndroidDrawableIcDelEmoticonN);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
