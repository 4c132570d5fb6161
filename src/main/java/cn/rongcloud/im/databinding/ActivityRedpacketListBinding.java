/*
 * Typed view holder for the red-packet list screen layout. It exposes the layout's views as final
 * fields and holds three bindable variables: an account, a parameters object and a balance view
 * model. Callers get an instance through the static inflate or bind factories, which go through
 * the data binding runtime with this layout. They return the generated subclass, which implements
 * the setters and copies variables into the views when bindings run.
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
import androidx.recyclerview.widget.RecyclerView;

import cn.rongcloud.im.R;
import cn.rongcloud.im.model.AccountInfo;
import cn.rongcloud.im.model.ParamsInfo;
import cn.rongcloud.im.server.widget.CircleImageView;
import cn.rongcloud.im.viewmodel.BalanceViewModel;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Declares the API only. The view fields are filled once by the constructor and never reassigned,
 * and all binding logic lives in the subclass that implements the abstract setters.
 */
public abstract class ActivityRedpacketListBinding extends ViewDataBinding {
  @NonNull
  public final CircleImageView ivHead;

  @NonNull
  public final LinearLayout llCount;

  @NonNull
  public final LinearLayout llNum;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvUsername;

  /**
   * Protected so that the subclass setters can write them. The getters below return whatever was
   * last set, or null before any set.
   */
  @Bindable
  protected AccountInfo mAccountInfo;

  @Bindable
  protected ParamsInfo mParamsInfo;

  @Bindable
  protected BalanceViewModel mViewModel;

  /**
   * The first three arguments go straight to ViewDataBinding, where _localFieldCount sizes the
   * table of observed fields the subclass can register. The remaining views arrive already looked
   * up from the inflated hierarchy.
   */
  protected ActivityRedpacketListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleImageView ivHead, LinearLayout llCount, LinearLayout llNum,
      SmartRefreshLayout refreshLayout, RecyclerView rv, TextView tvCount, TextView tvNum,
      TextView tvUsername) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivHead = ivHead;
    this.llCount = llCount;
    this.llNum = llNum;
    this.refreshLayout = refreshLayout;
    this.rv = rv;
    this.tvCount = tvCount;
    this.tvNum = tvNum;
    this.tvUsername = tvUsername;
  }

  public abstract void setAccountInfo(@Nullable AccountInfo accountInfo);

  public abstract void setParamsInfo(@Nullable ParamsInfo paramsInfo);

  public abstract void setViewModel(@Nullable BalanceViewModel viewModel);

  @Nullable
  public BalanceViewModel getViewModel() {
    return mViewModel;
  }

  @Nullable
  public AccountInfo getAccountInfo() {
    return mAccountInfo;
  }

  @Nullable
  public ParamsInfo getParamsInfo() {
    return mParamsInfo;
  }

  /**
   * Delegates with DataBindingUtil's default component, which is null unless one has been
   * registered there.
   */
  @NonNull
  public static ActivityRedpacketListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the DataBindingComponent as an Object.
   * Deprecated; use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @NonNull
  @Deprecated
  public static ActivityRedpacketListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityRedpacketListBinding>inflateInternal(inflater, R.layout.activity_redpacket_list, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the returned root to a
   * container itself.
   */
  @NonNull
  public static ActivityRedpacketListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the DataBindingComponent as an Object.
   * Deprecated; use {@link #inflate(LayoutInflater)} instead.
   */
  @NonNull
  @Deprecated
  public static ActivityRedpacketListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityRedpacketListBinding>inflateInternal(inflater, R.layout.activity_redpacket_list, null, false, component);
  }

  public static ActivityRedpacketListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the DataBindingComponent as an Object.
   * Deprecated; use {@link #bind(View)} instead.
   */
  @Deprecated
  public static ActivityRedpacketListBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated activity_redpacket_list layout, since the cast
    // relies on the runtime mapping that layout id to this binding type.
    return (ActivityRedpacketListBinding)bind(component, view, R.layout.activity_redpacket_list);
  }
}
