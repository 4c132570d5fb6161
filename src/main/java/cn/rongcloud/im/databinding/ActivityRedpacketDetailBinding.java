/*
 * Holds direct references to the views of the activity_redpacket_detail layout, among them a
 * SmartRefreshLayout, a RecyclerView and a CircleImageView head. It also holds the bindable
 * ParamsInfo and BalanceViewModel variables. The static inflate and bind methods pass the layout
 * id to the data-binding runtime, which creates the concrete subclass. That subclass locates the
 * views and passes them to this constructor in a fixed order. View fields are final, and the
 * variables change only through the abstract setters, whose subclass versions decide how a change
 * reaches the views.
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
import androidx.recyclerview.widget.RecyclerView;

import cn.rongcloud.im.R;
import cn.rongcloud.im.model.ParamsInfo;
import cn.rongcloud.im.server.widget.CircleImageView;
import cn.rongcloud.im.viewmodel.BalanceViewModel;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class ActivityRedpacketDetailBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout baseLayout;

  @NonNull
  public final ImageView btnLeft;

  @NonNull
  public final TextView btnRight;

  @NonNull
  public final CircleImageView ivHead;

  @NonNull
  public final LinearLayout layoutHead;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvNumAndTime;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvRedpacketTitle;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvTitle;

  /**
   * Value last stored by setParamsInfo; it stays null until then.
   */
  @Bindable
  protected ParamsInfo mParamsInfo;

  /**
   * The view model whose LiveData the subclass observes; it stays null until setBalanceViewModel
   * stores one.
   */
  @Bindable
  protected BalanceViewModel mBalanceViewModel;

  /**
   * Argument order must match what the subclass passes. Since most arguments are TextViews,
   * swapping two would still compile but fill the wrong fields.
   */
  protected ActivityRedpacketDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout baseLayout, ImageView btnLeft, TextView btnRight,
      CircleImageView ivHead, LinearLayout layoutHead, SmartRefreshLayout refreshLayout,
      RecyclerView rv, TextView tvNumAndTime, TextView tvPrice, TextView tvRedpacketTitle,
      TextView tvTip, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.baseLayout = baseLayout;
    this.btnLeft = btnLeft;
    this.btnRight = btnRight;
    this.ivHead = ivHead;
    this.layoutHead = layoutHead;
    this.refreshLayout = refreshLayout;
    this.rv = rv;
    this.tvNumAndTime = tvNumAndTime;
    this.tvPrice = tvPrice;
    this.tvRedpacketTitle = tvRedpacketTitle;
    this.tvTip = tvTip;
    this.tvTitle = tvTitle;
  }

  public abstract void setParamsInfo(@Nullable ParamsInfo paramsInfo);

  @Nullable
  public ParamsInfo getParamsInfo() {
    return mParamsInfo;
  }

  public abstract void setBalanceViewModel(@Nullable BalanceViewModel balanceViewModel);

  @Nullable
  public BalanceViewModel getBalanceViewModel() {
    return mBalanceViewModel;
  }

  /**
   * Delegates with the default component. With attachToRoot false, root only supplies layout
   * parameters and the view is returned unattached.
   */
  @NonNull
  public static ActivityRedpacketDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRedpacketDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityRedpacketDetailBinding>inflateInternal(inflater, R.layout.activity_redpacket_detail, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the root view carries no parent layout parameters.
   */
  @NonNull
  public static ActivityRedpacketDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRedpacketDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityRedpacketDetailBinding>inflateInternal(inflater, R.layout.activity_redpacket_detail, null, false, component);
  }

  /**
   * Binds a view already inflated from activity_redpacket_detail, using the default component.
   */
  public static ActivityRedpacketDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRedpacketDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id picks the binding class the runtime creates; the result is cast to this type.
    return (ActivityRedpacketDetailBinding)bind(component, view, R.layout.activity_redpacket_detail);
  }
}
