/*
 * Holds the nine views of the dialog_redpacket layout (a CircleImageView, three ImageViews, a
 * LinearLayout and four TextViews) plus a bindable ParamsInfo variable. The concrete subclass
 * decides how setParamsInfo stores the value and refreshes views, while getParamsInfo only returns
 * the stored field. Static inflate and bind methods hand R.layout.dialog_redpacket to the binding
 * library, and the plain overloads supply the default component.
 */
package cn.rongcloud.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.rongcloud.im.R;
import cn.rongcloud.im.model.ParamsInfo;
import cn.rongcloud.im.server.widget.CircleImageView;

public abstract class DialogRedpacketBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final CircleImageView ivHead;

  @NonNull
  public final ImageView ivOpen;

  @NonNull
  public final ImageView ivOpen2;

  @NonNull
  public final LinearLayout llItem;

  @NonNull
  public final TextView tvCheck;

  @NonNull
  public final TextView tvLastOpen;

  @NonNull
  public final TextView tvTimeout;

  @NonNull
  public final TextView tvTitle;

  @Bindable
  protected ParamsInfo mParamsInfo;

  /**
   * Each view field is final and assigned once here from views the subclass resolved.
   */
  protected DialogRedpacketBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivClose, CircleImageView ivHead, ImageView ivOpen, ImageView ivOpen2,
      LinearLayout llItem, TextView tvCheck, TextView tvLastOpen, TextView tvTimeout,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.ivHead = ivHead;
    this.ivOpen = ivOpen;
    this.ivOpen2 = ivOpen2;
    this.llItem = llItem;
    this.tvCheck = tvCheck;
    this.tvLastOpen = tvLastOpen;
    this.tvTimeout = tvTimeout;
    this.tvTitle = tvTitle;
  }

  /**
   * Abstract, so the concrete binding decides how the value is stored and when the views are
   * refreshed.
   */
  public abstract void setParamsInfo(@Nullable ParamsInfo paramsInfo);

  /**
   * Returns the last stored value, or null before any value is set.
   */
  @Nullable
  public ParamsInfo getParamsInfo() {
    return mParamsInfo;
  }

  @NonNull
  public static DialogRedpacketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated tree is added to root; root may be null when nothing is
    // attached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogRedpacketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogRedpacketBinding>inflateInternal(inflater, R.layout.dialog_redpacket, root, attachToRoot, component);
  }

  @NonNull
  public static DialogRedpacketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogRedpacketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false.
    return ViewDataBinding.<DialogRedpacketBinding>inflateInternal(inflater, R.layout.dialog_redpacket, null, false, component);
  }

  public static DialogRedpacketBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogRedpacketBinding bind(@NonNull View view, @Nullable Object component) {
    // Finds or creates the binding for view as dialog_redpacket and casts it to this type.
    return (DialogRedpacketBinding)bind(component, view, R.layout.dialog_redpacket);
  }
}
