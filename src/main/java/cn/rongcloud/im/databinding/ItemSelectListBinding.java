/*
 * Declares the typed binding for item_select_list. It exposes a Button, a CheckBox, two
 * LinearLayouts, two TextViews and a CircleImageView as final fields, and holds a bindable
 * SearchItemEntity in mData. Instances come from inflating R.layout.item_select_list or from bind
 * on an already inflated view. DataBindingUtil.getDefaultComponent() is used when no component is
 * given. setData is abstract, so the concrete subclass decides how a new entity marks the binding
 * dirty and which of these views it writes.
 */
package cn.rongcloud.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.rongcloud.im.R;
import cn.rongcloud.im.server.response.SearchItemEntity;
import cn.rongcloud.im.server.widget.CircleImageView;

public abstract class ItemSelectListBinding extends ViewDataBinding {
  @NonNull
  public final Button btnCancelMute;

  @NonNull
  public final CheckBox cbSelect;

  @NonNull
  public final LinearLayout disFrienditem;

  @NonNull
  public final TextView disFriendname;

  @NonNull
  public final CircleImageView ivHead;

  @NonNull
  public final LinearLayout llItem;

  @NonNull
  public final TextView tvLetter;

  /**
   * Written only through the subclass's setData. It stays null until then.
   */
  @Bindable
  protected SearchItemEntity mData;

  /**
   * Each view is assigned once here. The subclass decides which bindings array index feeds each
   * parameter.
   */
  protected ItemSelectListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnCancelMute, CheckBox cbSelect, LinearLayout disFrienditem, TextView disFriendname,
      CircleImageView ivHead, LinearLayout llItem, TextView tvLetter) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancelMute = btnCancelMute;
    this.cbSelect = cbSelect;
    this.disFrienditem = disFrienditem;
    this.disFriendname = disFriendname;
    this.ivHead = ivHead;
    this.llItem = llItem;
    this.tvLetter = tvLetter;
  }

  public abstract void setData(SearchItemEntity data);

  public SearchItemEntity getData() {
    // Returns the entity as last stored, without copying it.
    return mData;
  }

  @NonNull
  public static ItemSelectListBinding inflate(@NonNull LayoutInflater inflater,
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
  public static ItemSelectListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.item_select_list under the given parent. attachToRoot decides whether the
    // new root is added to that parent right away.
    return ViewDataBinding.<ItemSelectListBinding>inflateInternal(inflater, R.layout.item_select_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSelectListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ItemSelectListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the root comes back unattached and with no layout
    // params taken from a parent.
    return ViewDataBinding.<ItemSelectListBinding>inflateInternal(inflater, R.layout.item_select_list, null, false, component);
  }

  public static ItemSelectListBinding bind(@NonNull View view) {
    // Uses the same default component that the inflate overloads use.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ItemSelectListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from item_select_list, because the binding class is
    // chosen by that layout id.
    return (ItemSelectListBinding)bind(component, view, R.layout.item_select_list);
  }
}
