/*
 * Declares typed references to the views of the activity_product_list layout: a refresh container,
 * a list, a balance label and an empty-state label. It also declares two bindable variables, a
 * BalanceViewModel and a ParamsInfo. Instances come from the inflate overloads, which inflate the
 * layout through ViewDataBinding, or from bind on a view of that layout. Both return the concrete
 * ActivityProductListBindingImpl, whose setters store the variables and decide whether a rebind
 * follows.
 */
package cn.rongcloud.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.rongcloud.im.R;
import cn.rongcloud.im.model.ParamsInfo;
import cn.rongcloud.im.viewmodel.BalanceViewModel;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class ActivityProductListBinding extends ViewDataBinding {
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvEmpty;

  /**
   * Source of the balance text that the implementation writes into tvBalance.
   */
  @Bindable
  protected BalanceViewModel mBalanceViewModel;

  /**
   * Returned by getParamsInfo; the implementation's setter stores it without requesting a rebind.
   */
  @Bindable
  protected ParamsInfo mParamsInfo;

  /**
   * refreshLayout, rv and tvEmpty carry no binding expressions, so app code drives them directly
   * through these fields.
   */
  protected ActivityProductListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SmartRefreshLayout refreshLayout, RecyclerView rv, TextView tvBalance, TextView tvEmpty) {
    super(_bindingComponent, _root, _localFieldCount);
    this.refreshLayout = refreshLayout;
    this.rv = rv;
    this.tvBalance = tvBalance;
    this.tvEmpty = tvEmpty;
  }

  public abstract void setBalanceViewModel(@Nullable BalanceViewModel balanceViewModel);

  @Nullable
  public BalanceViewModel getBalanceViewModel() {
    return mBalanceViewModel;
  }

  public abstract void setParamsInfo(@Nullable ParamsInfo paramsInfo);

  @Nullable
  public ParamsInfo getParamsInfo() {
    return mParamsInfo;
  }

  @NonNull
  public static ActivityProductListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityProductListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // A null parent with attachToRoot false returns a root that is not attached to any container.
    return ViewDataBinding.<ActivityProductListBinding>inflateInternal(inflater, R.layout.activity_product_list, null, false, bindingComponent);
  }

  @NonNull
  public static ActivityProductListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityProductListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<ActivityProductListBinding>inflateInternal(inflater, R.layout.activity_product_list, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityProductListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityProductListBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The layout id tells the base class which binding type to create for the given view.
    return (ActivityProductListBinding)bind(bindingComponent, view, R.layout.activity_product_list);
  }
}
