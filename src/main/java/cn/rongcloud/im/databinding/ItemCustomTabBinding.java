/*
 * Wraps the item_custom_tab layout for one emoticon tab, exposing two ImageViews, iv and ivDel,
 * and a nullable EmoticonListResponse variable. A caller builds it through an inflate overload, or
 * through bind on an existing view, then supplies the tab's data with setData. The short overloads
 * fill in DataBindingUtil's default component and delegate to the long ones. The long ones pass
 * R.layout.item_custom_tab to ViewDataBinding.
 */
package cn.rongcloud.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.rongcloud.im.R;
import cn.rongcloud.im.server.response.EmoticonListResponse;

public abstract class ItemCustomTabBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iv;

  @NonNull
  public final ImageView ivDel;

  /**
   * Last value given to setData; null until one is given, and getData returns it as is.
   */
  @Bindable
  protected EmoticonListResponse mData;

  /**
   * The views are located by the subclass and only stored here.
   */
  protected ItemCustomTabBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iv, ImageView ivDel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iv = iv;
    this.ivDel = ivDel;
  }

  public abstract void setData(@Nullable EmoticonListResponse data);

  @Nullable
  public EmoticonListResponse getData() {
    return mData;
  }

  @NonNull
  public static ItemCustomTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCustomTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot false means root only supplies layout parameters; the new view is not added to
    // it.
    return ViewDataBinding.<ItemCustomTabBinding>inflateInternal(inflater, R.layout.item_custom_tab, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCustomTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCustomTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemCustomTabBinding>inflateInternal(inflater, R.layout.item_custom_tab, null, false, component);
  }

  public static ItemCustomTabBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCustomTabBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that has already been inflated, so the cast only holds for a view tree built
    // from item_custom_tab.
    return (ItemCustomTabBinding)bind(component, view, R.layout.item_custom_tab);
  }
}
