/*
 * Shows an about screen whose version row, when tapped, asks AppViewModel for the latest release;
 * the observers registered in initViewModel then either open an update dialog or show a toast that
 * the build is current. initViewModel runs inside onCreate before any tap can reach the lateinit
 * appViewModel.
 */
package cn.rongcloud.im.ui.activity

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import cn.rongcloud.im.R
import cn.rongcloud.im.databinding.ActivityAboutBinding
import cn.rongcloud.im.server.widget.LoadDialog
import cn.rongcloud.im.ui.widget.CommonDialog
import cn.rongcloud.im.viewmodel.AppViewModel

class AboutRongCloudActivity : BaseActivity() {

    lateinit var appViewModel: AppViewModel
    lateinit var mBinding: ActivityAboutBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val v = LayoutInflater.from(this).inflate(R.layout.activity_about, null)
        setContentView(v)
        // bind returns a nullable binding, so the !! throws if the inflated layout is not a
        // data-binding layout.
        mBinding = DataBindingUtil.bind(v)!!
        setTitle(getString(R.string.mine_about) + getString(R.string.app_name))
        initViewModel()

        // The version shown here and the one compared in the observer are separate copies of the
        // same literal, so both must change together.
        mBinding.stvVersion.setLeftString(getString(R.string.app_name) + " 版本")
            .setRightString("1.3.31")
            .setOnClickListener {
                appViewModel.getVersion()
            }

    }

    private fun initViewModel() {
        appViewModel = ViewModelProviders.of(this).get(AppViewModel::class.java)
        // Any error closes a loading dialog if one is open, and only non-null messages are shown
        // as a toast.
        appViewModel.errMsg.observe(this, Observer {
            LoadDialog.dismiss(mContext)
            it?.let {
                toast(it)
            }
        })

        appViewModel.versionResponse.observe(this, Observer {
            // This is a plain string inequality, not an ordering, so a returned "1.3.30" opens the
            // dialog just as "1.3.32" would.
            if (it.version != "1.3.31") {
                CommonDialog()
                    .setTitle("新版本")
                    .setContentText("发现新版本${it.version}\n${it.tips}")
                    .setShowCancel(it.mode == 1)
                    .setSureClick {
                        if (!TextUtils.isEmpty(it.url)) {
                            startActivity(Intent("android.intent.action.VIEW", Uri.parse(it.url)))
                        }
                        // The activity finishes after the sure tap whether or not a URL was
                        // opened.
                        finish()
                    }
                    .show(supportFragmentManager, "")
            } else {
                toast("当前为最新版，无需更新")
            }

        })
    }

}
