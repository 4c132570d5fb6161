/*
 * Declares the typed binding for item_redpacket. It holds an ImageView ivPsq, a ConstraintLayout
 * llType and a TextView tvPsq, plus a bindable ParamsResponse.RedPackageTypeEntity in mData.
 * Instances are created by inflating R.layout.item_redpacket or by wrapping an inflated view with
 * bind. Overloads without a component delegate with DataBindingUtil.getDefaultComponent(). The
 * subclass implements setData to mark the binding dirty so the icon and name are redrawn.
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
import cn.rongcloud.im.server.response.ParamsResponse;

public abstract class ItemRedpacketBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivPsq;

  /**
   * In the implementation this is the layout root, taken from bindings index 0.
   */
  @NonNull
  public final ConstraintLayout llType;

  @NonNull
  public final TextView tvPsq;

  /**
   * Set through the subclass's setData and read on each rebind. It is null until set.
   */
  @Bindable
  protected ParamsResponse.RedPackageTypeEntity mData;

  /**
   * The subclass passes ivPsq from index 1, llType from index 0 and tvPsq from index 2 of its
   * bindings array.
   */
  protected ItemRedpacketBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivPsq, ConstraintLayout llType, TextView tvPsq) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivPsq = ivPsq;
    this.llType = llType;
    this.tvPsq = tvPsq;
  }

  public abstract void setData(ParamsResponse.RedPackageTypeEntity data);

  public ParamsResponse.RedPackageTypeEntity getData() {
    return mData;
  }

  @NonNull
  public static ItemRedpacketBinding inflate(@NonNull LayoutInflater inflater,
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
  public static ItemRedpacketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemRedpacketBinding>inflateInternal(inflater, R.layout.item_redpacket, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRedpacketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ItemRedpacketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and with attachToRoot false, so the root is returned unattached.
    return ViewDataBinding.<ItemRedpacketBinding>inflateInternal(inflater, R.layout.item_redpacket, null, false, component);
  }

  public static ItemRedpacketBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ItemRedpacketBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from item_redpacket, because the binding class is
    // chosen by that layout id.
    return (ItemRedpacketBinding)bind(component, view, R.layout.item_redpacket);
  }
}
