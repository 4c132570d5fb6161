/*
 * Binds the user detail screen's views to a UserDetailViewModel. Setting the view model, or a
 * change to its userInfoResponse LiveData, sets a bit in mDirtyFlags and requests a rebind.
 * executeBindings later reads those bits, pulls the current UserInfoEntity and writes the avatar,
 * display name, nickname, username and blacklist button text into the views. The view model
 * arrives through setVariable or setUserViewModel, and the LiveData is observed through local
 * field slot 0, which executeBindings re-registers on each pass. Flag reads and writes are wrapped
 * in synchronized(this), so a change arriving mid-bind leaves its bit set for the next pass.
 */
package cn.rongcloud.im.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.rongcloud.im.BR;
import cn.rongcloud.im.R;

public class ActivityUserDetailBindingImpl extends ActivityUserDetailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // This stays null because the layout includes no other binding layouts.
        sIncludes = null;
        // Views that have an id but are not found by a binding tag are mapped here to their slots
        // 6 to 11 in the bindings array, and mapBindings uses this table to place them.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_search_chat, 6);
        sViewsWithIds.put(R.id.sw_notification, 7);
        sViewsWithIds.put(R.id.sw_top, 8);
        sViewsWithIds.put(R.id.tv_complaint, 9);
        sViewsWithIds.put(com.chat.weiliao.R.id.tv_clean_chat_history, 10);
        sViewsWithIds.put(R.id.tv_del_friend, 11);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityUserDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The total slot count is 12: slot 0 is the root, slots 1 to 5 are the tagged views, and
        // slots 6 to 11 are the ids listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityUserDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable local field slots, used for the userInfoResponse
        // LiveData; the remaining arguments hand the views from their slots to the base class in
        // its parameter order.
        super(bindingComponent, root, 1
            , (cn.rongcloud.im.ui.widget.switchbutton.SwitchButton) bindings[7]
            , (cn.rongcloud.im.ui.widget.switchbutton.SwitchButton) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (com.allen.library.SuperTextView) bindings[10]
            , (com.allen.library.SuperTextView) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[2]
            , (cn.rongcloud.im.server.widget.CircleImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (com.allen.library.SuperTextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the tags removes the markers mapBindings used to find these views, so they no
        // longer carry binding data.
        this.mboundView0.setTag(null);
        this.tvAddBlack.setTag(null);
        this.tvDisplayName.setTag(null);
        this.tvHead.setTag(null);
        this.tvNickname.setTag(null);
        this.tvUsername.setTag(null);
        setRootTag(root);
        // This schedules the first full bind, so the views are filled even before any variable is
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This overwrites rather than ORs: 0x4 is the force-all bit, and since it lies
                // inside the 0x7 mask, every expression is recomputed on the next executeBindings.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // There are no child bindings, so pending work means any dirty bit not yet consumed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id is reported as not handled by returning false.
        if (BR.userViewModel == variableId) {
            setUserViewModel((cn.rongcloud.im.viewmodel.UserDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUserViewModel(@Nullable cn.rongcloud.im.viewmodel.UserDetailViewModel UserViewModel) {
        this.mUserViewModel = UserViewModel;
        synchronized(this) {
            // Bit 0x2 marks the view model itself as changed, so executeBindings re-reads its
            // LiveData and moves the slot-0 observer to it.
            mDirtyFlags |= 0x2L;
        }
        // Observers of this binding are told that userViewModel changed, and requestRebind then
        // schedules executeBindings.
        notifyPropertyChanged(BR.userViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only registered observable, and it holds the userInfoResponse
                // LiveData.
                return onChangeUserViewModelUserInfoResponse((androidx.lifecycle.MutableLiveData<cn.rongcloud.im.server.response.UserInfoEntity>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeUserViewModelUserInfoResponse(androidx.lifecycle.MutableLiveData<cn.rongcloud.im.server.response.UserInfoEntity> UserViewModelUserInfoResponse, int fieldId) {
        // Only BR._all marks bit 0x1, and returning true asks the base class to schedule a rebind.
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
            // The snapshot and the reset happen in one locked step, so a change that lands during
            // binding sets a fresh bit and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String userViewModelUserInfoResponseGetValuePortraitUri = null;
        java.lang.String displayName = null;
        java.lang.String userViewModelUserInfoResponseGetValueUsername = null;
        java.lang.String tvAddBlackText = null;
        cn.rongcloud.im.viewmodel.UserDetailViewModel userViewModel = mUserViewModel;
        java.lang.String userViewModelUserInfoResponseGetValueNickname = null;
        cn.rongcloud.im.server.response.UserInfoEntity userViewModelUserInfoResponseGetValue = null;
        int userViewModelUserInfoResponseGetValueIsInBlacklist = 0;
        java.lang.String userViewModelUserInfoResponseGetValueDisplayName = null;
        androidx.lifecycle.MutableLiveData<cn.rongcloud.im.server.response.UserInfoEntity> userViewModelUserInfoResponse = null;
        boolean notInBlacklist = false;
        int displayNameLength = 0;
        java.lang.String userViewModelUserInfoResponseGetValueUsernameText = null;
        java.lang.String userViewModelUserInfoResponseGetValueNicknameText = null;
        boolean displayNameNotEmpty = false;
        int displayNameViewVISIBLEViewGONE = 0;

        // Any of the three change bits (0x1 for the LiveData value, 0x2 for the view model, 0x4
        // for a full refresh) recomputes every value; this block closes only after
        // displayNameViewVISIBLEViewGONE is set.
        if ((dirtyFlags & 0x7L) != 0) {



                if (userViewModel != null) {
                    // read userViewModel.userInfoResponse
                    userViewModelUserInfoResponse = userViewModel.getUserInfoResponse();
                }
                // This runs even when the view model is null, so a null LiveData drops the
                // observer from the previous one, and a new LiveData is watched from here on.
                updateLiveDataRegistration(0, userViewModelUserInfoResponse);


                if (userViewModelUserInfoResponse != null) {
                    // read userViewModel.userInfoResponse.getValue()
                    userViewModelUserInfoResponseGetValue = userViewModelUserInfoResponse.getValue();
                }

                // With no entity, each field stays null and isInBlacklist stays 0: the labels
                // below become their prefix followed by the text null, and the button gets the
                // first of its two labels.
                if (userViewModelUserInfoResponseGetValue != null) {
                    // read userViewModel.userInfoResponse.getValue().portraitUri
                    userViewModelUserInfoResponseGetValuePortraitUri = userViewModelUserInfoResponseGetValue.portraitUri;
                    // read userViewModel.userInfoResponse.getValue().username
                    userViewModelUserInfoResponseGetValueUsername = userViewModelUserInfoResponseGetValue.username;
                    // read userViewModel.userInfoResponse.getValue().isInBlacklist
                    userViewModelUserInfoResponseGetValueIsInBlacklist = userViewModelUserInfoResponseGetValue.isInBlacklist;
                    // read userViewModel.userInfoResponse.getValue().displayName
                    userViewModelUserInfoResponseGetValueDisplayName = userViewModelUserInfoResponseGetValue.displayName;
                    // read userViewModel.userInfoResponse.getValue().nickname
                    userViewModelUserInfoResponseGetValueNickname = userViewModelUserInfoResponseGetValue.nickname;
                }
                // read ("用户名：") + (userViewModel.userInfoResponse.getValue().username)
                userViewModelUserInfoResponseGetValueUsernameText = ("用户名：") + (userViewModelUserInfoResponseGetValueUsername);
            // read userViewModel.userInfoResponse.getValue().isInBlacklist == 0
            notInBlacklist = (userViewModelUserInfoResponseGetValueIsInBlacklist) == (0);
            // read ("昵称：") + (userViewModel.userInfoResponse.getValue().nickname)
            userViewModelUserInfoResponseGetValueNicknameText = ("昵称：") + (userViewModelUserInfoResponseGetValueNickname);
        // Bits 0x10 and 0x8 record which blacklist branch was taken; they are set on the local
        // copy only, and the view writes below test just 0x7.
        if((dirtyFlags & 0x7L) != 0) {
            if(notInBlacklist) {
                    dirtyFlags |= 0x10L;
            }
            else {
                    dirtyFlags |= 0x8L;
            }
        }

            // read displayName.length(), treating a missing display name as empty
            displayNameLength = (userViewModelUserInfoResponseGetValueDisplayName) != null ? (userViewModelUserInfoResponseGetValueDisplayName).length() : 0;
            // read userViewModel.userInfoResponse.getValue().isInBlacklist == 0 ? "加入黑名单" : "移除黑名单"
            tvAddBlackText = notInBlacklist ? "加入黑名单" : "移除黑名单";
            // read displayName.length() > 0
            displayNameNotEmpty = (displayNameLength) > (0);

        // Bits 0x40/0x100 and 0x20/0x80 likewise record the display-name branch on the local copy
        // only.
        if((dirtyFlags & 0x7L) != 0) {
            if(displayNameNotEmpty) {
                    dirtyFlags |= 0x40L;
                    dirtyFlags |= 0x100L;
            }
            else {
                    dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x80L;
            }
        }
        // fall back to the nickname when there is no display name
        if(displayNameNotEmpty) {
            // For example, a displayName of "Amy" has length 3, so it is shown and the nickname
            // row is VISIBLE; an empty or null displayName gives length 0, so tvDisplayName shows
            // the nickname and the nickname row is GONE.
            displayName = userViewModelUserInfoResponseGetValueDisplayName;
        } else {
            displayName = userViewModelUserInfoResponseGetValueNickname;
        }
                displayNameViewVISIBLEViewGONE = displayNameNotEmpty ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        // Views are written only on a pass that saw a change bit; a rebind with no bit in 0x7
        // leaves them as they are.
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAddBlack, tvAddBlackText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDisplayName, displayName);
            // The portrait URI, which may be null, goes to ImageViewAttrAdapter.userImage rather
            // than being set on the view directly.
            cn.rongcloud.im.utils.ImageViewAttrAdapter.userImage(this.tvHead, userViewModelUserInfoResponseGetValuePortraitUri);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNickname, userViewModelUserInfoResponseGetValueNicknameText);
            // tvNickname carries the prefixed nickname and is hidden whenever the display name is
            // empty, because tvDisplayName already shows the nickname in that case.
            this.tvNickname.setVisibility(displayNameViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvUsername, userViewModelUserInfoResponseGetValueUsernameText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
