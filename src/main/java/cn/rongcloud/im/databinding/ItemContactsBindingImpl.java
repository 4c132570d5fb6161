/*
 * Fills one contacts row from a Conversation: its portrait URL goes into the round head image
 * through ImageViewAttrAdapter.profileImage, and its object name goes into the text view. Pending
 * work is tracked as a bitmask in mDirtyFlags, where setData sets 0x1 and invalidateAll sets 0x2.
 * Both then ask for a rebind. executeBindings later takes a snapshot of the mask and clears it
 * under the object's lock before it reads mData, so a change made during a bind is not lost.
 */
package cn.rongcloud.im.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.rongcloud.im.BR;

public class ItemContactsBindingImpl extends ItemContactsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.TextView mboundView2;

    public ItemContactsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and fills a 3-slot array from the layout's view tags: slot 0
        // is the root layout, 1 the head image, 2 the text view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemContactsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (cn.rongcloud.im.server.widget.CircleImageView) bindings[1]
            );
        // Clearing the tags removes the markers mapBindings relied on, leaving the views with no
        // binding tag.
        this.clItem.setTag(null);
        this.ivHead.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Forces a first bind, so a fresh row shows the current, still null, data instead of stale
        // layout content.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so only bit 0x2 remains; the 0x3 mask in
                // executeBindings treats it like a data change.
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
        // Any other id is not handled and false is returned.
        if (BR.data == variableId) {
            setData((io.rong.imlib.model.Conversation) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable io.rong.imlib.model.Conversation Data) {
        // The field is written before the flag is raised, so any bind that snapshots the flag
        // afterwards reads the new Conversation.
        this.mData = Data;
        synchronized(this) {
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
        java.lang.String dataPortraitUrl = null;
        io.rong.imlib.model.Conversation data = mData;
        java.lang.String dataObjectName = null;

        // Example: after setData the mask is 0x1, and 0x1 & 0x3 is non-zero, so both views
        // refresh; with a null Conversation both strings stay null and null is passed to the image
        // adapter and to setText.
        if ((dirtyFlags & 0x3L) != 0) {
                if (data != null) {
                    // read data.portraitUrl
                    dataPortraitUrl = data.getPortraitUrl();
                    // read data.objectName
                    dataObjectName = data.getObjectName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            cn.rongcloud.im.utils.ImageViewAttrAdapter.profileImage(this.ivHead, dataPortraitUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, dataObjectName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
