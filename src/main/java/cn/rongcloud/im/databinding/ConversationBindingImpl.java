/*
 * Binds the conversation screen layout to a ConversationViewModel by watching five LiveData fields
 * on it: the group bulletin, the right-button flag, the title, the head image and a second title.
 * setViewModel and the LiveData callbacks that reach onFieldChange only set bits in mDirtyFlags
 * and ask for a rebind. executeBindings later copies and clears those bits under the object lock,
 * re-reads only the fields whose bits are set, and pushes the results into the matching views. Bit
 * 0x20 marks a new view model and bit 0x40 a full refresh; every per-field mask includes both, so
 * either one refreshes all five fields.
 */
package cn.rongcloud.im.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.rongcloud.im.BR;
import cn.rongcloud.im.R;

/**
 * The parent class owns the view fields and mViewModel, while this class keeps the dirty-bit
 * bookkeeping and the value-to-view logic.
 */
public class ConversationBindingImpl extends ConversationBinding  {

    /**
     * No included layouts, so mapBindings receives null here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots in the bindings array; the bound views in slots 1 to 6 have no entry
     * here and are located by mapBindings through their layout tags instead.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 7 to 14 hold views that only carry an id and no binding expression; with the root
        // at slot 0 they fill the 15-entry array built in the public constructor.
        sViewsWithIds.put(R.id.layout_head, 7);
        sViewsWithIds.put(R.id.btn_left, 8);
        sViewsWithIds.put(R.id.fl_main, 9);
        sViewsWithIds.put(R.id.iv_announce, 10);
        sViewsWithIds.put(R.id.iv_announce_arrow, 11);
        sViewsWithIds.put(R.id.rong_content, 12);
        sViewsWithIds.put(R.id.webView, 13);
        sViewsWithIds.put(R.id.fab_url, 14);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * Collects the views under root into a slot array and hands it to the private constructor.
     */
    public ConversationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 15 covers slots 0 through 14, the highest slot used above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    /**
     * Casts each slot to its view type in the order the parent constructor expects, not in slot
     * order; if a layout change gives a slot a different view type, these casts throw
     * ClassCastException at inflation.
     */
    private ConversationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of observed LiveData fields, matching local field ids 0 to 4 used by
        // updateLiveDataRegistration and onFieldChange.
        super(bindingComponent, root, 5
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.FrameLayout) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (cn.rongcloud.im.server.widget.CircleImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.FrameLayout) bindings[12]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.webkit.WebView) bindings[13]
            );
        // Clears the layout tags that mapBindings used to find the six bound views, leaving their
        // tags free for other use.
        this.btnRight.setTag(null);
        this.ivHead.setTag(null);
        this.llAnnouce.setTag(null);
        // The root ConstraintLayout is kept privately in slot 0, and its tag is cleared the same
        // way.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvAnnounceMsg.setTag(null);
        this.tvTitle.setTag(null);
        this.tvTitle2.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Sets the full-refresh bit so the first executeBindings pass fills every bound view; this
        // also replaces the all-ones value that the field initializer gave mDirtyFlags.
        invalidateAll();
    }

    /**
     * Forces a full refresh. Bit 0x40 is part of every mask tested in executeBindings (for example
     * 0x61 = 0x40 | 0x20 | 0x01), so all five fields are read again and every bound view is set
     * again.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because bit 0x40 alone already selects every block that
                // any pending bit would.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    /**
     * Returns true from the moment any setViewModel, LiveData change or invalidateAll sets a bit
     * until executeBindings clears the flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only BR.viewModel is handled; any other id returns false and the value is ignored. For
     * BR.viewModel, an object that is not a ConversationViewModel throws ClassCastException at the
     * cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((cn.rongcloud.im.viewmodel.ConversationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the model and sets bit 0x20, which selects every field block in executeBindings so
     * the new model's LiveData are registered and read. Setting the same model again still causes
     * a full pass.
     */
    @Override
    public void setViewModel(@Nullable cn.rongcloud.im.viewmodel.ConversationViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        // Observers of this binding hear about the viewModel change before the rebind is
        // scheduled.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Called when a registered LiveData emits; localFieldId is the id given to
     * updateLiveDataRegistration, from 0 for the group bulletin to 4 for the second title, and any
     * other id returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelGroupBulletin((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelShowRightBtn((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelHeadImage((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelTitle2((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-value change (BR._all) counts. It sets bit 0x1 and returns true so the base
     * class schedules a rebind; any other fieldId returns false and leaves the flags alone.
     */
    private boolean onChangeViewModelGroupBulletin(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelGroupBulletin, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule as the bulletin handler, with bit 0x2 for the right-button flag.
     */
    private boolean onChangeViewModelShowRightBtn(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelShowRightBtn, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule, with bit 0x4 for the title.
     */
    private boolean onChangeViewModelTitle(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule, with bit 0x8 for the head image.
     */
    private boolean onChangeViewModelHeadImage(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelHeadImage, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule, with bit 0x10 for the second title.
     */
    private boolean onChangeViewModelTitle2(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelTitle2, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs in two stages: it first reads each dirty LiveData and derives text and visibility
     * values, then writes those values into the views. A group is touched only when its own bit,
     * the view-model bit 0x20 or the refresh bit 0x40 is set.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags inside the lock, so a change that arrives while views are
        // being set lands in fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults stand when the view model or a LiveData is null: null strings, zero
        // lengths and false flags, which lead to empty text and GONE views below.
        java.lang.String viewModelGroupBulletinGetValue = null;
        java.lang.String viewModelHeadImageGetValue = null;
        int viewModelShowRightBtnViewVISIBLEViewGONE = 0;
        java.lang.Boolean viewModelShowRightBtnGetValue = null;
        boolean viewModelShowRightBtnSafeUnbox = false;
        cn.rongcloud.im.viewmodel.ConversationViewModel viewModel = mViewModel;
        java.lang.String viewModelTitle2GetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelShowRightBtn = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelHeadImage = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelGroupBulletin = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelTitle2 = null;
        int viewModelGroupBulletinGetValueLength = 0;
        boolean viewModelGroupBulletinGetValueLengthGreaterThan0 = false;
        int viewModelGroupBulletinGetValueLengthGreaterThan0ViewVISIBLEViewGONE = 0;
        java.lang.String viewModelTitleGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelTitle = null;
        boolean viewModelTitleGetValueIsNull = false;
        java.lang.String viewModelTitleText = null;
        boolean viewModelTitle2GetValueIsNull = false;
        java.lang.String viewModelTitle2Text = null;
        int viewModelTitle2GetValueLength = 0;
        boolean viewModelTitle2GetValueLengthGreaterThan0 = false;
        int viewModelTitle2GetValueLengthGreaterThan0ViewVISIBLEViewGONE = 0;

        // 0x7f covers bits 0 to 6, the only bits that onFieldChange, setViewModel and
        // invalidateAll ever set in mDirtyFlags.
        if ((dirtyFlags & 0x7fL) != 0) {


            if ((dirtyFlags & 0x61L) != 0) {

            if (viewModel != null) {
                // read viewModel.groupBulletin
                viewModelGroupBulletin = viewModel.getGroupBulletin();
            }
            // Observes the current bulletin LiveData under field id 0 and drops the observer on
            // any earlier instance; with a null view model it only removes the old registration.
            updateLiveDataRegistration(0, viewModelGroupBulletin);


            if (viewModelGroupBulletin != null) {
                // read viewModel.groupBulletin.getValue()
                viewModelGroupBulletinGetValue = viewModelGroupBulletin.getValue();
            }
            if (viewModelGroupBulletinGetValue != null) {
                // read viewModel.groupBulletin.getValue().length()
                viewModelGroupBulletinGetValueLength = viewModelGroupBulletinGetValue.length();
            }


            // A null or empty bulletin gives length 0 and hides the bulletin bar; for example,
            // "Meeting at 3" has length 12 and makes the bar VISIBLE.
            viewModelGroupBulletinGetValueLengthGreaterThan0 = viewModelGroupBulletinGetValueLength > 0;
            if((dirtyFlags & 0x61L) != 0) {
                if(viewModelGroupBulletinGetValueLengthGreaterThan0) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }


                // read viewModel.groupBulletin.getValue().length() > 0 ? View.VISIBLE : View.GONE
                viewModelGroupBulletinGetValueLengthGreaterThan0ViewVISIBLEViewGONE = ((viewModelGroupBulletinGetValueLengthGreaterThan0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x62L) != 0) {

            if (viewModel != null) {
                // read viewModel.showRightBtn
                viewModelShowRightBtn = viewModel.getShowRightBtn();
            }
            // Field id 1 routes this LiveData's changes to onChangeViewModelShowRightBtn.
            updateLiveDataRegistration(1, viewModelShowRightBtn);


            if (viewModelShowRightBtn != null) {
                // read viewModel.showRightBtn.getValue()
                viewModelShowRightBtnGetValue = viewModelShowRightBtn.getValue();
            }


            // safeUnbox turns a null Boolean into false, so an unset flag hides the right button
            // instead of throwing on unboxing.
            viewModelShowRightBtnSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(viewModelShowRightBtnGetValue);
            if((dirtyFlags & 0x62L) != 0) {
                if(viewModelShowRightBtnSafeUnbox) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }


                // read viewModel.showRightBtn.getValue() ? View.VISIBLE : View.GONE
                viewModelShowRightBtnViewVISIBLEViewGONE = ((viewModelShowRightBtnSafeUnbox) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x64L) != 0) {

            if (viewModel != null) {
                // read viewModel.title
                viewModelTitle = viewModel.getTitle();
            }
            // Field id 2 routes title changes to onChangeViewModelTitle.
            updateLiveDataRegistration(2, viewModelTitle);


            if (viewModelTitle != null) {
                // read viewModel.title.getValue()
                viewModelTitleGetValue = viewModelTitle.getValue();
            }


                // Only the null test is done here; the null-to-empty replacement happens after
                // this block, under the same 0x64 mask.
                viewModelTitleGetValueIsNull = (viewModelTitleGetValue) == (null);
                if((dirtyFlags & 0x64L) != 0) {
                    if(viewModelTitleGetValueIsNull) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }
            }
            if ((dirtyFlags & 0x68L) != 0) {

            if (viewModel != null) {
                // read viewModel.headImage
                viewModelHeadImage = viewModel.getHeadImage();
            }
            // Field id 3; the raw head-image string, which may be null, is later passed unchanged
            // to ImageViewAttrAdapter.userImage.
            updateLiveDataRegistration(3, viewModelHeadImage);


            if (viewModelHeadImage != null) {
                // read viewModel.headImage.getValue()
                viewModelHeadImageGetValue = viewModelHeadImage.getValue();
            }
            }
            if ((dirtyFlags & 0x70L) != 0) {

            if (viewModel != null) {
                // read viewModel.title2
                viewModelTitle2 = viewModel.getTitle2();
            }
            // Field id 4 routes second-title changes to onChangeViewModelTitle2.
            updateLiveDataRegistration(4, viewModelTitle2);


            if (viewModelTitle2 != null) {
                // read viewModel.title2.getValue()
                viewModelTitle2GetValue = viewModelTitle2.getValue();
            }


                // The second title feeds both text and visibility: a null value becomes "" for the
                // text and length 0 for the visibility.
                viewModelTitle2GetValueIsNull = (viewModelTitle2GetValue) == (null);
                if((dirtyFlags & 0x70L) != 0) {
                    if(viewModelTitle2GetValueIsNull) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }
            if (viewModelTitle2GetValue != null) {
                // read viewModel.title2.getValue().length()
                viewModelTitle2GetValueLength = viewModelTitle2GetValue.length();
            }


            // For example, "abc" gives length 3 and VISIBLE, while null or "" gives length 0 and
            // GONE.
            viewModelTitle2GetValueLengthGreaterThan0 = viewModelTitle2GetValueLength > 0;
            if((dirtyFlags & 0x70L) != 0) {
                if(viewModelTitle2GetValueLengthGreaterThan0) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }


                // read viewModel.title2.getValue().length() > 0 ? View.VISIBLE : View.GONE
                viewModelTitle2GetValueLengthGreaterThan0ViewVISIBLEViewGONE = ((viewModelTitle2GetValueLengthGreaterThan0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // A null title is passed on as an empty string.
        if ((dirtyFlags & 0x64L) != 0) {

                // read viewModel.title.getValue() == null ? "" : viewModel.title.getValue()
                viewModelTitleText = ((viewModelTitleGetValueIsNull) ? ("") : (viewModelTitleGetValue));
        }

        // A null second title is passed on as an empty string, the same way as the title.
        if ((dirtyFlags & 0x70L) != 0) {

                // read viewModel.title2.getValue() == null ? "" : viewModel.title2.getValue()
                viewModelTitle2Text = ((viewModelTitle2GetValueIsNull) ? ("") : (viewModelTitle2GetValue));
        }

        // Write stage: each view is set only when its own group is dirty, so a title change alone
        // does not touch the button, the bulletin or the head image.
        if ((dirtyFlags & 0x7fL) != 0) {

            if ((dirtyFlags & 0x62L) != 0) {
                this.btnRight.setVisibility(viewModelShowRightBtnViewVISIBLEViewGONE);
            }
            if ((dirtyFlags & 0x68L) != 0) {

                cn.rongcloud.im.utils.ImageViewAttrAdapter.userImage(this.ivHead, viewModelHeadImageGetValue);
            }
            // The bulletin bar's visibility and its message text come from the same value, so both
            // change together.
            if ((dirtyFlags & 0x61L) != 0) {

                this.llAnnouce.setVisibility(viewModelGroupBulletinGetValueLengthGreaterThan0ViewVISIBLEViewGONE);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAnnounceMsg, viewModelGroupBulletinGetValue);
            }
            if ((dirtyFlags & 0x64L) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, viewModelTitleText);
            }
            if ((dirtyFlags & 0x70L) != 0) {

                // The second title's text and visibility are set in one step from the same value.
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle2, viewModelTitle2Text);
                this.tvTitle2.setVisibility(viewModelTitle2GetValueLengthGreaterThan0ViewVISIBLEViewGONE);
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.groupBulletin
        flag 1 (0x2L): viewModel.showRightBtn
        flag 2 (0x4L): viewModel.title
        flag 3 (0x8L): viewModel.headImage
        flag 4 (0x10L): viewModel.title2
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
        flag 7 (0x80L): viewModel.title2.getValue().length() > 0 ? View.VISIBLE : View.GONE
        flag 8 (0x100L): viewModel.title2.getValue().length() > 0 ? View.VISIBLE : View.GONE
        flag 9 (0x200L): viewModel.showRightBtn.getValue() ? View.VISIBLE : View.GONE
        flag 10 (0x400L): viewModel.showRightBtn.getValue() ? View.VISIBLE : View.GONE
        flag 11 (0x800L): viewModel.groupBulletin.getValue().length() > 0 ? View.VISIBLE : View.GONE
        flag 12 (0x1000L): viewModel.groupBulletin.getValue().length() > 0 ? View.VISIBLE : View.GONE
        flag 13 (0x2000L): viewModel.title.getValue() == null ? "" : viewModel.title.getValue()
        flag 14 (0x4000L): viewModel.title.getValue() == null ? "" : viewModel.title.getValue()
        flag 15 (0x8000L): viewModel.title2.getValue() == null ? "" : viewModel.title2.getValue()
        flag 16 (0x10000L): viewModel.title2.getValue() == null ? "" : viewModel.title2.getValue()
    flag mapping end*/
}
