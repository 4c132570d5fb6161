/*
 * Holds the views of the group managements layout: a list, a text label and a SuperTextView row
 * for the owner. It also offers static factories that inflate or bind that layout. Each overload
 * without a component passes DataBindingUtil's default component to its deprecated counterpart,
 * which names the activity_group_managements layout.
 */
package cn.rongcloud.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.allen.library.SuperTextView;

public abstract class ActivityGroupManagementsBinding extends ViewDataBinding {
    @NonNull
    public final ListView lvManagements;
    @NonNull
    public final TextView tvManagements;
    @NonNull
    public final SuperTextView uivGroupOwner;
    /**
     * _localFieldCount is the number of observed fields the concrete subclass tracks. The three
     * view references are stored exactly as they are passed in.
     */
    protected ActivityGroupManagementsBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ListView lvManagements, TextView tvManagements, SuperTextView uivGroupOwner) {
        super(_bindingComponent, _root, _localFieldCount);
        this.lvManagements = lvManagements;
        this.tvManagements = tvManagements;
        this.uivGroupOwner = uivGroupOwner;
    }
    @NonNull
    public static ActivityGroupManagementsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // root may be null, and attachToRoot decides whether the inflated tree is added to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityGroupManagementsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityGroupManagementsBinding>inflateInternal(inflater, cn.rongcloud.im.R.layout.activity_group_managements, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityGroupManagementsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityGroupManagementsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching.
        return ViewDataBinding.<ActivityGroupManagementsBinding>inflateInternal(inflater, cn.rongcloud.im.R.layout.activity_group_managements, null, false, component);
    }
    public static ActivityGroupManagementsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityGroupManagementsBinding bind(@NonNull View view, @Nullable Object component) {
        // Looks up or creates the binding for view under this layout id and casts it to this type.
        return (ActivityGroupManagementsBinding)bind(component, view, cn.rongcloud.im.R.layout.activity_group_managements);
    }
}
