/*
 * Wraps the item_earnings layout, whose single exposed view is a SuperTextView, and holds a
 * nullable EaringsResponse.EaringsEntity variable. A caller gets an instance from an inflate
 * overload or from bind on an existing view, and can then call setData. Overloads with no
 * component argument forward with DataBindingUtil's default component. The overloads that take one
 * pass R.layout.item_earnings to ViewDataBinding.
 */
package cn.rongcloud.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.rongcloud.im.R;
import cn.rongcloud.im.server.response.EaringsResponse;

import com.allen.library.SuperTextView;

public abstract class ItemEarningsBinding extends ViewDataBinding {
  @NonNull
  public final SuperTextView tvInfo;

  /**
   * Holds what setData last received; null until then, and returned unchanged by getData.
   */
  @Bindable
  protected EaringsResponse.EaringsEntity mData;

  /**
   * Only the one SuperTextView is passed in and stored.
   */
  protected ItemEarningsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SuperTextView tvInfo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvInfo = tvInfo;
  }

  public abstract void setData(@Nullable EaringsResponse.EaringsEntity data);

  @Nullable
  public EaringsResponse.EaringsEntity getData() {
    return mData;
  }

  @NonNull
  public static ItemEarningsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemEarningsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot false leaves the inflated view unattached; root then only provides layout
    // parameters.
    return ViewDataBinding.<ItemEarningsBinding>inflateInternal(inflater, R.layout.item_earnings, root, attachToRoot, component);
  }

  @NonNull
  public static ItemEarningsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemEarningsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemEarningsBinding>inflateInternal(inflater, R.layout.item_earnings, null, false, component);
  }

  public static ItemEarningsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemEarningsBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view tree, so the cast only holds for a view built from item_earnings.
    return (ItemEarningsBinding)bind(component, view, R.layout.item_earnings);
  }
}
