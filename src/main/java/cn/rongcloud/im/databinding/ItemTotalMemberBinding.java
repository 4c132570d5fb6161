/*
 * Declares the view handles for the item_total_member row and holds the GroupMember it shows.
 * setData is left to the concrete subclass, which stores the member in mData and rebinds. getData
 * returns whatever was last stored, which is null before any call. The static inflate overloads
 * create the views from R.layout.item_total_member, and bind wraps a view already inflated from
 * it. Overloads without a component forward DataBindingUtil.getDefaultComponent().
 */
package cn.rongcloud.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.rongcloud.im.R;
import cn.rongcloud.im.db.GroupMember;
import cn.rongcloud.im.server.widget.CircleImageView;

public abstract class ItemTotalMemberBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clItem;

  @NonNull
  public final CircleImageView ivHead;

  @NonNull
  public final ImageView ivMute;

  @NonNull
  public final CircleImageView ivOffline;

  @NonNull
  public final TextView tvOffline;

  @NonNull
  public final TextView tvUsername;

  /**
   * Marked Bindable so setData can notify listeners with BR.data.
   */
  @Bindable
  protected GroupMember mData;

  /**
   * The subclass passes the views in exactly this order. ivHead and ivOffline are both
   * CircleImageView, and tvOffline and tvUsername are both TextView. A swapped argument would
   * therefore compile and hand callers the wrong view.
   */
  protected ItemTotalMemberBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clItem, CircleImageView ivHead, ImageView ivMute, CircleImageView ivOffline,
      TextView tvOffline, TextView tvUsername) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clItem = clItem;
    this.ivHead = ivHead;
    this.ivMute = ivMute;
    this.ivOffline = ivOffline;
    this.tvOffline = tvOffline;
    this.tvUsername = tvUsername;
  }

  /**
   * Implementations store the member in mData and schedule a rebind. Null is accepted.
   */
  public abstract void setData(@Nullable GroupMember Data);

  @Nullable
  public GroupMember getData() {
    return mData;
  }

  @NonNull
  public static ItemTotalMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTotalMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the new row is added to root or only takes layout parameters
    // from it.
    return ViewDataBinding.<ItemTotalMemberBinding>inflateInternal(inflater, R.layout.item_total_member, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTotalMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTotalMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller must attach the returned root view.
    return ViewDataBinding.<ItemTotalMemberBinding>inflateInternal(inflater, R.layout.item_total_member, null, false, component);
  }

  public static ItemTotalMemberBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTotalMemberBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an item_total_member inflation for this cast to hold.
    return (ItemTotalMemberBinding)bind(component, view, R.layout.item_total_member);
  }
}
