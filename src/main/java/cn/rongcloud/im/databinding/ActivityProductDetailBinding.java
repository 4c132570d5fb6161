/*
 * Declares typed references to the views of the activity_product_detail layout and holds the
 * BalanceViewModel variable that feeds them. Callers get an instance from an inflate overload,
 * which inflates the layout, or from bind, which attaches to a view already inflated from it. Both
 * routes go through ViewDataBinding and return the concrete ActivityProductDetailBindingImpl,
 * which does the binding work. The views only show data once a model is passed to
 * setBalanceViewModel.
 */
package cn.rongcloud.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.rongcloud.im.R;
import cn.rongcloud.im.viewmodel.BalanceViewModel;

public abstract class ActivityProductDetailBinding extends ViewDataBinding {
  @NonNull
  public final Button btnApply;

  @NonNull
  public final EditText etNum;

  @NonNull
  public final EditText etRemark;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final TextView tvMinus;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvPlus;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTotalPrice;

  /**
   * Current view model, read by the subclass's executeBindings and returned by
   * getBalanceViewModel; it may be null, in which case every bound view receives null values.
   */
  @Bindable
  protected BalanceViewModel mBalanceViewModel;

  /**
   * Only the subclass calls this, passing the view instances it resolved from the inflated layout;
   * _localFieldCount sets how many observer slots the base class reserves for LiveData sources.
   */
  protected ActivityProductDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnApply, EditText etNum, EditText etRemark, ImageView ivImage, TextView tvMinus,
      TextView tvName, TextView tvNum, TextView tvPlus, TextView tvPrice, TextView tvTotalPrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnApply = btnApply;
    this.etNum = etNum;
    this.etRemark = etRemark;
    this.ivImage = ivImage;
    this.tvMinus = tvMinus;
    this.tvName = tvName;
    this.tvNum = tvNum;
    this.tvPlus = tvPlus;
    this.tvPrice = tvPrice;
    this.tvTotalPrice = tvTotalPrice;
  }

  /**
   * Implemented by the subclass so that storing the model also marks it dirty and requests a
   * rebind; assigning mBalanceViewModel directly would leave the views stale.
   */
  public abstract void setBalanceViewModel(@Nullable BalanceViewModel balanceViewModel);

  @Nullable
  public BalanceViewModel getBalanceViewModel() {
    return mBalanceViewModel;
  }

  @NonNull
  public static ActivityProductDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the app-wide default binding component and no parent, so the returned root is not
    // attached to any container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityProductDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<ActivityProductDetailBinding>inflateInternal(inflater, R.layout.activity_product_detail, null, false, bindingComponent);
  }

  @NonNull
  public static ActivityProductDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityProductDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<ActivityProductDetailBinding>inflateInternal(inflater, R.layout.activity_product_detail, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityProductDetailBinding bind(@NonNull View view) {
    // The view must come from the activity_product_detail layout; the layout id passed below tells
    // the base class which binding type to create for it.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityProductDetailBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (ActivityProductDetailBinding)bind(bindingComponent, view, R.layout.activity_product_detail);
  }
}
