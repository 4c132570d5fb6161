/*
 * Wraps the item_customer layout for one user row, exposing the round head image, the inner
 * LinearLayout and the name TextView, plus a nullable UserInfoEntity variable. An instance comes
 * from an inflate overload, or from bind on an existing view. The caller then passes the user to
 * setData. Overloads without a component argument use DataBindingUtil's default component and
 * forward to the versions that hand R.layout.item_customer to ViewDataBinding.
 */
package cn.rongcloud.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.rongcloud.im.R;
import cn.rongcloud.im.server.response.UserInfoEntity;
import cn.rongcloud.im.server.widget.CircleImageView;

public abstract class ItemCustomerBinding extends ViewDataBinding {
  @NonNull
  public final CircleImageView ivHead;

  @NonNull
  public final LinearLayout llItem;

  @NonNull
  public final TextView tvName;

  /**
   * Last user passed to setData, null until one is passed; getData returns it without change.
   */
  @Bindable
  protected UserInfoEntity mData;

  /**
   * Stores the three views the subclass located; the count is forwarded unchanged to
   * ViewDataBinding.
   */
  protected ItemCustomerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleImageView ivHead, LinearLayout llItem, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivHead = ivHead;
    this.llItem = llItem;
    this.tvName = tvName;
  }

  public abstract void setData(@Nullable UserInfoEntity data);

  @Nullable
  public UserInfoEntity getData() {
    return mData;
  }

  @NonNull
  public static ItemCustomerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCustomerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the inflated row is not added to root, which only contributes layout
    // parameters.
    return ViewDataBinding.<ItemCustomerBinding>inflateInternal(inflater, R.layout.item_customer, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCustomerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCustomerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemCustomerBinding>inflateInternal(inflater, R.layout.item_customer, null, false, component);
  }

  public static ItemCustomerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCustomerBinding bind(@NonNull View view, @Nullable Object component) {
    // Works on an already inflated view, so the cast only holds when that view was built from
    // item_customer.
    return (ItemCustomerBinding)bind(component, view, R.layout.item_customer);
  }
}
