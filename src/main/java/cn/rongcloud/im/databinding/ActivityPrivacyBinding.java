package cn.rongcloud.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.rongcloud.im.R;
import cn.rongcloud.im.ui.widget.switchbutton.SwitchButton;

/**
 * Binding for activity_privacy: one switch per way others may add the user as a friend (by
 * phone number, by QR code, from a group).
 */
public abstract class ActivityPrivacyBinding extends ViewDataBinding {
  @NonNull
  public final SwitchButton swAllowGroup;

  @NonNull
  public final SwitchButton swAllowPhone;

  @NonNull
  public final SwitchButton swAllowQrcode;

  /**
   * Only the Impl subclass calls this. The switches are final and set only here, so each argument
   * must be the view with the matching id.
   */
  protected ActivityPrivacyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SwitchButton swAllowGroup, SwitchButton swAllowPhone, SwitchButton swAllowQrcode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.swAllowGroup = swAllowGroup;
    this.swAllowPhone = swAllowPhone;
    this.swAllowQrcode = swAllowQrcode;
  }

  /**
   * Inflates activity_privacy with the default binding component. When attachToRoot is true, the
   * layout is added to root.
   */
  @NonNull
  public static ActivityPrivacyBinding inflate(@NonNull LayoutInflater inflater,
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
  public static ActivityPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed here and in bind, so renaming the layout file means changing it in
    // every inflate and bind.
    return ViewDataBinding.<ActivityPrivacyBinding>inflateInternal(inflater, R.layout.activity_privacy, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPrivacyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another component.
   */
  @NonNull
  @Deprecated
  public static ActivityPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With root null and attachToRoot false, the view comes back unattached, and layout params
    // from a parent are not applied.
    return ViewDataBinding.<ActivityPrivacyBinding>inflateInternal(inflater, R.layout.activity_privacy, null, false, component);
  }

  /**
   * Binds a view that was already inflated from activity_privacy instead of inflating a new one.
   */
  @NonNull
  public static ActivityPrivacyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another component.
   */
  @Deprecated
  public static ActivityPrivacyBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which binding class is built for the view.
    return (ActivityPrivacyBinding)bind(component, view, R.layout.activity_privacy);
  }
}
