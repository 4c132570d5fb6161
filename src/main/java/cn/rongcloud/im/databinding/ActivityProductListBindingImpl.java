/*
 * Binds the list screen's balance label to the userBalance of the BalanceViewModel's
 * balanceListResponse LiveData, prefixed with a currency sign. It also writes a second label once,
 * from a string resource and ParamsInfo's money unit. Bits in mDirtyFlags record what changed: the
 * view model setter sets 0x2, the LiveData callback sets 0x1 and invalidateAll sets 0x8.
 * executeBindings takes and clears these bits under the lock and updates only the affected views.
 * The one LiveData is observed through slot 0 and is re-registered on every pass that reads it.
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

public class ActivityProductListBindingImpl extends ActivityProductListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Views found by id only; they get no binding expressions and are passed straight to the
        // base class fields.
        sViewsWithIds.put(R.id.refreshLayout, 3);
        sViewsWithIds.put(R.id.tv_empty, 4);
        sViewsWithIds.put(com.chat.weiliao.R.id.rv, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;


    public ActivityProductListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // A 6-slot array: the tagged bound views take indices 0 to 2 and the id-only views take 3
        // to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityProductListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observer slot, used for balanceListResponse.
        super(bindingComponent, root, 1
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.tvBalance.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is part of the 0xb mask and is also the only bit that writes mboundView2.
                // The label is therefore set only on a full invalidation, including the first pass
                // started by the constructor.
                mDirtyFlags = 0x8L;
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

    /**
     * Returns true for balanceViewModel and paramsInfo; any other id returns false and is ignored.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.balanceViewModel == variableId) {
            setBalanceViewModel((cn.rongcloud.im.viewmodel.BalanceViewModel) variable);
        }
        else if (BR.paramsInfo == variableId) {
            setParamsInfo((cn.rongcloud.im.model.ParamsInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setBalanceViewModel(@Nullable cn.rongcloud.im.viewmodel.BalanceViewModel BalanceViewModel) {
        this.mBalanceViewModel = BalanceViewModel;
        synchronized(this) {
            // Bit 0x2 makes the next pass re-read balanceListResponse and rewrite tvBalance, but
            // it leaves mboundView2 as it is.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.balanceViewModel);
        super.requestRebind();
    }
    /**
     * Only stores the field. executeBindings uses ParamsInfo only through the static getMoneyUnit,
     * so this value does not change what the views show.
     */
    public void setParamsInfo(@Nullable cn.rongcloud.im.model.ParamsInfo ParamsInfo) {
        this.mParamsInfo = ParamsInfo;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeBalanceViewModelBalanceListResponse((androidx.lifecycle.MutableLiveData<cn.rongcloud.im.server.response.BalanceListResponse>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBalanceViewModelBalanceListResponse(androidx.lifecycle.MutableLiveData<cn.rongcloud.im.server.response.BalanceListResponse> BalanceViewModelBalanceListResponse, int fieldId) {
        // A LiveData change arrives as BR._all and sets bit 0x1, which leads to re-reading the
        // response and rewriting tvBalance.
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
        java.lang.String balanceListResponseUserBalance = null;
        cn.rongcloud.im.server.response.BalanceListResponse balanceViewModelBalanceListResponseValue = null;
        boolean balanceTextIsNull = false;
        androidx.lifecycle.MutableLiveData<cn.rongcloud.im.server.response.BalanceListResponse> balanceViewModelBalanceListResponse = null;
        cn.rongcloud.im.viewmodel.BalanceViewModel balanceViewModel = mBalanceViewModel;
        java.lang.String balanceViewModelBalanceListResponseUserBalance = null;

        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing the flags under the lock lets a change made during this pass queue another
            // pass.
            mDirtyFlags = 0;
        }

        // 0xb is 0x1, 0x2 and 0x8 combined, so a response change, a new model or a full
        // invalidation each recompute the balance text.
        if ((dirtyFlags & 0xbL) != 0) {



                if (balanceViewModel != null) {
                    // read mBalanceViewModel.balanceListResponse
                    balanceViewModelBalanceListResponse = balanceViewModel.getBalanceListResponse();
                }
                // A null argument, as when the model is null, drops the slot-0 observer.
                updateLiveDataRegistration(0, balanceViewModelBalanceListResponse);


                if (balanceViewModelBalanceListResponse != null) {
                    // read mBalanceViewModel.balanceListResponse.value
                    balanceViewModelBalanceListResponseValue = balanceViewModelBalanceListResponse.getValue();
                }


                if (balanceViewModelBalanceListResponseValue != null) {
                    // read mBalanceViewModel.balanceListResponse.value.userBalance
                    balanceViewModelBalanceListResponseUserBalance = balanceViewModelBalanceListResponseValue.userBalance;
                }


                // read ("￥") + (mBalanceViewModel.balanceListResponse.value.userBalance)
                balanceViewModelBalanceListResponseUserBalance = ("￥") + (balanceViewModelBalanceListResponseUserBalance);


                // read (("￥") + (mBalanceViewModel.balanceListResponse.value.userBalance)) == null
                balanceTextIsNull = (balanceViewModelBalanceListResponseUserBalance) == null;
            if((dirtyFlags & 0xbL) != 0) {
                if(balanceTextIsNull) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
        }

        if ((dirtyFlags & 0xbL) != 0) {

            balanceListResponseUserBalance = balanceTextIsNull ? "" : balanceViewModelBalanceListResponseUserBalance;
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Joins the R.string.me text with the unit that ParamsInfo.getMoneyUnit returns at
            // bind time; a later change to the unit shows only after invalidateAll.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, this.mboundView2.getResources().getString(R.string.me) + cn.rongcloud.im.model.ParamsInfo.getMoneyUnit());
        }
        if ((dirtyFlags & 0xbL) != 0) {

            // Runs for any of the 0xb bits; for example, a new model alone (0x2) still rewrites
            // tvBalance.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBalance, balanceListResponseUserBalance);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): balanceViewModel.balanceListResponse
        flag 1 (0x2L): balanceViewModel
        flag 3 (0x8L): null
        flag 4 (0x10L): balance text != null
        flag 5 (0x20L): balance text == null
    flag mapping end*/
}
