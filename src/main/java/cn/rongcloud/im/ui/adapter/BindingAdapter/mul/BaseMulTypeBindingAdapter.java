/*
 * Lets one list adapter show items with different layouts by using each item's layout resource id
 * as its view type, so each holder is inflated directly from that id through data binding.
 */
package cn.rongcloud.im.ui.adapter.BindingAdapter.mul;

import android.content.Context;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.rongcloud.im.ui.adapter.BindingAdapter.BaseBindingAdapter;
import cn.rongcloud.im.ui.adapter.BindingAdapter.BaseBindingVH;

import java.util.List;

/**
 * 多层布局Adapter
 */
public class BaseMulTypeBindingAdapter<T extends IBaseMulInterface> extends BaseBindingAdapter<T, ViewDataBinding> {
    public BaseMulTypeBindingAdapter(Context context, List<T> datas) {
        super(context, datas);
    }

    @Override
    public int getItemViewType(int position) {
        // The layout id doubles as the view type, so items sharing a layout share recycled
        // holders, and onCreateViewHolder receives this same id back.
        return mDatas.get(position).getItemLayoutId();
    }

    @Override
    public BaseBindingVH<ViewDataBinding> onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is a layout resource id here, so inflation needs no lookup table; the row is
        // not attached to the parent because the list attaches it itself.
        BaseBindingVH<ViewDataBinding> holder = new BaseBindingVH<>(DataBindingUtil.inflate(mInfalter, viewType, parent, false));
        // Passes each new holder to the one-argument onCreateViewHolder overload before returning
        // it.
        onCreateViewHolder(holder);
        return holder;
    }
}
