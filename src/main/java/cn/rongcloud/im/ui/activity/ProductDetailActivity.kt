/*
 * Shows one product's detail screen, where the user picks a quantity and redeems the product.
 * onCreate binds the layout, then sets up click handlers, then attaches BalanceViewModel and its
 * LiveData observers, and finally requests the product by the id passed in the intent. The plus,
 * minus and confirm actions go through the binding's view model. Observers react to detail,
 * quantity, loading, error and finish signals.
 */
package cn.rongcloud.im.ui.activity

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import cn.rongcloud.im.R
import cn.rongcloud.im.databinding.ActivityProductDetailBinding
import cn.rongcloud.im.databinding.ItemProductListBinding
import cn.rongcloud.im.model.ParamsInfo
import cn.rongcloud.im.server.response.BalanceDetailEntity
import cn.rongcloud.im.server.widget.LoadDialog
import cn.rongcloud.im.ui.adapter.BindingAdapter.BaseBindingAdapter
import cn.rongcloud.im.ui.widget.CommonDialog
import cn.rongcloud.im.viewmodel.BalanceViewModel

class ProductDetailActivity : BaseActivity() {
    lateinit var mBinding: ActivityProductDetailBinding
    lateinit var mAdapter: BaseBindingAdapter<BalanceDetailEntity, ItemProductListBinding>
    lateinit var balanceViewModel: BalanceViewModel
    /**
     * Read once, on first use; a missing "productId" extra throws when initData first reads it.
     */
    val productId: String by lazy { intent.getStringExtra("productId")!! }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view =
            LayoutInflater.from(this).inflate(R.layout.activity_product_detail, null);
        setContentView(view)
        // The binding has to exist before initView and initViewModel run, because both use it.
        mBinding = DataBindingUtil.bind(view)!!
        initView()
        // initViewModel must run before initData, which reads the lateinit balanceViewModel.
        initViewModel()
        initData()
    }

    private fun initView() {
        setTitle("商品详情")
        mBinding.tvPlus.setOnClickListener {
            // The ?. call skips the step if no view model is bound yet.
            mBinding.balanceViewModel?.mathMoney(1)
        }
        mBinding.tvMinus.setOnClickListener {
            mBinding.balanceViewModel?.mathMoney(-1)
        }
        mBinding.btnApply.setOnClickListener {
            CommonDialog()
                .setContentText("确定兑换该商品，将扣除${ParamsInfo.getMoneyUnit()}${mBinding.balanceViewModel?.productTotalPrice?.value}")
                .setTitle("兑换商品")
                .setSureClick {
                    // Runs only on confirmation, and the remark text is read at that moment.
                    mBinding.balanceViewModel?.withdrawsApply(productId, mBinding.etRemark.text.toString())
                }.show(supportFragmentManager, "")
        }
    }

    private fun initViewModel() {
        balanceViewModel = ViewModelProvider(this).get(BalanceViewModel::class.java)
        mBinding.balanceViewModel = balanceViewModel
        mBinding.lifecycleOwner = this
        balanceViewModel.finishPage.observe(this, Observer {
            if (it) {
                finish()
            }
        })
        balanceViewModel.showDialog.observe(this, Observer {
            LoadDialog.showOrDismiss(this, it);
        })
        balanceViewModel.errMsg.observe(this, Observer {
            toast(it);
            CommonDialog().setContentText(it).setShowCancel(false)
                .show(supportFragmentManager, "")
        })
        balanceViewModel.productNum.observe(this, Observer {
            // An empty quantity, or one below 1, is set back to "1". That change fires this
            // observer again, which then prices a quantity of 1. For example, "0" becomes "1".
            if(!TextUtils.isEmpty(it)&&it!!.toInt()>=1){
                balanceViewModel.mathProductPrice(it.toInt())
            }else{
                balanceViewModel.productNum.value = "1"
            }

        })
        balanceViewModel.productDetail.observe(this, Observer {
            // Each detail result resets the quantity to 1 and also prices 1 directly.
            balanceViewModel.productNum.value = "1"
            balanceViewModel.mathProductPrice(1)
        })
    }

    fun initData() {
        balanceViewModel.getProductDetail(productId)
    }

}
