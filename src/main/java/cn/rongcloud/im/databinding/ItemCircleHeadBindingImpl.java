/*
 * Binds one SearchItemEntity to a single circular image view. setData stores the entity and sets
 * bit 0x1, invalidateAll sets bit 0x2, and both ask the base class to schedule a rebind. When that
 * rebind runs, executeBindings takes and clears the flags under the instance lock. If either bit
 * is set, it passes the entity's portraitUri string to ImageViewAttrAdapter.profileImage, or null
 * when there is no entity.
 */
package cn.rongcloud.im.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.rongcloud.im.server.response.SearchItemEntity;
import cn.rongcloud.im.server.widget.CircleImageView;
import cn.rongcloud.im.utils.ImageViewAttrAdapter;

/**
 * Shows the SearchItemEntity's portrait on the root image view.
 */
public class ItemCircleHeadBindingImpl extends ItemCircleHeadBinding {

    /**
     * Both lookup tables stay null because the layout has no included layouts and no views found
     * by id alone, and mapBindings receives them as they are.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ItemCircleHeadBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 1 sizes the bindings array, and index 0 is the root image view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ItemCircleHeadBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (CircleImageView) bindings[0]
            );
        // The tag marked the view for mapBindings and is cleared once the view has been found.
        this.ivHead.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 asks for a full rebind. It replaces the flags rather than ORing into
                // them, so a pending 0x1 is dropped, but it would have passed the same 0x3 test
                // anyway.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only variable id 5 (data) is accepted. Any other id returns false and leaves the binding
        // untouched, and a value of the wrong type fails the cast.
        boolean variableSet = true;
        // 5 is the binding id of data
        if (5 == variableId) {
            setData((SearchItemEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable SearchItemEntity Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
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
        SearchItemEntity data = mData;
        java.lang.String dataPortraitUri = null;

        // Either bit leads to the same read, and with null data the adapter receives null.
        if ((dirtyFlags & 0x3L) != 0) {

                if (data != null) {
                    // read data.portraitUri
                    dataPortraitUri = data.portraitUri;
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            ImageViewAttrAdapter.profileImage(this.ivHead, dataPortraitUri);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
