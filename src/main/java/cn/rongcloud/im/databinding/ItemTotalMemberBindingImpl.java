/*
 * Shows one GroupMember in a member row. The row has a display name, a role label shown only when
 * GroupRole.isManager is true for the member's role, a mute icon, and an offline icon with offline
 * text. setData stores the member, sets dirty bit 0x1 and schedules a rebind. executeBindings then
 * derives visibility and text values from the member and writes five views in one pass.
 * mDirtyFlags is the shared state, and it is read and changed only under the object's lock.
 */
package cn.rongcloud.im.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.rongcloud.im.BR;
import cn.rongcloud.im.R;

public class ItemTotalMemberBindingImpl extends ItemTotalMemberBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only the head image is mapped by id, to slot 6. It has no binding expression and
     * executeBindings never writes it. Slots 0 to 5 are located through binding tags.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.iv_head, 6);
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView2;

    public ItemTotalMemberBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots are used: the root ConstraintLayout at 0, five bound views at 1 to 5, and
        // the head image at 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemTotalMemberBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots map to fields as follows: 1 is ivOffline, 3 is tvUsername, 4 is tvOffline and 5 is
        // ivMute. Slot 2 has no base class handle and is kept below as mboundView2.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (cn.rongcloud.im.server.widget.CircleImageView) bindings[6]
            , (android.widget.ImageView) bindings[5]
            , (cn.rongcloud.im.server.widget.CircleImageView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        this.clItem.setTag(null);
        this.ivMute.setTag(null);
        this.ivOffline.setTag(null);
        // The role label is held only here. Its text and visibility are both written in
        // executeBindings.
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.tvOffline.setTag(null);
        this.tvUsername.setTag(null);
        setRootTag(root);
        // Overwrites the all-ones initial flags with 0x2 and schedules the first pass, so the row
        // gets a defined state even when no member is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        boolean variableSet = true;
        if (BR.data == variableId) {
            setData((cn.rongcloud.im.db.GroupMember) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable cn.rongcloud.im.db.GroupMember Data) {
        // mData is written before the lock is taken; only the dirty bit is guarded.
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // notifyPropertyChanged reaches listeners of BR.data, and requestRebind then defers the
        // view work to executeBindings.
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
        // Reads and clears the bits under one lock, so a setData arriving mid-pass sets 0x1 again
        // and gets its own pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int databeanOnlineStatus = 0;
        java.lang.String databeanOfflineStr = null;
        boolean databeanIsMuteEq1 = false;
        boolean groupRoleIsManager = false;
        int groupRoleIsManagerViewVISIBLEViewGONE = 0;
        boolean databeanOfflineStrNull = false;
        cn.rongcloud.im.db.GroupMember databean = mData;
        java.lang.String databeanShowDisplayName = null;
        int databeanRole = 0;
        java.lang.String groupRoleName = null;
        boolean databeanOnlineStatusEq1 = false;
        int databeanOnlineStatusEq1ViewVISIBLEViewGONE = 0;
        int databeanIsMuteEq1ViewVISIBLEViewGONE = 0;
        java.lang.String databeanOfflineStrNullEmptyDatabeanOfflineStr = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null member skips every read. That leaves onlineStatus and role at 0, isMute
                // false and both strings null. The derived values below are still computed from
                // those defaults: the offline text becomes "" and the offline icon, offline text
                // and mute icon are all GONE.
                if (databean != null) {
                    // read databean.onlineStatus
                    databeanOnlineStatus = databean.onlineStatus;
                    // read databean.offlineStr
                    databeanOfflineStr = databean.offlineStr;
                    // read databean.isMute == 1
                    databeanIsMuteEq1 = (databean.isMute) == (1);
                    // read databean.showDisplayName()
                    databeanShowDisplayName = databean.showDisplayName();
                    // read databean.role
                    databeanRole = databean.role;
                }


                // read databean.onlineStatus == 1
                databeanOnlineStatusEq1 = (databeanOnlineStatus) == (1);
                // read databean.offlineStr == null
                databeanOfflineStrNull = (databeanOfflineStr) == (null);
                // read GroupRole.isManager(databean.role)
                groupRoleIsManager = cn.rongcloud.im.constant.GroupRole.isManager(databeanRole);
                // read GroupRole.getName(databean.role)
                groupRoleName = cn.rongcloud.im.constant.GroupRole.getName(databeanRole);
            // Records in the local copy which side of each of the four conditions applies, using
            // the bit pairs in the flag table below. The view writes test only the mask 0x3.
            if((dirtyFlags & 0x3L) != 0) {
                if(databeanOnlineStatusEq1) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(databeanIsMuteEq1) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(databeanOfflineStrNull) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(groupRoleIsManager) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
                // read databean.onlineStatus == 1 ? View.VISIBLE : View.GONE
                databeanOnlineStatusEq1ViewVISIBLEViewGONE = ((databeanOnlineStatusEq1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read databean.isMute == 1 ? View.VISIBLE : View.GONE
                databeanIsMuteEq1ViewVISIBLEViewGONE = ((databeanIsMuteEq1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read GroupRole.isManager(databean.role) ? View.VISIBLE : View.GONE
                groupRoleIsManagerViewVISIBLEViewGONE = ((groupRoleIsManager) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read (databean.offlineStr == null) ? "" : databean.offlineStr
                databeanOfflineStrNullEmptyDatabeanOfflineStr = ((databeanOfflineStrNull) ? ("") : (databeanOfflineStr));
        }
        // Example: a member with onlineStatus 1, isMute 0 and offlineStr null shows the offline
        // icon and offline text as VISIBLE and the mute icon as GONE. The offline text reads "".
        if ((dirtyFlags & 0x3L) != 0) {

            // isMute must equal exactly 1 for the icon to show; 0 or any other value hides it.
            this.ivMute.setVisibility(databeanIsMuteEq1ViewVISIBLEViewGONE);
            // The offline icon and the offline text share one visibility value, so they are always
            // shown or hidden together.
            this.ivOffline.setVisibility(databeanOnlineStatusEq1ViewVISIBLEViewGONE);
            // The role name is written even for a non-manager role; the next line then sets the
            // label GONE.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, groupRoleName);
            this.mboundView2.setVisibility(groupRoleIsManagerViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvOffline, databeanOfflineStrNullEmptyDatabeanOfflineStr);
            this.tvOffline.setVisibility(databeanOnlineStatusEq1ViewVISIBLEViewGONE);
            // The name is written exactly as showDisplayName() returns it. For a null member it is
            // null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvUsername, databeanShowDisplayName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
        flag 2 (0x4L): GroupRole.isManager(databean.role) ? View.VISIBLE : View.GONE
        flag 3 (0x8L): GroupRole.isManager(databean.role) ? View.VISIBLE : View.GONE
        flag 4 (0x10L): databean.isMute == 1 ? View.VISIBLE : View.GONE
        flag 5 (0x20L): databean.isMute == 1 ? View.VISIBLE : View.GONE
        flag 6 (0x40L): databean.onlineStatus == 1 ? View.VISIBLE : View.GONE
        flag 7 (0x80L): databean.onlineStatus == 1 ? View.VISIBLE : View.GONE
        flag 8 (0x100L): (databean.offlineStr == null) ? "" : databean.offlineStr
        flag 9 (0x200L): (databean.offlineStr == null) ? "" : databean.offlineStr
    flag mapping end*/
}
