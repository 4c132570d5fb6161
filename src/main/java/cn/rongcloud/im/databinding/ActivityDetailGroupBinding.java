/*
 * Exposes typed references to the controls of the group-detail layout, together with the
 * GroupViewModel bound to it. The controls include the text rows, the mute, notification and pin
 * switches, the quit and dismiss buttons, the member RecyclerView and the header image. The view
 * fields are fixed once in the constructor. The view model sits in a @Bindable field whose setter
 * is left abstract, so a subclass decides how the model drives the views. Every inflate and bind
 * overload resolves to R.layout.activity_detail_group, and those without a component argument
 * forward DataBindingUtil.getDefaultComponent().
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
import cn.rongcloud.im.server.widget.CircleImageView;
import cn.rongcloud.im.ui.widget.switchbutton.SwitchButton;
import cn.rongcloud.im.viewmodel.GroupViewModel;

import com.allen.library.SuperTextView;

/**
 * 群聊信息界面
 */
public abstract class ActivityDetailGroupBinding extends ViewDataBinding {
  @NonNull
  public final SuperTextView acLlSearchChattingRecords;

  @NonNull
  public final SuperTextView groupAnnouncement;

  @NonNull
  public final SuperTextView groupClean;

  @NonNull
  public final SuperTextView groupCode;

  @NonNull
  public final TextView groupDismiss;

  @NonNull
  public final CircleImageView groupHeader;

  @NonNull
  public final SuperTextView groupManager;

  @NonNull
  public final SuperTextView groupMemberSizeItem;

  @NonNull
  public final SuperTextView groupMute;

  @NonNull
  public final TextView groupQuit;

  @NonNull
  public final LinearLayout llAllMute;

  @NonNull
  public final SuperTextView llGroupName;

  @NonNull
  public final LinearLayout llGroupPort;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final SuperTextView stvJoinList;

  @NonNull
  public final SwitchButton swGroupAllMute;

  @NonNull
  public final SwitchButton swGroupNotfaction;

  @NonNull
  public final SwitchButton swGroupTop;

  @NonNull
  public final SuperTextView tvComplaint;

  @NonNull
  public final SuperTextView tvGroupUrl;

  @Bindable
  protected GroupViewModel mViewModel;

  /**
   * Each view is stored once and never reassigned. _localFieldCount tells the base class how many
   * observable slots the subclass will register.
   */
  protected ActivityDetailGroupBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SuperTextView acLlSearchChattingRecords, SuperTextView groupAnnouncement,
      SuperTextView groupClean, SuperTextView groupCode, TextView groupDismiss,
      CircleImageView groupHeader, SuperTextView groupManager, SuperTextView groupMemberSizeItem,
      SuperTextView groupMute, TextView groupQuit, LinearLayout llAllMute,
      SuperTextView llGroupName, LinearLayout llGroupPort, RecyclerView rv,
      SuperTextView stvJoinList, SwitchButton swGroupAllMute, SwitchButton swGroupNotfaction,
      SwitchButton swGroupTop, SuperTextView tvComplaint, SuperTextView tvGroupUrl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.acLlSearchChattingRecords = acLlSearchChattingRecords;
    this.groupAnnouncement = groupAnnouncement;
    this.groupClean = groupClean;
    this.groupCode = groupCode;
    this.groupDismiss = groupDismiss;
    this.groupHeader = groupHeader;
    this.groupManager = groupManager;
    this.groupMemberSizeItem = groupMemberSizeItem;
    this.groupMute = groupMute;
    this.groupQuit = groupQuit;
    this.llAllMute = llAllMute;
    this.llGroupName = llGroupName;
    this.llGroupPort = llGroupPort;
    this.rv = rv;
    this.stvJoinList = stvJoinList;
    this.swGroupAllMute = swGroupAllMute;
    this.swGroupNotfaction = swGroupNotfaction;
    this.swGroupTop = swGroupTop;
    this.tvComplaint = tvComplaint;
    this.tvGroupUrl = tvGroupUrl;
  }

  /**
   * Left abstract so the subclass decides which views the model updates. getViewModel returns the
   * stored field as it is.
   */
  public abstract void setViewModel(@Nullable GroupViewModel viewModel);

  @Nullable
  public GroupViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityDetailGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDetailGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the root only supplies layout parameters and the inflated tree is
    // not added to it.
    return ViewDataBinding.<ActivityDetailGroupBinding>inflateInternal(inflater, R.layout.activity_detail_group, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDetailGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // The default component is null unless the app has set one through
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDetailGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityDetailGroupBinding>inflateInternal(inflater, R.layout.activity_detail_group, null, false, component);
  }

  public static ActivityDetailGroupBinding bind(@NonNull View view) {
    // Wraps a view already inflated from activity_detail_group, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDetailGroupBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, so the view is expected to come from activity_detail_group.
    return (ActivityDetailGroupBinding)bind(component, view, R.layout.activity_detail_group);
  }
}
