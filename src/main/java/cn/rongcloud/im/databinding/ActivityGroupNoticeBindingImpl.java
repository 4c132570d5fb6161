/*
 * Binds a group-notice EditText two ways to the String LiveData noticeText of a
 * GroupNoticeViewModel. Setting the view model, or a change in that LiveData, sets bits in
 * mDirtyFlags and asks for a rebind. executeBindings then takes and clears the flags, re-registers
 * the LiveData as observed field 0 and pushes its value into the EditText. The listener
 * editAreaandroidTextAttrChanged carries edits the other way, writing the EditText text back into
 * the same LiveData. The text watcher carrying that listener is attached only on a full
 * invalidation, which the constructor triggers.
 */
package cn.rongcloud.im.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.rongcloud.im.BR;

public class ActivityGroupNoticeBindingImpl extends ActivityGroupNoticeBinding {

    /**
     * Both lookups are null because the layout has no included layouts and no views picked out by
     * id, so mapBindings finds both views by their binding tags.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * Root view of the layout, taken from slot 0 of the bindings array.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // Writes the edited text back into groupNoticeViewModel.noticeText
    private androidx.databinding.InverseBindingListener editAreaandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of groupNoticeViewModel.noticeText.getValue()
            //         is groupNoticeViewModel.noticeText.setValue((java.lang.String) callbackArg_0)
            // editArea.getTextString()
            java.lang.String editAreaTextString = null;
            // groupNoticeViewModel
            cn.rongcloud.im.viewmodel.GroupNoticeViewModel groupNoticeViewModel = mGroupNoticeViewModel;
            // groupNoticeViewModel.noticeText != null
            boolean groupNoticeViewModelNoticeTextJavaLangObjectNull = false;
            // groupNoticeViewModel.noticeText
            androidx.lifecycle.MutableLiveData<java.lang.String> groupNoticeViewModelNoticeText = null;
            // groupNoticeViewModel != null
            boolean groupNoticeViewModelJavaLangObjectNull = false;

            // The current text is read before any null checks, but it is only used if both the
            // model and its noticeText exist.
            editAreaTextString = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(editArea);

            groupNoticeViewModelJavaLangObjectNull = (groupNoticeViewModel) != (null);
            // With no view model, or a null noticeText, the edit is dropped without an error and
            // nothing is written back.
            if (groupNoticeViewModelJavaLangObjectNull) {

                groupNoticeViewModelNoticeText = groupNoticeViewModel.getNoticeText();

                groupNoticeViewModelNoticeTextJavaLangObjectNull = (groupNoticeViewModelNoticeText) != (null);
                if (groupNoticeViewModelNoticeTextJavaLangObjectNull) {

                    groupNoticeViewModelNoticeText.setValue(editAreaTextString);
                }
            }
        }
    };

    public ActivityGroupNoticeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 2-slot array: slot 0 is the root LinearLayout and slot 1 the
        // EditText handed to the superclass as editArea.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ActivityGroupNoticeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields, matching the single LiveData registered as
        // id 0 in executeBindings.
        super(bindingComponent, root, 1
            , (android.widget.EditText) bindings[1]
            );
        // Clears the binding tag used to find the view during mapping.
        this.editArea.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Queues the first bind so the view shows the model's text and gets its text watcher.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing is enough because 0x4 alone passes every mask in
                // executeBindings, including the 0x4 test that attaches the text watcher.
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
        // groupNoticeViewModel is the only variable this binding accepts; any other id returns
        // false.
        if (BR.groupNoticeViewModel == variableId) {
            // The cast throws ClassCastException if some other type is passed under this id.
            setGroupNoticeViewModel((cn.rongcloud.im.viewmodel.GroupNoticeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setGroupNoticeViewModel(@Nullable cn.rongcloud.im.viewmodel.GroupNoticeViewModel GroupNoticeViewModel) {
        this.mGroupNoticeViewModel = GroupNoticeViewModel;
        synchronized(this) {
            // 0x2 falls inside the 0x7 mask, so the next bind re-reads noticeText from the new
            // model and moves the LiveData observation to it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.groupNoticeViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the noticeText LiveData registered by
                // updateLiveDataRegistration(0, ...).
                return onChangeGroupNoticeViewModelNoticeText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeGroupNoticeViewModelNoticeText(androidx.lifecycle.MutableLiveData<java.lang.String> GroupNoticeViewModelNoticeText, int fieldId) {
        // Only a whole-object change (BR._all) counts; it sets 0x1, and returning true lets the
        // caller schedule a rebind.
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
        synchronized(this) {
            // Flags are copied and cleared under the lock, so changes arriving during the bind set
            // fresh bits for another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // groupNoticeViewModel.noticeText
        androidx.lifecycle.MutableLiveData<java.lang.String> groupNoticeViewModelNoticeText = null;
        // groupNoticeViewModel
        cn.rongcloud.im.viewmodel.GroupNoticeViewModel groupNoticeViewModel = mGroupNoticeViewModel;
        // groupNoticeViewModel.noticeText.getValue()
        java.lang.String groupNoticeViewModelNoticeTextGetValue = null;

        if ((dirtyFlags & 0x7L) != 0) {

                if (groupNoticeViewModel != null) {
                    // read groupNoticeViewModel.noticeText
                    groupNoticeViewModelNoticeText = groupNoticeViewModel.getNoticeText();
                }
                // Passing null when the model or LiveData is absent drops the earlier observation,
                // so a replaced model's LiveData stops driving this view.
                updateLiveDataRegistration(0, groupNoticeViewModelNoticeText);

                if (groupNoticeViewModelNoticeText != null) {
                    // read groupNoticeViewModel.noticeText.getValue()
                    groupNoticeViewModelNoticeTextGetValue = groupNoticeViewModelNoticeText.getValue();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // A null model, LiveData or value gives null text here.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editArea, groupNoticeViewModelNoticeTextGetValue);
        }
        if ((dirtyFlags & 0x4L) != 0) {

                // Runs only when 0x4 is set, which happens after invalidateAll; later model or
                // value changes keep the watcher already installed.
                androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editArea, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, editAreaandroidTextAttrChanged);
        }
    }
    /**
     * Starts with all bits set; the constructor's invalidateAll then replaces this with 0x4.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
