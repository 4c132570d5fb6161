/*
 * Declares the typed view fields and the view-model slot for the group member detail layout, along
 * with the static ways to get one. Each inflate overload ends in ViewDataBinding.inflateInternal
 * with R.layout.activity_group_user_detail, and bind goes through ViewDataBinding.bind for the
 * same layout. The overloads without a component pass DataBindingUtil.getDefaultComponent().
 * setViewModel is left abstract; the subclass stores mViewModel and schedules a rebind.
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
import cn.rongcloud.im.server.widget.CircleImageView;
import cn.rongcloud.im.viewmodel.GroupUserDetailViewModel;

import com.allen.library.SuperTextView;

public abstract class ActivityGroupUserDetailBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout groupInfo;
    @NonNull
    public final CircleImageView ivUserHead;
    @NonNull
    public final LinearLayout llBtn;
    @NonNull
    public final SuperTextView tvAddBlack;
    @NonNull
    public final TextView tvAddFriend;
    @NonNull
    public final TextView tvChat;
    @NonNull
    public final SuperTextView tvComplaint;
    @NonNull
    public final SuperTextView tvDisplayName;
    @NonNull
    public final SuperTextView tvMute;
    @NonNull
    public final SuperTextView tvRemove;
    @NonNull
    public final TextView tvUserDisplayName;
    @NonNull
    public final TextView tvUserNickName;
    @Bindable
    protected GroupUserDetailViewModel mViewModel;

    /**
     * _localFieldCount is the number of observable fields the subclass tracks; the views arrive
     * already found in the inflated layout and are stored as given.
     */
    protected ActivityGroupUserDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayout groupInfo, CircleImageView ivUserHead, LinearLayout llBtn, SuperTextView tvAddBlack,
        TextView tvAddFriend, TextView tvChat, SuperTextView tvComplaint, SuperTextView tvDisplayName,
        SuperTextView tvMute, SuperTextView tvRemove, TextView tvUserDisplayName, TextView tvUserNickName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.groupInfo = groupInfo;
        this.ivUserHead = ivUserHead;
        this.llBtn = llBtn;
        this.tvAddBlack = tvAddBlack;
        this.tvAddFriend = tvAddFriend;
        this.tvChat = tvChat;
        this.tvComplaint = tvComplaint;
        this.tvDisplayName = tvDisplayName;
        this.tvMute = tvMute;
        this.tvRemove = tvRemove;
        this.tvUserDisplayName = tvUserDisplayName;
        this.tvUserNickName = tvUserNickName;
    }

    public abstract void setViewModel(@Nullable GroupUserDetailViewModel viewModel);

    @Nullable
    public GroupUserDetailViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * attachToRoot keeps its LayoutInflater meaning: when true the inflated view is added to root,
     * and root may be null.
     */
    @NonNull
    public static ActivityGroupUserDetailBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityGroupUserDetailBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable Object component) {
        return ViewDataBinding.<ActivityGroupUserDetailBinding>inflateInternal(inflater, R.layout.activity_group_user_detail, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent, so no parent layout params are applied and the view is not
     * attached.
     */
    @NonNull
    public static ActivityGroupUserDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityGroupUserDetailBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<ActivityGroupUserDetailBinding>inflateInternal(inflater, R.layout.activity_group_user_detail, null, false, component);
    }

    /**
     * Binds a view that was already inflated from activity_group_user_detail.
     */
    public static ActivityGroupUserDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityGroupUserDetailBinding bind(@NonNull View view,
        @Nullable Object component) {
        // The cast assumes the view came from this layout.
        return (ActivityGroupUserDetailBinding)bind(component, view, R.layout.activity_group_user_detail);
    }
}
