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
 * Binding for pop_bottom_window, the menu shown under the main top bar's plus button: add
 * friend, create group and scan.
 */
public abstract class PopBottomWindowBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvAddFriend;

  @NonNull
  public final TextView tvCreateGroup;

  @NonNull
  public final TextView tvScan;

  protected PopBottomWindowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvAddFriend, TextView tvCreateGroup, TextView tvScan) {
    // The three menu fields are final and assigned once. tv_add_friend, tv_create_group and
    // tv_scan must be in the layout.
    super(_bindingComponent, _root, _localFieldCount);
    this.tvAddFriend = tvAddFriend;
    this.tvCreateGroup = tvCreateGroup;
    this.tvScan = tvScan;
  }

  @NonNull
  public static PopBottomWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Relies on the default component from DataBindingUtil. An explicit one goes through the
    // four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another component.
   */
  @NonNull
  @Deprecated
  public static PopBottomWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.pop_bottom_window. The view is added to the parent only when attachToRoot
    // is true; otherwise the parent just supplies layout params.
    return ViewDataBinding.<PopBottomWindowBinding>inflateInternal(inflater, R.layout.pop_bottom_window, root, attachToRoot, component);
  }

  @NonNull
  public static PopBottomWindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another component.
   */
  @NonNull
  @Deprecated
  public static PopBottomWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, so the caller hands the root to its window or container itself.
    return ViewDataBinding.<PopBottomWindowBinding>inflateInternal(inflater, R.layout.pop_bottom_window, null, false, component);
  }

  @NonNull
  public static PopBottomWindowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another component.
   */
  @Deprecated
  public static PopBottomWindowBinding bind(@NonNull View view, @Nullable Object component) {
    // The view has to be the root of an inflated pop_bottom_window. Roots from other layouts
    // cannot be bound as this type.
    return (PopBottomWindowBinding)bind(component, view, R.layout.pop_bottom_window);
  }
}
