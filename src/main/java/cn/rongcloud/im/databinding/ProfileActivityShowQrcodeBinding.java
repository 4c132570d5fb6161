package cn.rongcloud.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.rongcloud.im.R;
import cn.rongcloud.im.viewmodel.QrCodeViewModel;

/**
 * Binding for profile_activity_show_qrcode: the QR card (portrait, main and sub line, QR image,
 * description) and the save hint. The view model is stored only; no expression reads it.
 */
public abstract class ProfileActivityShowQrcodeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView profileIvCardInfoPortrait;

  @NonNull
  public final ImageView profileIvQrCode;

  @NonNull
  public final LinearLayout profileLlQrCardContainer;

  @NonNull
  public final RelativeLayout profileRlQrCardInfoContainer;

  @NonNull
  public final TextView profileTvQrCardInfoDescribe;

  @NonNull
  public final TextView profileTvQrInfoMain;

  @NonNull
  public final TextView profileTvQrInfoSub;

  @NonNull
  public final TextView profileTvQrSavePhone;

  @Bindable
  protected QrCodeViewModel mViewModel;

  protected ProfileActivityShowQrcodeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView profileIvCardInfoPortrait, ImageView profileIvQrCode,
      LinearLayout profileLlQrCardContainer, RelativeLayout profileRlQrCardInfoContainer,
      TextView profileTvQrCardInfoDescribe, TextView profileTvQrInfoMain,
      TextView profileTvQrInfoSub, TextView profileTvQrSavePhone) {
    // Every view field is final and set only here. Each one needs a matching id in
    // profile_activity_show_qrcode, or there is no view to pass in.
    super(_bindingComponent, _root, _localFieldCount);
    this.profileIvCardInfoPortrait = profileIvCardInfoPortrait;
    this.profileIvQrCode = profileIvQrCode;
    this.profileLlQrCardContainer = profileLlQrCardContainer;
    this.profileRlQrCardInfoContainer = profileRlQrCardInfoContainer;
    this.profileTvQrCardInfoDescribe = profileTvQrCardInfoDescribe;
    this.profileTvQrInfoMain = profileTvQrInfoMain;
    this.profileTvQrInfoSub = profileTvQrInfoSub;
    this.profileTvQrSavePhone = profileTvQrSavePhone;
  }

  /**
   * The implementation stores the model; null is accepted. The views are filled by whoever holds
   * this binding, not by this call.
   */
  public abstract void setViewModel(@Nullable QrCodeViewModel viewModel);

  @Nullable
  public QrCodeViewModel getViewModel() {
    // Null until setViewModel has been called, and null again after a null is set.
    return mViewModel;
  }

  @NonNull
  public static ProfileActivityShowQrcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil. The four-argument overload takes an
    // explicit component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another component.
   */
  @NonNull
  @Deprecated
  public static ProfileActivityShowQrcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.profile_activity_show_qrcode. The parent shapes layout params and receives
    // the view only when attachToRoot is true.
    return ViewDataBinding.<ProfileActivityShowQrcodeBinding>inflateInternal(inflater, R.layout.profile_activity_show_qrcode, root, attachToRoot, component);
  }

  @NonNull
  public static ProfileActivityShowQrcodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another component.
   */
  @NonNull
  @Deprecated
  public static ProfileActivityShowQrcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching. The caller, usually an activity, sets the
    // returned root as its content.
    return ViewDataBinding.<ProfileActivityShowQrcodeBinding>inflateInternal(inflater, R.layout.profile_activity_show_qrcode, null, false, component);
  }

  @NonNull
  public static ProfileActivityShowQrcodeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another component.
   */
  @Deprecated
  public static ProfileActivityShowQrcodeBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated profile_activity_show_qrcode. Other layouts cannot
    // be bound as this class.
    return (ProfileActivityShowQrcodeBinding)bind(component, view, R.layout.profile_activity_show_qrcode);
  }
}
