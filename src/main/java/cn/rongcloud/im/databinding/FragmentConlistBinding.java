package cn.rongcloud.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.rongcloud.im.R;

/**
 * Binding for fragment_conlist: the conversation list and the text shown when it is empty.
 */
public abstract class FragmentConlistBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvConversation;

  @NonNull
  public final TextView tvEmpty;

  /**
   * Only the Impl subclass calls this. The fields are final and set only here, so each argument
   * must be the view with the matching id.
   */
  protected FragmentConlistBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvConversation, TextView tvEmpty) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvConversation = rvConversation;
    this.tvEmpty = tvEmpty;
  }

  /**
   * Inflates fragment_conlist with the default binding component. When attachToRoot is true, the
   * layout is added to root.
   */
  @NonNull
  public static FragmentConlistBinding inflate(@NonNull LayoutInflater inflater,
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
  public static FragmentConlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed here and in bind, so renaming the layout file means changing it in
    // every inflate and bind.
    return ViewDataBinding.<FragmentConlistBinding>inflateInternal(inflater, R.layout.fragment_conlist, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentConlistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another component.
   */
  @NonNull
  @Deprecated
  public static FragmentConlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With root null and attachToRoot false, the view comes back unattached, and layout params
    // from a parent are not applied.
    return ViewDataBinding.<FragmentConlistBinding>inflateInternal(inflater, R.layout.fragment_conlist, null, false, component);
  }

  /**
   * Binds a view that was already inflated from fragment_conlist instead of inflating a new one.
   */
  @NonNull
  public static FragmentConlistBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another component.
   */
  @Deprecated
  public static FragmentConlistBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which binding class is built for the view.
    return (FragmentConlistBinding)bind(component, view, R.layout.fragment_conlist);
  }
}
