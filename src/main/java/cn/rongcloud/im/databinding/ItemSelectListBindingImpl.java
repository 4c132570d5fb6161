/*
 * Binds one SearchItemEntity to a list row holding a checkbox, a name label, a circular head image
 * and a letter label. setData or setVariable stores the entity, sets a dirty bit and schedules a
 * rebind. executeBindings later copies the entity's fields onto those views in one pass. The
 * shared state is the dirty bits in mDirtyFlags, and they are read and changed only under the
 * object's lock. Because of that lock, a change made while a pass is running causes another pass
 * rather than being lost.
 */
package cn.rongcloud.im.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.rongcloud.im.BR;
import cn.rongcloud.im.R;

public class ItemSelectListBindingImpl extends ItemSelectListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the layout ids of the two views with no binding expression to slots 5 and 6 of the
     * bindings array. Slots 0 to 4 are filled by mapBindings from the binding tags the library
     * places on bound views.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.dis_frienditem, 5);
        sViewsWithIds.put(R.id.btn_cancel_mute, 6);
    }

    public ItemSelectListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots are used: the root LinearLayout at 0, the four bound views at 1 to 4 and the
        // two id-mapped views at 5 and 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemSelectListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 observable local fields, so onFieldChange never has anything to react to. Each
        // cast must match the view type in the layout, or construction throws ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[6]
            , (android.widget.CheckBox) bindings[2]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (cn.rongcloud.im.server.widget.CircleImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            );
        // mapBindings has already used these binding tags to find the views, so clearing them
        // leaves each view's tag free. setRootTag then attaches this binding to the root.
        this.cbSelect.setTag(null);
        this.disFriendname.setTag(null);
        this.ivHead.setTag(null);
        this.llItem.setTag(null);
        this.tvLetter.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flag value with 0x2 and schedules the first pass, so the
        // views are filled even if setData is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-rebind bit. executeBindings tests the mask 0x3, so this bit on
                // its own makes it rewrite every bound view.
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
        // data is the only variable this layout accepts; any other id returns false.
        if (BR.data == variableId) {
            setData((cn.rongcloud.im.server.response.SearchItemEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable cn.rongcloud.im.server.response.SearchItemEntity Data) {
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
        // Reads and clears the bits in one locked step, so a setData that races with this pass
        // leaves its bit set for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String databeanName = null;
        boolean databeanIsCheck = false;
        java.lang.String databeanLetters = null;
        cn.rongcloud.im.server.response.SearchItemEntity databean = mData;
        java.lang.String databeanPortraitUri = null;
        boolean databeanNameNull = false;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null entity these reads are skipped. The checkbox then ends up unchecked,
                // the name becomes "", and the letter and portrait receive null.
                if (databean != null) {
                    // read databean.name
                    databeanName = databean.name;
                    // read databean.isCheck
                    databeanIsCheck = databean.isCheck;
                    // read databean.letters
                    databeanLetters = databean.letters;
                    // read databean.portraitUri
                    databeanPortraitUri = databean.portraitUri;
                }


                // read databean.name == null
                databeanNameNull = (databeanName) == (null);
            // Records in the local copy which side of the name null check applies: 0x8 when null
            // and 0x4 otherwise, as in the flag table below. The view writes that follow test only
            // the mask 0x3.
            if((dirtyFlags & 0x3L) != 0) {
                if(databeanNameNull) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
                // read (databean.name == null) ? "" : databean.name
                databeanName = ((databeanNameNull) ? ("") : (databeanName));
        }
        // Example: setData with name null and isCheck true sets bit 0x1, and 0x1 & 0x3 is nonzero.
        // So the checkbox is checked and the name label shows an empty string instead of null.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.cbSelect, databeanIsCheck);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.disFriendname, databeanName);
            // The portrait value, which may be null, is handed to
            // ImageViewAttrAdapter.profileImage together with the head view.
            cn.rongcloud.im.utils.ImageViewAttrAdapter.profileImage(this.ivHead, databeanPortraitUri);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLetter, databeanLetters);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
        flag 2 (0x4L): (databean.name == null) ? "" : databean.name
        flag 3 (0x8L): (databean.name == null) ? "" : databean.name
    flag mapping end*/
}
