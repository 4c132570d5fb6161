/*
 * Fills a group member detail screen from the GroupMemberEntity held in the view model's
 * groupMemberResponse LiveData. A model change (bit 0x2), a LiveData change (0x1) or invalidateAll
 * (0x4) schedules executeBindings, which re-observes the LiveData, reads the member's fields and
 * derives texts and visibilities. Higher bits are set only on the local copy of the flags,
 * recording which branch each condition took. This way the memberId comparison with
 * AccountInfo.getAccountId() runs only when a later choice needs it. All results are written to
 * the avatar, name, nickname, mute and blacklist rows and the action buttons in one final block.
 */
package cn.rongcloud.im.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.rongcloud.im.BR;
import cn.rongcloud.im.R;

public class ActivityGroupUserDetailBindingImpl extends ActivityGroupUserDetailBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views listed here carry no bound expressions and are found by id into slots 9 to 12; the
        // bound views (slots 1 to 8) and the root (slot 0) are found by binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.group_info, 9);
        sViewsWithIds.put(R.id.tv_display_name, 10);
        sViewsWithIds.put(R.id.tv_remove, 11);
        sViewsWithIds.put(R.id.tv_complaint, 12);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityGroupUserDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 slots: 0 is the root, 1 to 8 are the bound views, and 9 to 12 are the id-mapped views
        // above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityGroupUserDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order must match the superclass parameter order, for example slot 9 is groupInfo,
        // slot 10 tvDisplayName and slot 12 tvComplaint; the 1 is the single observed LiveData.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[9]
            , (cn.rongcloud.im.server.widget.CircleImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[4]
            , (com.allen.library.SuperTextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (com.allen.library.SuperTextView) bindings[12]
            , (com.allen.library.SuperTextView) bindings[10]
            , (com.allen.library.SuperTextView) bindings[5]
            , (com.allen.library.SuperTextView) bindings[11]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        // Only views found by binding tag have their tag cleared; the id-mapped views keep theirs.
        this.ivUserHead.setTag(null);
        this.llBtn.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvAddBlack.setTag(null);
        this.tvAddFriend.setTag(null);
        this.tvChat.setTag(null);
        this.tvMute.setTag(null);
        this.tvUserDisplayName.setTag(null);
        this.tvUserNickName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with 0x4, which passes every 0x7 test in
                // executeBindings.
                mDirtyFlags = 0x4L;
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
        // Any other id returns false.
        if (BR.viewModel == variableId) {
            // The cast throws ClassCastException if some other type is passed under this id.
            setViewModel((cn.rongcloud.im.viewmodel.GroupUserDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable cn.rongcloud.im.viewmodel.GroupUserDetailViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x2 falls inside the 0x7 mask, so the next bind re-reads groupMemberResponse from
            // the new model.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the groupMemberResponse LiveData registered in executeBindings.
                return onChangeViewModelGroupMemberResponse((androidx.lifecycle.MutableLiveData<cn.rongcloud.im.server.response.GroupMemberEntity>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelGroupMemberResponse(androidx.lifecycle.MutableLiveData<cn.rongcloud.im.server.response.GroupMemberEntity> ViewModelGroupMemberResponse, int fieldId) {
        // Only a whole-object change (BR._all) marks 0x1 and asks the caller to rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and clearing under the lock lets changes made during this pass set fresh
            // bits for another pass.
            mDirtyFlags = 0;
        }
        // These defaults are what the views get when the model, LiveData or entity is null: zeros,
        // false and null strings.
        java.lang.String viewModelGroupMemberResponseGetName = null;
        int viewModelGroupMemberResponseDisplayNameLengthViewVISIBLEViewGONE = 0;
        java.lang.String viewModelGroupMemberResponseNickname = null;
        java.lang.String viewModelGroupMemberResponseDisplayName = null;
        java.lang.String viewModelGroupMemberResponsePortraitUri = null;
        cn.rongcloud.im.viewmodel.GroupUserDetailViewModel viewModel = mViewModel;
        int viewModelGroupMemberResponseDisplayNameLength = 0;
        boolean viewModelGroupMemberResponseMemberIdEqualsAccountIdGetAccountId = false;
        boolean viewModelGroupMemberResponseMemberIdNotEqualsAccountIdGetAccountId = false;
        int viewModelGroupMemberResponseShipStatusInt20ViewVISIBLEViewGONE = 0;
        java.lang.String viewModelGroupMemberResponseIsMutedInt0MuteText = null;
        int viewModelGroupMemberResponseShipStatus = 0;
        java.lang.String viewModelGroupMemberResponseInBlacklistInt0BlacklistText = null;
        java.lang.String viewModelGroupMemberResponseNicknameText = null;
        int viewModelGroupMemberResponseInBlacklist = 0;
        int viewModelGroupMemberResponseIsMuted = 0;
        int viewModelGroupMemberResponseIsDeleted = 0;
        androidx.lifecycle.MutableLiveData<cn.rongcloud.im.server.response.GroupMemberEntity> viewModelGroupMemberResponse = null;
        cn.rongcloud.im.server.response.GroupMemberEntity viewModelGroupMemberResponseGetValue = null;
        boolean viewModelGroupMemberResponseInBlacklistInt0 = false;
        boolean viewModelGroupMemberResponseShipStatusInt20 = false;
        boolean viewModelGroupMemberResponseIsMutedInt0 = false;
        boolean viewModelGroupMemberResponseIsDeletedInt0 = false;
        java.lang.String viewModelGroupMemberResponseMemberId = null;
        boolean showButtons = false;
        boolean hideAddFriend = false;
        int llBtnVisibility = 0;
        int tvAddFriendVisibility = 0;

        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    // read viewModel.groupMemberResponse
                    viewModelGroupMemberResponse = viewModel.getGroupMemberResponse();
                }
                // Passing null drops the observation of a previous model's LiveData.
                updateLiveDataRegistration(0, viewModelGroupMemberResponse);

                if (viewModelGroupMemberResponse != null) {
                    // read viewModel.groupMemberResponse.getValue()
                    viewModelGroupMemberResponseGetValue = viewModelGroupMemberResponse.getValue();
                }

                // With a null entity every int stays 0, so inBlacklist == 0, isMuted == 0 and
                // isDeleted == 0 all read true and shipStatus == 20 reads false.
                if (viewModelGroupMemberResponseGetValue != null) {
                    // read viewModel.groupMemberResponse.getValue().inBlacklist
                    viewModelGroupMemberResponseInBlacklist = viewModelGroupMemberResponseGetValue.inBlacklist;
                    // read viewModel.groupMemberResponse.getValue().nickname
                    viewModelGroupMemberResponseNickname = viewModelGroupMemberResponseGetValue.nickname;
                    // read viewModel.groupMemberResponse.getValue().portraitUri
                    viewModelGroupMemberResponsePortraitUri = viewModelGroupMemberResponseGetValue.portraitUri;
                    // read viewModel.groupMemberResponse.getValue().shipStatus
                    viewModelGroupMemberResponseShipStatus = viewModelGroupMemberResponseGetValue.shipStatus;
                    // read viewModel.groupMemberResponse.getValue().isMuted
                    viewModelGroupMemberResponseIsMuted = viewModelGroupMemberResponseGetValue.isMuted;
                    // read viewModel.groupMemberResponse.getValue().isDeleted
                    viewModelGroupMemberResponseIsDeleted = viewModelGroupMemberResponseGetValue.isDeleted;
                    // read viewModel.groupMemberResponse.getValue().getName()
                    viewModelGroupMemberResponseGetName = viewModelGroupMemberResponseGetValue.getName();
                    // read viewModel.groupMemberResponse.getValue().displayName
                    viewModelGroupMemberResponseDisplayName = viewModelGroupMemberResponseGetValue.displayName;
                }

                // read viewModel.groupMemberResponse.getValue().inBlacklist == 0
                viewModelGroupMemberResponseInBlacklistInt0 = (viewModelGroupMemberResponseInBlacklist) == (0);
                // read ("昵称：") + (viewModel.groupMemberResponse.getValue().nickname)
                viewModelGroupMemberResponseNicknameText = ("昵称：") + (viewModelGroupMemberResponseNickname);
                // read viewModel.groupMemberResponse.getValue().shipStatus == 20
                viewModelGroupMemberResponseShipStatusInt20 = (viewModelGroupMemberResponseShipStatus) == (20);
                // read viewModel.groupMemberResponse.getValue().isMuted == 0
                viewModelGroupMemberResponseIsMutedInt0 = (viewModelGroupMemberResponseIsMuted) == (0);
                // read viewModel.groupMemberResponse.getValue().isDeleted == 0
                viewModelGroupMemberResponseIsDeletedInt0 = (viewModelGroupMemberResponseIsDeleted) == (0);

            // These bits go only into the local dirtyFlags: 0x400/0x200 for inBlacklist == 0 or
            // not, 0x10|0x1000 versus 0x8|0x800 for shipStatus == 20 or not, 0x40000/0x20000 for
            // isMuted, and 0x40/0x20 for isDeleted; 0x800 and 0x20 later decide whether memberId
            // is compared.
            if(viewModelGroupMemberResponseInBlacklistInt0) {
                    dirtyFlags |= 0x400L;
            }
            else {
                    dirtyFlags |= 0x200L;
            }
            if(viewModelGroupMemberResponseShipStatusInt20) {
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x1000L;
            }
            else {
                    dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x800L;
            }
            if(viewModelGroupMemberResponseIsMutedInt0) {
                    dirtyFlags |= 0x40000L;
            }
            else {
                    dirtyFlags |= 0x20000L;
            }
            if(viewModelGroupMemberResponseIsDeletedInt0) {
                    dirtyFlags |= 0x40L;
            }
            else {
                    dirtyFlags |= 0x20L;
            }

                // read viewModel.groupMemberResponse.getValue().displayName.length()
                if (viewModelGroupMemberResponseDisplayName != null) {
                    // A null displayName leaves the length at 0, which hides tvUserNickName below.
                    viewModelGroupMemberResponseDisplayNameLength = viewModelGroupMemberResponseDisplayName.length();
                }
            // read (viewModelGroupMemberResponseInBlacklistInt0) ? ("加入黑名单") : ("移除黑名单")
            viewModelGroupMemberResponseInBlacklistInt0BlacklistText = ((viewModelGroupMemberResponseInBlacklistInt0) ? ("加入黑名单") : ("移除黑名单"));
            // read (viewModelGroupMemberResponseShipStatusInt20) ? (View.VISIBLE) : (View.GONE)
            viewModelGroupMemberResponseShipStatusInt20ViewVISIBLEViewGONE = ((viewModelGroupMemberResponseShipStatusInt20) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // read (viewModelGroupMemberResponseIsMutedInt0) ? ("禁止用户发言") : ("允许用户发言")
            viewModelGroupMemberResponseIsMutedInt0MuteText = ((viewModelGroupMemberResponseIsMutedInt0) ? ("禁止用户发言") : ("允许用户发言"));
            // 0x100/0x80 record whether displayName is non-empty; for example, displayName ""
            // gives length 0, bit 0x80 and View.GONE.
            if ((viewModelGroupMemberResponseDisplayNameLength) > (0)) {
                    dirtyFlags |= 0x100L;
            }
            else {
                    dirtyFlags |= 0x80L;
            }
            // read (viewModelGroupMemberResponseDisplayNameLength > 0) ? View.VISIBLE : View.GONE
            viewModelGroupMemberResponseDisplayNameLengthViewVISIBLEViewGONE = ((viewModelGroupMemberResponseDisplayNameLength) > (0)) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
        }
        // Needed when the member is deleted or not a friend (shipStatus != 20)
        if ((dirtyFlags & 0x820L) != 0) {

                // Reached only when 0x20 (isDeleted != 0) or 0x800 (shipStatus != 20) is set; if
                // neither is set, memberId is never read, and both ternaries below take their true
                // branch without using the comparisons.
                if (viewModelGroupMemberResponseGetValue != null) {
                    // read viewModel.groupMemberResponse.getValue().memberId
                    viewModelGroupMemberResponseMemberId = viewModelGroupMemberResponseGetValue.memberId;
                }

                // A null memberId leaves the equality false, so the member is treated as not the
                // current account.
                if (viewModelGroupMemberResponseMemberId != null) {
                    // read viewModel.groupMemberResponse.getValue().memberId.equals(AccountInfo.getAccountId())
                    viewModelGroupMemberResponseMemberIdEqualsAccountIdGetAccountId = viewModelGroupMemberResponseMemberId.equals(cn.rongcloud.im.model.AccountInfo.getAccountId());
                }
                // The negation is needed only for showButtons, which reads it when isDeleted != 0.
                if ((dirtyFlags & 0x20L) != 0) {
                    // read !viewModel.groupMemberResponse.getValue().memberId.equals(AccountInfo.getAccountId())
                    viewModelGroupMemberResponseMemberIdNotEqualsAccountIdGetAccountId = !viewModelGroupMemberResponseMemberIdEqualsAccountIdGetAccountId;
                }
        }
        // Example: shipStatus 10, isDeleted 1 and memberId equal to the account id give
        // showButtons false and hideAddFriend true, so llBtn and tvAddFriend are both GONE. With
        // shipStatus 20 and isDeleted 0 the id is not compared, llBtn is VISIBLE and tvAddFriend
        // GONE.
        if ((dirtyFlags & 0x7L) != 0) {

            // read (isDeleted == 0) ? true : !memberId.equals(AccountInfo.getAccountId())
            showButtons = ((viewModelGroupMemberResponseIsDeletedInt0) ? (true) : (viewModelGroupMemberResponseMemberIdNotEqualsAccountIdGetAccountId));
            // read (shipStatus == 20) ? true : memberId.equals(AccountInfo.getAccountId())
            hideAddFriend = ((viewModelGroupMemberResponseShipStatusInt20) ? (true) : (viewModelGroupMemberResponseMemberIdEqualsAccountIdGetAccountId));
            // 0x4000/0x2000 and 0x10000/0x8000 record these two outcomes in the local flags only.
            if(showButtons) {
                    dirtyFlags |= 0x4000L;
            }
            else {
                    dirtyFlags |= 0x2000L;
            }
            if(hideAddFriend) {
                    dirtyFlags |= 0x10000L;
            }
            else {
                    dirtyFlags |= 0x8000L;
            }
            // The sense is inverted: true hides the add-friend button.
            tvAddFriendVisibility = ((hideAddFriend) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            llBtnVisibility = ((showButtons) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        // Every view write sits under the same 0x7 mask, so any rebind rewrites all of them
        // together.
        if ((dirtyFlags & 0x7L) != 0) {

            // A null entity passes a null portraitUri to the project's image adapter.
            cn.rongcloud.im.utils.ImageViewAttrAdapter.userImage(this.ivUserHead, viewModelGroupMemberResponsePortraitUri);
            this.llBtn.setVisibility(llBtnVisibility);
            // tvAddBlack and tvChat share one visibility, shown only when shipStatus is 20.
            this.tvAddBlack.setVisibility(viewModelGroupMemberResponseShipStatusInt20ViewVISIBLEViewGONE);
            // The label is one of two fixed strings chosen by inBlacklist == 0, so a null entity
            // gets the inBlacklist == 0 label.
            cn.rongcloud.im.utils.SuperTextViewAttr.setDataLeftTextString(this.tvAddBlack, viewModelGroupMemberResponseInBlacklistInt0BlacklistText);
            this.tvAddFriend.setVisibility(tvAddFriendVisibility);
            this.tvChat.setVisibility(viewModelGroupMemberResponseShipStatusInt20ViewVISIBLEViewGONE);
            // Likewise one of two fixed strings, chosen by isMuted == 0.
            cn.rongcloud.im.utils.SuperTextViewAttr.setDataLeftTextString(this.tvMute, viewModelGroupMemberResponseIsMutedInt0MuteText);
            // The shown name comes from getName(), not from displayName; a null entity gives null
            // text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvUserDisplayName, viewModelGroupMemberResponseGetName);
            // The text is a fixed prefix joined with nickname, and Java string concatenation turns
            // a null nickname into the text "null".
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvUserNickName, viewModelGroupMemberResponseNicknameText);
            // Visibility follows the displayName length, not the nickname: the view is shown only
            // when displayName is non-empty.
            this.tvUserNickName.setVisibility(viewModelGroupMemberResponseDisplayNameLengthViewVISIBLEViewGONE);
        }
    }
    /**
     * All bits are set at first; the constructor's invalidateAll then replaces this with 0x4.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
