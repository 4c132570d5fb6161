/*
 * Wraps the item_contacts layout for a contacts list row, exposing its root ConstraintLayout, the
 * round head image and a nullable Conversation variable. A caller gets an instance from an inflate
 * overload, or from bind on a view tree that already exists, then passes the row's Conversation to
 * setData. The short overloads forward to the long ones with DataBindingUtil's default component.
 * The long ones hand R.layout.item_contacts to ViewDataBinding.
 */
package cn.rongcloud.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.rongcloud.im.R;
import cn.rongcloud.im.server.widget.CircleImageView;

import io.rong.imlib.model.Conversation;

public abstract class ItemContactsBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clItem;

  @NonNull
  public final CircleImageView ivHead;

  /**
   * Holds whatever setData last received; it stays null until a Conversation is passed, and
   * getData returns it unchanged.
   */
  @Bindable
  protected Conversation mData;

  /**
   * The subclass locates both views and passes them in; _localFieldCount goes to ViewDataBinding
   * untouched.
   */
  protected ItemContactsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clItem, CircleImageView ivHead) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clItem = clItem;
    this.ivHead = ivHead;
  }

  public abstract void setData(@Nullable Conversation data);

  @Nullable
  public Conversation getData() {
    return mData;
  }

  @NonNull
  public static ItemContactsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemContactsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the returned binding's
    // root is not added to it.
    return ViewDataBinding.<ItemContactsBinding>inflateInternal(inflater, R.layout.item_contacts, root, attachToRoot, component);
  }

  @NonNull
  public static ItemContactsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemContactsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemContactsBinding>inflateInternal(inflater, R.layout.item_contacts, null, false, component);
  }

  public static ItemContactsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemContactsBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view tree that is already inflated instead of creating a new one, so the view must
    // come from item_contacts for the cast to hold.
    return (ItemContactsBinding)bind(component, view, R.layout.item_contacts);
  }
}
