/*
 * Binds the password-reset screen's four edit fields to an AccountViewModel in both directions.
 * Values of the phone, code, newPsw and newPsw2 LiveData are pushed into the EditTexts, and each
 * user edit is written back through an InverseBindingListener. Setters and LiveData observers set
 * bits in mDirtyFlags and request a rebind. executeBindings later snapshots and clears those bits,
 * then re-reads, re-registers and redraws only what the bits select. The text watchers are
 * attached only when a full invalidation is consumed, so edits reach the view model only after the
 * first pending binding has executed.
 */
package cn.rongcloud.im.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import cn.rongcloud.im.BR;
import cn.rongcloud.im.R;
import cn.rongcloud.im.viewmodel.AccountViewModel;

public class ActivityForgetBindingImpl extends ActivityForgetBinding  {

    /**
     * There are no included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots 5 to 12 of the array that mapBindings fills. Slot 0 is the root,
        // and slots 1 to 4 are the edit fields that are found by their binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_top, 5);
        sViewsWithIds.put(R.id.iv_back, 6);
        sViewsWithIds.put(R.id.iv_name_logo, 7);
        sViewsWithIds.put(R.id.tv_logo, 8);
        sViewsWithIds.put(R.id.liner1, 9);
        sViewsWithIds.put(R.id.ll_phone, 10);
        sViewsWithIds.put(R.id.forget_getcode, 11);
        sViewsWithIds.put(R.id.forget_button, 12);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    // Inverse Binding Event Handlers: write edited text back into the view model
    private InverseBindingListener forgetCodeandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Runs when forgetCode's text changes and copies that text into the view model's code
            // LiveData. It does nothing while no view model is set or while getCode returns null.
            java.lang.String text = TextViewBindingAdapter.getTextString(forgetCode);
            AccountViewModel accountViewModel = mAccountViewModel;
            if (accountViewModel != null) {
                MutableLiveData<java.lang.String> accountViewModelCode = accountViewModel.getCode();
                if (accountViewModelCode != null) {
                    // setValue fires the observer registered under local id 3, which marks flag
                    // 0x8 and rebinds. TextViewBindingAdapter.setText then skips the identical
                    // text, so the round trip stops after one pass.
                    accountViewModelCode.setValue(text);
                }
            }
        }
    };
    /**
     * Uses the same pattern for forgetPassword, written into newPsw, which is observed as local id
     * 1.
     */
    private InverseBindingListener forgetPasswordandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String text = TextViewBindingAdapter.getTextString(forgetPassword);
            AccountViewModel accountViewModel = mAccountViewModel;
            if (accountViewModel != null) {
                MutableLiveData<java.lang.String> accountViewModelNewPsw = accountViewModel.getNewPsw();
                if (accountViewModelNewPsw != null) {
                    accountViewModelNewPsw.setValue(text);
                }
            }
        }
    };
    /**
     * Uses the same pattern for forgetPassword1, written into newPsw2, which is observed as local
     * id 2.
     */
    private InverseBindingListener forgetPassword1androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String text = TextViewBindingAdapter.getTextString(forgetPassword1);
            AccountViewModel accountViewModel = mAccountViewModel;
            if (accountViewModel != null) {
                MutableLiveData<java.lang.String> accountViewModelNewPsw2 = accountViewModel.getNewPsw2();
                if (accountViewModelNewPsw2 != null) {
                    accountViewModelNewPsw2.setValue(text);
                }
            }
        }
    };
    /**
     * Uses the same pattern for forgetPhone, written into phone, which is observed as local id 0.
     */
    private InverseBindingListener forgetPhoneandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String text = TextViewBindingAdapter.getTextString(forgetPhone);
            AccountViewModel accountViewModel = mAccountViewModel;
            if (accountViewModel != null) {
                MutableLiveData<java.lang.String> accountViewModelPhone = accountViewModel.getPhone();
                if (accountViewModelPhone != null) {
                    accountViewModelPhone.setValue(text);
                }
            }
        }
    };

    /**
     * mapBindings walks root and fills a 13-slot array: slot 0 is the root ScrollView, slots 1 to
     * 4 are the tagged edit fields, and slots 5 to 12 come from sViewsWithIds.
     */
    public ActivityForgetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityForgetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observed local fields, ids 0 to 3, used by
        // updateLiveDataRegistration and onFieldChange. The slots are passed in the order of the
        // parent constructor's view parameters, so swapping two of them would bind the wrong
        // views.
        super(bindingComponent, root, 4
            , (android.widget.Button) bindings[12]
            , (cn.rongcloud.im.server.widget.ClearWriteEditText) bindings[2]
            , (android.widget.Button) bindings[11]
            , (cn.rongcloud.im.server.widget.ClearWriteEditText) bindings[3]
            , (cn.rongcloud.im.server.widget.ClearWriteEditText) bindings[4]
            , (cn.rongcloud.im.server.widget.ClearWriteEditText) bindings[1]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.TextView) bindings[8]
            );
        // Clears the tags that let mapBindings locate these views.
        this.forgetCode.setTag(null);
        this.forgetPassword.setTag(null);
        this.forgetPassword1.setTag(null);
        this.forgetPhone.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        // Attaches this binding to the root view, so later lookups on that view return it.
        setRootTag(root);
        // Sets only flag 0x20, which lies inside every read mask. The first executeBindings
        // therefore attaches the text watchers and reads all four LiveData values, which stay null
        // until a view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, which drops any pending bits. This loses nothing,
                // because 0x20 alone selects every step in executeBindings.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports true while any bit is set, that is, until executeBindings has consumed the
            // pending change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id is reported as not handled, and nothing changes.
        if (BR.accountViewModel == variableId) {
            // An object that is not an AccountViewModel makes this cast throw ClassCastException.
            setAccountViewModel((cn.rongcloud.im.viewmodel.AccountViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setAccountViewModel(@Nullable cn.rongcloud.im.viewmodel.AccountViewModel AccountViewModel) {
        // The field is written outside the lock, and only the flag update is synchronized.
        this.mAccountViewModel = AccountViewModel;
        synchronized(this) {
            // Flag 0x10 is part of all four LiveData masks. A new view model therefore re-reads
            // and re-registers phone, newPsw, newPsw2 and code, but does not re-attach the text
            // watchers.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.accountViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateLiveDataRegistration: 0 is phone, 1 is newPsw, 2
        // is newPsw2 and 3 is code. Any other id returns false, so no rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onChangeAccountViewModelPhone((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeAccountViewModelNewPsw((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeAccountViewModelNewPsw2((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeAccountViewModelCode((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAccountViewModelPhone(androidx.lifecycle.MutableLiveData<java.lang.String> AccountViewModelPhone, int fieldId) {
        // Only a whole-value change (BR._all) marks phone dirty, and returning true lets the base
        // class schedule a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAccountViewModelNewPsw(androidx.lifecycle.MutableLiveData<java.lang.String> AccountViewModelNewPsw, int fieldId) {
        // Applies the same rule as phone, marking flag 0x2.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAccountViewModelNewPsw2(androidx.lifecycle.MutableLiveData<java.lang.String> AccountViewModelNewPsw2, int fieldId) {
        // Applies the same rule, marking flag 0x4.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAccountViewModelCode(androidx.lifecycle.MutableLiveData<java.lang.String> AccountViewModelCode, int fieldId) {
        // Applies the same rule, marking flag 0x8.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears the flags under the lock. A change that arrives while the bindings
        // run then sets fresh bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The view model is read once, so every step of this pass uses the same instance.
        cn.rongcloud.im.viewmodel.AccountViewModel accountViewModel = mAccountViewModel;
        java.lang.String accountViewModelPhoneAndroidXLifecycleMutableLiveDataGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> accountViewModelNewPsw2 = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> accountViewModelPhone = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> accountViewModelCode = null;
        java.lang.String accountViewModelCodeAndroidXLifecycleMutableLiveDataGetValue = null;
        java.lang.String accountViewModelNewPsw2AndroidXLifecycleMutableLiveDataGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> accountViewModelNewPsw = null;
        java.lang.String accountViewModelNewPswAndroidXLifecycleMutableLiveDataGetValue = null;

        // 0x3f covers all six flags. Each mask below combines one LiveData bit with 0x10 (a new
        // view model) and 0x20 (a full invalidation). For example, after setAccountViewModel the
        // flags are 0x10, which matches 0x31, 0x32, 0x34 and 0x38, so all four values are re-read.
        if ((dirtyFlags & 0x3fL) != 0) {

            if ((dirtyFlags & 0x31L) != 0) {
                if (accountViewModel != null) {
                    // read accountViewModel.phone
                    accountViewModelPhone = accountViewModel.getPhone();
                }
                // Observes the current phone LiveData under local id 0, replacing any earlier
                // registration for that id. It is called with null when there is no view model.
                updateLiveDataRegistration(0, accountViewModelPhone);

                if (accountViewModelPhone != null) {
                    // read accountViewModel.phone.getValue()
                    accountViewModelPhoneAndroidXLifecycleMutableLiveDataGetValue = accountViewModelPhone.getValue();
                }
            }
            if ((dirtyFlags & 0x32L) != 0) {
                if (accountViewModel != null) {
                    // read accountViewModel.newPsw
                    accountViewModelNewPsw = accountViewModel.getNewPsw();
                }
                updateLiveDataRegistration(1, accountViewModelNewPsw);

                if (accountViewModelNewPsw != null) {
                    // read accountViewModel.newPsw.getValue()
                    accountViewModelNewPswAndroidXLifecycleMutableLiveDataGetValue = accountViewModelNewPsw.getValue();
                }
            }
            if ((dirtyFlags & 0x34L) != 0) {
                if (accountViewModel != null) {
                    // read accountViewModel.newPsw2
                    accountViewModelNewPsw2 = accountViewModel.getNewPsw2();
                }
                updateLiveDataRegistration(2, accountViewModelNewPsw2);

                if (accountViewModelNewPsw2 != null) {
                    // read accountViewModel.newPsw2.getValue()
                    accountViewModelNewPsw2AndroidXLifecycleMutableLiveDataGetValue = accountViewModelNewPsw2.getValue();
                }
            }
            if ((dirtyFlags & 0x38L) != 0) {
                if (accountViewModel != null) {
                    // read accountViewModel.code
                    accountViewModelCode = accountViewModel.getCode();
                }
                updateLiveDataRegistration(3, accountViewModelCode);

                if (accountViewModelCode != null) {
                    // read accountViewModel.code.getValue()
                    accountViewModelCodeAndroidXLifecycleMutableLiveDataGetValue = accountViewModelCode.getValue();
                }
            }
        }
        // Pushes the code value read above into forgetCode. That value stays null when there is no
        // view model or LiveData.
        if ((dirtyFlags & 0x38L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.forgetCode, accountViewModelCodeAndroidXLifecycleMutableLiveDataGetValue);
        }
        // Only a full invalidation reaches this block, so the watchers are attached per
        // invalidateAll and not on each LiveData change. The before, on and after callbacks are
        // null, and only the inverse listener is used.
        if ((dirtyFlags & 0x20L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.forgetCode, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, forgetCodeandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.forgetPassword, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, forgetPasswordandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.forgetPassword1, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, forgetPassword1androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.forgetPhone, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, forgetPhoneandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.forgetPassword, accountViewModelNewPswAndroidXLifecycleMutableLiveDataGetValue);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.forgetPassword1, accountViewModelNewPsw2AndroidXLifecycleMutableLiveDataGetValue);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.forgetPhone, accountViewModelPhoneAndroidXLifecycleMutableLiveDataGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): accountViewModel.phone
        flag 1 (0x2L): accountViewModel.newPsw
        flag 2 (0x4L): accountViewModel.newPsw2
        flag 3 (0x8L): accountViewModel.code
        flag 4 (0x10L): accountViewModel
        flag 5 (0x20L): null
    flag mapping end*/
}
