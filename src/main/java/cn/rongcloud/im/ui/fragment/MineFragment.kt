/*
 * Builds the profile screen. It inflates a data-bound layout, wires each menu row to open another
 * screen, and binds an account view model and an app view model to the layout. onViewCreated runs
 * initViews before initViewModel. This is safe only because the click lambdas read
 * accountViewModel when tapped, not when they are created. Local account info seeds the user data,
 * and each onResume asks both view models to reload user info and parameters from their sources.
 */
package cn.rongcloud.im.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import cn.rongcloud.im.R
import cn.rongcloud.im.databinding.SealMineFragmentBinding
import cn.rongcloud.im.model.AccountInfo
import cn.rongcloud.im.model.ParamsInfo
import cn.rongcloud.im.server.response.UserInfoEntity
import cn.rongcloud.im.server.utils.NLog
import cn.rongcloud.im.server.widget.CircleImageView
import cn.rongcloud.im.server.widget.LoadDialog
import cn.rongcloud.im.ui.activity.AboutRongCloudActivity
import cn.rongcloud.im.ui.activity.AccountSettingActivity
import cn.rongcloud.im.ui.activity.FavListActivity
import cn.rongcloud.im.ui.activity.MyAccountActivity
import cn.rongcloud.im.ui.activity.ProductListActivity
import cn.rongcloud.im.ui.activity.SetLanguageActivity
import cn.rongcloud.im.ui.activity.WebActivity
import cn.rongcloud.im.utils.ToastUtils
import cn.rongcloud.im.viewmodel.AccountViewModel
import cn.rongcloud.im.viewmodel.AppViewModel
import com.allen.library.SuperTextView
import io.rong.imkit.RongConfigurationManager
import io.rong.imkit.utilities.LangUtils
import java.util.Locale

class MineFragment : Fragment() {
    lateinit var accountViewModel: AccountViewModel
    lateinit var appViewModel: AppViewModel
    lateinit var mBinding: SealMineFragmentBinding
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // bind returns null for a layout without a data-binding root, so the !! makes a wrong
        // layout fail here. Passing false leaves attaching the view to the fragment manager.
        mBinding = DataBindingUtil.bind(inflater.inflate(R.layout.seal_mine_fragment, container, false))!!
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        // Must stay after initViews only as long as nothing in initViews reads the lateinit view
        // models outside a click lambda. Otherwise it throws an
        // UninitializedPropertyAccessException.
        initViewModel()
    }

    override fun onResume() {
        super.onResume()
        // Reread from AccountInfo on every resume, so a name changed in another screen shows up
        // when the user comes back. onResume always follows onViewCreated, so the lateinit fields
        // are set by then.
        mBinding.mineName.text = AccountInfo.getAccountNickName()
        mBinding.tvUsername.text = "账号：${AccountInfo.getAccountUserName()}"
        accountViewModel.getUserInfo()
        appViewModel.getParam()
    }

    private fun initViews() {
        // The language label is computed only when the view is created, not on resume.
        requireView().findViewById<SuperTextView>(R.id.mine_language)!!.setRightString(getLanguageStr())
        requireView().findViewById<SuperTextView>(R.id.mine_about)!!.setLeftString(getString(R.string.mine_about) + getString(R.string.app_name))
        requireView().findViewById<CircleImageView>(R.id.mine_header)!!.setOnClickListener {
            startActivity(Intent(activity, MyAccountActivity::class.java))
        }
        requireView().findViewById<SuperTextView>(R.id.mine_setting)!!.setOnClickListener {
            startActivity(Intent(activity, AccountSettingActivity::class.java))
        }
        requireView().findViewById<SuperTextView>(R.id.mine_fav)!!.setOnClickListener {
            var intent = Intent(activity, FavListActivity::class.java)
            intent.putExtra("type", FavListActivity.FavListType.EDIT.value)
            startActivity(intent)
        }
        requireView().findViewById<SuperTextView>(R.id.mine_language)!!.setOnClickListener {
            startActivity(Intent(activity, SetLanguageActivity::class.java))
        }
        requireView().findViewById<SuperTextView>(R.id.mine_about)!!.setOnClickListener {
            startActivity(Intent(activity, AboutRongCloudActivity::class.java))
        }
        requireView().findViewById<SuperTextView>(R.id.mine_pay)!!.setOnClickListener {
            startActivity(Intent(activity, ProductListActivity::class.java))
        }
        requireView().findViewById<Button>(R.id.btn_sign_in)!!.setOnClickListener {
            // Not signed in yet: sign in; otherwise open the sign-in page if one is configured
            if (accountViewModel.userInfoResponse.value != null && accountViewModel.userInfoResponse.value?.signInStatus == 0) {
                accountViewModel.signIn()
            } else if (!TextUtils.isEmpty(ParamsInfo.getSignInUrl())) {
                val intent = Intent(activity, WebActivity::class.java)
                intent.putExtra("url", ParamsInfo.getSignInUrl())
                startActivity(intent)
            }


        }
    }

    private fun initViewModel() {
        // Passing the fragment as owner keeps these instances for this fragment only. They outlive
        // view recreation but are not shared with the activity.
        accountViewModel = ViewModelProvider(this).get(AccountViewModel::class.java)
        appViewModel = ViewModelProvider(this).get(AppViewModel::class.java)
        mBinding.accountViewModel = accountViewModel
        mBinding.appViewModel = appViewModel
        // Without a lifecycle owner, LiveData bound in the layout would not push updates to the
        // views.
        mBinding.setLifecycleOwner(viewLifecycleOwner)
        accountViewModel.errMsg.observe(viewLifecycleOwner, { message ->
            LoadDialog.dismiss(context)
            message?.let { ToastUtils.showToast(activity!!, it) }
        })
        accountViewModel.userInfoResponse.observe(viewLifecycleOwner, { userInfoEntity: UserInfoEntity? ->
            NLog.e("sk", "mineFragment的userInfoResponse改变了")
        })
        // Gives the layout the stored nickname and portrait to show before getUserInfo returns.
        // Because this runs on every view creation, it replaces any previously fetched value until
        // the next fetch.
        accountViewModel.userInfoResponse.value = UserInfoEntity().apply {
            this.nickname = AccountInfo.getAccountNickName()
            this.portraitUri = AccountInfo.getAccountHead()
        }

    }

    private fun getLanguageStr(): String {
        // An explicit app locale wins. Otherwise the system language decides, and any language
        // other than Chinese or English maps to Chinese. For example, no app locale with a French
        // system locale yields lang_chs.
        val appLocale = RongConfigurationManager.getInstance().getAppLocale(context!!)
        val systemLocale = RongConfigurationManager.getInstance().systemLocale
        return if (appLocale == LangUtils.RCLocale.LOCALE_CHINA) {
            getString(R.string.lang_chs)
        } else if (appLocale == LangUtils.RCLocale.LOCALE_US) {
            getString(R.string.lang_english)
        } else {
            // No app locale chosen: follow the system language, defaulting to Chinese
            if (systemLocale.language == Locale.CHINESE.language) {
                getString(R.string.lang_chs)
            } else if (systemLocale.language == Locale.ENGLISH.language) {
                getString(R.string.lang_english)
            } else {
                getString(R.string.lang_chs)
            }
        }
    }
}
