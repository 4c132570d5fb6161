package cn.rongcloud.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.rongcloud.im.R;

/**
 * Binding for layout_main_top, the main screen's top bar: the title and the plus button that
 * opens the pop_bottom_window menu.
 */
public abstract class LayoutMainTopBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final TextView tvTitle;

  protected LayoutMainTopBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivMore, TextView tvTitle) {
    // Both fields are final and set only here. The layout has to contain iv_more and tv_title.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivMore = ivMore;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static LayoutMainTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the default component from DataBindingUtil. The four-argument overload takes
    // an explicit one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another component.
   */
  @NonNull
  @Deprecated
  public static LayoutMainTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.layout_main_top. The parent supplies layout params, and the view is added
    // to it only when attachToRoot is true.
    return ViewDataBinding.<LayoutMainTopBinding>inflateInternal(inflater, R.layout.layout_main_top, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutMainTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another component.
   */
  @NonNull
  @Deprecated
  public static LayoutMainTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses no parent and does not attach, so the caller places the returned root itself.
    return ViewDataBinding.<LayoutMainTopBinding>inflateInternal(inflater, R.layout.layout_main_top, null, false, component);
  }

  @NonNull
  public static LayoutMainTopBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another component.
   */
  @Deprecated
  public static LayoutMainTopBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects the root view of an inflated layout_main_top. Views from any other layout cannot
    // become this binding.
    return (LayoutMainTopBinding)bind(component, view, R.layout.layout_main_top);
  }
}
