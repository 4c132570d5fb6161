/*
 * A ViewHolder that keeps its row's binding and makes the binding's root view the holder's item
 * view, so adapters reach the bound views and variables through getBinding.
 */
package cn.rongcloud.im.ui.adapter.BindingAdapter;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 持有条目 binding 的 ViewHolder
 */
public class BaseBindingVH<B extends ViewDataBinding> extends RecyclerView.ViewHolder {
    private final B mBinding;

    public BaseBindingVH(B binding) {
        super(binding.getRoot());
        mBinding = binding;
    }

    public B getBinding() {
        return mBinding;
    }
}
