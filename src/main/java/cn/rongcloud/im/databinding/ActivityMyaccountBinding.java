package cn.rongcloud.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.rongcloud.im.R;
import cn.rongcloud.im.server.widget.CircleImageView;

/**
 * Binding for activity_myaccount: the portrait and nickname rows (tappable, to change them), the
 * user name and phone rows and the row that opens the user's QR code.
 */
public abstract class ActivityMyaccountBinding extends ViewDataBinding {
  @NonNull
  public final CircleImageView ivHead;

  @NonNull
  public final LinearLayout llNickname;

  @NonNull
  public final LinearLayout llPortrait;

  @NonNull
  public final LinearLayout llQrcode;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvUsername;

  /**
   * Every view argument is non-null. The subclass fills each one from its own slot of the bindings
   * array.
   */
  protected ActivityMyaccountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleImageView ivHead, LinearLayout llNickname, LinearLayout llPortrait,
      LinearLayout llQrcode, TextView tvNickname, TextView tvPhone, TextView tvUsername) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivHead = ivHead;
    this.llNickname = llNickname;
    this.llPortrait = llPortrait;
    this.llQrcode = llQrcode;
    this.tvNickname = tvNickname;
    this.tvPhone = tvPhone;
    this.tvUsername = tvUsername;
  }

  /**
   * When attachToRoot is true, the layout is added to root. In either case root supplies the
   * layout params for the layout's top view.
   */
  @NonNull
  public static ActivityMyaccountBinding inflate(@NonNull LayoutInflater inflater,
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
  public static ActivityMyaccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMyaccountBinding>inflateInternal(inflater, R.layout.activity_myaccount, root, attachToRoot, component);
  }

  /**
   * With no parent, the layout params of the layout's root are not applied until it is added to a
   * view group.
   */
  @NonNull
  public static ActivityMyaccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another component.
   */
  @NonNull
  @Deprecated
  public static ActivityMyaccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMyaccountBinding>inflateInternal(inflater, R.layout.activity_myaccount, null, false, component);
  }

  /**
   * view must be the root of an activity_myaccount layout. The root of another layout does not
   * yield this type.
   */
  @NonNull
  public static ActivityMyaccountBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another component.
   */
  @Deprecated
  public static ActivityMyaccountBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the layout id selecting an activity_myaccount binding.
    return (ActivityMyaccountBinding)bind(component, view, R.layout.activity_myaccount);
  }
}
