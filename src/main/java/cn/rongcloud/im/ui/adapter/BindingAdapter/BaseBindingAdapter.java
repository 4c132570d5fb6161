/*
 * A RecyclerView adapter that inflates one data-binding layout for every row and binds each item
 * to the layout's data variable. Subclasses can adjust each new holder through the
 * onCreateViewHolder(holder) hook, and can extend binding by calling super first.
 */
package cn.rongcloud.im.ui.adapter.BindingAdapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import cn.rongcloud.im.BR;

/**
 * 基于 DataBinding 的 RecyclerView Adapter：每个条目绑定到布局的 data 变量
 */
public class BaseBindingAdapter<T, B extends ViewDataBinding> extends RecyclerView.Adapter<BaseBindingVH<B>> {
    protected Context mContext;
    protected List<T> mDatas;
    protected LayoutInflater mInfalter;
    private int mLayoutId;

    public BaseBindingAdapter(Context context, List<T> datas, int layoutId) {
        this(context, datas);
        mLayoutId = layoutId;
    }

    public BaseBindingAdapter(Context context, List<T> datas) {
        mContext = context;
        mDatas = datas;
        mInfalter = LayoutInflater.from(context);
    }

    @Override
    public BaseBindingVH<B> onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses mLayoutId regardless of viewType; only the three-argument constructor
        // sets it.
        BaseBindingVH<B> holder = new BaseBindingVH<>(DataBindingUtil.inflate(mInfalter, mLayoutId, parent, false));
        onCreateViewHolder(holder);
        return holder;
    }

    /**
     * 新建的 ViewHolder 在返回前交给子类
     */
    public void onCreateViewHolder(BaseBindingVH<B> holder) {
    }

    @Override
    public void onBindViewHolder(BaseBindingVH<B> holder, int position) {
        // The layout must declare a variable named data. executePendingBindings applies it now, so
        // a recycled row does not show the previous item until the next frame.
        holder.getBinding().setVariable(BR.data, mDatas.get(position));
        holder.getBinding().executePendingBindings();
    }

    @Override
    public int getItemCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    public void remove(int position) {
        // This edits the list passed to the constructor, which the caller shares, so that list
        // must be mutable.
        mDatas.remove(position);
        notifyItemRemoved(position);
    }
}
