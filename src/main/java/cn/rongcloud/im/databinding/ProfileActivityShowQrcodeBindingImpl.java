/*
 * Connects the QR-code profile layout to its binding class. The constructor locates nine views,
 * the root plus the eight listed by id, hands the eight to the parent and schedules a first bind.
 * No view in this layout takes a value from a variable, so executeBindings only clears the dirty
 * flags. A view model passed to setVariable or setViewModel is just stored. Dirty flags are read
 * and written under the object's lock.
 */
package cn.rongcloud.im.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.rongcloud.im.BR;
import cn.rongcloud.im.R;
import cn.rongcloud.im.viewmodel.QrCodeViewModel;

public class ProfileActivityShowQrcodeBindingImpl extends ProfileActivityShowQrcodeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Maps each layout id to its slot in the bindings array; slot 0 is the root, so the ids
        // take slots 1 to 8 and mapBindings is given a size of 9.
        sViewsWithIds.put(R.id.profile_ll_qr_card_container, 1);
        sViewsWithIds.put(R.id.profile_rl_qr_card_info_container, 2);
        sViewsWithIds.put(R.id.profile_iv_card_info_portrait, 3);
        sViewsWithIds.put(R.id.profile_tv_qr_info_main, 4);
        sViewsWithIds.put(R.id.profile_tv_qr_info_sub, 5);
        sViewsWithIds.put(R.id.profile_iv_qr_code, 6);
        sViewsWithIds.put(R.id.profile_tv_qr_card_info_describe, 7);
        sViewsWithIds.put(R.id.profile_tv_qr_save_phone, 8);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;

    public ProfileActivityShowQrcodeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ProfileActivityShowQrcodeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed fields; nothing here is observed, so onFieldChange always
        // returns false. Each cast must match the view type in the layout, or construction fails
        // with a ClassCastException.
        super(bindingComponent, root, 0
            , (ImageView) bindings[3]
            , (ImageView) bindings[6]
            , (LinearLayout) bindings[1]
            , (RelativeLayout) bindings[2]
            , (TextView) bindings[7]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[8]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the root's own tag; setRootTag then attaches this binding to the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets bit 0x2 and requests a bind, so hasPendingBindings reports true until
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x2 is the only flag this binding uses and it
                // means rebind everything.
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
        // Any other id returns false so the caller knows it was not accepted.
        if (BR.viewModel == variableId) {
            setViewModel((QrCodeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stores the value; it sets no dirty bit and requests no rebind, since no view reads it.
     */
    @Override
    public void setViewModel(@Nullable QrCodeViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
