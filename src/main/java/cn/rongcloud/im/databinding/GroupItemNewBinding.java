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
import cn.rongcloud.im.db.Groups;
import cn.rongcloud.im.server.widget.CircleImageView;

/**
 * Binding for group_item_new, one row of the group list: the group's portrait and name. The
 * root (groupitem) takes the row click.
 */
public abstract class GroupItemNewBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout groupitem;

  @NonNull
  public final CircleImageView ivHead;

  @NonNull
  public final TextView tvName;

  /**
   * Set only through setData. It may be null, which leaves the portrait and name bound to null.
   */
  @Bindable
  protected Groups mData;

  /**
   * Only the Impl subclass calls this. groupitem is the root view itself, so it and the two child
   * views are final and set only here.
   */
  protected GroupItemNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout groupitem, CircleImageView ivHead, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.groupitem = groupitem;
    this.ivHead = ivHead;
    this.tvName = tvName;
  }

  /**
   * An implementation must store data, mark it dirty and request a rebind, or the row keeps
   * showing the previous group.
   */
  public abstract void setData(@Nullable Groups data);

  @Nullable
  public Groups getData() {
    return mData;
  }

  /**
   * Inflates group_item_new with the default binding component. When attachToRoot is true, the row
   * is added to root.
   */
  @NonNull
  public static GroupItemNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another component.
   */
  @NonNull
  @Deprecated
  public static GroupItemNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed here and in bind, so renaming the layout file means changing it in
    // every inflate and bind.
    return ViewDataBinding.<GroupItemNewBinding>inflateInternal(inflater, R.layout.group_item_new, root, attachToRoot, component);
  }

  @NonNull
  public static GroupItemNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another component.
   */
  @NonNull
  @Deprecated
  public static GroupItemNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With root null and attachToRoot false, the row comes back unattached, and layout params from
    // a parent are not applied.
    return ViewDataBinding.<GroupItemNewBinding>inflateInternal(inflater, R.layout.group_item_new, null, false, component);
  }

  @NonNull
  public static GroupItemNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another component.
   */
  @Deprecated
  public static GroupItemNewBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which binding class is built for the view.
    return (GroupItemNewBinding)bind(component, view, R.layout.group_item_new);
  }
}
