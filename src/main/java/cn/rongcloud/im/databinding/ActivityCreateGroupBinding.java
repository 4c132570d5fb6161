/*
 * Holds typed references to the group-name input and the portrait image of the create-group
 * layout; no variables are bound. Every inflate and bind overload resolves to
 * R.layout.activity_create_group. The overloads without a component argument forward
 * DataBindingUtil.getDefaultComponent() to the overloads that take one.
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

import io.rong.imkit.widget.AsyncImageView;

public abstract class ActivityCreateGroupBinding extends ViewDataBinding {
  @NonNull
  public final ClearWriteEditText createGroupname;

  @NonNull
  public final AsyncImageView imgGroupPortrait;

  /**
   * The subclass passes 0 for _localFieldCount because nothing in this layout is observed.
   */
  protected ActivityCreateGroupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ClearWriteEditText createGroupname, AsyncImageView imgGroupPortrait) {
    super(_bindingComponent, _root, _localFieldCount);
    this.createGroupname = createGroupname;
    this.imgGroupPortrait = imgGroupPortrait;
  }

  @NonNull
  public static ActivityCreateGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCreateGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCreateGroupBinding>inflateInternal(inflater, R.layout.activity_create_group, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCreateGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // The default component is null unless the app has set one through
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCreateGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent, the root element's layout attributes produce no LayoutParams until the
    // caller adds the view somewhere.
    return ViewDataBinding.<ActivityCreateGroupBinding>inflateInternal(inflater, R.layout.activity_create_group, null, false, component);
  }

  public static ActivityCreateGroupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCreateGroupBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityCreateGroupBinding)bind(component, view, R.layout.activity_create_group);
  }
}
