/*
 * Declares the typed binding for item_product_list. It exposes the layout's button, container,
 * image and two text views as final fields, and holds a bindable BalanceDetailEntity in mData.
 * Callers get an instance either by inflating R.layout.item_product_list through the inflate
 * overloads or by wrapping an inflated view with bind. Overloads without a component delegate with
 * DataBindingUtil.getDefaultComponent(). The concrete subclass implements setData and supplies the
 * views in the constructor's argument order.
 */
package cn.rongcloud.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.rongcloud.im.R;
import cn.rongcloud.im.server.response.BalanceDetailEntity;

public abstract class ItemProductListBinding extends ViewDataBinding {
  /**
   * The implementation's executeBindings never writes btnChange. It is reached only through its
   * layout id.
   */
  @NonNull
  public final Button btnChange;

  @NonNull
  public final ConstraintLayout clItem;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPrice;

  /**
   * Read by the subclass's executeBindings. getData returns it as last set, and it is null by
   * default.
   */
  @Bindable
  protected BalanceDetailEntity mData;

  /**
   * The subclass takes each view from its own bindings array index. For example, btnChange comes
   * from index 4 and clItem, the root, from index 0.
   */
  protected ItemProductListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnChange, ConstraintLayout clItem, ImageView ivImage, TextView tvName,
      TextView tvPrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnChange = btnChange;
    this.clItem = clItem;
    this.ivImage = ivImage;
    this.tvName = tvName;
    this.tvPrice = tvPrice;
  }

  public abstract void setData(BalanceDetailEntity data);

  public BalanceDetailEntity getData() {
    return mData;
  }

  @NonNull
  public static ItemProductListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is null unless one was registered with
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ItemProductListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemProductListBinding>inflateInternal(inflater, R.layout.item_product_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemProductListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ItemProductListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the root comes back unattached, with no layout
    // params taken from a parent.
    return ViewDataBinding.<ItemProductListBinding>inflateInternal(inflater, R.layout.item_product_list, null, false, component);
  }

  public static ItemProductListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ItemProductListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for views inflated from item_product_list, since the binding class is
    // chosen by that layout id.
    return (ItemProductListBinding)bind(component, view, R.layout.item_product_list);
  }
}
