/*
 * Concrete binding for activity_redpacket_detail that keeps five views in step with five LiveData
 * held by the BalanceViewModel: redPacketInfoResponse, redPacketLast, tip, redPacketTitle and
 * redPacketMoney. setBalanceViewModel and the five LiveData callbacks only set bits in
 * mDirtyFlags. executeBindings later copies and clears those bits, then re-reads and re-registers
 * each LiveData whose own bit, the view-model bit or the invalidate bit is set, and writes only
 * the views that depend on it. The info response drives the head image and the visibility of the
 * price and tip, which are shown only when member_open equals 1. Flag reads and writes happen
 * under a lock on this binding, while view updates happen outside it.
 */
package cn.rongcloud.im.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.rongcloud.im.BR;
import cn.rongcloud.im.R;

public class ActivityRedpacketDetailBindingImpl extends ActivityRedpacketDetailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Slots 6 to 12 come from these ids; slots 0 to 5 are the root and the expression-bound views,
     * found through their layout tags.
     */
    @NonNull
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.base_layout, 6);
        sViewsWithIds.put(R.id.layout_head, 7);
        sViewsWithIds.put(R.id.btn_left, 8);
        sViewsWithIds.put(R.id.tv_title, 9);
        sViewsWithIds.put(R.id.btn_right, 10);
        sViewsWithIds.put(R.id.refreshLayout, 11);
        sViewsWithIds.put(com.chat.weiliao.R.id.rv, 12);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityRedpacketDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the slot count, covering indices 0 to 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityRedpacketDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of LiveData slots, numbered 0 to 4 in onFieldChange and
        // updateLiveDataRegistration. Slots 1 to 5 of the view array hold ivHead,
        // tvRedpacketTitle, tvPrice, tvTip and tvNumAndTime.
        super(bindingComponent, root, 5
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (cn.rongcloud.im.server.widget.CircleImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[7]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[9]
            );
        // The expression-bound views have their locating tags cleared once the fields hold them.
        this.ivHead.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvNumAndTime.setTag(null);
        this.tvPrice.setTag(null);
        this.tvRedpacketTitle.setTag(null);
        this.tvTip.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial value with 0x80 and schedules the first pass. Every mask
        // tested in executeBindings contains 0x80, so that pass writes every bound view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 appears in 0xdf, 0xc1, 0xc2, 0xc4, 0xc8 and 0xd0, so all five LiveData are
                // read and registered.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, whether from a LiveData change, a new view model or invalidateAll,
            // counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only paramsInfo and balanceViewModel are accepted; other ids return false, and a value
        // of the wrong type fails at the cast.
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
     * Stores the value without touching mDirtyFlags. executeBindings never reads mParamsInfo, so
     * no view changes.
     */
    public void setParamsInfo(@Nullable cn.rongcloud.im.model.ParamsInfo ParamsInfo) {
        this.mParamsInfo = ParamsInfo;
    }
    /**
     * Bit 0x40 is in every LiveData mask, so the next pass re-reads all five LiveData from the new
     * view model and re-registers each slot on them. Example: with a null view model every getter
     * is skipped, all five slots are registered with null, the texts become null, the image gets a
     * null uri, and price and tip turn GONE.
     */
    public void setBalanceViewModel(@Nullable cn.rongcloud.im.viewmodel.BalanceViewModel BalanceViewModel) {
        this.mBalanceViewModel = BalanceViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.balanceViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The runtime calls this when a LiveData in a slot changes, and the slot number picks the
        // handler. A true result makes the base class request a rebind; unknown slots return
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeBalanceViewModelRedPacketInfoResponse((androidx.lifecycle.MutableLiveData<cn.rongcloud.im.server.response.RedPacketInfoResponse>) object, fieldId);
            case 1 :
                return onChangeBalanceViewModelRedPacketLast((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeBalanceViewModelTip((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeBalanceViewModelRedPacketTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeBalanceViewModelRedPacketMoney((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    // fieldId 0 means the whole object changed
    private boolean onChangeBalanceViewModelRedPacketInfoResponse(androidx.lifecycle.MutableLiveData<cn.rongcloud.im.server.response.RedPacketInfoResponse> BalanceViewModelRedPacketInfoResponse, int fieldId) {
        // Bit 0x1 makes the next pass refresh the head image and the price and tip visibility.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x2, so the next pass rewrites only tvNumAndTime.
     */
    private boolean onChangeBalanceViewModelRedPacketLast(androidx.lifecycle.MutableLiveData<java.lang.String> BalanceViewModelRedPacketLast, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x4, which matches mask 0xc4 and rewrites only tvTip's text; its visibility still waits
     * for a change under 0xc1.
     */
    private boolean onChangeBalanceViewModelTip(androidx.lifecycle.MutableLiveData<java.lang.String> BalanceViewModelTip, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x8, so the next pass rewrites only tvRedpacketTitle.
     */
    private boolean onChangeBalanceViewModelRedPacketTitle(androidx.lifecycle.MutableLiveData<java.lang.String> BalanceViewModelRedPacketTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x10, so tvPrice's text is rewritten while its visibility still comes from the info
     * response.
     */
    private boolean onChangeBalanceViewModelRedPacketMoney(androidx.lifecycle.MutableLiveData<java.lang.String> BalanceViewModelRedPacketMoney, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means changes that arrive during this pass mark a
        // fresh pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cn.rongcloud.im.viewmodel.BalanceViewModel balanceViewModel = mBalanceViewModel;
        // These locals default to null or 0. A null view model, null LiveData or null value
        // therefore leaves the texts null, the portrait uri null and member_open at 0.
        int balanceViewModelRedPacketInfoResponseMemberOpenVisibility = 0;
        java.lang.String balanceViewModelRedPacketLastValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> balanceViewModelRedPacketLast = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> balanceViewModelRedPacketTitle = null;
        java.lang.String balanceViewModelRedPacketMoneyValue = null;
        cn.rongcloud.im.server.response.RedPacketInfoResponse balanceViewModelRedPacketInfoResponseValue = null;
        java.lang.String balanceViewModelRedPacketInfoResponsePortraitUri = null;
        int balanceViewModelRedPacketInfoResponseMemberOpen = 0;
        boolean balanceViewModelRedPacketInfoResponseMemberOpenInt1 = false;
        java.lang.String balanceViewModelTipValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> balanceViewModelTip = null;
        java.lang.String balanceViewModelRedPacketTitleValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> balanceViewModelRedPacketMoney = null;
        androidx.lifecycle.MutableLiveData<cn.rongcloud.im.server.response.RedPacketInfoResponse> balanceViewModelRedPacketInfoResponse = null;

        // 0xdf is the union of the five source bits with 0x40 and 0x80; if none is set, no
        // LiveData is read.
        if ((dirtyFlags & 0xdfL) != 0) {


            // Example: after the info response changes, dirtyFlags is 0x1, and 0x1 & 0xc1 is
            // nonzero, so only this read block and the matching write block run.
            if ((dirtyFlags & 0xc1L) != 0) {

                    if (balanceViewModel != null) {
                        // read BalanceViewModel.redPacketInfoResponse
                        balanceViewModelRedPacketInfoResponse = balanceViewModel.getRedPacketInfoResponse();
                    }
                    // Registering on every matching pass keeps slot 0 tied to the current view
                    // model's LiveData; passing null clears the slot.
                    updateLiveDataRegistration(0, balanceViewModelRedPacketInfoResponse);


                    if (balanceViewModelRedPacketInfoResponse != null) {
                        // read BalanceViewModel.redPacketInfoResponse.getValue()
                        balanceViewModelRedPacketInfoResponseValue = balanceViewModelRedPacketInfoResponse.getValue();
                    }


                // A null response leaves member_open at 0 and the uri null, which hides price and
                // tip further down.
                if (balanceViewModelRedPacketInfoResponseValue != null) {
                    // read BalanceViewModel.redPacketInfoResponse.getValue().member_open
                    balanceViewModelRedPacketInfoResponseMemberOpen = balanceViewModelRedPacketInfoResponseValue.member_open;
                    // read BalanceViewModel.redPacketInfoResponse.getValue().portraitUri
                    balanceViewModelRedPacketInfoResponsePortraitUri = balanceViewModelRedPacketInfoResponseValue.portraitUri;
                }


                // read BalanceViewModel.redPacketInfoResponse.getValue().member_open == 1
                balanceViewModelRedPacketInfoResponseMemberOpenInt1 = (balanceViewModelRedPacketInfoResponseMemberOpen) == (1);
            // The 0x100 and 0x200 bits record which branch of member_open == 1 was taken, and they
            // are set only on the local copy. The visibility computed after this is VISIBLE for 1
            // and GONE for any other value.
            if((dirtyFlags & 0xc1L) != 0) {
                if(balanceViewModelRedPacketInfoResponseMemberOpenInt1) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }


                // read (BalanceViewModel.redPacketInfoResponse.getValue().member_open == 1) ? View.VISIBLE : View.GONE
                balanceViewModelRedPacketInfoResponseMemberOpenVisibility = ((balanceViewModelRedPacketInfoResponseMemberOpenInt1) ? (View.VISIBLE) : (View.GONE));
            }
            // Each remaining block follows the same pattern for its own slot: fetch the LiveData
            // from the view model, register it, then read its current value.
            if ((dirtyFlags & 0xc2L) != 0) {

                    if (balanceViewModel != null) {
                        // read BalanceViewModel.redPacketLast
                        balanceViewModelRedPacketLast = balanceViewModel.getRedPacketLast();
                    }
                    updateLiveDataRegistration(1, balanceViewModelRedPacketLast);


                    if (balanceViewModelRedPacketLast != null) {
                        // read BalanceViewModel.redPacketLast.getValue()
                        balanceViewModelRedPacketLastValue = balanceViewModelRedPacketLast.getValue();
                    }
                }
            if ((dirtyFlags & 0xc4L) != 0) {

                    if (balanceViewModel != null) {
                        // read BalanceViewModel.tip
                        balanceViewModelTip = balanceViewModel.getTip();
                    }
                    updateLiveDataRegistration(2, balanceViewModelTip);


                    if (balanceViewModelTip != null) {
                        // read BalanceViewModel.tip.getValue()
                        balanceViewModelTipValue = balanceViewModelTip.getValue();
                    }
                }
            if ((dirtyFlags & 0xc8L) != 0) {

                    if (balanceViewModel != null) {
                        // read BalanceViewModel.redPacketTitle
                        balanceViewModelRedPacketTitle = balanceViewModel.getRedPacketTitle();
                    }
                    updateLiveDataRegistration(3, balanceViewModelRedPacketTitle);


                    if (balanceViewModelRedPacketTitle != null) {
                        // read BalanceViewModel.redPacketTitle.getValue()
                        balanceViewModelRedPacketTitleValue = balanceViewModelRedPacketTitle.getValue();
                    }
                }
            if ((dirtyFlags & 0xd0L) != 0) {

                    if (balanceViewModel != null) {
                        // read BalanceViewModel.redPacketMoney
                        balanceViewModelRedPacketMoney = balanceViewModel.getRedPacketMoney();
                    }
                    // Slot 4 holds redPacketMoney, whose value feeds tvPrice's text in the 0xd0
                    // write block.
                    updateLiveDataRegistration(4, balanceViewModelRedPacketMoney);


                    if (balanceViewModelRedPacketMoney != null) {
                        // read BalanceViewModel.redPacketMoney.getValue()
                        balanceViewModelRedPacketMoneyValue = balanceViewModelRedPacketMoney.getValue();
                    }
                }
        }
        // Image and visibility are written together because both depend only on the info response.
        // Example: member_open 1 makes tvPrice and tvTip VISIBLE, while any other value or a null
        // response makes both GONE.
        if ((dirtyFlags & 0xc1L) != 0) {
            cn.rongcloud.im.utils.ImageViewAttrAdapter.userImage(this.ivHead, balanceViewModelRedPacketInfoResponsePortraitUri);
            this.tvPrice.setVisibility(balanceViewModelRedPacketInfoResponseMemberOpenVisibility);
            this.tvTip.setVisibility(balanceViewModelRedPacketInfoResponseMemberOpenVisibility);
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNumAndTime, balanceViewModelRedPacketLastValue);
        }
        // tvPrice's text and visibility come from different bits, so a money change alone updates
        // the text without touching visibility.
        if ((dirtyFlags & 0xd0L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPrice, balanceViewModelRedPacketMoneyValue);
        }
        if ((dirtyFlags & 0xc8L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRedpacketTitle, balanceViewModelRedPacketTitleValue);
        }
        // tvTip behaves the same way: the tip bit 0x4 rewrites its text, and its visibility stays
        // as the info response last set it.
        if ((dirtyFlags & 0xc4L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTip, balanceViewModelTipValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: balanceViewModel.redPacketInfoResponse
        0x2L: balanceViewModel.redPacketLast
        0x4L: balanceViewModel.tip
        0x8L: balanceViewModel.redPacketTitle
        0x10L: balanceViewModel.redPacketMoney
        0x40L: balanceViewModel
        0x80L: invalidate all
        0x100L: balanceViewModel.redPacketInfoResponse.member_open == 1 is false
        0x200L: balanceViewModel.redPacketInfoResponse.member_open == 1 is true
    flag mapping end*/
}
