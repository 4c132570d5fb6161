/*
 * Shows a BalanceDetailEntity as an image URL, a name and a price. setData and invalidateAll set
 * bits in mDirtyFlags and request a rebind. executeBindings then snapshots and clears those bits
 * under the lock and reads imageUrl, explain and amount from mData. It swaps null strings for
 * empty text and writes the three views. btnChange is found only through sViewsWithIds and is
 * never written here.
 */
package cn.rongcloud.im.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import cn.rongcloud.im.BR;
import cn.rongcloud.im.R;
import cn.rongcloud.im.server.response.BalanceDetailEntity;
import cn.rongcloud.im.utils.ImageViewAttrAdapter;

public class ItemProductListBindingImpl extends ItemProductListBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // btn_change has an id but no expression, so this entry places it at bindings index 4. The
    // four bound views take indexes 0 to 3 from their layout tags.
    sViewsWithIds.put(R.id.btn_change, 4);
  }

  public ItemProductListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 5 is the total number of views that mapBindings fills into the bindings array.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private ItemProductListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (Button) bindings[4]
        , (ConstraintLayout) bindings[0]
        , (ImageView) bindings[1]
        , (TextView) bindings[2]
        , (TextView) bindings[3]
        );
    // Only the tagged, bound views have their tags cleared. btnChange is skipped because it was
    // found by id.
    this.clItem.setTag(null);
    this.ivImage.setTag(null);
    this.tvName.setTag(null);
    this.tvPrice.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces any pending bits with 0x2, which passes the 0x3 mask in executeBindings exactly
        // as a data change does.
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
    // Only data is handled; other ids report false.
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
    // Sets the field before the dirty bit so the scheduled rebind sees the new entity.
    // notifyPropertyChanged runs before requestRebind.
    this.mData = Data;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.data);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are tracked, so every change notice returns false.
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
    java.lang.String dataExplain = null;
    java.lang.String dataImageUrl = null;
    java.lang.String dataAmount = null;

    if ((dirtyFlags & 0x3L) != 0) {



        // If data is null, all three strings stay null. The text views then get empty strings,
        // while setImageUrl receives null.
        if (data != null) {
          // read data.imageUrl
          dataImageUrl = data.imageUrl;
          // read data.explain
          dataExplain = data.explain;
          // read data.amount
          dataAmount = data.amount;
        }


        // read data.explain == null
        boolean dataExplainNull = (dataExplain) == (null);
        // read data.amount == null
        boolean dataAmountNull = (dataAmount) == (null);
        // Bits 0x10 and 0x20 record which branch of the explain ternary applies, and 0x4 and 0x8
        // do the same for amount. Later steps test only 0x3, so these extra bits do not change
        // what is written.
        if((dirtyFlags & 0x3L) != 0) {
          if(dataExplainNull) {
                dirtyFlags |= 0x20L;
          }
          else {
                dirtyFlags |= 0x10L;
          }
        }
        if((dirtyFlags & 0x3L) != 0) {
          if(dataAmountNull) {
                dirtyFlags |= 0x8L;
          }
          else {
                dirtyFlags |= 0x4L;
          }
        }
    }
    java.lang.String dataExplainJavaLangObjectNullDataExplain = null;
    java.lang.String dataAmountJavaLangObjectNullDataAmount = null;
    // Example: explain null and amount "12.00" give tvName "" and tvPrice "12.00".
    if ((dirtyFlags & 0x3L) != 0) {

      // read data.explain == null ? "" : data.explain
      dataExplainJavaLangObjectNullDataExplain = ((dataExplain) == (null)) ? ("") : (dataExplain);
      // read data.amount == null ? "" : data.amount
      dataAmountJavaLangObjectNullDataAmount = ((dataAmount) == (null)) ? ("") : (dataAmount);
    }
    // Runs only when data changed or everything was invalidated. All three views are written
    // together, even if only one field differs.
    if ((dirtyFlags & 0x3L) != 0) {

      ImageViewAttrAdapter.setImageUrl(this.ivImage, dataImageUrl);
      TextViewBindingAdapter.setText(this.tvName, dataExplainJavaLangObjectNullDataExplain);
      TextViewBindingAdapter.setText(this.tvPrice, dataAmountJavaLangObjectNullDataAmount);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): data
      flag 1 (0x2L): null
      flag 2 (0x4L): data.amount == null ? "" : data.amount
      flag 3 (0x8L): data.amount == null ? "" : data.amount
      flag 4 (0x10L): data.explain == null ? "" : data.explain
      flag 5 (0x20L): data.explain == null ? "" : data.explain
    flag mapping end*/
}
