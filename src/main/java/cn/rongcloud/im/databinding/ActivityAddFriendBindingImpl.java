/*
 * Binds the add-friend layout to a SearchViewModel, whose three LiveData fields feed the portrait,
 * nickname and username views. Bits of mDirtyFlags record what changed: 0x1 user entity, 0x2
 * username, 0x4 nickname, 0x8 a new view model, 0x10 full invalidation. executeBindings snapshots
 * and clears these bits, then refreshes only the views whose mask matches. LiveData observers sit
 * in local-field slots 0 to 2, so a value change reaches onFieldChange, sets its bit and schedules
 * another pass.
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
import androidx.lifecycle.MutableLiveData;

import cn.rongcloud.im.BR;
import cn.rongcloud.im.R;
import cn.rongcloud.im.server.response.UserInfoEntity;
import cn.rongcloud.im.server.widget.CircleImageView;
import cn.rongcloud.im.utils.ImageViewAttrAdapter;
import cn.rongcloud.im.viewmodel.SearchViewModel;

public class ActivityAddFriendBindingImpl extends ActivityAddFriendBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only tv_add is found by id, in slot 4; slots 1 to 3 hold views with binding expressions,
        // which mapBindings locates by their layout tags, and slot 0 is the root.
        sViewsWithIds.put(R.id.tv_add, 4);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public ActivityAddFriendBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots: root, head image, display name, nickname and the add button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityAddFriendBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 local fields, one per observed LiveData, matching the ids handled in onFieldChange.
        super(bindingComponent, root, 3
            , (TextView) bindings[4]
            , (TextView) bindings[2]
            , (CircleImageView) bindings[1]
            , (TextView) bindings[3]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the tags mapBindings used to find the root and the three bound views, now that
        // each is held in a field.
        this.mboundView0.setTag(null);
        this.tvDisplayName.setTag(null);
        this.tvHead.setTag(null);
        this.tvNickname.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is part of every refresh mask (0x19, 0x1a, 0x1c), so a full invalidation
                // refreshes all three views.
                mDirtyFlags = 0x10L;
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
        // Accepts only the viewModel variable; any other id returns false so callers can tell it
        // was not applied.
        if (BR.viewModel == variableId) {
            setViewModel((SearchViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable SearchViewModel ViewModel) {
        // The field is set before the flag so the next executeBindings reads the new model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x8 falls in all three masks, so swapping the model refreshes every view and
            // re-registers each LiveData observer.
            mDirtyFlags |= 0x8L;
        }
        // Tells property-change listeners on this binding that viewModel changed, before the
        // rebind is scheduled.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the updateLiveDataRegistration calls in executeBindings; returning
        // true asks the base class to rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelUserInfoEntity((MutableLiveData<UserInfoEntity>) object, fieldId);
            case 1 :
                return onChangeViewModelUsername((MutableLiveData<String>) object, fieldId);
            case 2 :
                return onChangeViewModelNickname((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }
    // fieldId 0 means any property of the observed object changed
    private boolean onChangeViewModelUserInfoEntity(MutableLiveData<UserInfoEntity> ViewModelUserInfoEntity, int fieldId) {
        // A change to the user entity LiveData sets 0x1, which only the portrait mask 0x19
        // includes.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUsername(MutableLiveData<String> ViewModelUsername, int fieldId) {
        // Username changes set 0x2, picked up only by the 0x1a mask that feeds tvNickname.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNickname(MutableLiveData<String> ViewModelNickname, int fieldId) {
        // Nickname changes set 0x4, picked up only by the 0x1c mask that feeds tvDisplayName.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and reset under the lock, so changes arriving during this pass set fresh bits
        // and cause another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once so every group below works from the same model, even if setViewModel runs
        // meanwhile.
        SearchViewModel viewModel = mViewModel;
        java.lang.String viewModelNicknameGetValue = null;
        java.lang.String viewModelNicknameJavaLangObjectNullViewModelNicknameGetValue = null;
        boolean viewModelNicknameJavaLangObjectNull = false;
        java.lang.String viewModelUserInfoEntityGetValuePortraitUri = null;
        UserInfoEntity viewModelUserInfoEntityGetValue = null;
        java.lang.String viewModelUsernameGetValue = null;
        boolean viewModelUsernameJavaLangObjectNull = false;
        java.lang.String viewModelUsernameJavaLangObjectNullViewModelUsernameGetValue = null;
        MutableLiveData<UserInfoEntity> viewModelUserInfoEntity = null;
        MutableLiveData<String> viewModelUsername = null;
        MutableLiveData<String> viewModelNickname = null;

        // 0x1f is the union of all five change bits; each inner block then tests its own mask.
        if ((dirtyFlags & 0x1fL) != 0) {

            // Example: after only a username change dirtyFlags is 0x2, so this 0x19 test fails and
            // the portrait is left as is.
            if ((dirtyFlags & 0x19L) != 0) {

                if (viewModel != null) {
                    // read viewModel.userInfoEntity
                    viewModelUserInfoEntity = viewModel.getUserInfoEntity();
                }
                // Re-registers slot 0 on the current LiveData, or drops the observer when the
                // model or its LiveData is null.
                updateLiveDataRegistration(0, viewModelUserInfoEntity);


                if (viewModelUserInfoEntity != null) {
                    // read viewModel.userInfoEntity.getValue()
                    viewModelUserInfoEntityGetValue = viewModelUserInfoEntity.getValue();
                }


                // A null model, LiveData or value leaves the portrait URI null, and that null is
                // still passed to the image adapter below.
                if (viewModelUserInfoEntityGetValue != null) {
                    // read viewModel.userInfoEntity.getValue().portraitUri
                    viewModelUserInfoEntityGetValuePortraitUri = viewModelUserInfoEntityGetValue.portraitUri;
                }
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                if (viewModel != null) {
                    // read viewModel.username
                    viewModelUsername = viewModel.getUsername();
                }
                // Slot 1 tracks the username LiveData so its value changes call
                // onChangeViewModelUsername.
                updateLiveDataRegistration(1, viewModelUsername);


                if (viewModelUsername != null) {
                    // read viewModel.username.getValue()
                    viewModelUsernameGetValue = viewModelUsername.getValue();
                }


                // read viewModel.username.getValue() == null
                viewModelUsernameJavaLangObjectNull = (viewModelUsernameGetValue) == (null);
                // Records whether the username is null; a null value is later shown as an empty
                // string.
                if(viewModelUsernameJavaLangObjectNull) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                if (viewModel != null) {
                    // read viewModel.nickname
                    viewModelNickname = viewModel.getNickname();
                }
                // Slot 2 tracks the nickname LiveData the same way.
                updateLiveDataRegistration(2, viewModelNickname);


                if (viewModelNickname != null) {
                    // read viewModel.nickname.getValue()
                    viewModelNicknameGetValue = viewModelNickname.getValue();
                }


                // read viewModel.nickname.getValue() == null
                viewModelNicknameJavaLangObjectNull = (viewModelNicknameGetValue) == (null);
                if(viewModelNicknameJavaLangObjectNull) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
        }

        // A null nickname becomes empty text, so a LiveData holding null blanks tvDisplayName
        // instead of leaving the old text.
        if ((dirtyFlags & 0x1cL) != 0) {
                // read viewModel.nickname.getValue() == null ? "" : viewModel.nickname.getValue()
                viewModelNicknameJavaLangObjectNullViewModelNicknameGetValue = ((viewModelNicknameJavaLangObjectNull) ? ("") : (viewModelNicknameGetValue));
        }
        if ((dirtyFlags & 0x1aL) != 0) {
                // read viewModel.username.getValue() == null ? "" : viewModel.username.getValue()
                viewModelUsernameJavaLangObjectNullViewModelUsernameGetValue = ((viewModelUsernameJavaLangObjectNull) ? ("") : (viewModelUsernameGetValue));
        }
        // tvDisplayName shows the nickname, while tvNickname below shows the username.
        if ((dirtyFlags & 0x1cL) != 0) {
            TextViewBindingAdapter.setText(this.tvDisplayName, viewModelNicknameJavaLangObjectNullViewModelNicknameGetValue);
        }
        // The portrait goes through the project's image adapter rather than a plain ImageView
        // setter.
        if ((dirtyFlags & 0x19L) != 0) {
            ImageViewAttrAdapter.userImage(this.tvHead, viewModelUserInfoEntityGetValuePortraitUri);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            TextViewBindingAdapter.setText(this.tvNickname, viewModelUsernameJavaLangObjectNullViewModelUsernameGetValue);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
