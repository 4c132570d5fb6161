/*
 * Concrete two-way binding for the change-password screen: it shows the view model's oldPsw,
 * newPsw and newPsw2 LiveData values in the three EditTexts, writes typed text back into that
 * LiveData, and enables the confirm button only when all three values are non-empty. State flows
 * through one long of dirty bits: setAccountViewModel, LiveData changes reported to onFieldChange
 * and invalidateAll each set bits under synchronized(this) and request a rebind. executeBindings
 * takes and clears the bits, re-reads only the affected values and updates only the affected
 * views. The text listeners read mAccountViewModel when text changes, so edits reach a model only
 * after one is set.
 */
package cn.rongcloud.im.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import cn.rongcloud.im.BR;
import cn.rongcloud.im.viewmodel.AccountViewModel;

public class ActivityUpdatePswdBindingImpl extends ActivityUpdatePswdBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With no id map, mapBindings finds the views by their binding tags; the constructor
        // clears those tags once the views are captured.
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    // Two-way binding: copy the typed text back into accountViewModel.newPsw
    private InverseBindingListener newPasswordandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(newPassword);
            AccountViewModel accountViewModel = mAccountViewModel;
            // With no model set, or a null newPsw, the typed text is dropped and nothing else
            // keeps it.
            if (accountViewModel != null) {
                MutableLiveData<String> newPsw = accountViewModel.getNewPsw();
                if (newPsw != null) {
                    // setValue must run on the main thread, which holds because text watchers run
                    // there; the resulting LiveData change comes back through onFieldChange as
                    // dirty bit 0x1.
                    newPsw.setValue(text);
                }
            }
        }
    };
    // Two-way binding: copy the typed text back into accountViewModel.newPsw2
    private InverseBindingListener newPassword2androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(newPassword2);
            AccountViewModel accountViewModel = mAccountViewModel;
            if (accountViewModel != null) {
                MutableLiveData<String> newPsw2 = accountViewModel.getNewPsw2();
                if (newPsw2 != null) {
                    // Sets newPsw2, which comes back through onFieldChange slot 2 as dirty bit
                    // 0x4.
                    newPsw2.setValue(text);
                }
            }
        }
    };
    // Two-way binding: copy the typed text back into accountViewModel.oldPsw
    private InverseBindingListener oldPasswordandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(oldPassword);
            AccountViewModel accountViewModel = mAccountViewModel;
            if (accountViewModel != null) {
                MutableLiveData<String> oldPsw = accountViewModel.getOldPsw();
                if (oldPsw != null) {
                    // Sets oldPsw, which comes back through slot 1 as dirty bit 0x2 and re-runs
                    // the enable check for the button.
                    oldPsw.setValue(text);
                }
            }
        }
    };

    public ActivityUpdatePswdBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: 0 is the root LinearLayout, 1 oldPassword, 2 newPassword, 3 newPassword2 and
        // 4 btnConfirm, matching the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityUpdatePswdBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observed LiveData slots, the ids 0 to 2 used by
        // updateLiveDataRegistration.
        super(bindingComponent, root, 3
            , (android.widget.Button) bindings[4]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[1]
            );
        this.btnConfirm.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.newPassword.setTag(null);
        this.newPassword2.setTag(null);
        this.oldPassword.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x10, which every mask in executeBindings
        // includes, so the first pass fills every view and installs the text listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 4 is set; it stands for a full refresh and is the only bit that
                // installs the text watchers.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including one from a LiveData change not yet
            // processed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id is refused with false.
        if (BR.accountViewModel == variableId) {
            // The cast throws ClassCastException if an object of another type is passed under this
            // id.
            setAccountViewModel((cn.rongcloud.im.viewmodel.AccountViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setAccountViewModel(@Nullable cn.rongcloud.im.viewmodel.AccountViewModel AccountViewModel) {
        // The field is written before the bit is set, so a pass triggered by requestRebind reads
        // the new model.
        this.mAccountViewModel = AccountViewModel;
        synchronized(this) {
            // Bit 3 alone reaches every masked branch, since 0x19, 0x1a and 0x1c all include 0x8,
            // so all three texts and the button are refreshed; it does not reinstall the text
            // watchers.
            mDirtyFlags |= 0x8L;
        }
        // Lets observers of this binding's bindable property learn that the model changed.
        notifyPropertyChanged(BR.accountViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot ids match the updateLiveDataRegistration calls in executeBindings: 0 newPsw, 1
        // oldPsw, 2 newPsw2; an unknown slot returns false and marks nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeAccountViewModelNewPsw((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeAccountViewModelOldPsw((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeAccountViewModelNewPsw2((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAccountViewModelNewPsw(androidx.lifecycle.MutableLiveData<java.lang.String> AccountViewModelNewPsw, int fieldId) {
        // Only a whole-object change (BR._all) sets the bit; returning true tells the caller that
        // a rebind is needed.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAccountViewModelOldPsw(androidx.lifecycle.MutableLiveData<java.lang.String> AccountViewModelOldPsw, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAccountViewModelNewPsw2(androidx.lifecycle.MutableLiveData<java.lang.String> AccountViewModelNewPsw2, int fieldId) {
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
        synchronized(this) {
            // Copying and clearing the bits in one locked step means changes that arrive during
            // the pass set fresh bits and trigger a later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MutableLiveData<String> accountViewModelNewPsw = null;
        String accountViewModelNewPswGetValue = null;
        MutableLiveData<String> accountViewModelOldPsw = null;
        String accountViewModelOldPswGetValue = null;
        MutableLiveData<String> accountViewModelNewPsw2 = null;
        String accountViewModelNewPsw2GetValue = null;
        boolean oldPswNotEmpty = false;
        boolean newPswNotEmpty = false;
        boolean newPsw2NotEmpty = false;
        boolean btnConfirmEnabled = false;
        // The model is read once into a local so the whole pass uses a single instance even if
        // setAccountViewModel runs meanwhile.
        AccountViewModel accountViewModel = mAccountViewModel;

        // 0x1f covers bits 0 to 4, so any input change, a new model or a full refresh reaches this
        // block.
        if ((dirtyFlags & 0x1fL) != 0) {
            // 0x19 means newPsw, the model or a full refresh changed; only then is newPsw read
            // here for its own EditText.
            if ((dirtyFlags & 0x19L) != 0) {
                if (accountViewModel != null) {
                    // read accountViewModel.newPsw
                    accountViewModelNewPsw = accountViewModel.getNewPsw();
                }
                // Registering slot 0 is what makes later newPsw changes call onFieldChange; with a
                // new model its LiveData takes the slot.
                updateLiveDataRegistration(0, accountViewModelNewPsw);

                if (accountViewModelNewPsw != null) {
                    // read accountViewModel.newPsw.getValue()
                    accountViewModelNewPswGetValue = accountViewModelNewPsw.getValue();
                }
            }
            // oldPsw is read on every pass through this block, whichever bit is set, because it
            // gates the button.
            if (accountViewModel != null) {
                // read accountViewModel.oldPsw
                accountViewModelOldPsw = accountViewModel.getOldPsw();
            }
            updateLiveDataRegistration(1, accountViewModelOldPsw);

            if (accountViewModelOldPsw != null) {
                // read accountViewModel.oldPsw.getValue()
                accountViewModelOldPswGetValue = accountViewModelOldPsw.getValue();
            }
            // A null value counts as length 0, so null and "" both leave oldPswNotEmpty false.
            oldPswNotEmpty = (accountViewModelOldPswGetValue != null ? accountViewModelOldPswGetValue.length() : 0) > 0;
            if (oldPswNotEmpty) {
                // Branch bits 0x80 to 0x400 are set only on the local copy; they steer the rest of
                // this pass and are never stored.
                dirtyFlags |= 0x100L;
            }
            else {
                dirtyFlags |= 0x80L;
            }
            // 0x1c means newPsw2, the model or a full refresh changed; its value is needed for the
            // newPassword2 text even when the button check never reaches it.
            if ((dirtyFlags & 0x1cL) != 0) {
                if (accountViewModel != null) {
                    // read accountViewModel.newPsw2
                    accountViewModelNewPsw2 = accountViewModel.getNewPsw2();
                }
                updateLiveDataRegistration(2, accountViewModelNewPsw2);

                if (accountViewModelNewPsw2 != null) {
                    // read accountViewModel.newPsw2.getValue()
                    accountViewModelNewPsw2GetValue = accountViewModelNewPsw2.getValue();
                }
            }
        }

        // the new password is only checked once the old one is filled in
        if ((dirtyFlags & 0x100L) != 0) {
            // Reads newPsw again for the emptiness test; when only bit 1 or 2 is set, this is the
            // only read of it in the pass.
            if (accountViewModel != null) {
                accountViewModelNewPsw = accountViewModel.getNewPsw();
            }
            updateLiveDataRegistration(0, accountViewModelNewPsw);

            if (accountViewModelNewPsw != null) {
                accountViewModelNewPswGetValue = accountViewModelNewPsw.getValue();
            }
            newPswNotEmpty = (accountViewModelNewPswGetValue != null ? accountViewModelNewPswGetValue.length() : 0) > 0;
        }
        if ((dirtyFlags & 0x1fL) != 0) {
            // Combines the tests as old && new; for example old "abc" and new "" give false and
            // set 0x200, so newPsw2 is not examined for the button.
            newPswNotEmpty = oldPswNotEmpty ? newPswNotEmpty : false;
            if (newPswNotEmpty) {
                    dirtyFlags |= 0x400L;
            }
            else {
                    dirtyFlags |= 0x200L;
            }
        }

        // the repeated password is only checked once old and new are filled in
        if ((dirtyFlags & 0x400L) != 0) {
            if (accountViewModel != null) {
                accountViewModelNewPsw2 = accountViewModel.getNewPsw2();
            }
            updateLiveDataRegistration(2, accountViewModelNewPsw2);

            if (accountViewModelNewPsw2 != null) {
                accountViewModelNewPsw2GetValue = accountViewModelNewPsw2.getValue();
            }
            newPsw2NotEmpty = (accountViewModelNewPsw2GetValue != null ? accountViewModelNewPsw2GetValue.length() : 0) > 0;
        }
        if ((dirtyFlags & 0x1fL) != 0) {
            // The result is true only when all three are non-empty; with "a", "b" and "c" it is
            // true and sets 0x40, while any empty field gives false.
            btnConfirmEnabled = newPswNotEmpty ? newPsw2NotEmpty : false;
            if (btnConfirmEnabled) {
                    dirtyFlags |= 0x40L;
            }
            else {
                    dirtyFlags |= 0x20L;
            }
        }

        if ((dirtyFlags & 0x1fL) != 0) {
            // Any of bits 0 to 4 re-applies the enabled state, so clearing any one field disables
            // the button on the next pass.
            this.btnConfirm.setEnabled(btnConfirmEnabled);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // TextViewBindingAdapter.setText leaves the view alone when the text already matches,
            // so text the user just typed and pushed back through the listener does not reset the
            // field.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.newPassword, accountViewModelNewPswGetValue);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // Watchers are attached only on a full refresh, at construction or on invalidateAll;
            // each carries the matching inverse listener so edits flow back to the model.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.newPassword, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, newPasswordandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.newPassword2, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, newPassword2androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.oldPassword, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, oldPasswordandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            // newPassword2 is refreshed for newPsw2, the model or a full refresh; oldPassword
            // below uses 0x1a, the same rule for oldPsw.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.newPassword2, accountViewModelNewPsw2GetValue);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.oldPassword, accountViewModelOldPswGetValue);
        }
    }
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x10; bits 0
     * to 4 trigger work, and bits 5 to 10 appear only in executeBindings' local copy.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): accountViewModel.newPsw
        flag 1 (0x2L): accountViewModel.oldPsw
        flag 2 (0x4L): accountViewModel.newPsw2
        flag 3 (0x8L): accountViewModel
        flag 4 (0x10L): null
        flag 5 (0x20L): confirm button disabled
        flag 6 (0x40L): confirm button enabled
        flag 7 (0x80L): old password empty
        flag 8 (0x100L): old password not empty
        flag 9 (0x200L): old or new password empty
        flag 10 (0x400L): old and new password not empty
    flag mapping end*/
}
