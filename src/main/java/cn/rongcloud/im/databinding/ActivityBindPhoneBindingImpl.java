/*
 * Keeps the bind-phone views in step with an AccountViewModel through one dirty-bit word. Setters
 * and LiveData callbacks set bits and request a rebind. executeBindings then takes and clears the
 * bits, re-reads only the values those bits cover, and writes only the views that depend on them.
 * The phone and code fields work both ways: two inverse listeners copy typed text back into the
 * model's LiveData, and the resulting change flows through onFieldChange into the next pass. The
 * confirm button is enabled only when phone and code are both non-empty, and the code button's
 * look follows codeIsSended.
 */
package cn.rongcloud.im.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.rongcloud.im.BR;
import cn.rongcloud.im.R;

public class ActivityBindPhoneBindingImpl extends ActivityBindPhoneBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No layouts are included and every needed view carries a binding tag, so no id-to-slot
        // table is needed.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * mapBindings fills 5 slots from the views' binding tags: 0 is the root LinearLayout, 1 is
     * etPhone, 2 is etCode, 3 is btnCode and 4 is btnConfirm. The private constructor then casts
     * each slot into its field.
     */
    public ActivityBindPhoneBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityBindPhoneBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of LiveData slots, matching the ids 0, 1 and 2 used by
        // updateLiveDataRegistration and onFieldChange.
        super(bindingComponent, root, 3
            , (android.widget.Button) bindings[3]
            , (android.widget.Button) bindings[4]
            , (cn.rongcloud.im.server.widget.ClearWriteEditText) bindings[2]
            , (cn.rongcloud.im.server.widget.ClearWriteEditText) bindings[1]
            );
        // Clearing the tags removes the binding markers that mapBindings read, now that they have
        // served to find the views.
        this.btnCode.setTag(null);
        this.btnConfirm.setTag(null);
        this.etCode.setTag(null);
        this.etPhone.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so it can be found again from that view.
        setRootTag(root);
        // Schedules the first pass with only the initial bit 0x10. That bit lies in every mask of
        // executeBindings and alone installs the text watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing drops earlier bits, which loses nothing because 0x10
                // by itself reaches every branch of executeBindings.
                mDirtyFlags = 0x10L;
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
        // Any other variable id is refused and reported by returning false.
        if (BR.accountViewModel == variableId) {
            // The cast throws ClassCastException for an object of another type; null is accepted
            // and clears the model.
            setAccountViewModel((cn.rongcloud.im.viewmodel.AccountViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setAccountViewModel(@Nullable cn.rongcloud.im.viewmodel.AccountViewModel AccountViewModel) {
        // Bit 0x8 is in every mask except the watcher-only 0x10 check. A new model, or null,
        // therefore re-reads phone, code and codeIsSended, re-registers their observers and
        // refreshes all views.
        this.mAccountViewModel = AccountViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        // Notifies observers of the accountViewModel property, then requests a scheduled pass, so
        // several setter calls before it runs collapse into one executeBindings.
        notifyPropertyChanged(BR.accountViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 is phone, 1 is
        // codeIsSended and 2 is code. Returning true tells the base class a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeAccountViewModelPhone((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeAccountViewModelCodeIsSended((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeAccountViewModelCode((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAccountViewModelPhone(androidx.lifecycle.MutableLiveData<java.lang.String> AccountViewModelPhone, int fieldId) {
        // LiveData changes arrive with BR._all. Only that id marks bit 0x1; any other id is
        // ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAccountViewModelCodeIsSended(androidx.lifecycle.MutableLiveData<java.lang.Boolean> AccountViewModelCodeIsSended, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAccountViewModelCode(androidx.lifecycle.MutableLiveData<java.lang.String> AccountViewModelCode, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock. A change that arrives while views are
        // being written sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Locals keep these defaults when the model or a LiveData is null (length 0, codeIsSended
        // false), so the views fall back to the empty, unsent state.
        boolean accountViewModelCodeIsSendedGetValue = false;
        boolean notAccountViewModelCodeIsSendedGetValue = false;
        android.graphics.drawable.Drawable btnCodeAndroidDrawableBtnLoginGrayWhiteAndroidDrawableBtnLogin = null;
        int btnCodeAndroidColorBlackAndroidColorWhite = 0;
        boolean btnCodeClickable = false;
        int accountViewModelPhoneLength = 0;
        int accountViewModelCodeGetValueLength = 0;
        boolean accountViewModelCodeGetValueLengthGt0 = false;
        boolean btnConfirmEnabled = false;
        java.lang.String accountViewModelPhoneGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> accountViewModelPhone = null;
        java.lang.String accountViewModelCodeGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> accountViewModelCodeIsSended = null;
        cn.rongcloud.im.viewmodel.AccountViewModel accountViewModel = mAccountViewModel;
        android.graphics.drawable.Drawable btnConfirmAndroidDrawableBtnLoginAndroidDrawableBtnLoginGray = null;
        boolean accountViewModelPhoneGetValueLengthGt0 = false;
        androidx.lifecycle.MutableLiveData<java.lang.String> accountViewModelCode = null;

        // 0x1f is the union of the five stored bits. Bits 0x20 to 0x1000 exist only in this local
        // copy and record which way each condition went; only 0x100 is read later.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x1d covers phone, code, model and initial. The confirm button depends on both
            // texts, so a code edit also re-reads phone here.
            if ((dirtyFlags & 0x1dL) != 0) {
                    if (accountViewModel != null) {
                        // read accountViewModel.phone
                        accountViewModelPhone = accountViewModel.getPhone();
                    }
                    // Registering null drops the observer left on a previous model's phone
                    // LiveData; a non-null value starts observing it.
                    updateLiveDataRegistration(0, accountViewModelPhone);


                    if (accountViewModelPhone != null) {
                        // read accountViewModel.phone.getValue()
                        accountViewModelPhoneGetValue = accountViewModelPhone.getValue();
                    }


                    // Null and empty text both give length 0. For example, phone "12345" gives 5 >
                    // 0 and sets 0x100, while null or "" sets 0x80.
                    if (accountViewModelPhoneGetValue != null) {
                        // read accountViewModel.phone.getValue().length()
                        accountViewModelPhoneLength = accountViewModelPhoneGetValue.length();
                    }


                    // read accountViewModel.phone.getValue().length() > 0
                    accountViewModelPhoneGetValueLengthGt0 = (accountViewModelPhoneLength) > (0);
                if((dirtyFlags & 0x1dL) != 0) {
                    if(accountViewModelPhoneGetValueLengthGt0) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
            }
            // 0x1a covers codeIsSended, model and initial, which together drive the code button's
            // background, text color and clickability.
            if ((dirtyFlags & 0x1aL) != 0) {


                    if (accountViewModel != null) {
                        // read accountViewModel.codeIsSended
                        accountViewModelCodeIsSended = accountViewModel.getCodeIsSended();
                    }
                    updateLiveDataRegistration(1, accountViewModelCodeIsSended);


                    // read accountViewModel.codeIsSended.getValue()
                    accountViewModelCodeIsSendedGetValue = androidx.databinding.ViewDataBinding.safeUnbox(accountViewModelCodeIsSended != null ? accountViewModelCodeIsSended.getValue() : null);
                if((dirtyFlags & 0x1aL) != 0) {
                    if(accountViewModelCodeIsSendedGetValue) {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x800L;
                    }
                }
                    // read !accountViewModel.codeIsSended.getValue()
                    notAccountViewModelCodeIsSendedGetValue = !accountViewModelCodeIsSendedGetValue;

                // For example, codeIsSended true gives background btn_login_gray_white, black text
                // and clickable false. False or null gives btn_login, white text and clickable
                // true.
                if ((dirtyFlags & 0x1aL) != 0) {
                    // read accountViewModel.codeIsSended.getValue() ? @drawable/btn_login_gray_white : @drawable/btn_login
                    btnCodeAndroidDrawableBtnLoginGrayWhiteAndroidDrawableBtnLogin = accountViewModelCodeIsSendedGetValue ? getDrawableFromResource(btnCode, R.drawable.btn_login_gray_white) : getDrawableFromResource(btnCode, R.drawable.btn_login);
                    // read accountViewModel.codeIsSended.getValue() ? @color/black : @color/white
                    btnCodeAndroidColorBlackAndroidColorWhite = accountViewModelCodeIsSendedGetValue ? getColorFromResource(btnCode, R.color.black) : getColorFromResource(btnCode, R.color.white);
                }

                if ((dirtyFlags & 0x1aL) != 0) {
                    // read !accountViewModel.codeIsSended.getValue()
                    btnCodeClickable = androidx.databinding.ViewDataBinding.safeUnbox(notAccountViewModelCodeIsSendedGetValue);
                }
            }

                // 0x1c covers code, model and initial. Code is read here for etCode's text even
                // when the confirm button does not need it.
                if ((dirtyFlags & 0x1cL) != 0) {

                        if (accountViewModel != null) {
                            // read accountViewModel.code
                            accountViewModelCode = accountViewModel.getCode();
                        }
                        updateLiveDataRegistration(2, accountViewModelCode);


                        if (accountViewModelCode != null) {
                            // read accountViewModel.code.getValue()
                            accountViewModelCodeGetValue = accountViewModelCode.getValue();
                        }
                }
        }
        // Runs only when phone is non-empty, because the confirm check below ignores the code
        // otherwise. If the 0x1c branch already read code, registering the same LiveData in slot 2
        // again keeps a single observer.
        if ((dirtyFlags & 0x100L) != 0) {

                if (accountViewModel != null) {
                    // read accountViewModel.code
                    accountViewModelCode = accountViewModel.getCode();
                }
                updateLiveDataRegistration(2, accountViewModelCode);


                if (accountViewModelCode != null) {
                    // read accountViewModel.code.getValue()
                    accountViewModelCodeGetValue = accountViewModelCode.getValue();
                }


                if (accountViewModelCodeGetValue != null) {
                    // read accountViewModel.code.getValue().length()
                    accountViewModelCodeGetValueLength = accountViewModelCodeGetValue.length();
                }


                // read accountViewModel.code.getValue().length() > 0
                accountViewModelCodeGetValueLengthGt0 = (accountViewModelCodeGetValueLength) > (0);
        }

        // For example, phone "12345" with code "" gives true ? false, so the confirm button gets
        // btn_login_gray. Phone "" gives false without looking at the code. Both filled gives
        // btn_login.
        if ((dirtyFlags & 0x1dL) != 0) {



                // read accountViewModel.phone.getValue().length() > 0 ? accountViewModel.code.getValue().length() > 0 : false
                btnConfirmEnabled = ((accountViewModelPhoneGetValueLengthGt0) ? (accountViewModelCodeGetValueLengthGt0) : (false));
            if((dirtyFlags & 0x1dL) != 0) {
                if(btnConfirmEnabled) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }


            // read phone and code both filled ? @drawable/btn_login : @drawable/btn_login_gray
            btnConfirmAndroidDrawableBtnLoginAndroidDrawableBtnLoginGray = btnConfirmEnabled ? getDrawableFromResource(btnConfirm, R.drawable.btn_login) : getDrawableFromResource(btnConfirm, R.drawable.btn_login_gray);
        }
        // Each view is written only when a bit it depends on is set, so unrelated changes leave it
        // untouched.
        if ((dirtyFlags & 0x1aL) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.btnCode, btnCodeAndroidDrawableBtnLoginGrayWhiteAndroidDrawableBtnLogin);
            this.btnCode.setClickable(btnCodeClickable);
            this.btnCode.setTextColor(btnCodeAndroidColorBlackAndroidColorWhite);
        }
        if ((dirtyFlags & 0x1dL) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.btnConfirm, btnConfirmAndroidDrawableBtnLoginAndroidDrawableBtnLoginGray);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // TextViewBindingAdapter.setText returns early when the text is unchanged. This stops
            // the watcher's write-back into code from looping through another setText.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etCode, accountViewModelCodeGetValue);
        }
        // Runs only on the initial bit, so the watchers are attached once. They keep working after
        // setAccountViewModel because they read mAccountViewModel each time they fire.
        if ((dirtyFlags & 0x10L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etCode, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etCodeandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etPhone, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etPhoneandroidTextAttrChanged);
        }
        // 0x19 covers phone, model and initial only, so a code or codeIsSended change leaves
        // etPhone's text alone.
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etPhone, accountViewModelPhoneGetValue);
        }
    }
    // Listener Stub Implementations
    private androidx.databinding.InverseBindingListener etCodeandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of accountViewModel.code.getValue()
            //         is accountViewModel.code.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etCode);
            // localize variables for thread safety
            // accountViewModel != null
            boolean accountViewModelJavaLangObjectNull = false;
            // accountViewModel.code
            androidx.lifecycle.MutableLiveData<java.lang.String> accountViewModelCode = null;
            // accountViewModel
            cn.rongcloud.im.viewmodel.AccountViewModel accountViewModel = mAccountViewModel;



            // With no model set, the typed text is dropped and stays only in the view.
            accountViewModelJavaLangObjectNull = (accountViewModel) != (null);
            if (accountViewModelJavaLangObjectNull) {



                if (accountViewModel != null) {
                    // read accountViewModel.code
                    accountViewModelCode = accountViewModel.getCode();
                }
                if (accountViewModelCode != null) {
                    // read accountViewModel.code.setValue((java.lang.String) callbackArg_0)
                    accountViewModelCode.setValue(callbackArg_0);
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener etPhoneandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of accountViewModel.phone.getValue()
            //         is accountViewModel.phone.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etPhone);
            // localize variables for thread safety
            // accountViewModel.phone
            androidx.lifecycle.MutableLiveData<java.lang.String> accountViewModelPhone = null;
            // accountViewModel
            cn.rongcloud.im.viewmodel.AccountViewModel accountViewModel = mAccountViewModel;
            // accountViewModel != null
            boolean accountViewModelJavaLangObjectNull = false;



            accountViewModelJavaLangObjectNull = (accountViewModel) != (null);
            if (accountViewModelJavaLangObjectNull) {



                if (accountViewModel != null) {
                    // read accountViewModel.phone
                    accountViewModelPhone = accountViewModel.getPhone();
                }
                if (accountViewModelPhone != null) {
                    // read accountViewModel.phone.setValue((java.lang.String) callbackArg_0)
                    accountViewModelPhone.setValue(callbackArg_0);
                }
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: accountViewModel.phone
        0x2L: accountViewModel.codeIsSended
        0x4L: accountViewModel.code
        0x8L: accountViewModel
        0x10L: initial binding
        0x20L / 0x40L: codeIsSended false / true (btnCode background)
        0x80L / 0x100L: phone empty / not empty
        0x200L / 0x400L: btnConfirm disabled / enabled look
        0x800L / 0x1000L: codeIsSended false / true (btnCode text color)
    */
}
