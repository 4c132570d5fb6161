/*
 * Declares the view references and the data variable for one blacklist row built from
 * R.layout.black_item_new, and offers static ways to get a binding for it. The inflate overloads
 * create the views from that layout, while the bind overloads attach to a view that already holds
 * it. All of them end in ViewDataBinding.inflateInternal or bind keyed to R.layout.black_item_new,
 * and those without a component argument pass DataBindingUtil.getDefaultComponent(). The concrete
 * subclass implements setData and the logic that updates the views.
 */
package cn.rongcloud.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.rongcloud.im.R;
import cn.rongcloud.im.server.response.GetBlackListResponse;
import cn.rongcloud.im.server.widget.SelectableRoundedImageView;

public abstract class BlackItemNewBinding extends ViewDataBinding {
  @Bindable
  protected GetBlackListResponse mData;

  public final TextView blackname;

  public final SelectableRoundedImageView blackuri;

  public final LinearLayout llItem;

  protected BlackItemNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView blackname, SelectableRoundedImageView blackuri, LinearLayout llItem) {
    // _localFieldCount is the number of observable slots the subclass watches, and the three views
    // are stored once here, so these fields stay fixed for the binding's life.
    super(_bindingComponent, _root, _localFieldCount);
    this.blackname = blackname;
    this.blackuri = blackuri;
    this.llItem = llItem;
  }

  public abstract void setData(GetBlackListResponse data);

  public GetBlackListResponse getData() {
    return mData;
  }

  @NonNull
  public static BlackItemNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BlackItemNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BlackItemNewBinding>inflateInternal(inflater, R.layout.black_item_new, root, attachToRoot, component);
  }

  @NonNull
  public static BlackItemNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BlackItemNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the inflated row is neither attached nor given layout params from a parent.
    return ViewDataBinding.<BlackItemNewBinding>inflateInternal(inflater, R.layout.black_item_new, null, false, component);
  }

  public static BlackItemNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BlackItemNewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the lookup is keyed to R.layout.black_item_new.
    return (BlackItemNewBinding)bind(component, view, R.layout.black_item_new);
  }
}
