/*
 * Declares the typed binding for item_redpacket_detail. It exposes only the SuperTextView tvDetail
 * and declares no bindable variable, so there is no setData or getData. The inflate overloads
 * build the view tree from R.layout.item_redpacket_detail through ViewDataBinding.inflateInternal.
 * The bind overloads wrap an already inflated view. Versions without a component pass
 * DataBindingUtil.getDefaultComponent(). No expression updates tvDetail, so callers set anything
 * shown beyond the layout's own attributes through this field.
 */
package cn.rongcloud.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.rongcloud.im.R;

import com.allen.library.SuperTextView;

public abstract class ItemRedpacketDetailBinding extends ViewDataBinding {
  /**
   * This is also the layout root, taken from bindings index 0 in the implementation.
   */
  @NonNull
  public final SuperTextView tvDetail;

  protected ItemRedpacketDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SuperTextView tvDetail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvDetail = tvDetail;
  }

  @NonNull
  public static ItemRedpacketDetailBinding inflate(@NonNull LayoutInflater inflater,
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
  public static ItemRedpacketDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemRedpacketDetailBinding>inflateInternal(inflater, R.layout.item_redpacket_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRedpacketDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ItemRedpacketDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the root is returned unattached.
    return ViewDataBinding.<ItemRedpacketDetailBinding>inflateInternal(inflater, R.layout.item_redpacket_detail, null, false, component);
  }

  public static ItemRedpacketDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ItemRedpacketDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for views inflated from item_redpacket_detail, since the binding class
    // is chosen by that layout id.
    return (ItemRedpacketDetailBinding)bind(component, view, R.layout.item_redpacket_detail);
  }
}
