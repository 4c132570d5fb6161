/*
 * Binds one GroupMember to a row whose root layout holds a circular portrait and a name text.
 * setData stores the member and sets bit 0x1, invalidateAll sets 0x2, and both request a rebind.
 * executeBindings snapshots and clears the flags under the lock, then reads getPortraitUri() and
 * showDisplayName(). It converts the Uri to a string only when the Uri is non-null, then hands
 * that string to profileImage and the name to the text view.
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
import androidx.databinding.adapters.TextViewBindingAdapter;

import cn.rongcloud.im.db.GroupMember;
import cn.rongcloud.im.server.widget.CircleImageView;
import cn.rongcloud.im.utils.ImageViewAttrAdapter;

/**
 * Shows a GroupMember: its portrait Uri as a string through ImageViewAttrAdapter.profileImage and
 * showDisplayName(). A member without portrait gets a null url, i.e. the placeholder.
 */
public class ItemGroupDetailMemberBindingImpl extends ItemGroupDetailMemberBinding {

    /**
     * Both tables are null because there are no included layouts and no id-only views.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public ItemGroupDetailMemberBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three tagged views: index 0 is the root layout, 1 the portrait and 2 the name.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemGroupDetailMemberBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (CircleImageView) bindings[1]
            , (TextView) bindings[2]
            );
        this.ivHead.setTag(null);
        // The root layout is kept privately and carries no bound value; its tag is cleared like
        // the others.
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 rather than ORing it means a full rebind absorbs any pending data
                // bit.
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
        // Only id 5 is handled, and any other id returns false.
        boolean variableSet = true;
        // 5 is the binding id of data
        if (5 == variableId) {
            setData((GroupMember) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable GroupMember Data) {
        this.mData = Data;
        // The bit is ORed under the lock, so a concurrent snapshot in executeBindings either
        // includes it or leaves it for the next pass.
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
        GroupMember data = mData;
        android.net.Uri dataPortraitUri = null;
        java.lang.String dataShowDisplayName = null;
        java.lang.String dataPortraitUriToString = null;

        // Bit 0x1 (new member) and bit 0x2 (full rebind) both lead to the same full read; there is
        // no partial update.
        if ((dirtyFlags & 0x3L) != 0) {

                if (data != null) {
                    // read data.portraitUri
                    dataPortraitUri = data.getPortraitUri();
                    // read data.showDisplayName()
                    dataShowDisplayName = data.showDisplayName();
                }


                // This guards toString() against a null Uri. A null member also reaches this point
                // with the string still null.
                if (dataPortraitUri != null) {
                    // read data.portraitUri.toString()
                    dataPortraitUriToString = dataPortraitUri.toString();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            ImageViewAttrAdapter.profileImage(this.ivHead, dataPortraitUriToString);
            // A null member gives a null name, which empties the text.
            TextViewBindingAdapter.setText(this.tvName, dataShowDisplayName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
