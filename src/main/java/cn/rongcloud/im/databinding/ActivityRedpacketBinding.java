/*
 * Holds direct references to the views of the activity_redpacket layout, plus two bindable
 * variables, a ParamsInfo and a BalanceViewModel, that a concrete subclass feeds into those views.
 * Callers get an instance through the static inflate or bind methods, which hand the layout id to
 * the data-binding runtime. The runtime builds the concrete subclass, whose constructor locates
 * each view and passes it into this class's constructor in a fixed order. The view fields are
 * final, so they stay fixed for the life of the binding; the variables change only through the
 * abstract setters.
 */
package cn.rongcloud.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.rongcloud.im.R;
import cn.rongcloud.im.model.ParamsInfo;
import cn.rongcloud.im.viewmodel.BalanceViewModel;

public abstract class ActivityRedpacketBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout baseLayout;

  @NonNull
  public final Button btnCreate;

  @NonNull
  public final ImageView btnLeft;

  @NonNull
  public final ImageView btnRight;

  @NonNull
  public final EditText etCount;

  @NonNull
  public final EditText etPrice;

  @NonNull
  public final EditText etText;

  @NonNull
  public final ImageView ivPsq;

  @NonNull
  public final LinearLayout layoutHead;

  @NonNull
  public final LinearLayout llInfo;

  @NonNull
  public final ConstraintLayout llType;

  @NonNull
  public final RecyclerView rvRedpacket;

  @NonNull
  public final TextView tvPsq;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTotalText;

  @NonNull
  public final TextView tvTypeText;

  /**
   * Last ParamsInfo handed to setParamsInfo; it stays null until a setter stores one.
   */
  @Bindable
  protected ParamsInfo mParamsInfo;

  /**
   * Last BalanceViewModel handed to setBalanceViewModel; it stays null until a setter stores one.
   */
  @Bindable
  protected BalanceViewModel mBalanceViewModel;

  /**
   * Receives views the subclass has already located. _localFieldCount tells the base class how
   * many observable slots the subclass will register.
   */
  protected ActivityRedpacketBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout baseLayout, Button btnCreate, ImageView btnLeft, ImageView btnRight,
      EditText etCount, EditText etPrice, EditText etText, ImageView ivPsq,
      LinearLayout layoutHead, LinearLayout llInfo, ConstraintLayout llType,
      RecyclerView rvRedpacket, TextView tvPsq, TextView tvTitle, TextView tvTotalText,
      TextView tvTypeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.baseLayout = baseLayout;
    this.btnCreate = btnCreate;
    this.btnLeft = btnLeft;
    this.btnRight = btnRight;
    this.etCount = etCount;
    this.etPrice = etPrice;
    this.etText = etText;
    this.ivPsq = ivPsq;
    this.layoutHead = layoutHead;
    this.llInfo = llInfo;
    this.llType = llType;
    this.rvRedpacket = rvRedpacket;
    this.tvPsq = tvPsq;
    this.tvTitle = tvTitle;
    this.tvTotalText = tvTotalText;
    this.tvTypeText = tvTypeText;
  }

  /**
   * Left abstract so the subclass decides whether storing the value also marks views for
   * rebinding.
   */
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
   * Uses the default binding component. With attachToRoot false, root only supplies layout
   * parameters and the inflated view is returned unattached.
   */
  @NonNull
  public static ActivityRedpacketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRedpacketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the matching concrete binding, cast to this
    // type.
    return ViewDataBinding.<ActivityRedpacketBinding>inflateInternal(inflater, R.layout.activity_redpacket, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRedpacketBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root view carries no parent layout parameters until it is
    // added somewhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRedpacketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityRedpacketBinding>inflateInternal(inflater, R.layout.activity_redpacket, null, false, component);
  }

  /**
   * Attaches a binding to a view already inflated from activity_redpacket, using the default
   * component.
   */
  public static ActivityRedpacketBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRedpacketBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the runtime create the binding class registered for activity_redpacket;
    // the result is cast to this type.
    return (ActivityRedpacketBinding)bind(component, view, R.layout.activity_redpacket);
  }
}
