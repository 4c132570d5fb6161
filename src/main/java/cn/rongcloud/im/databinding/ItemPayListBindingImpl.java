/*
 * Copies the icon field of a BalanceDetailEntity into the left icon of tvDetail. State lives in
 * mDirtyFlags: setData sets bit 0x1 and invalidateAll sets bit 0x2. executeBindings takes and
 * clears the flags under the lock, then reads mData. The constructor maps the single view, clears
 * its tag and forces a first full bind.
 */
package cn.rongcloud.im.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.rongcloud.im.BR;
import cn.rongcloud.im.server.response.BalanceDetailEntity;
import cn.rongcloud.im.utils.SuperTextViewAttr;

import com.allen.library.SuperTextView;

public class ItemPayListBindingImpl extends ItemPayListBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  public ItemPayListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings collects 1 view. With no id table and no includes, index 0 is the root
    // SuperTextView itself.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }
  private ItemPayListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (SuperTextView) bindings[0]
        );
    // The layout tag is cleared before setRootTag stores this binding on the same root view.
    this.tvDetail.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs. Any pending bits are replaced by 0x2, which executeBindings
        // treats the same as a data change.
        mDirtyFlags = 0x2L;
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
    // data is the only variable this layout accepts; any other id returns false so the caller
    // can try elsewhere.
    if (BR.data == variableId) {
      setData((BalanceDetailEntity) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setData(@Nullable BalanceDetailEntity Data) {
    // The value is stored before bit 0x1 is set, so the next executeBindings reads the new entity.
    // notifyPropertyChanged then informs BR.data listeners, and requestRebind schedules the
    // refresh.
    this.mData = Data;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.data);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The local field count is 0, so no observable is tracked and every change notice returns
    // false.
    switch (localFieldId) {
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
    BalanceDetailEntity data = mData;
    java.lang.String dataIcon = null;

    // Mask 0x3 covers both a new data value and a full invalidate. With both bits clear, nothing
    // is read or written.
    if ((dirtyFlags & 0x3L) != 0) {



        // A null entity leaves dataIcon null, and that null is passed to setLeftIcon as is.
        if (data != null) {
          // read data.icon
          dataIcon = data.icon;
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {

      // Example: setData with icon set to some URL string sets bit 0x1, and the next pass hands
      // that same string to setLeftIcon.
      SuperTextViewAttr.setLeftIcon(this.tvDetail, dataIcon);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): data
      flag 1 (0x2L): null
    flag mapping end*/
}
