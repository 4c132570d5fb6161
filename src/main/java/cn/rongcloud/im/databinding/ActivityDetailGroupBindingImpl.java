/*
 * Binds a GroupViewModel to the group detail screen by writing four LiveData strings into views:
 * the bulletin, name and member count go to three text items, and the head image goes to an image
 * view. All state lives in the mDirtyFlags bit set. Bits 1, 2, 4 and 8 mark each LiveData, 16
 * marks a new view model and 32 marks a full invalidation. setViewModel and the onChange handlers
 * only set bits and ask for a rebind. executeBindings later copies and clears the bits,
 * re-registers observers on the current LiveData, and updates only the views whose bits are set.
 * Every flag update outside the constructor holds the binding's own lock.
 */
package cn.rongcloud.im.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import cn.rongcloud.im.BR;
import cn.rongcloud.im.server.widget.CircleImageView;
import cn.rongcloud.im.ui.widget.switchbutton.SwitchButton;
import cn.rongcloud.im.utils.ImageViewAttrAdapter;
import cn.rongcloud.im.utils.SuperTextViewAttr;
import cn.rongcloud.im.viewmodel.GroupViewModel;

import com.allen.library.SuperTextView;
import com.chat.weiliao.R;

public class ActivityDetailGroupBindingImpl extends ActivityDetailGroupBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots 5 to 20 of the array built by mapBindings. Slot 0 is the root
     * ScrollView, and slots 1 to 4 are not in this table.
     */
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;
    @NonNull
    private final ScrollView mboundView0;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rv, 5);
        sViewsWithIds.put(cn.rongcloud.im.R.id.ll_group_port, 6);
        sViewsWithIds.put(cn.rongcloud.im.R.id.tv_group_url, 7);
        sViewsWithIds.put(cn.rongcloud.im.R.id.group_manager, 8);
        sViewsWithIds.put(cn.rongcloud.im.R.id.stv_join_list, 9);
        sViewsWithIds.put(cn.rongcloud.im.R.id.group_mute, 10);
        sViewsWithIds.put(cn.rongcloud.im.R.id.group_code, 11);
        sViewsWithIds.put(cn.rongcloud.im.R.id.ac_ll_search_chatting_records, 12);
        sViewsWithIds.put(cn.rongcloud.im.R.id.sw_group_notfaction, 13);
        sViewsWithIds.put(cn.rongcloud.im.R.id.sw_group_top, 14);
        sViewsWithIds.put(cn.rongcloud.im.R.id.ll_all_mute, 15);
        sViewsWithIds.put(cn.rongcloud.im.R.id.sw_group_all_mute, 16);
        sViewsWithIds.put(cn.rongcloud.im.R.id.tv_complaint, 17);
        sViewsWithIds.put(cn.rongcloud.im.R.id.group_clean, 18);
        sViewsWithIds.put(cn.rongcloud.im.R.id.group_quit, 19);
        sViewsWithIds.put(cn.rongcloud.im.R.id.group_dismiss, 20);
    }

    public ActivityDetailGroupBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 21 is the total number of slots, from 0 for the root up to 20.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }

    private ActivityDetailGroupBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 passed up is the number of observed LiveData slots, matching ids 0 to 3 in
        // updateLiveDataRegistration and onFieldChange. Each view is cast from a fixed slot, so a
        // layout change that alters a view's type or slot must be matched here.
        super(bindingComponent, root, 4, (SuperTextView) bindings[12], (SuperTextView) bindings[4], (SuperTextView) bindings[18], (SuperTextView) bindings[11], (TextView) bindings[20], (CircleImageView) bindings[3], (SuperTextView) bindings[8], (SuperTextView) bindings[1], (SuperTextView) bindings[10], (TextView) bindings[19], (LinearLayout) bindings[15], (SuperTextView) bindings[2], (LinearLayout) bindings[6], (RecyclerView) bindings[5], (SuperTextView) bindings[9], (SwitchButton) bindings[16], (SwitchButton) bindings[13], (SwitchButton) bindings[14], (SuperTextView) bindings[17], (SuperTextView) bindings[7]);
        this.mDirtyFlags = -1L;
        // Clears the marker tags by which these views and the root were located, now that they are
        // held in fields.
        this.groupAnnouncement.setTag(null);
        this.groupHeader.setTag(null);
        this.groupMemberSizeItem.setTag(null);
        this.llGroupName.setTag(null);
        this.mboundView0 = (ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so it can be looked up from the view later.
        setRootTag(root);
        // Replaces the -1 set above with bit 32, which every update mask in executeBindings
        // contains, so the first pass fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment rather than OR is enough, because masks 49, 50, 52 and 56 all contain 32,
            // so older bits add nothing.
            this.mDirtyFlags = 32L;
        }
        // Schedules executeBindings instead of running it here, so several changes before that
        // pass are handled together.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True from any change or invalidation until the executeBindings pass that clears the
        // flags.
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any other id is rejected so the caller can try another binding.
        if (BR.viewModel != variableId) {
            return false;
        }
        setViewModel((GroupViewModel) variable);
        return true;
    }

    @Override
    public void setViewModel(@Nullable GroupViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 16 makes executeBindings fetch all four LiveData from the new model and move the
            // observers off the old model's LiveData. With a null model the registrations are
            // dropped, the bulletin shows empty text and the other views get null.
            this.mDirtyFlags |= 16;
        }
        // Notifies property listeners of this binding that the viewModel variable changed, before
        // the rebind is requested.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 bulletin, 1 name, 2
        // member count, 3 head image. A true result means a rebind is needed.
        if (localFieldId == 0) {
            return onChangeViewModelGroupBulletin((MutableLiveData) object, fieldId);
        }
        if (localFieldId == 1) {
            return onChangeViewModelGroupName((MutableLiveData) object, fieldId);
        }
        if (localFieldId == 2) {
            return onChangeViewModelGroupMemberCount((MutableLiveData) object, fieldId);
        }
        // Slots outside 0 to 3 are not observed here and report no change.
        if (localFieldId != 3) {
            return false;
        }
        return onChangeViewModelGroupHeadImage((MutableLiveData) object, fieldId);
    }

    private boolean onChangeViewModelGroupBulletin(MutableLiveData<String> sender, int fieldId) {
        // LiveData observers report BR._all, so only that id marks the bulletin dirty (bit 1, mask
        // 49). Other ids return false and set nothing.
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeViewModelGroupName(MutableLiveData<String> sender, int fieldId) {
        // Same pattern as the bulletin handler: bit 2 feeds mask 50, so only the name view is
        // refreshed.
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    private boolean onChangeViewModelGroupMemberCount(MutableLiveData<String> sender, int fieldId) {
        // Bit 4 feeds mask 52, so only the member count item is refreshed.
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    private boolean onChangeViewModelGroupHeadImage(MutableLiveData<String> sender, int fieldId) {
        // Bit 8 feeds mask 56, so only the head image is reloaded.
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        boolean viewModelGroupBulletinGetValueJavaLangObjectNull;
        long dirtyFlags;
        MutableLiveData<String> groupBulletin;
        MutableLiveData<String> groupName;
        MutableLiveData<String> groupMemberCount;
        // Copies and clears the flags under the lock, then works on the copy. A change that
        // arrives during the pass sets fresh bits and causes another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        MutableLiveData<String> groupHeadImage = null;
        GroupViewModel vm = this.mViewModel;
        String vmGroupBulletinGetValue = null;
        String vmGroupNameGetValue = null;
        String vmGroupMemberCountGetValue = null;
        String vmGroupHeadImageGetValue = null;
        // 63 is the union of bits 1 to 32. Example: only the name changed, so dirtyFlags is 2. 2 &
        // 50 is non-zero, while 2 & 49, 2 & 52 and 2 & 56 are zero, so only the name is re-read
        // and only llGroupName is written.
        if ((63 & dirtyFlags) != 0) {
            if ((dirtyFlags & 49) != 0) {
                if (vm != null) {
                    groupBulletin = vm.getGroupBulletin();
                } else {
                    groupBulletin = null;
                }
                // Points observer slot 0 at the current model's bulletin LiveData, or drops it
                // when that is null, so data from a replaced model no longer triggers this
                // binding.
                updateLiveDataRegistration(0, groupBulletin);
                if (groupBulletin != null) {
                    vmGroupBulletinGetValue = groupBulletin.getValue();
                }
                viewModelGroupBulletinGetValueJavaLangObjectNull = vmGroupBulletinGetValue == null;
                if ((dirtyFlags & 49) != 0) {
                    if (viewModelGroupBulletinGetValueJavaLangObjectNull) {
                        dirtyFlags |= 128;
                    } else {
                        dirtyFlags |= 64;
                    }
                }
            } else {
                viewModelGroupBulletinGetValueJavaLangObjectNull = false;
            }
            if ((dirtyFlags & 50) != 0) {
                if (vm != null) {
                    groupName = vm.getGroupName();
                } else {
                    groupName = null;
                }
                updateLiveDataRegistration(1, groupName);
                if (groupName != null) {
                    vmGroupNameGetValue = groupName.getValue();
                }
            }
            if ((dirtyFlags & 52) != 0) {
                if (vm != null) {
                    groupMemberCount = vm.getGroupMemberCount();
                } else {
                    groupMemberCount = null;
                }
                updateLiveDataRegistration(2, groupMemberCount);
                if (groupMemberCount != null) {
                    vmGroupMemberCountGetValue = groupMemberCount.getValue();
                }
            }
            if ((dirtyFlags & 56) != 0) {
                if (vm != null) {
                    groupHeadImage = vm.getGroupHeadImage();
                }
                updateLiveDataRegistration(3, groupHeadImage);
                if (groupHeadImage != null) {
                    vmGroupHeadImageGetValue = groupHeadImage.getValue();
                }
            }
        } else {
            viewModelGroupBulletinGetValueJavaLangObjectNull = false;
        }
        // A null bulletin becomes an empty string, while name, count and head image are passed on
        // even when null. Example: a new model with no bulletin value gives flags 16; 16 & 49 is
        // non-zero and the value is null, so the text is "".
        String vmGroupBulletinText = (dirtyFlags & 49) != 0 ? viewModelGroupBulletinGetValueJavaLangObjectNull ? "" : vmGroupBulletinGetValue : null;
        if ((49 & dirtyFlags) != 0) {
            SuperTextViewAttr.setDataBingRightText(this.groupAnnouncement, vmGroupBulletinText);
        }
        if ((dirtyFlags & 56) != 0) {
            ImageViewAttrAdapter.profileImage(this.groupHeader, vmGroupHeadImageGetValue);
        }
        if ((dirtyFlags & 52) != 0) {
            // The member count goes to the item's center text, while the bulletin and the name use
            // right text.
            SuperTextViewAttr.setDataCenterTextString(this.groupMemberSizeItem, vmGroupMemberCountGetValue);
        }
        if ((dirtyFlags & 50) != 0) {
            SuperTextViewAttr.setDataBingRightText(this.llGroupName, vmGroupNameGetValue);
        }
    }
}
