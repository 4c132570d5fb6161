/*
 * Base binding for the activity_fav_detail layout, exposing a zoomable PhotoView, a ScrollView and
 * a TextView as final fields set by the concrete subclass. All static inflate and bind methods
 * pass that layout id to ViewDataBinding.inflateInternal or bind, which create or attach the
 * concrete class. Overloads without a component fall back to DataBindingUtil's default component.
 */
package cn.rongcloud.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.rongcloud.im.R;

import com.github.chrisbanes.photoview.PhotoView;

public abstract class ActivityFavDetailBinding extends ViewDataBinding {
    @NonNull
    public final PhotoView ivPhoto;
    @NonNull
    public final ScrollView sv;
    @NonNull
    public final TextView tvContent;

    /**
     * _localFieldCount goes to ViewDataBinding as the number of observed fields; the three views
     * are stored as passed.
     */
    protected ActivityFavDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, PhotoView ivPhoto, ScrollView sv, TextView tvContent) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivPhoto = ivPhoto;
        this.sv = sv;
        this.tvContent = tvContent;
    }

    @NonNull
    public static ActivityFavDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the layout is added to root; with false, root only supplies
        // layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityFavDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ActivityFavDetailBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_fav_detail, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityFavDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityFavDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and no attachment, so the caller adds the returned root view
        // where needed.
        return (ActivityFavDetailBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_fav_detail, null, false, component);
    }

    public static ActivityFavDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityFavDetailBinding bind(@NonNull View view, @Nullable Object component) {
        // Attaches to a view that is already inflated; the view is expected to be the root of an
        // activity_fav_detail layout.
        return (ActivityFavDetailBinding) bind(component, view, R.layout.activity_fav_detail);
    }
}
