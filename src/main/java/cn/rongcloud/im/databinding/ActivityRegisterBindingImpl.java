/*
 * Keeps the register screen's input fields, code button and SMS section in step with an
 * AccountViewModel, in both directions. Model changes come in through setAccountViewModel or
 * through observers on six LiveData fields. Each change sets one bit in mDirtyFlags and requests a
 * rebind. executeBindings then takes and clears those bits and re-reads and re-applies only the
 * parts whose masks they touch. User edits go the other way: the five InverseBindingListener
 * fields, attached as text watchers on the first full bind, copy each EditText's text back into
 * the matching LiveData. The phone value also picks the get-code button background, and
 * paramsResponse decides whether two containers are shown.
 */
package cn.rongcloud.im.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import cn.rongcloud.im.BR;
import cn.rongcloud.im.R;

public class ActivityRegisterBindingImpl extends ActivityRegisterBinding  {

    /**
     * There are no included layouts, so mapBindings receives null here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These views have an id but no binding expression, so they get fixed slots 9 to 14 in the
        // bindings array, after the tagged views 0 to 8 that carry expressions.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_top, 9);
        sViewsWithIds.put(R.id.iv_back, 10);
        sViewsWithIds.put(R.id.iv_name_logo, 11);
        sViewsWithIds.put(R.id.tv_logo, 12);
        sViewsWithIds.put(R.id.liner1, 13);
        sViewsWithIds.put(R.id.reg_button, 14);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    /**
     * mboundView2 and mboundView4 are not exposed; their visibility is driven only by
     * paramsResponse in executeBindings.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView2;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView4;
    // Inverse Binding Event Handlers
    private InverseBindingListener regCodeandroidTextAttrChanged = new InverseBindingListener() {
        // Called through the text watcher when regCode's text changes; it reads the current text
        // as a String and writes it into accountViewModel.code.
        @Override
        public void onChange() {
            // Inverse of accountViewModel.code.getValue()
            //         is accountViewModel.code.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(regCode);
            // The field is copied to a local once, so a concurrent setAccountViewModel cannot swap
            // the model between the null check and the use.
            cn.rongcloud.im.viewmodel.AccountViewModel accountViewModel = mAccountViewModel;
            // With no view model, or with a null LiveData from the getter, the edit is dropped and
            // nothing is stored.
            if (accountViewModel != null) {
                androidx.lifecycle.MutableLiveData<java.lang.String> accountViewModelCode = accountViewModel.getCode();
                if (accountViewModelCode != null) {
                    // setValue notifies this binding's own observer, which marks the code bit
                    // dirty; the following rebind writes the same text back, and
                    // TextViewBindingAdapter.setText skips unchanged text, so this does not loop.
                    accountViewModelCode.setValue(callbackArg_0);
                }
            }
        }
    };
    /**
     * Same pattern for regNickname: the typed text goes into accountViewModel.nickname, and a null
     * model or LiveData drops it.
     */
    private InverseBindingListener regNicknameandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of accountViewModel.nickname.getValue()
            //         is accountViewModel.nickname.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(regNickname);
            cn.rongcloud.im.viewmodel.AccountViewModel accountViewModel = mAccountViewModel;
            if (accountViewModel != null) {
                androidx.lifecycle.MutableLiveData<java.lang.String> accountViewModelNickname = accountViewModel.getNickname();
                if (accountViewModelNickname != null) {
                    accountViewModelNickname.setValue(callbackArg_0);
                }
            }
        }
    };
    /**
     * Same pattern for regPassword: the typed text goes into accountViewModel.newPsw.
     */
    private InverseBindingListener regPasswordandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of accountViewModel.newPsw.getValue()
            //         is accountViewModel.newPsw.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(regPassword);
            cn.rongcloud.im.viewmodel.AccountViewModel accountViewModel = mAccountViewModel;
            if (accountViewModel != null) {
                androidx.lifecycle.MutableLiveData<java.lang.String> accountViewModelNewPsw = accountViewModel.getNewPsw();
                if (accountViewModelNewPsw != null) {
                    accountViewModelNewPsw.setValue(callbackArg_0);
                }
            }
        }
    };
    /**
     * Same pattern for regPhone: the typed text goes into accountViewModel.phone, which in turn
     * recolors the get-code button on the next rebind.
     */
    private InverseBindingListener regPhoneandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of accountViewModel.phone.getValue()
            //         is accountViewModel.phone.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(regPhone);
            cn.rongcloud.im.viewmodel.AccountViewModel accountViewModel = mAccountViewModel;
            if (accountViewModel != null) {
                androidx.lifecycle.MutableLiveData<java.lang.String> accountViewModelPhone = accountViewModel.getPhone();
                if (accountViewModelPhone != null) {
                    accountViewModelPhone.setValue(callbackArg_0);
                }
            }
        }
    };
    /**
     * Same pattern for regUsername: the typed text goes into accountViewModel.username.
     */
    private InverseBindingListener regUsernameandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of accountViewModel.username.getValue()
            //         is accountViewModel.username.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(regUsername);
            cn.rongcloud.im.viewmodel.AccountViewModel accountViewModel = mAccountViewModel;
            if (accountViewModel != null) {
                androidx.lifecycle.MutableLiveData<java.lang.String> accountViewModelUsername = accountViewModel.getUsername();
                if (accountViewModelUsername != null) {
                    accountViewModelUsername.setValue(callbackArg_0);
                }
            }
        }
    };

    /**
     * 15 is the size of the bindings array: tagged views 0 to 8 plus the six id-only views 9 to
     * 14.
     */
    public ActivityRegisterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityRegisterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is the number of observable local fields, ids 0 to 5, which onFieldChange and the
        // updateLiveDataRegistration calls share.
        super(bindingComponent, root, 6
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.Button) bindings[14]
            , (cn.rongcloud.im.server.widget.ClearWriteEditText) bindings[5]
            , (android.widget.Button) bindings[6]
            , (cn.rongcloud.im.server.widget.ClearWriteEditText) bindings[8]
            , (cn.rongcloud.im.server.widget.ClearWriteEditText) bindings[7]
            , (cn.rongcloud.im.server.widget.ClearWriteEditText) bindings[3]
            , (cn.rongcloud.im.server.widget.ClearWriteEditText) bindings[1]
            , (android.widget.TextView) bindings[12]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        // Clearing the tags removes the markers used only to locate views during mapBindings.
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.RelativeLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.regCode.setTag(null);
        this.regGetcode.setTag(null);
        this.regNickname.setTag(null);
        this.regPassword.setTag(null);
        this.regPhone.setTag(null);
        this.regUsername.setTag(null);
        // setRootTag stores this binding on the root view so that a later bind on the same view
        // can find it.
        setRootTag(root);
        // Sets only the 0x80 bit and schedules the first pass, which is the one that installs the
        // text watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 also reaches every group mask below (0xc1, 0xc2, 0xc4, 0xc8, 0xd0, 0xe0),
                // so a full invalidate re-reads and re-applies everything.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including a model-only change, counts as pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false, so the caller knows it was not applied.
        if (BR.accountViewModel == variableId) {
            // A value that is not an AccountViewModel makes this cast throw ClassCastException;
            // null is accepted and clears the model.
            setAccountViewModel((cn.rongcloud.im.viewmodel.AccountViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAccountViewModel(@Nullable cn.rongcloud.im.viewmodel.AccountViewModel AccountViewModel) {
        // The field is assigned before the bit is set, so the rebind that follows reads the new
        // model.
        this.mAccountViewModel = AccountViewModel;
        synchronized(this) {
            // Bit 0x40 is part of every group mask, so swapping the model re-reads and
            // re-registers all six LiveData fields.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.accountViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateLiveDataRegistration in executeBindings;
        // a true return tells the base class to schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeAccountViewModelPhone((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeAccountViewModelNewPsw((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeAccountViewModelNickname((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeAccountViewModelUsername((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeAccountViewModelCode((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeAccountViewModelParamsResponse((androidx.lifecycle.MutableLiveData<cn.rongcloud.im.server.response.ParamsResponse>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAccountViewModelPhone(androidx.lifecycle.MutableLiveData<java.lang.String> AccountViewModelPhone, int fieldId) {
        // LiveData observers report BR._all; any other field id is ignored and returns false, so
        // no rebind is triggered.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAccountViewModelNewPsw(androidx.lifecycle.MutableLiveData<java.lang.String> AccountViewModelNewPsw, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAccountViewModelNickname(androidx.lifecycle.MutableLiveData<java.lang.String> AccountViewModelNickname, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAccountViewModelUsername(androidx.lifecycle.MutableLiveData<java.lang.String> AccountViewModelUsername, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAccountViewModelCode(androidx.lifecycle.MutableLiveData<java.lang.String> AccountViewModelCode, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAccountViewModelParamsResponse(androidx.lifecycle.MutableLiveData<cn.rongcloud.im.server.response.ParamsResponse> AccountViewModelParamsResponse, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are taken and cleared under the lock, so a change that arrives while binding
            // runs sets fresh bits and is picked up on the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cn.rongcloud.im.viewmodel.AccountViewModel accountViewModel = mAccountViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.String> accountViewModelPhone = null;
        java.lang.String accountViewModelPhoneGetValue = null;
        boolean accountViewModelPhoneNotEmpty = false;
        android.graphics.drawable.Drawable regGetcodeBackground = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> accountViewModelNewPsw = null;
        java.lang.String accountViewModelNewPswGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> accountViewModelNickname = null;
        java.lang.String accountViewModelNicknameGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> accountViewModelUsername = null;
        java.lang.String accountViewModelUsernameGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> accountViewModelCode = null;
        java.lang.String accountViewModelCodeGetValue = null;
        androidx.lifecycle.MutableLiveData<cn.rongcloud.im.server.response.ParamsResponse> accountViewModelParamsResponse = null;
        cn.rongcloud.im.server.response.ParamsResponse accountViewModelParamsResponseGetValue = null;
        boolean accountViewModelParamsResponseEnableSmsVerification = false;
        int accountViewModelParamsResponseEnableSmsVerificationVisibility = 0;

        // 0xc1 is the phone bit 0x1 plus model 0x40 plus full 0x80. For example, typing a phone
        // digit sets only 0x1, so only this group and its setters run, because 0xc2 & 0x1 and the
        // other masks come out zero.
        if ((dirtyFlags & 0xc1L) != 0) {



			if (accountViewModel != null) {
				// read accountViewModel.phone
				accountViewModelPhone = accountViewModel.getPhone();
			}
			// Points observer slot 0 at the current phone LiveData, so its later changes come back
			// through onFieldChange case 0; a new model moves the observation to the new instance.
			updateLiveDataRegistration(0, accountViewModelPhone);


			// A null LiveData or null value counts as length 0. So null or "" picks
			// selector_code_bg_gray, while "138" gives length 3 > 0 and picks selector_code_bg.
			if (accountViewModelPhone != null) {
				// read accountViewModel.phone.getValue()
				accountViewModelPhoneGetValue = accountViewModelPhone.getValue();
			}


			// read accountViewModel.phone.getValue().length() > 0
			accountViewModelPhoneNotEmpty = (accountViewModelPhoneGetValue != null ? accountViewModelPhoneGetValue.length() : 0) > 0;
			if((dirtyFlags & 0xc1L) != 0) {
				if(accountViewModelPhoneNotEmpty) {
						dirtyFlags |= 0x800L;
				}
				else {
						dirtyFlags |= 0x400L;
				}
			}
            // read accountViewModel.phone.getValue().length() > 0 ? @drawable/selector_code_bg : @drawable/selector_code_bg_gray
            regGetcodeBackground = getDrawableFromResource(regGetcode, accountViewModelPhoneNotEmpty ? R.drawable.selector_code_bg : R.drawable.selector_code_bg_gray);
        }
        // Group for newPsw: bit 0x2 plus 0x40 and 0x80, observed in slot 1.
        if ((dirtyFlags & 0xc2L) != 0) {



			if (accountViewModel != null) {
				// read accountViewModel.newPsw
				accountViewModelNewPsw = accountViewModel.getNewPsw();
			}
			updateLiveDataRegistration(1, accountViewModelNewPsw);


			if (accountViewModelNewPsw != null) {
				// read accountViewModel.newPsw.getValue()
				accountViewModelNewPswGetValue = accountViewModelNewPsw.getValue();
			}
        }
        // Group for nickname: bit 0x4, slot 2.
        if ((dirtyFlags & 0xc4L) != 0) {



			if (accountViewModel != null) {
				// read accountViewModel.nickname
				accountViewModelNickname = accountViewModel.getNickname();
			}
			updateLiveDataRegistration(2, accountViewModelNickname);


			if (accountViewModelNickname != null) {
				// read accountViewModel.nickname.getValue()
				accountViewModelNicknameGetValue = accountViewModelNickname.getValue();
			}
        }
        // Group for username: bit 0x8, slot 3.
        if ((dirtyFlags & 0xc8L) != 0) {



			if (accountViewModel != null) {
				// read accountViewModel.username
				accountViewModelUsername = accountViewModel.getUsername();
			}
			updateLiveDataRegistration(3, accountViewModelUsername);


			if (accountViewModelUsername != null) {
				// read accountViewModel.username.getValue()
				accountViewModelUsernameGetValue = accountViewModelUsername.getValue();
			}
        }
        // Group for code: bit 0x10, slot 4, mask 0xd0.
        if ((dirtyFlags & 0xd0L) != 0) {



			if (accountViewModel != null) {
				// read accountViewModel.code
				accountViewModelCode = accountViewModel.getCode();
			}
			updateLiveDataRegistration(4, accountViewModelCode);


			if (accountViewModelCode != null) {
				// read accountViewModel.code.getValue()
				accountViewModelCodeGetValue = accountViewModelCode.getValue();
			}
        }
        // Group for paramsResponse: bit 0x20, slot 5, mask 0xe0.
        if ((dirtyFlags & 0xe0L) != 0) {



			if (accountViewModel != null) {
				// read accountViewModel.paramsResponse
				accountViewModelParamsResponse = accountViewModel.getParamsResponse();
			}
			updateLiveDataRegistration(5, accountViewModelParamsResponse);


			// Only enable_sms_verification equal to 1 shows the SMS section. A value of 0, any
			// other value, or a null response or LiveData gives GONE.
			if (accountViewModelParamsResponse != null) {
				// read accountViewModel.paramsResponse.getValue()
				accountViewModelParamsResponseGetValue = accountViewModelParamsResponse.getValue();
			}


			// read accountViewModel.paramsResponse.getValue().enable_sms_verification == 1
			accountViewModelParamsResponseEnableSmsVerification = (accountViewModelParamsResponseGetValue != null ? accountViewModelParamsResponseGetValue.enable_sms_verification : 0) == 1;
			if((dirtyFlags & 0xe0L) != 0) {
				if(accountViewModelParamsResponseEnableSmsVerification) {
						dirtyFlags |= 0x200L;
				}
				else {
						dirtyFlags |= 0x100L;
				}
			}
            // read accountViewModel.paramsResponse.getValue().enable_sms_verification == 1 ? View.VISIBLE : View.GONE
            accountViewModelParamsResponseEnableSmsVerificationVisibility = accountViewModelParamsResponseEnableSmsVerification ? View.VISIBLE : View.GONE;
        }
        // Both containers get the same visibility, so the SMS parts of the form appear and
        // disappear together.
        if ((dirtyFlags & 0xe0L) != 0) {

            this.mboundView2.setVisibility(accountViewModelParamsResponseEnableSmsVerificationVisibility);
            this.mboundView4.setVisibility(accountViewModelParamsResponseEnableSmsVerificationVisibility);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.regCode, accountViewModelCodeGetValue);
        }
        // The watchers are attached only on a full invalidate, which is the first bind after
        // construction or any later invalidateAll call, not on every data change.
        if ((dirtyFlags & 0x80L) != 0) {

            // Each watcher calls the matching inverse listener when the text changes; the before,
            // on and after callbacks are left null.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.regCode, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, regCodeandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.regNickname, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, regNicknameandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.regPassword, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, regPasswordandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.regPhone, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, regPhoneandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.regUsername, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, regUsernameandroidTextAttrChanged);
        }
        // Background and phone text share the phone mask, because both are derived from the same
        // value.
        if ((dirtyFlags & 0xc1L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.regGetcode, regGetcodeBackground);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.regPhone, accountViewModelPhoneGetValue);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.regNickname, accountViewModelNicknameGetValue);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.regPassword, accountViewModelNewPswGetValue);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.regUsername, accountViewModelUsernameGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): accountViewModel.phone
        flag 1 (0x2L): accountViewModel.newPsw
        flag 2 (0x4L): accountViewModel.nickname
        flag 3 (0x8L): accountViewModel.username
        flag 4 (0x10L): accountViewModel.code
        flag 5 (0x20L): accountViewModel.paramsResponse
        flag 6 (0x40L): accountViewModel
        flag 7 (0x80L): null
        flag 8 (0x100L): accountViewModel.paramsResponse.getValue().enable_sms_verification == 1 ? View.VISIBLE : View.GONE
        flag 9 (0x200L): accountViewModel.paramsResponse.getValue().enable_sms_verification == 1 ? View.VISIBLE : View.GONE
        flag 10 (0x400L): accountViewModel.phone.getValue().length() > 0 ? @drawable/selector_code_bg : @drawable/selector_code_bg_gray
        flag 11 (0x800L): accountViewModel.phone.getValue().length() > 0 ? @drawable/selector_code_bg : @drawable/selector_code_bg_gray
    flag mapping end*/
}
