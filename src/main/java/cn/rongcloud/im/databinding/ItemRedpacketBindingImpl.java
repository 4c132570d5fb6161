/*
 * Shows a RedPackageTypeEntity as a name in tvPsq and as a checked or unchecked icon in ivPsq.
 * setData sets dirty bit 0x1 and invalidateAll sets 0x2. executeBindings takes and clears those
 * bits under the lock, then reads name and check from mData. The root llType and both child views
 * are mapped by their layout tags, so no id table is needed.
 */
package cn.rongcloud.im.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import cn.rongcloud.im.BR;
import cn.rongcloud.im.R;
import cn.rongcloud.im.server.response.ParamsResponse;

public class ItemRedpacketBindingImpl extends ItemRedpacketBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  public ItemRedpacketBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings collects 3 views: the root at index 0, ivPsq at 1 and tvPsq at 2.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private ItemRedpacketBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (ImageView) bindings[1]
        , (ConstraintLayout) bindings[0]
        , (TextView) bindings[2]
        );
    // Every mapped view has its layout tag cleared before setRootTag stores this binding on the
    // root.
    this.ivPsq.setTag(null);
    this.llType.setTag(null);
    this.tvPsq.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Overwrites pending bits with 0x2, so the next pass recomputes both the icon and the
        // name.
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
    // data is the only variable this layout takes.
    if (BR.data == variableId) {
      // A value of another type passed with BR.data fails this cast with a ClassCastException.
      setData((ParamsResponse.RedPackageTypeEntity) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setData(@Nullable ParamsResponse.RedPackageTypeEntity Data) {
    // The entity is stored before bit 0x1 is set, so the scheduled executeBindings reads the new
    // value.
    this.mData = Data;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.data);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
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
    ParamsResponse.RedPackageTypeEntity data = mData;
    java.lang.String dataName = null;
    boolean dataCheck = false;
    Drawable dataCheckIvPsqAndroidDrawableIcRedpacketCheckIvPsqAndroidDrawableIcRedpacketUncheck = null;

    if ((dirtyFlags & 0x3L) != 0) {



        // Null data leaves dataName null and dataCheck false, so the unchecked icon is shown and
        // tvPsq gets null text.
        if (data != null) {
          // read data.name
          dataName = data.name;
          // read data.check
          dataCheck = data.check;
        }
        // Bits 0x4 and 0x8 record which icon branch was taken. Later tests use only 0x3, so they
        // do not affect what is written.
        if((dirtyFlags & 0x3L) != 0) {
          if(dataCheck) {
                dirtyFlags |= 0x8L;
          }
          else {
                dirtyFlags |= 0x4L;
          }
        }


        // read data.check ? ic_redpacket_check : ic_redpacket_uncheck
        dataCheckIvPsqAndroidDrawableIcRedpacketCheckIvPsqAndroidDrawableIcRedpacketUncheck = ((dataCheck) ? (getDrawableFromResource(ivPsq, R.drawable.ic_redpacket_check)) : (getDrawableFromResource(ivPsq, R.drawable.ic_redpacket_uncheck)));
    }
    // Example: check true loads ic_redpacket_check through the context of ivPsq, and check false
    // loads ic_redpacket_uncheck. The drawable is fetched anew on every pass that clears the mask.
    if ((dirtyFlags & 0x3L) != 0) {

      ImageViewBindingAdapter.setImageDrawable(this.ivPsq, dataCheckIvPsqAndroidDrawableIcRedpacketCheckIvPsqAndroidDrawableIcRedpacketUncheck);
      TextViewBindingAdapter.setText(this.tvPsq, dataName);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): data
      flag 1 (0x2L): null
      flag 2 (0x4L): data.check ? ic_redpacket_check : ic_redpacket_uncheck
      flag 3 (0x8L): data.check ? ic_redpacket_check : ic_redpacket_uncheck
    flag mapping end*/
}
