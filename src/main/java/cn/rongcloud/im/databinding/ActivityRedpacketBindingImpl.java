/*
 * Concrete binding for activity_redpacket. The constructor locates every view through mapBindings,
 * hands the views to the parent and clears the tags on the views in slots 0 to 3. It then calls
 * invalidateAll, which sets the single dirty bit 0x4 and schedules executeBindings. That pass
 * writes three texts built from string resources and the money unit returned by
 * ParamsInfo.getMoneyUnit(). The two variable setters only store their values and set no flag, and
 * onFieldChange observes nothing, so the texts are written again only after another invalidateAll.
 */
package cn.rongcloud.im.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.rongcloud.im.BR;
import cn.rongcloud.im.R;

public class ActivityRedpacketBindingImpl extends ActivityRedpacketBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the array that mapBindings fills. Slots 4 to 17 come from
     * these ids; slots 0 to 3 are the root and the expression-bound views, found through their
     * layout tags.
     */
    @NonNull
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.base_layout, 4);
        sViewsWithIds.put(R.id.layout_head, 5);
        sViewsWithIds.put(R.id.btn_left, 6);
        sViewsWithIds.put(R.id.tv_title, 7);
        sViewsWithIds.put(R.id.btn_right, 8);
        sViewsWithIds.put(R.id.ll_info, 9);
        sViewsWithIds.put(R.id.tv_total_text, 10);
        sViewsWithIds.put(R.id.et_price, 11);
        sViewsWithIds.put(R.id.et_count, 12);
        sViewsWithIds.put(R.id.et_text, 13);
        sViewsWithIds.put(R.id.ll_type, 14);
        sViewsWithIds.put(R.id.rv_redpacket, 15);
        sViewsWithIds.put(R.id.iv_psq, 16);
        sViewsWithIds.put(R.id.tv_psq, 17);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;

    public ActivityRedpacketBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 is the array size, one slot for each index from 0 to 17.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    /**
     * Slot numbers must match sViewsWithIds and the layout tags. For example, btnCreate is slot 3
     * and tvTypeText is slot 2, which is why they appear out of index order below. A local field
     * count of 0 means no observable is ever registered.
     */
    private ActivityRedpacketBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.Button) bindings[3]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.EditText) bindings[12]
            , (android.widget.EditText) bindings[11]
            , (android.widget.EditText) bindings[13]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[2]
            );
        // The tags on the slot 0 to 3 views served only to locate them in mapBindings, so they are
        // cleared once the fields hold the views.
        this.btnCreate.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.tvTypeText.setTag(null);
        // Stores this binding on the root view so that a later bind on the same view can find it.
        setRootTag(root);
        // The field initializer left every bit set; invalidateAll narrows that to 0x4, the one bit
        // executeBindings checks, and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing is enough because executeBindings tests no other
                // bit.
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
        if (BR.paramsInfo == variableId) {
            setParamsInfo((cn.rongcloud.im.model.ParamsInfo) variable);
        }
        else if (BR.balanceViewModel == variableId) {
            setBalanceViewModel((cn.rongcloud.im.viewmodel.BalanceViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the value only. No dirty bit is set and no rebind is requested, so this alone changes
     * no view.
     */
    public void setParamsInfo(@Nullable cn.rongcloud.im.model.ParamsInfo ParamsInfo) {
        this.mParamsInfo = ParamsInfo;
    }
    public void setBalanceViewModel(@Nullable cn.rongcloud.im.viewmodel.BalanceViewModel BalanceViewModel) {
        this.mBalanceViewModel = BalanceViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and clearing the flags under the lock means a change that arrives during this
        // pass marks a new pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Example: the button shows the push_redpacket string followed by the unit, while
            // tvTypeText puts the unit first and the redpacket_type string after it.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnCreate, btnCreate.getResources().getString(R.string.push_redpacket) + cn.rongcloud.im.model.ParamsInfo.getMoneyUnit());
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, cn.rongcloud.im.model.ParamsInfo.getMoneyUnit());
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTypeText, cn.rongcloud.im.model.ParamsInfo.getMoneyUnit() + tvTypeText.getResources().getString(R.string.redpacket_type));
        }
    }
    // dirty flag; 0x4L means everything needs rebinding
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
