/*
 * Fills one user row from a UserInfoEntity: portraitUri goes to the head image through
 * ImageViewAttrAdapter.profileImage, and nickname goes to tvName. A null nickname becomes an empty
 * string. setData and invalidateAll each raise a bit in mDirtyFlags (0x1 and 0x2) and request a
 * rebind. executeBindings then copies and clears that mask under the object's lock, reads the
 * entity's public fields and updates both views.
 */
package cn.rongcloud.im.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.rongcloud.im.BR;
import cn.rongcloud.im.R;

public class ItemCustomerBindingImpl extends ItemCustomerBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // ll_item is looked up by id into slot 3; slots 0, 1 and 2 are the root, head image and
        // name, found through layout tags.
        sViewsWithIds.put(R.id.ll_item, 3);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemCustomerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemCustomerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Parameters follow the field order, so slots are passed as 1, 3, 2 rather than in index
        // order.
        super(bindingComponent, root, 0
            , (cn.rongcloud.im.server.widget.CircleImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // Tags are cleared only on the views found by tag; llItem, found by id, keeps its own.
        this.ivHead.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvName.setTag(null);
        setRootTag(root);
        // Runs a first bind so the row starts with an empty name and a null portrait rather than
        // layout placeholders.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the mask with 0x2; executeBindings treats it the same as a data change
                // through the 0x3 test.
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
        // Other ids are rejected.
        if (BR.data == variableId) {
            setData((cn.rongcloud.im.server.response.UserInfoEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable cn.rongcloud.im.server.response.UserInfoEntity Data) {
        this.mData = Data;
        synchronized(this) {
            // ORed so an invalidateAll bit that is still pending is not dropped.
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
        java.lang.String dataNicknameJavaLangObjectNullDataNickname = null;
        java.lang.String dataNickname = null;
        java.lang.String dataPortraitUri = null;
        cn.rongcloud.im.server.response.UserInfoEntity data = mData;
        boolean dataNicknameNull = false;

        // Example: setData with nickname "Ann" gives mask 0x1, so both views refresh and tvName
        // shows "Ann"; with null data both fields stay null, the portrait adapter gets null and
        // the name falls back to "".
        if ((dirtyFlags & 0x3L) != 0) {
                if (data != null) {
                    // read data.nickname
                    dataNickname = data.nickname;
                    // read data.portraitUri
                    dataPortraitUri = data.portraitUri;
                }


                // read data.nickname == null
                dataNicknameNull = (dataNickname) == null;
            if((dirtyFlags & 0x3L) != 0) {
                if(dataNicknameNull) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
        // A null nickname, from null data or a null field, is turned into "" so setText receives a
        // string rather than null.
        if((dirtyFlags & 0x3L) != 0) {
                if (dataNicknameNull) {
                    dataNicknameJavaLangObjectNullDataNickname = "";
                }
                else {
                    dataNicknameJavaLangObjectNullDataNickname = dataNickname;
                }
        }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            cn.rongcloud.im.utils.ImageViewAttrAdapter.profileImage(this.ivHead, dataPortraitUri);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, dataNicknameJavaLangObjectNullDataNickname);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
