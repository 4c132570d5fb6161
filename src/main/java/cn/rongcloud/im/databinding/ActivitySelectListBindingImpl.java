/*
 * Implements the select-list binding: it finds the layout's views, keeps
 * SearchViewModel.searchText two-way bound to the ClearWriteEditText, and shows rvSelector only
 * when mSelectList holds items. Each change source sets a bit in mDirtyFlags under the object lock
 * and asks for a rebind: searchText LiveData 0x1, mSelectList LiveData 0x2, the view model 0x4, a
 * full refresh 0x8. executeBindings later snapshots and clears those bits and updates only the
 * views whose masks match. LiveData emissions arrive through onFieldChange, and typed text flows
 * back into searchText through the inverse listener.
 */
package cn.rongcloud.im.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import cn.rongcloud.im.BR;
import cn.rongcloud.im.R;

public class ActivitySelectListBindingImpl extends ActivitySelectListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Maps the ids of views used only as fields to their slots in the bindings array; slots 0
        // to 2 are absent because those views carry binding expressions and are found by their
        // layout tags.
        sViewsWithIds.put(R.id.tv_all, 3);
        sViewsWithIds.put(R.id.dis_show_no_friend, 4);
        sViewsWithIds.put(com.chat.weiliao.R.id.rv, 5);
        sViewsWithIds.put(R.id.dis_dialog, 6);
        sViewsWithIds.put(R.id.dis_sidrbar, 7);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final cn.rongcloud.im.server.widget.ClearWriteEditText mboundView2;

    public ActivitySelectListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's view tree and fills an 8-slot array, one entry per indexed
        // view, 0 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivitySelectListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 reserves two local observable slots: 0 for searchText and 1 for mSelectList,
        // matching the ids used in onFieldChange and updateLiveDataRegistration.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (cn.rongcloud.im.server.pinyin.SideBar) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (cn.rongcloud.im.server.widget.ClearWriteEditText) bindings[2];
        this.mboundView2.setTag(null);
        this.rvSelector.setTag(null);
        // Stores this binding on the root view so a later lookup of that view's binding finds this
        // instance.
        setRootTag(root);
        // Schedules the first full pass, so the text watcher gets installed and the views reflect
        // whatever view model is set before it runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than ORs the flags with 0x8, the full-refresh bit; the masks 0xd
                // and 0xe both include 0x8, so every binding is recomputed and the watcher is
                // attached.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id is reported as not set.
        if (BR.searchViewModel == variableId) {
            setSearchViewModel((cn.rongcloud.im.viewmodel.SearchViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setSearchViewModel(@Nullable cn.rongcloud.im.viewmodel.SearchViewModel SearchViewModel) {
        this.mSearchViewModel = SearchViewModel;
        synchronized(this) {
            // 0x4 lies inside both 0xd and 0xe, so a new view model re-reads searchText and
            // mSelectList and re-registers observers on whatever LiveData it returns; with null,
            // both slots are unregistered, the text is set to null and rvSelector goes GONE.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.searchViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Invoked when a registered LiveData emits; localFieldId is the slot given to
        // updateLiveDataRegistration, and returning true makes the base class schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeSearchViewModelSearchText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeSearchViewModelMSelectList((androidx.lifecycle.MutableLiveData<java.util.List<cn.rongcloud.im.server.response.SearchItemEntity>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSearchViewModelSearchText(androidx.lifecycle.MutableLiveData<java.lang.String> SearchViewModelSearchText, int fieldId) {
        // LiveData changes are reported with BR._all, so any emission marks this field dirty;
        // other ids are ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSearchViewModelMSelectList(androidx.lifecycle.MutableLiveData<java.util.List<cn.rongcloud.im.server.response.SearchItemEntity>> SearchViewModelMSelectList, int fieldId) {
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
        synchronized(this) {
            // Copying and clearing under the lock means changes made while the views are being
            // updated set fresh bits and cause another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cn.rongcloud.im.viewmodel.SearchViewModel searchViewModel = mSearchViewModel;
        int searchViewModelMSelectListSizeInt0ViewVISIBLEViewGONE = 0;
        java.util.List<cn.rongcloud.im.server.response.SearchItemEntity> searchViewModelMSelectListGetValue = null;
        java.lang.String searchViewModelSearchTextValue = null;
        androidx.lifecycle.MutableLiveData<java.util.List<cn.rongcloud.im.server.response.SearchItemEntity>> searchViewModelMSelectList = null;
        int searchViewModelMSelectListSize = 0;
        boolean searchViewModelMSelectListSizeInt0 = false;
        androidx.lifecycle.MutableLiveData<java.lang.String> searchViewModelSearchText = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // Text branch, 0xd = searchText, view model and full refresh. If only searchText
            // emits, the snapshot is 0x1: it passes this test but fails 0xe, so the list and
            // rvSelector are left untouched.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (searchViewModel != null) {
                        // read searchViewModel.searchText
                        searchViewModelSearchText = searchViewModel.getSearchText();
                    }
                    // Re-registering on each pass keeps slot 0 observing the current searchText
                    // object; if the view model now returns a different LiveData, the observer
                    // moves to it.
                    updateLiveDataRegistration(0, searchViewModelSearchText);


                    if (searchViewModelSearchText != null) {
                        // read searchViewModel.searchText.getValue()
                        searchViewModelSearchTextValue = searchViewModelSearchText.getValue();
                    }
            }
            // List branch, 0xe = mSelectList, view model and full refresh.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (searchViewModel != null) {
                        // read searchViewModel.mSelectList
                        searchViewModelMSelectList = searchViewModel.getMSelectList();
                    }
                    updateLiveDataRegistration(1, searchViewModelMSelectList);


                    if (searchViewModelMSelectList != null) {
                        // read searchViewModel.mSelectList.getValue()
                        searchViewModelMSelectListGetValue = searchViewModelMSelectList.getValue();
                    }


                    // A missing LiveData or a null list counts as size 0.
                    searchViewModelMSelectListSize = ((searchViewModelMSelectListGetValue) != null) ? searchViewModelMSelectListGetValue.size() : 0;
                    searchViewModelMSelectListSizeInt0 = (searchViewModelMSelectListSize) > (0);
                if((dirtyFlags & 0xeL) != 0) {
                    // Marks the chosen branch in the local snapshot, 0x20 for a non-empty list and
                    // 0x10 for an empty one. With 3 items, 3 > 0 selects VISIBLE; with an empty or
                    // null list the result is GONE.
                    if(searchViewModelMSelectListSizeInt0) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }


                    // read searchViewModel.mSelectList.size() > 0
                searchViewModelMSelectListSizeInt0ViewVISIBLEViewGONE = ((searchViewModelMSelectListSizeInt0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Pushes the LiveData value into the edit text whenever the text, the view model or a
            // full refresh is dirty.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, searchViewModelSearchTextValue);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Attached only on a full refresh, since the listener reads mSearchViewModel when it
            // fires and needs no re-attaching after the view model changes.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView2, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView2androidTextAttrChanged);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // Only written when the list branch above computed a fresh visibility.
            this.rvSelector.setVisibility(searchViewModelMSelectListSizeInt0ViewVISIBLEViewGONE);
        }
    }
    /**
     * Inverse half of the two-way binding: each edit in the text field is written into searchText,
     * and that LiveData then emits back to this binding through slot 0.
     */
    private InverseBindingListener mboundView2androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of searchViewModel.searchText.getValue()
            //         is searchViewModel.searchText.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView2);
            // localize variables for thread safety
            cn.rongcloud.im.viewmodel.SearchViewModel searchViewModel = mSearchViewModel;
            androidx.lifecycle.MutableLiveData<java.lang.String> searchViewModelSearchText = null;

            // If the view model or its searchText is null, the typed text is not stored anywhere.
            if (searchViewModel != null) {
                searchViewModelSearchText = searchViewModel.getSearchText();
                if (searchViewModelSearchText != null) {
                    searchViewModelSearchText.setValue(callbackArg_0);
                }
            }
        }
    };
    /**
     * Starts with every bit set, but the constructor's invalidateAll overwrites it with 0x8 before
     * any binding pass runs.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): searchViewModel.searchText
        flag 1 (0x2L): searchViewModel.mSelectList
        flag 2 (0x4L): searchViewModel
        flag 3 (0x8L): null
        flag 4 (0x10L): searchViewModel.mSelectList.size() > 0 ? View.VISIBLE : View.GONE
        flag 5 (0x20L): searchViewModel.mSelectList.size() > 0 ? View.VISIBLE : View.GONE
    flag mapping end*/
}
