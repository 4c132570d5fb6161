/*
 * The remark-name box is bound both ways to viewModel.etDisplayName. setViewModel stores the
 * model, sets bit 0x2 and requests a rebind. executeBindings then reads etDisplayName from the
 * model, observes it as local field 0 and puts its value into the box. When that LiveData changes,
 * onChangeViewModelEtDisplayName sets 0x1 and the next pass refreshes the text. Edits flow back
 * through etDisplayNameandroidTextAttrChanged, which reads the box and sets the current model's
 * LiveData. Bit 0x4 marks a full pass, and only that pass installs the text watcher.
 */
package cn.rongcloud.im.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import cn.rongcloud.im.server.widget.ClearWriteEditText;
import cn.rongcloud.im.viewmodel.NoteInfoViewModel;

/**
 * Binds et_display_name two-way to viewModel.etDisplayName: the LiveData's value is shown in the
 * box, and every edit of the box is written back into the LiveData.
 */
public class ActivityNoteinfoBindingImpl extends ActivityNoteinfoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No views are looked up by id. The edit box gets slot 1 because it carries a binding
        // expression.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public ActivityNoteinfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 2 slots: the root and the edit box.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ActivityNoteinfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed field: viewModel.etDisplayName.
        super(bindingComponent, root, 1
            , (ClearWriteEditText) bindings[1]
            );
        // Like the root, the box's tag was only needed to map it into slot 1, so it is cleared.
        this.etDisplayName.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting only 0x4 still re-runs every step, because the text step tests 0x7 and
                // the watcher step tests 0x4.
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
        // 13 is the binding id of viewModel
        if (13 == variableId) {
            setViewModel((NoteInfoViewModel) variable);
        }
        else {
            // Any id other than 13 is not a variable of this layout, so false tells the caller
            // that nothing was set.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable NoteInfoViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // notifyPropertyChanged tells observers of this binding's viewModel property about the
        // swap. requestRebind schedules the pass that re-reads etDisplayName.
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // The cast is unchecked, but local field 0 is only ever registered with
                // viewModel.getEtDisplayName() in executeBindings.
                return onChangeViewModelEtDisplayName((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelEtDisplayName(MutableLiveData<String> ViewModelEtDisplayName, int fieldId) {
        // A value change of the observed LiveData arrives with fieldId 0. Any other id leaves the
        // flags untouched and returns false.
        if (fieldId == 0) {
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The model is read once into a local, so the whole pass uses one instance even if
        // setViewModel runs meanwhile.
        NoteInfoViewModel viewModel = mViewModel;
        MutableLiveData<String> viewModelEtDisplayName = null;
        java.lang.String viewModelEtDisplayNameGetValue = null;

        // Any of the three bits means the text must be recomputed. For example, both a new model
        // (0x2) and a new value (0x1) lead to setText.
        if ((dirtyFlags & 0x7L) != 0) {



                // With no model, both locals stay null, no LiveData is observed and the box is
                // given null text.
                if (viewModel != null) {
                    // read viewModel.etDisplayName
                    viewModelEtDisplayName = viewModel.getEtDisplayName();
                }
                // Registering a null LiveData drops the observer of the previous view model.
                updateLiveDataRegistration(0, viewModelEtDisplayName);


                if (viewModelEtDisplayName != null) {
                    // read viewModel.etDisplayName.getValue()
                    viewModelEtDisplayNameGetValue = viewModelEtDisplayName.getValue();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.etDisplayName, viewModelEtDisplayNameGetValue);
        }
        // The watcher is installed once, on the first pass.
        if ((dirtyFlags & 0x4L) != 0) {
            // api target 1

            TextViewBindingAdapter.setTextWatcher(this.etDisplayName, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, etDisplayNameandroidTextAttrChanged);
        }
    }
    // Listener Stub Implementations
    private InverseBindingListener etDisplayNameandroidTextAttrChanged = new InverseBindingListener() {
        // Runs on each text change of the box and writes to whatever model is current at that
        // moment.
        @Override
        public void onChange() {
            // Inverse of viewModel.etDisplayName.getValue()
            //         is viewModel.etDisplayName.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(etDisplayName);
            // localize variables for thread safety
            // viewModel.etDisplayName
            MutableLiveData<String> viewModelEtDisplayName = null;
            // viewModel
            NoteInfoViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            // With no model set, the edit is dropped and no LiveData is touched.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {



                // The LiveData is fetched again rather than reused from executeBindings, so an
                // edit goes to the current model's field.
                viewModelEtDisplayName = viewModel.getEtDisplayName();
                // Setting the value triggers onChangeViewModelEtDisplayName, and the next pass
                // calls setText with the same text. TextViewBindingAdapter.setText does nothing
                // when the contents are unchanged, which keeps the two directions from looping.
                if (viewModelEtDisplayName != null) {
                    // read viewModel.etDisplayName.setValue((java.lang.String) callbackArg_0)
                    viewModelEtDisplayName.setValue(((java.lang.String) callbackArg_0));
                }
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.etDisplayName
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
