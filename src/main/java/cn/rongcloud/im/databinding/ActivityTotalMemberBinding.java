/*
 * Declares the typed handle for the activity_total_member layout: a search EditText, a
 * SmartRefreshLayout, two RecyclerViews and a TextView, plus a bindable GroupViewModel slot. The
 * concrete subclass locates the views and passes them to the constructor. Callers obtain instances
 * through the inflate or bind factories, which pass this layout's resource id to ViewDataBinding,
 * then supply the view model through setViewModel.
 */
package cn.rongcloud.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.rongcloud.im.R;
import cn.rongcloud.im.viewmodel.GroupViewModel;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class ActivityTotalMemberBinding extends ViewDataBinding {
  @NonNull
  public final EditText groupMemberSearch;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvManage;

  @NonNull
  public final RecyclerView rvMember;

  @NonNull
  public final TextView tvManage;

  /**
   * Read by getViewModel and written only by the subclass's setter, so it is null until
   * setViewModel runs.
   */
  @Bindable
  protected GroupViewModel mViewModel;

  /**
   * Called by the concrete subclass once each view is located; _localFieldCount tells the base
   * class how many observable fields will be tracked.
   */
  protected ActivityTotalMemberBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText groupMemberSearch, SmartRefreshLayout refreshLayout, RecyclerView rvManage,
      RecyclerView rvMember, TextView tvManage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.groupMemberSearch = groupMemberSearch;
    this.refreshLayout = refreshLayout;
    this.rvManage = rvManage;
    this.rvMember = rvMember;
    this.tvManage = tvManage;
  }

  /**
   * Abstract so the implementation can mark its dirty flags and schedule a rebind when the view
   * model changes.
   */
  public abstract void setViewModel(@Nullable GroupViewModel viewModel);

  @Nullable
  public GroupViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityTotalMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default binding component and defers to the four-argument
    // overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTotalMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_total_member and returns its binding; with attachToRoot false the root
    // only supplies layout parameters.
    return ViewDataBinding.<ActivityTotalMemberBinding>inflateInternal(inflater, R.layout.activity_total_member, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTotalMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTotalMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // itself.
    return ViewDataBinding.<ActivityTotalMemberBinding>inflateInternal(inflater, R.layout.activity_total_member, null, false, component);
  }

  public static ActivityTotalMemberBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTotalMemberBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view inflated from activity_total_member, because the lookup and the cast are
    // keyed to that layout id.
    return (ActivityTotalMemberBinding)bind(component, view, R.layout.activity_total_member);
  }
}
