/*
 * Locates the root and the two image views of the grid item and passes the two image views to the
 * parent binding. There are no variables or observed fields, so binding only clears the dirty
 * flag. invalidateAll sets that flag and hasPendingBindings reports it.
 */
package cn.rongcloud.im.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.rongcloud.im.R;
import cn.rongcloud.im.server.widget.CircleImageView;

public class SocialChatsettingGridviewItemBindingImpl extends SocialChatsettingGridviewItemBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Slot 0 holds the root RelativeLayout, so two ids need an array of size 3.
    sViewsWithIds.put(R.id.iv_avatar, 1);
    sViewsWithIds.put(R.id.iv_add_del, 2);
  }

  // views
  @NonNull
  private final RelativeLayout mboundView0;

  public SocialChatsettingGridviewItemBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private SocialChatsettingGridviewItemBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // The parent takes the add/delete view from slot 2 before the avatar from slot 1, which is the
    // order of its constructor's parameters.
    super(bindingComponent, root, 0
        , (ImageView) bindings[2]
        , (CircleImageView) bindings[1]
        );
    this.mboundView0 = (RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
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

  /**
   * Accepts any id and value without storing anything, and returns true even though this layout
   * has no variables.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
