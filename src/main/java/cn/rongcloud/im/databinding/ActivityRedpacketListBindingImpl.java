/*
 * Concrete binding for the red-packet list layout. It keeps a bit set of pending changes, filled
 * by setViewModel and by the two LiveData values it observes on the view model, and
 * executeBindings turns the collected bits into view updates. The constructor maps the inflated
 * views into a ten-slot array, clears their tags and marks a full rebind, so the first pass fills
 * every bound view. Later passes touch only the views whose sources changed: the text LiveData
 * drives tvUsername and the list response drives tvCount and tvNum. The avatar and money unit are
 * written only on a full rebind.
 */
package cn.rongcloud.im.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.rongcloud.im.BR;
import cn.rongcloud.im.R;

public class ActivityRedpacketListBindingImpl extends ActivityRedpacketListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives array slots 6 to 9 to views that have an id but no expression. Slots 0 to 5 hold the
     * root and the views with expressions.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.refreshLayout, 6);
        sViewsWithIds.put(R.id.ll_num, 7);
        sViewsWithIds.put(R.id.ll_count, 8);
        sViewsWithIds.put(com.chat.weiliao.R.id.rv, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView5;

    public ActivityRedpacketListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root once and returns a ten-element array indexed as described
        // above, which the private constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityRedpacketListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 2 as the local field count because two LiveData objects are observed: slot 0 for
        // the text and slot 1 for the list response, matching onFieldChange.
        super(bindingComponent, root, 2
            , (cn.rongcloud.im.server.widget.CircleImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[7]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.ivHead.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.tvCount.setTag(null);
        this.tvNum.setTag(null);
        this.tvUsername.setTag(null);
        // Stores this binding on the root so that DataBindingUtil can find it again. The
        // invalidateAll call then schedules the first full pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags rather than ORing into them, using the full-rebind bit 0x20
                // that every mask in executeBindings contains, so the next pass recomputes every
                // view.
                mDirtyFlags = 0x20L;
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
        // A false return tells the caller the variable does not belong to this layout.
        if (BR.paramsInfo == variableId) {
            setParamsInfo((cn.rongcloud.im.model.ParamsInfo) variable);
        }
        else if (BR.accountInfo == variableId) {
            setAccountInfo((cn.rongcloud.im.model.AccountInfo) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((cn.rongcloud.im.viewmodel.BalanceViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stores the value: no flag is set and no rebind is requested, and executeBindings reads
     * ParamsInfo through a static getter, not this field.
     */
    public void setParamsInfo(@Nullable cn.rongcloud.im.model.ParamsInfo ParamsInfo) {
        this.mParamsInfo = ParamsInfo;
    }
    /**
     * Likewise only stores the value; the avatar comes from a static AccountInfo getter on a full
     * rebind.
     */
    public void setAccountInfo(@Nullable cn.rongcloud.im.model.AccountInfo AccountInfo) {
        this.mAccountInfo = AccountInfo;
    }
    /**
     * Sets bit 0x10, which both the 0x31 and 0x32 masks contain. The next pass therefore re-reads
     * and re-registers both LiveData objects of the new model and rewrites tvUsername, tvCount and
     * tvNum, but not the avatar or money unit, which need 0x20.
     */
    public void setViewModel(@Nullable cn.rongcloud.im.viewmodel.BalanceViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration; any other id reports no
        // change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelRedPacketText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelRedPacketListResponse((androidx.lifecycle.MutableLiveData<cn.rongcloud.im.server.response.RedPacketListResponse>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelRedPacketText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelRedPacketText, int fieldId) {
        // Only a whole-value change (BR._all) sets bit 0x1. Returning true makes the base class
        // schedule a rebind, which rewrites only tvUsername because 0x1 falls in the 0x31 mask but
        // not in 0x32.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRedPacketListResponse(androidx.lifecycle.MutableLiveData<cn.rongcloud.im.server.response.RedPacketListResponse> ViewModelRedPacketListResponse, int fieldId) {
        // Bit 0x2 falls only in the 0x32 mask, so this change rewrites just tvCount and tvNum.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and zeroes the flags under the lock, so a change arriving while views are
        // being written sets fresh bits for the following pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelRedPacketTextGetValue = null;
        java.lang.String viewModelRedPacketListResponseTotalMoney = null;
        boolean viewModelRedPacketListResponseTotalMoneyNull = false;
        cn.rongcloud.im.viewmodel.BalanceViewModel viewModel = mViewModel;
        boolean viewModelRedPacketListResponseCountNull = false;
        cn.rongcloud.im.server.response.RedPacketListResponse viewModelRedPacketListResponseGetValue = null;
        java.lang.String viewModelRedPacketListResponseCount = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelRedPacketText = null;
        androidx.lifecycle.MutableLiveData<cn.rongcloud.im.server.response.RedPacketListResponse> viewModelRedPacketListResponse = null;
        java.lang.String accountHeadUrl = null;

        if ((dirtyFlags & 0x33L) != 0) {

            if ((dirtyFlags & 0x31L) != 0) {

                if (viewModel != null) {
                    // read viewModel.redPacketText
                    viewModelRedPacketText = viewModel.getRedPacketText();
                }
                // Runs even when the model is null, so a null value replaces whatever was
                // registered in slot 0 before.
                updateLiveDataRegistration(0, viewModelRedPacketText);


                if (viewModelRedPacketText != null) {
                    // read viewModel.redPacketText.getValue()
                    viewModelRedPacketTextGetValue = viewModelRedPacketText.getValue();
                }
            }
        }
        if ((dirtyFlags & 0x32L) != 0) {



                if (viewModel != null) {
                    // read viewModel.redPacketListResponse
                    viewModelRedPacketListResponse = viewModel.getRedPacketListResponse();
                }
                updateLiveDataRegistration(1, viewModelRedPacketListResponse);


                if (viewModelRedPacketListResponse != null) {
                    // read viewModel.redPacketListResponse.getValue()
                    viewModelRedPacketListResponseGetValue = viewModelRedPacketListResponse.getValue();
                }


                // A null model, null LiveData or null value leaves both strings null, which the
                // fallback below turns into "0".
                if (viewModelRedPacketListResponseGetValue != null) {
                    // read viewModel.redPacketListResponse.getValue().totalMoney
                    viewModelRedPacketListResponseTotalMoney = viewModelRedPacketListResponseGetValue.totalMoney;
                    // read viewModel.redPacketListResponse.getValue().count
                    viewModelRedPacketListResponseCount = viewModelRedPacketListResponseGetValue.count;
                }


                // read viewModel.redPacketListResponse.getValue().totalMoney == null
                viewModelRedPacketListResponseTotalMoneyNull = (viewModelRedPacketListResponseTotalMoney) == (null);
                // read viewModel.redPacketListResponse.getValue().count == null
                viewModelRedPacketListResponseCountNull = (viewModelRedPacketListResponseCount) == (null);
            if((dirtyFlags & 0x32L) != 0) {
                if(viewModelRedPacketListResponseTotalMoneyNull) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
            if((dirtyFlags & 0x32L) != 0) {
                if(viewModelRedPacketListResponseCountNull) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
        }

        // Example: a response with count "3" and totalMoney null shows 3 in tvNum and 0 in
        // tvCount; with no response at all, both show 0.
        if ((dirtyFlags & 0x32L) != 0) {
            // read viewModel.redPacketListResponse.getValue().totalMoney == null ? "0" : viewModel.redPacketListResponse.getValue().totalMoney
            viewModelRedPacketListResponseTotalMoney = ((viewModelRedPacketListResponseTotalMoneyNull) ? ("0") : (viewModelRedPacketListResponseTotalMoney));
            // read viewModel.redPacketListResponse.getValue().count == null ? "0" : viewModel.redPacketListResponse.getValue().count
            viewModelRedPacketListResponseCount = ((viewModelRedPacketListResponseCountNull) ? ("0") : (viewModelRedPacketListResponseCount));
        }
        // Runs only on a full rebind, such as the constructor's. The url comes from a static
        // getter rather than the bound AccountInfo variable, so setting that variable alone does
        // not change the image.
        if ((dirtyFlags & 0x20L) != 0) {


            // read AccountInfo.getAccountHead() == null
            boolean accountInfoGetAccountHeadNull = (cn.rongcloud.im.model.AccountInfo.getAccountHead()) == (null);
            // read AccountInfo.getAccountHead()
            java.lang.String accountInfoGetAccountHead = cn.rongcloud.im.model.AccountInfo.getAccountHead();
            // read AccountInfo.getAccountHead() == null ? null : AccountInfo.getAccountHead()
            // (userImage shows @drawable/default_useravatar for a null url)
            accountHeadUrl = ((accountInfoGetAccountHeadNull) ? (null) : (accountInfoGetAccountHead));
        }
        if ((dirtyFlags & 0x20L) != 0) {

            cn.rongcloud.im.utils.ImageViewAttrAdapter.userImage(this.ivHead, accountHeadUrl);
            // The money unit label also reads a static ParamsInfo getter and is refreshed only by
            // a full rebind.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, cn.rongcloud.im.model.ParamsInfo.getMoneyUnit());
        }
        if ((dirtyFlags & 0x32L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCount, viewModelRedPacketListResponseTotalMoney);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNum, viewModelRedPacketListResponseCount);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // Shows the model's red-packet text value. When the model or its LiveData is missing
            // the value is null, and the text is cleared.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvUsername, viewModelRedPacketTextGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: viewModel.redPacketText
        0x2L: viewModel.redPacketListResponse
        0x10L: viewModel
        0x20L: full rebind
    flag mapping end*/
}
