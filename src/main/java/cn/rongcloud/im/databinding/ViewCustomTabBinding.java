/*
 * Declares the binding type for the view_custom_tab layout, whose only located view is a
 * RecyclerView, along with a bindable String value called data. The subclass implements setData,
 * and getData returns whatever was last stored. The static inflate and bind methods create an
 * instance or attach one, using the default binding component when none is given.
 */
package cn.rongcloud.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.rongcloud.im.R;

public abstract class ViewCustomTabBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvCustom;

  /**
   * A bindable string that setData writes and getData reads back.
   */
  @Bindable
  protected String mData;

  /**
   * rvCustom is the layout's root view and is passed in by the subclass.
   */
  protected ViewCustomTabBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvCustom) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvCustom = rvCustom;
  }

  public abstract void setData(@Nullable String data);

  @Nullable
  public String getData() {
    return mData;
  }

  @NonNull
  public static ViewCustomTabBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewCustomTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends here with R.layout.view_custom_tab.
    return ViewDataBinding.<ViewCustomTabBinding>inflateInternal(inflater, R.layout.view_custom_tab, root, attachToRoot, component);
  }

  @NonNull
  public static ViewCustomTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewCustomTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewCustomTabBinding>inflateInternal(inflater, R.layout.view_custom_tab, null, false, component);
  }

  public static ViewCustomTabBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewCustomTabBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of view_custom_tab for the cast to hold.
    return (ViewCustomTabBinding)bind(component, view, R.layout.view_custom_tab);
  }
}
