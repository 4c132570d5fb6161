/*
 * Base binding for the activity_emoticon layout, exposing its RecyclerView and two TextViews as
 * final fields set by the concrete subclass. Every static inflate and bind method ends in
 * ViewDataBinding.inflateInternal or bind with that layout id, which picks the concrete class.
 * Overloads without a component use DataBindingUtil's default component.
 */
package cn.rongcloud.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.rongcloud.im.R;

public abstract class ActivityEmoticonBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView rv;
    @NonNull
    public final TextView tvDel;
    @NonNull
    public final TextView tvEmpty;

    /**
     * _localFieldCount tells ViewDataBinding how many fields are observed; the views are stored as
     * given.
     */
    protected ActivityEmoticonBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView rv, TextView tvDel, TextView tvEmpty) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rv = rv;
        this.tvDel = tvDel;
        this.tvEmpty = tvEmpty;
    }

    @NonNull
    public static ActivityEmoticonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the inflated layout is added to root; with false, root only
        // supplies layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityEmoticonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ActivityEmoticonBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_emoticon, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityEmoticonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityEmoticonBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and no attachment, so the caller must place the returned root
        // view itself.
        return (ActivityEmoticonBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_emoticon, null, false, component);
    }

    public static ActivityEmoticonBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityEmoticonBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view that is already inflated; the view is expected to be the root of an
        // activity_emoticon layout.
        return (ActivityEmoticonBinding) bind(component, view, R.layout.activity_emoticon);
    }
}
