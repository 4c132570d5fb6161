/*
 * Declares the typed binding for the item_pay_list layout. It holds one SuperTextView field,
 * tvDetail, and a bindable BalanceDetailEntity in mData. The static inflate overloads build a new
 * view tree from R.layout.item_pay_list through ViewDataBinding.inflateInternal. The bind
 * overloads wrap a view that is already inflated. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent(). setData is left abstract so the concrete subclass decides
 * how a new value marks the binding dirty and refreshes tvDetail.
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
import cn.rongcloud.im.server.response.BalanceDetailEntity;

import com.allen.library.SuperTextView;

public abstract class ItemPayListBinding extends ViewDataBinding {
  @NonNull
  public final SuperTextView tvDetail;

  /**
   * Written only by the subclass's setData. getData hands it back unchanged, so it stays null
   * until setData runs.
   */
  @Bindable
  protected BalanceDetailEntity mData;

  protected ItemPayListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SuperTextView tvDetail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvDetail = tvDetail;
  }

  public abstract void setData(BalanceDetailEntity data);

  public BalanceDetailEntity getData() {
    return mData;
  }

  @NonNull
  public static ItemPayListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is null unless one was set with DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ItemPayListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemPayListBinding>inflateInternal(inflater, R.layout.item_pay_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPayListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ItemPayListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the returned root is not added to any ViewGroup and
    // takes no layout params from a parent.
    return ViewDataBinding.<ItemPayListBinding>inflateInternal(inflater, R.layout.item_pay_list, null, false, component);
  }

  public static ItemPayListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ItemPayListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from item_pay_list, because ViewDataBinding.bind
    // picks the binding class by that layout id.
    return (ItemPayListBinding)bind(component, view, R.layout.item_pay_list);
  }
}
