/*
 * Binds one friend request to a row of a portrait, a name, a message and a state text. setData
 * stores the UserInfoEntity and sets bit 0x1, invalidateAll sets 0x2, and both request a rebind.
 * executeBindings snapshots and clears the flags under the instance lock. When either bit is set,
 * it reads portraitUri, getNicknameOrDisplayName(), message and getFriendShipStr(), passing the
 * portrait to userImage and the other three values to the texts.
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

import cn.rongcloud.im.server.response.UserInfoEntity;
import cn.rongcloud.im.server.widget.CircleImageView;
import cn.rongcloud.im.utils.ImageViewAttrAdapter;

/**
 * Shows a UserInfoEntity friend request: portrait through ImageViewAttrAdapter.userImage, the
 * nickname (or display name), the request message and getFriendShipStr().
 */
public class ItemNewFriendBindingImpl extends ItemNewFriendBinding {

    /**
     * There are no included layouts and no id-only views, so both tables are null.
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

    public ItemNewFriendBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five tagged views: index 0 is the root layout, 1 the portrait, 2 the name, 3 the message
        // and 4 the state.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemNewFriendBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the superclass parameter order (portrait, message, name, state), not
        // the index order, so tvMessage takes index 3 and tvName index 2. Swapping them would show
        // each text in the other's view.
        super(bindingComponent, root, 0
            , (CircleImageView) bindings[1]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            , (TextView) bindings[4]
            );
        this.ivHead.setTag(null);
        // The root layout is held privately only so that its tag can be cleared.
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvMessage.setTag(null);
        this.tvName.setTag(null);
        this.tvState.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment means a full rebind absorbs any pending data bit.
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
        // Id 5 is the only variable, and other ids return false.
        boolean variableSet = true;
        // 5 is the binding id of data
        if (5 == variableId) {
            setData((UserInfoEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable UserInfoEntity Data) {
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
        UserInfoEntity data = mData;
        java.lang.String dataPortraitUri = null;
        java.lang.String dataNicknameOrDisplayName = null;
        java.lang.String dataMessage = null;
        java.lang.String dataFriendShipStr = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // With null data all four values stay null: the adapter gets a null portrait and
                // the three texts get null text.
                if (data != null) {
                    // read data.portraitUri
                    dataPortraitUri = data.portraitUri;
                    // read data.nicknameOrDisplayName
                    dataNicknameOrDisplayName = data.getNicknameOrDisplayName();
                    // read data.message
                    dataMessage = data.message;
                    // read data.friendShipStr
                    dataFriendShipStr = data.getFriendShipStr();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            ImageViewAttrAdapter.userImage(this.ivHead, dataPortraitUri);
            // Each text is written on every pass, whether the entity changed or a full rebind was
            // requested.
            TextViewBindingAdapter.setText(this.tvMessage, dataMessage);
            TextViewBindingAdapter.setText(this.tvName, dataNicknameOrDisplayName);
            TextViewBindingAdapter.setText(this.tvState, dataFriendShipStr);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
