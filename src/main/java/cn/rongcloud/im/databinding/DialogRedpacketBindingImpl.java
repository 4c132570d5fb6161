package cn.rongcloud.im.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.rongcloud.im.R;
import cn.rongcloud.im.model.ParamsInfo;
import cn.rongcloud.im.server.widget.CircleImageView;

/**
 * No binding expressions: RedPakcetDialog fills the nine views itself, so they are all found by
 * id, and paramsInfo is only stored.
 */
public class DialogRedpacketBindingImpl extends DialogRedpacketBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each value is the view's slot in the bindings array (document order); slot 0 is the root.
        sViewsWithIds.put(R.id.iv_close, 1);
        sViewsWithIds.put(R.id.iv_head, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.ll_item, 4);
        sViewsWithIds.put(R.id.iv_open, 5);
        sViewsWithIds.put(R.id.iv_open2, 6);
        sViewsWithIds.put(R.id.tv_last_open, 7);
        sViewsWithIds.put(R.id.tv_timeout, 8);
        sViewsWithIds.put(R.id.tv_check, 9);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public DialogRedpacketBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: the root at 0 and the nine views at 1 to 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private DialogRedpacketBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order, not slot order. Each cast must match the
        // view type in the layout; for example, slot 2 is a CircleImageView.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (CircleImageView) bindings[2]
            , (ImageView) bindings[5]
            , (ImageView) bindings[6]
            , (LinearLayout) bindings[4]
            , (TextView) bindings[9]
            , (TextView) bindings[7]
            , (TextView) bindings[8]
            , (TextView) bindings[3]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the null flag. Invalidating does not mark paramsInfo (0x1) dirty, and no
                // expression reads it anyway.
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
        // 8 is the binding id of paramsInfo
        if (8 == variableId) {
            // The cast throws ClassCastException if the value for id 8 is not a ParamsInfo. Null
            // is accepted and stored as null.
            setParamsInfo((ParamsInfo) variable);
        }
        else {
            // Any other id returns false, telling the caller this layout declares no such
            // variable.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setParamsInfo(@Nullable ParamsInfo ParamsInfo) {
        // No expression reads paramsInfo, so setting it does not mark anything dirty.
        this.mParamsInfo = ParamsInfo;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Both flags are cleared and no view is updated.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): paramsInfo
        flag 1 (0x2L): null
    flag mapping end*/
}
