/*
 * Declares the group notice layout's binding: a public reference to the edit area and a bindable
 * GroupNoticeViewModel slot. A concrete subclass fills that slot through setGroupNoticeViewModel.
 * Static inflate and bind overloads create or look up the binding for the activity_group_notice
 * layout. The overloads without a component forward DataBindingUtil's default component.
 */
package cn.rongcloud.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.rongcloud.im.viewmodel.GroupNoticeViewModel;

public abstract class ActivityGroupNoticeBinding extends ViewDataBinding {
    @NonNull
    public final EditText editArea;
    @Bindable
    protected GroupNoticeViewModel mGroupNoticeViewModel;
    protected ActivityGroupNoticeBinding(Object _bindingComponent, View _root, int _localFieldCount,
        EditText editArea) {
        super(_bindingComponent, _root, _localFieldCount);
        this.editArea = editArea;
    }
    /**
     * Left to the concrete binding, and it accepts null.
     */
    public abstract void setGroupNoticeViewModel(@Nullable GroupNoticeViewModel GroupNoticeViewModel);
    @Nullable
    public GroupNoticeViewModel getGroupNoticeViewModel() {
        // Returns the stored model, or null before any model has been set.
        return mGroupNoticeViewModel;
    }
    @NonNull
    public static ActivityGroupNoticeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityGroupNoticeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityGroupNoticeBinding>inflateInternal(inflater, cn.rongcloud.im.R.layout.activity_group_notice, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityGroupNoticeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityGroupNoticeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching.
        return ViewDataBinding.<ActivityGroupNoticeBinding>inflateInternal(inflater, cn.rongcloud.im.R.layout.activity_group_notice, null, false, component);
    }
    public static ActivityGroupNoticeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityGroupNoticeBinding bind(@NonNull View view, @Nullable Object component) {
        // Looks up or creates the binding for view under this layout id and casts it to this type.
        return (ActivityGroupNoticeBinding)bind(component, view, cn.rongcloud.im.R.layout.activity_group_notice);
    }
}
