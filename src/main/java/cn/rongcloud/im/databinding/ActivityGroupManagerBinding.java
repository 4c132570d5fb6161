/*
 * Holds the six SuperTextView rows of the group manager layout: allow chat, join admin, join
 * confirm, join list, set manager and transfer. Static factories inflate that layout or bind an
 * existing view. Each overload without a component forwards DataBindingUtil's default component to
 * a deprecated overload. That overload calls inflateInternal or bind with the
 * activity_group_manager layout id, and the result is typed as this class.
 */
package cn.rongcloud.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.allen.library.SuperTextView;

public abstract class ActivityGroupManagerBinding extends ViewDataBinding {
    @NonNull
    public final SuperTextView stvAllowChat;
    @NonNull
    public final SuperTextView stvJoinAdmin;
    @NonNull
    public final SuperTextView stvJoinConfirm;
    @NonNull
    public final SuperTextView stvJoinList;
    @NonNull
    public final SuperTextView stvSetGroupManager;
    @NonNull
    public final SuperTextView stvTransfer;
    /**
     * _localFieldCount goes to ViewDataBinding, and the six rows are stored in the order they are
     * passed. A subclass must supply them in exactly this parameter order.
     */
    protected ActivityGroupManagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
        SuperTextView stvAllowChat, SuperTextView stvJoinAdmin, SuperTextView stvJoinConfirm,
        SuperTextView stvJoinList, SuperTextView stvSetGroupManager, SuperTextView stvTransfer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.stvAllowChat = stvAllowChat;
        this.stvJoinAdmin = stvJoinAdmin;
        this.stvJoinConfirm = stvJoinConfirm;
        this.stvJoinList = stvJoinList;
        this.stvSetGroupManager = stvSetGroupManager;
        this.stvTransfer = stvTransfer;
    }
    @NonNull
    public static ActivityGroupManagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // root may be null, and attachToRoot decides whether the inflated tree is added to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityGroupManagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityGroupManagerBinding>inflateInternal(inflater, cn.rongcloud.im.R.layout.activity_group_manager, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityGroupManagerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityGroupManagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching.
        return ViewDataBinding.<ActivityGroupManagerBinding>inflateInternal(inflater, cn.rongcloud.im.R.layout.activity_group_manager, null, false, component);
    }
    public static ActivityGroupManagerBinding bind(@NonNull View view) {
        // Delegates to the deprecated overload with the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityGroupManagerBinding bind(@NonNull View view, @Nullable Object component) {
        // Looks up or creates the binding for view under this layout id and casts it to this type.
        return (ActivityGroupManagerBinding)bind(component, view, cn.rongcloud.im.R.layout.activity_group_manager);
    }
}
