/*
 * Typed binding for the update-name layout: it holds the layout's ClearWriteEditText as a final
 * field and offers static factories that either inflate R.layout.activity_update_name or attach to
 * a view that is already inflated. Each overload without a component argument fills in
 * DataBindingUtil.getDefaultComponent() and delegates to the overload that takes one. That
 * overload hands the layout id to ViewDataBinding.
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
import cn.rongcloud.im.server.widget.ClearWriteEditText;

public abstract class ActivityUpdateNameBinding extends ViewDataBinding {
  @NonNull
  public final ClearWriteEditText updateName;

  /**
   * Takes the edit text already located by the concrete subclass, so the field is set once here
   * and never reassigned.
   */
  protected ActivityUpdateNameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ClearWriteEditText updateName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.updateName = updateName;
  }

  @NonNull
  public static ActivityUpdateNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUpdateNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing the layout id lets ViewDataBinding inflate the resource and return the matching
    // concrete binding; attachToRoot decides whether the inflated tree is added to root.
    return ViewDataBinding.<ActivityUpdateNameBinding>inflateInternal(inflater, R.layout.activity_update_name, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityUpdateNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUpdateNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent the inflated root gets no layout parameters from a container.
    return ViewDataBinding.<ActivityUpdateNameBinding>inflateInternal(inflater, R.layout.activity_update_name, null, false, component);
  }

  public static ActivityUpdateNameBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUpdateNameBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from activity_update_name, so the binding found for
    // it is this type.
    return (ActivityUpdateNameBinding)bind(component, view, R.layout.activity_update_name);
  }
}
