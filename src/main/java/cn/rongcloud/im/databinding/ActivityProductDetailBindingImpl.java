/*
 * Binds the four LiveData values of a BalanceViewModel to the product detail views, and writes
 * user edits from three text views back into the matching LiveData. Changes are tracked as bits in
 * mDirtyFlags: the setter and the LiveData callbacks set bits and request a rebind.
 * executeBindings then takes and clears the flags under the lock, re-reads only the sources whose
 * bits are set, and updates only the views that depend on them. Each LiveData is observed in a
 * numbered slot, and onFieldChange maps that slot back to its bit. The text watchers that carry
 * edits back are attached only on a full invalidation.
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

public class ActivityProductDetailBindingImpl extends ActivityProductDetailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Gives the id-only views without binding expressions fixed indices 8 to 12 in the array
        // that mapBindings fills; the views with expressions take indices 0 to 7.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_num, 8);
        sViewsWithIds.put(R.id.tv_plus, 9);
        sViewsWithIds.put(R.id.tv_minus, 10);
        sViewsWithIds.put(R.id.et_remark, 11);
        sViewsWithIds.put(R.id.btn_apply, 12);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    /**
     * Bound views that have no id and are reached only through these fields: index 6 shows
     * productService and feeds edits back, and index 7 shows the product info.
     */
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener etNumandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs after etNum's text changes and copies the text into productNum. If the view model
        // or its productNum LiveData is null, the edit is dropped and the view keeps text that the
        // model does not hold.
        @Override
        public void onChange() {
            // Inverse of mBalanceViewModel.productNum.value
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etNum);
            // localize variables for thread safety
            // mBalanceViewModel
            cn.rongcloud.im.viewmodel.BalanceViewModel mBalanceViewModel = ActivityProductDetailBindingImpl.this.mBalanceViewModel;
            // mBalanceViewModel != null
            boolean mBalanceViewModelJavaLangObjectNull = false;
            // mBalanceViewModel.productNum
            androidx.lifecycle.MutableLiveData<java.lang.String> mBalanceViewModelProductNum = null;
            // mBalanceViewModel.productNum != null
            boolean mBalanceViewModelProductNumJavaLangObjectNull = false;



            mBalanceViewModelJavaLangObjectNull = (mBalanceViewModel) != (null);
            if (mBalanceViewModelJavaLangObjectNull) {


                mBalanceViewModelProductNum = mBalanceViewModel.getProductNum();

                mBalanceViewModelProductNumJavaLangObjectNull = (mBalanceViewModelProductNum) != (null);
                if (mBalanceViewModelProductNumJavaLangObjectNull) {




                    // With an active lifecycle owner, this notifies the binding's slot-2 observer,
                    // which sets bit 0x4 and schedules a pass that writes the value back into
                    // etNum.
                    mBalanceViewModelProductNum.setValue(callbackArg_0);
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener mboundView6androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // The same write-back for mboundView6 into productService; a null model or a null LiveData
        // drops the edit.
        @Override
        public void onChange() {
            // Inverse of mBalanceViewModel.productService.value
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView6);
            // localize variables for thread safety
            // mBalanceViewModel.productService
            androidx.lifecycle.MutableLiveData<java.lang.String> mBalanceViewModelProductService = null;
            // mBalanceViewModel.productService != null
            boolean mBalanceViewModelProductServiceJavaLangObjectNull = false;
            // mBalanceViewModel
            cn.rongcloud.im.viewmodel.BalanceViewModel mBalanceViewModel = ActivityProductDetailBindingImpl.this.mBalanceViewModel;
            // mBalanceViewModel != null
            boolean mBalanceViewModelJavaLangObjectNull = false;



            mBalanceViewModelJavaLangObjectNull = (mBalanceViewModel) != (null);
            if (mBalanceViewModelJavaLangObjectNull) {


                mBalanceViewModelProductService = mBalanceViewModel.getProductService();

                mBalanceViewModelProductServiceJavaLangObjectNull = (mBalanceViewModelProductService) != (null);
                if (mBalanceViewModelProductServiceJavaLangObjectNull) {




                    mBalanceViewModelProductService.setValue(callbackArg_0);
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener tvTotalPriceandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // The same write-back for tvTotalPrice into productTotalPrice. Any change to that view's
        // text, including one made by executeBindings itself, pushes the text into the LiveData.
        @Override
        public void onChange() {
            // Inverse of mBalanceViewModel.productTotalPrice.value
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(tvTotalPrice);
            // localize variables for thread safety
            // mBalanceViewModel.productTotalPrice != null
            boolean mBalanceViewModelProductTotalPriceJavaLangObjectNull = false;
            // mBalanceViewModel.productTotalPrice
            androidx.lifecycle.MutableLiveData<java.lang.String> mBalanceViewModelProductTotalPrice = null;
            // mBalanceViewModel
            cn.rongcloud.im.viewmodel.BalanceViewModel mBalanceViewModel = ActivityProductDetailBindingImpl.this.mBalanceViewModel;
            // mBalanceViewModel != null
            boolean mBalanceViewModelJavaLangObjectNull = false;



            mBalanceViewModelJavaLangObjectNull = (mBalanceViewModel) != (null);
            if (mBalanceViewModelJavaLangObjectNull) {


                mBalanceViewModelProductTotalPrice = mBalanceViewModel.getProductTotalPrice();

                mBalanceViewModelProductTotalPriceJavaLangObjectNull = (mBalanceViewModelProductTotalPrice) != (null);
                if (mBalanceViewModelProductTotalPriceJavaLangObjectNull) {




                    mBalanceViewModelProductTotalPrice.setValue(callbackArg_0);
                }
            }
        }
    };


    /**
     * mapBindings walks the inflated tree and fills a 13-slot array, using the layout tags or
     * sViewsWithIds. sIncludes is null because the layout includes no other binding layouts.
     */
    public ActivityProductDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityProductDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 reserves observer slots 0 to 3, one for each LiveData that executeBindings
        // registers. Each array index here must match the one mapBindings assigned; for example,
        // btnApply is at 12, taken from sViewsWithIds.
        super(bindingComponent, root, 4
            , (android.widget.Button) bindings[12]
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[11]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            );
        // Removes the marker tags that mapBindings used to find these views, leaving the view tags
        // free for app code.
        this.etNum.setTag(null);
        this.ivImage.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.tvName.setTag(null);
        this.tvPrice.setTag(null);
        this.tvTotalPrice.setTag(null);
        // Stores this binding on the root, so a later bind on the same view returns it instead of
        // creating a second binding.
        setRootTag(root);
        // Forces a first full pass, which reads every source and attaches the text watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x20 alone matches every mask in executeBindings (0x31,
                // 0x32, 0x34, 0x38 and the watcher block), so it stands for everything, and it
                // replaces the all-ones starting value.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings, because the field starts at
            // all ones and invalidateAll then sets 0x20.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns false for any id other than balanceViewModel, so an unknown variable is ignored and
     * not raised as an error.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.balanceViewModel == variableId) {
            setBalanceViewModel((cn.rongcloud.im.viewmodel.BalanceViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x10, which is part of every per-source mask, so the next pass re-reads and
     * re-registers all four LiveData. It does not set 0x20, so the text watchers are not
     * re-attached.
     */
    public void setBalanceViewModel(@Nullable cn.rongcloud.im.viewmodel.BalanceViewModel BalanceViewModel) {
        this.mBalanceViewModel = BalanceViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.balanceViewModel);
        // requestRebind schedules executeBindings for a later frame instead of running it now, so
        // several changes in a row collapse into one pass.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration: 0 is productDetail, 1
        // productService, 2 productNum and 3 productTotalPrice. Any other slot returns false, so
        // no rebind follows.
        switch (localFieldId) {
            case 0 :
                return onChangeBalanceViewModelProductDetail((androidx.lifecycle.MutableLiveData<cn.rongcloud.im.server.response.BalanceDetailEntity>) object, fieldId);
            case 1 :
                return onChangeBalanceViewModelProductService((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeBalanceViewModelProductNum((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeBalanceViewModelProductTotalPrice((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBalanceViewModelProductDetail(androidx.lifecycle.MutableLiveData<cn.rongcloud.im.server.response.BalanceDetailEntity> BalanceViewModelProductDetail, int fieldId) {
        // LiveData changes are reported with BR._all, so only that id sets bit 0x1; returning true
        // makes the base class request a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBalanceViewModelProductService(androidx.lifecycle.MutableLiveData<java.lang.String> BalanceViewModelProductService, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                // Bit 0x2 makes the next pass re-read productService and rewrite mboundView6.
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBalanceViewModelProductNum(androidx.lifecycle.MutableLiveData<java.lang.String> BalanceViewModelProductNum, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                // Bit 0x4 makes the next pass re-read productNum and rewrite etNum.
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBalanceViewModelProductTotalPrice(androidx.lifecycle.MutableLiveData<java.lang.String> BalanceViewModelProductTotalPrice, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                // Bit 0x8 makes the next pass re-read productTotalPrice and rewrite tvTotalPrice.
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        java.lang.String balanceViewModelProductServiceValue = null;
        java.lang.String balanceViewModelProductNumValue = null;
        cn.rongcloud.im.viewmodel.BalanceViewModel balanceViewModel = mBalanceViewModel;
        cn.rongcloud.im.server.response.BalanceDetailEntity balanceViewModelProductDetailValue = null;
        java.lang.String balanceViewModelProductTotalPriceValue = null;
        java.lang.String productDetailImageUrl = null;
        java.lang.String productDetailInfo = null;
        java.lang.String productDetailName = null;
        java.lang.String productDetailAmount = null;
        boolean productDetailInfoIsNull = false;
        androidx.lifecycle.MutableLiveData<java.lang.String> balanceViewModelProductService = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> balanceViewModelProductNum = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> balanceViewModelProductTotalPrice = null;
        androidx.lifecycle.MutableLiveData<cn.rongcloud.im.server.response.BalanceDetailEntity> balanceViewModelProductDetail = null;

        synchronized(this) {
            // Taking and clearing the flags under the lock means a change that arrives during this
            // pass sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // 0x3f covers bits 0 to 5. For example, a change to productNum alone gives 0x4, which
        // enters here but matches only the 0x34 block below.
        if ((dirtyFlags & 0x3fL) != 0) {


            // 0x31 fires for a productDetail change (0x1), a new model (0x10) or a full
            // invalidation (0x20). A productNum change alone (0x4) skips this block and leaves the
            // image and the labels untouched.
            if ((dirtyFlags & 0x31L) != 0) {

                if (balanceViewModel != null) {
                    // read mBalanceViewModel.productDetail
                    balanceViewModelProductDetail = balanceViewModel.getProductDetail();
                }
                // Registering on every pass moves the slot-0 observer to whatever LiveData the
                // model now returns. A null argument, as when the model is null, removes the
                // observer.
                updateLiveDataRegistration(0, balanceViewModelProductDetail);


                if (balanceViewModelProductDetail != null) {
                    // read mBalanceViewModel.productDetail.value
                    balanceViewModelProductDetailValue = balanceViewModelProductDetail.getValue();
                }


                // A null detail value leaves name, image URL, amount and info as null, and those
                // nulls are what the views receive below.
                if (balanceViewModelProductDetailValue != null) {
                    // read mBalanceViewModel.productDetail.value.info
                    productDetailInfo = balanceViewModelProductDetailValue.info;
                    // read mBalanceViewModel.productDetail.value.name
                    productDetailName = balanceViewModelProductDetailValue.name;
                    // read mBalanceViewModel.productDetail.value.imageUrl
                    productDetailImageUrl = balanceViewModelProductDetailValue.imageUrl;
                    // read mBalanceViewModel.productDetail.value.amount
                    productDetailAmount = balanceViewModelProductDetailValue.amount;
                }
                // read mBalanceViewModel.productDetail.value.info == null
                productDetailInfoIsNull = (productDetailInfo) == null;
                if((dirtyFlags & 0x31L) != 0) {
                    if(productDetailInfoIsNull) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
            }
            // The same read-and-register step for productService in slot 1, guarded by mask 0x32.
            if ((dirtyFlags & 0x32L) != 0) {

                if (balanceViewModel != null) {
                    // read mBalanceViewModel.productService
                    balanceViewModelProductService = balanceViewModel.getProductService();
                }
                updateLiveDataRegistration(1, balanceViewModelProductService);


                if (balanceViewModelProductService != null) {
                    // read mBalanceViewModel.productService.value
                    balanceViewModelProductServiceValue = balanceViewModelProductService.getValue();
                }
            }
            // The productNum step uses slot 2 and mask 0x34.
            if ((dirtyFlags & 0x34L) != 0) {

                if (balanceViewModel != null) {
                    // read mBalanceViewModel.productNum
                    balanceViewModelProductNum = balanceViewModel.getProductNum();
                }
                updateLiveDataRegistration(2, balanceViewModelProductNum);


                if (balanceViewModelProductNum != null) {
                    // read mBalanceViewModel.productNum.value
                    balanceViewModelProductNumValue = balanceViewModelProductNum.getValue();
                }
            }
            // The productTotalPrice step uses slot 3 and mask 0x38.
            if ((dirtyFlags & 0x38L) != 0) {

                if (balanceViewModel != null) {
                    // read mBalanceViewModel.productTotalPrice
                    balanceViewModelProductTotalPrice = balanceViewModel.getProductTotalPrice();
                }
                updateLiveDataRegistration(3, balanceViewModelProductTotalPrice);


                if (balanceViewModelProductTotalPrice != null) {
                    // read mBalanceViewModel.productTotalPrice.value
                    balanceViewModelProductTotalPriceValue = balanceViewModelProductTotalPrice.getValue();
                }
            }
        }

        if ((dirtyFlags & 0x31L) != 0) {

            // A null info is shown as an empty string, whereas a null name or amount is passed to
            // setText as null.
            if(productDetailInfoIsNull) {
                    productDetailInfo = "";
            }
        }
        if ((dirtyFlags & 0x34L) != 0) {

            // TextViewBindingAdapter.setText does nothing when the new text equals the current
            // text, so a value echoed back from the etNum watcher does not reset the field or
            // loop.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etNum, balanceViewModelProductNumValue);
        }
        // Only a full invalidation attaches the watchers, so a new view model reuses the existing
        // ones. That still works because each listener reads mBalanceViewModel at the moment of
        // the change.
        if ((dirtyFlags & 0x20L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etNum, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etNumandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView6, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView6androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tvTotalPrice, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, tvTotalPriceandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // ImageViewAttrAdapter.setImageUrl receives the URL, possibly null, each time the
            // detail value or the model changes.
            cn.rongcloud.im.utils.ImageViewAttrAdapter.setImageUrl(this.ivImage, productDetailImageUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, productDetailInfo);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, productDetailName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPrice, productDetailAmount);
        }
        // Rewrites mboundView6 only for bits 0x2, 0x10 or 0x20, so edits to other fields do not
        // disturb it.
        if ((dirtyFlags & 0x32L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, balanceViewModelProductServiceValue);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            // tvTotalPrice is rewritten from productTotalPrice, and its own watcher then sends the
            // same text back into that LiveData.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTotalPrice, balanceViewModelProductTotalPriceValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): balanceViewModel.productDetail
        flag 1 (0x2L): balanceViewModel.productService
        flag 2 (0x4L): balanceViewModel.productNum
        flag 3 (0x8L): balanceViewModel.productTotalPrice
        flag 4 (0x10L): balanceViewModel
        flag 5 (0x20L): null
        flag 6 (0x40L): productDetail.info != null
        flag 7 (0x80L): productDetail.info == null
    flag mapping end*/
}
