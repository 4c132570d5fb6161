package cn.rongcloud.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.rongcloud.im.R;

/**
 * Binding for layout_bottom, the main screen's tab bar with the chats, contacts and mine tabs.
 */
public abstract class LayoutBottomBinding extends ViewDataBinding {
  @NonNull
  public final TextView tabChats;

  @NonNull
  public final TextView tabContacts;

  @NonNull
  public final TextView tabMine;

  protected LayoutBottomBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tabChats, TextView tabContacts, TextView tabMine) {
    // The superclass keeps the root and the local field count. The three tab fields are final and
    // set only here, so each tab view must be in the layout.
    super(_bindingComponent, _root, _localFieldCount);
    this.tabChats = tabChats;
    this.tabContacts = tabContacts;
    this.tabMine = tabMine;
  }

  @NonNull
  public static LayoutBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component registered through DataBindingUtil. To use another component,
    // pass it to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another component.
   */
  @NonNull
  @Deprecated
  public static LayoutBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.layout_bottom into the given parent when attachToRoot is true. Otherwise
    // the parent is used only for layout params.
    return ViewDataBinding.<LayoutBottomBinding>inflateInternal(inflater, R.layout.layout_bottom, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another component.
   */
  @NonNull
  @Deprecated
  public static LayoutBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller adds the returned root to a
    // container itself.
    return ViewDataBinding.<LayoutBottomBinding>inflateInternal(inflater, R.layout.layout_bottom, null, false, component);
  }

  @NonNull
  public static LayoutBottomBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another component.
   */
  @Deprecated
  public static LayoutBottomBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated layout_bottom. A root from another layout cannot be
    // bound as this type.
    return (LayoutBottomBinding)bind(component, view, R.layout.layout_bottom);
  }
}
