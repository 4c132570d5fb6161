/*
 * Implemented by list items that report their layout id, used as their view type.
 */
package cn.rongcloud.im.ui.adapter.BindingAdapter.mul;

/**
 * 多类型基础接口
 */
public interface IBaseMulInterface {
    int getItemLayoutId();
}
