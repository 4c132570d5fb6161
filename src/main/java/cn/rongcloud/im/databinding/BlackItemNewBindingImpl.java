/*
 * Fills one blacklist row from a GetBlackListResponse. setData stores the item, sets dirty bit 0x1
 * and requests a rebind, and executeBindings then writes the user's name and portrait into the
 * row's two content views. Only the plain data variable is bound and no observable is registered,
 * so only setData or invalidateAll causes an update.
 */
package cn.rongcloud.im.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.rongcloud.im.BR;

public class BlackItemNewBindingImpl extends BlackItemNewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each of the three views is reached through a binding tag, so no id lookup table is
        // needed.
        sViewsWithIds = null;
    }

    public BlackItemNewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are three slots: 0 is the root LinearLayout, 1 the portrait image and 2 the name
        // text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private BlackItemNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no local field slots, because the row observes no LiveData or observable
        // fields.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (cn.rongcloud.im.server.widget.SelectableRoundedImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            );
        this.blackname.setTag(null);
        this.blackuri.setTag(null);
        this.llItem.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 forces a full bind and bit 0x1 is set by setData; both fall in the 0x3
                // mask that executeBindings tests.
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
        // Other ids return false.
        if (BR.data == variableId) {
            setData((cn.rongcloud.im.server.response.GetBlackListResponse) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable cn.rongcloud.im.server.response.GetBlackListResponse Data) {
        this.mData = Data;
        synchronized(this) {
            // This marks the item as changed; notifyPropertyChanged then informs listeners, and
            // requestRebind schedules executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observable slots, no field change ever requests a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and cleared under the lock, so a setData during binding queues
            // another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cn.rongcloud.im.server.response.UserInfoEntity dataUserInfo = null;
        java.lang.String dataUserInfoGetNicknameOrDisplayName = null;
        java.lang.String dataUserInfoPortraitUri = null;
        java.lang.String blacknameAndroidStringEmptyStringDataUserInfoGetNicknameOrDisplayName = null;
        cn.rongcloud.im.server.response.GetBlackListResponse data = mData;
        boolean dataUserInfoGetNicknameOrDisplayNameJavaLangObjectNull = false;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null item or a null userInfo leaves both name and portrait null.
                if (data != null) {
                    // read data.userInfo
                    dataUserInfo = data.userInfo;
                }


                if (dataUserInfo != null) {
                    // read data.userInfo.nicknameOrDisplayName
                    dataUserInfoGetNicknameOrDisplayName = dataUserInfo.getNicknameOrDisplayName();
                    // read data.userInfo.portraitUri
                    dataUserInfoPortraitUri = dataUserInfo.portraitUri;
                }
                // read data.userInfo.nicknameOrDisplayName == null
                dataUserInfoGetNicknameOrDisplayNameJavaLangObjectNull = (dataUserInfoGetNicknameOrDisplayName) == (null);
            // Bits 0x8 and 0x4 record the branch on the local copy only; the view writes test 0x3.
            if((dirtyFlags & 0x3L) != 0) {
                if(dataUserInfoGetNicknameOrDisplayNameJavaLangObjectNull) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }

                // read data.userInfo.nicknameOrDisplayName == null ? "" : data.userInfo.nicknameOrDisplayName
                blacknameAndroidStringEmptyStringDataUserInfoGetNicknameOrDisplayName = ((dataUserInfoGetNicknameOrDisplayNameJavaLangObjectNull) ? ("")
                    : (dataUserInfoGetNicknameOrDisplayName));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.blackname, blacknameAndroidStringEmptyStringDataUserInfoGetNicknameOrDisplayName);
            // A null portrait URI is still handed to userImage, which then decides what the image
            // view shows.
            cn.rongcloud.im.utils.ImageViewAttrAdapter.userImage(this.blackuri, dataUserInfoPortraitUri);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
