/*
 * Binds one favourite entry to a row made of a container, an image and three texts. setData stores
 * the entry and sets bit 0x1, invalidateAll sets bit 0x2, and each requests a rebind.
 * executeBindings then snapshots and clears the flags under the instance lock. When either bit is
 * set, it reads type, content, sourceName and create_time and compares type with
 * FavType.IMAGE.getValue(). It derives two opposite visibilities from that one test, then writes
 * all five view properties in a single pass.
 */
package cn.rongcloud.im.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import cn.rongcloud.im.constant.FavType;
import cn.rongcloud.im.server.response.FavListEntity;

/**
 * Shows one favourite: an image favourite shows ivFav (FavListActivity loads the picture into it)
 * and hides the text, any other type shows its content as text; source name and time are shown
 * for both.
 */
public class ItemFavBindingImpl extends ItemFavBinding {

    /**
     * There are no included layouts and no id-only views, so both tables are null.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ItemFavBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five tagged views: index 0 is the container, 1 the image, and 2 to 4 the content, source
        // and time texts, in the order passed to super.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemFavBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            );
        this.clItem.setTag(null);
        this.ivFav.setTag(null);
        this.tvContent.setTag(null);
        this.tvSource.setTag(null);
        this.tvTime.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flags are assigned, not ORed. A full rebind (0x2) supersedes any pending
                // data bit, since both pass the 0x3 test.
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
        // Id 5 is the only variable. Other ids return false, and a value that is not a FavEntity
        // fails the cast.
        boolean variableSet = true;
        // 5 is the binding id of data
        if (5 == variableId) {
            setData((FavListEntity.FavEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable FavListEntity.FavEntity Data) {
        this.mData = Data;
        synchronized(this) {
            // The bit is set under the lock, so a call racing with executeBindings either lands in
            // the current snapshot or stays set for the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        FavListEntity.FavEntity data = mData;
        int dataType = 0;
        boolean dataTypeFavTypeIMAGEValue = false;
        int dataTypeFavTypeIMAGEValueViewVISIBLEViewGONE = 0;
        int dataTypeFavTypeIMAGEValueViewGONEViewVISIBLE = 0;
        java.lang.String dataContent = null;
        java.lang.String dataSourceName = null;
        java.lang.String dataCreateTime = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With null data every local keeps its default: type is 0 and the texts are null.
                // The texts are therefore cleared, and visibility depends only on how 0 compares
                // with the image type value.
                if (data != null) {
                    // read data.type
                    dataType = data.type;
                    // read data.content
                    dataContent = data.content;
                    // read data.sourceName
                    dataSourceName = data.sourceName;
                    // read data.create_time
                    dataCreateTime = data.create_time;
                }


                // read data.type == FavType.IMAGE.value
                dataTypeFavTypeIMAGEValue = (dataType) == (FavType.IMAGE.getValue());
            // The branch bits go only into the local copy: 0x8 and 0x20 for an image, 0x4 and 0x10
            // otherwise. mDirtyFlags is not touched.
            if((dirtyFlags & 0x3L) != 0) {
                if(dataTypeFavTypeIMAGEValue) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                }
            }


                // read data.type == FavType.IMAGE.value ? View.VISIBLE : View.GONE
                dataTypeFavTypeIMAGEValueViewVISIBLEViewGONE = ((dataTypeFavTypeIMAGEValue) ? (View.VISIBLE) : (View.GONE));
                // read data.type == FavType.IMAGE.value ? View.GONE : View.VISIBLE
                dataTypeFavTypeIMAGEValueViewGONEViewVISIBLE = ((dataTypeFavTypeIMAGEValue) ? (View.GONE) : (View.VISIBLE));
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            this.ivFav.setVisibility(dataTypeFavTypeIMAGEValueViewVISIBLEViewGONE);
            TextViewBindingAdapter.setText(this.tvContent, dataContent);
            // For an image entry tvContent gets GONE while ivFav just got VISIBLE. For any other
            // type the two swap, so exactly one of them is visible.
            this.tvContent.setVisibility(dataTypeFavTypeIMAGEValueViewGONEViewVISIBLE);
            // Source and time are written whatever the type, and a null value leaves the text
            // empty.
            TextViewBindingAdapter.setText(this.tvSource, dataSourceName);
            TextViewBindingAdapter.setText(this.tvTime, dataCreateTime);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
        flag 2 (0x4L): data.type == FavType.IMAGE.value ? View.VISIBLE : View.GONE
        flag 3 (0x8L): data.type == FavType.IMAGE.value ? View.VISIBLE : View.GONE
        flag 4 (0x10L): data.type == FavType.IMAGE.value ? View.GONE : View.VISIBLE
        flag 5 (0x20L): data.type == FavType.IMAGE.value ? View.GONE : View.VISIBLE
    flag mapping end*/
}
