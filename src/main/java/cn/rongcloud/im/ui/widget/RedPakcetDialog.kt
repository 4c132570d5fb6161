/*
 * Shows a dialog for one red packet whose id, sender name and avatar come from the fragment
 * arguments, and drives it from the statuses that BalanceViewModel reports. When the view is
 * created it asks the view model to check the packet, then observes the status, the grab response
 * and error messages. Depending on the status it either shows the open button, shows a finished
 * state, or opens RedPacketDetailActivity and dismisses. Tapping the open button requests a grab
 * and starts a flip effect in which two scale animations take turns on ivOpen and ivOpen2. When
 * the packet turns out to be finished, grabbed or expired, the attached UIMessage is marked
 * "isopen".
 */
package cn.rongcloud.im.ui.widget

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.ScaleAnimation

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import cn.rongcloud.im.App
import cn.rongcloud.im.R
import cn.rongcloud.im.constant.RedPacketStatus
import cn.rongcloud.im.databinding.DialogRedpacketBinding
import cn.rongcloud.im.server.utils.NLog
import cn.rongcloud.im.ui.activity.RedPacketDetailActivity
import cn.rongcloud.im.utils.MyAnimationListener
import cn.rongcloud.im.utils.toast
import cn.rongcloud.im.viewmodel.BalanceViewModel

import io.rong.imageloader.core.ImageLoader
import io.rong.imkit.RongContext
import io.rong.imkit.model.UIMessage
import io.rong.imlib.RongIMClient

class RedPakcetDialog : DialogFragment() {
    var mBinding: DialogRedpacketBinding? = null
    lateinit var balanceViewModel: BalanceViewModel
    var redPakcetMessage: UIMessage? = null
    /**
     * Stays empty until onCreateView reads the "packetId" argument; the `!!` there throws if
     * arguments exist but lack that key.
     */
    var packetId = ""
    override fun onStart() {
        super.onStart()
        // A transparent window background lets only the layout's own drawn shape show; `!!`
        // assumes the fragment is shown as a dialog.
        val dialogWindow = dialog!!.window
        dialogWindow!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    override fun onDestroy() {
        super.onDestroy()
        // The null check covers destruction before onCreateView ever bound a layout.
        if (mBinding != null) {
            mBinding!!.ivOpen.animation = null
            mBinding!!.ivOpen2.animation = null
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val layoutInflater = activity!!.layoutInflater
        val view = layoutInflater.inflate(R.layout.dialog_redpacket, null)
        // A null binding here leaves every later mBinding?.let block skipped and onCreateView
        // returns null.
        mBinding = DataBindingUtil.bind(view)
        arguments?.let {
            packetId = it.getString("packetId")!!
        }
        mBinding?.let {
            val username = arguments?.getString("username")
            // The title is the sender name followed by a fixed suffix; with no "username" argument
            // the layout's default text stays.
            username?.let { name ->
                it.tvTitle.text = "${name}的红包"
            }

            val userhead = arguments?.getString("userhead")
            userhead?.let { head ->
                ImageLoader.getInstance().displayImage(head, it.ivHead, App.getOptions())
            }

            it.ivClose.setOnClickListener {
                dismiss()
            }

            // Only the request is sent here; the outcome arrives later through the
            // grabRedPacketResponse observer in onViewCreated.
            it.ivOpen.setOnClickListener { _ ->
                balanceViewModel.grabRedPacket(packetId)
                it.ivOpen.startAnimation(bigToSmall)

            }

            it.tvCheck.setOnClickListener {
                val intent = Intent(
                    activity,
                    RedPacketDetailActivity::class.java
                )
                intent.putExtra("packetId", packetId)
                // The "check" flag is set only on this path, where the user chose to view details.
                intent.putExtra("check", true)
                startActivity(intent)
                dismiss()
            }
            // Together with the smallToBig listener this forms a four-step loop, 200 ms each:
            // shrink ivOpen, show and grow ivOpen2, shrink ivOpen2, show and grow ivOpen, then
            // repeat. The visibility of ivOpen tells each listener which face is current.
            bigToSmall.setAnimationListener(object : MyAnimationListener() {
                override fun onAnimationEnd(animation: Animation?) {
                    if (mBinding != null) {
                        if (mBinding!!.ivOpen.visibility == View.VISIBLE) {
                            NLog.e("sk", "正变小")
                            mBinding!!.ivOpen.animation = null
                            showImageFrontOrBackground(false)
                            mBinding!!.ivOpen2.startAnimation(smallToBig)
                        } else {
                            NLog.e("sk", "反变小")
                            mBinding!!.ivOpen2.animation = null
                            showImageFrontOrBackground(true)
                            mBinding!!.ivOpen.startAnimation(smallToBig)
                        }
                    }
                }
            })

            smallToBig.setAnimationListener(object : MyAnimationListener() {
                override fun onAnimationEnd(animation: Animation?) {
                    if (mBinding != null) {
                        if (mBinding!!.ivOpen.visibility == View.VISIBLE) {
                            NLog.e("sk", "正变大")
                            mBinding!!.ivOpen2.animation = null
                            showImageFrontOrBackground(true)
                            mBinding!!.ivOpen.startAnimation(bigToSmall)
                        } else {
                            NLog.e("sk", "反变大")
                            mBinding!!.ivOpen.animation = null
                            showImageFrontOrBackground(false)
                            mBinding!!.ivOpen2.startAnimation(bigToSmall)
                        }
                    }
                }
            })
        }
        // The view model is scoped to this fragment and assigned last, so onViewCreated, which
        // runs after this method returns, can use it.
        balanceViewModel = ViewModelProviders.of(this).get(
            BalanceViewModel::class.java
        )
        return mBinding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Results reach the observers registered below because LiveData delivers the latest value
        // once an observer becomes active.
        balanceViewModel.checkRedPacket(packetId)
        balanceViewModel.errMsg.observe(this, Observer { s -> toast(activity!!, s) })
        // Statuses other than these five, and null, leave the dialog unchanged. Only the TOFRIEND
        // branch opens the details without marking the message as opened.
        balanceViewModel.redPacketStatus.observe(
            this,
            Observer { status ->
                if (status != null && status == RedPacketStatus.OPEN.value) {
                    mBinding?.let {
                        it.llItem?.visibility = View.VISIBLE
                        it.ivOpen?.visibility = View.VISIBLE
                        it.ivOpen2?.visibility = View.GONE
                    }
                } else if (status != null && status == RedPacketStatus.NONE.value) {
                    // NONE and TIMEOUT keep the dialog open with both buttons hidden. NONE also
                    // shows tvLastOpen and the tvCheck link to the details.
                    setMessageIsOpen()
                    mBinding?.let {
                        it.llItem.visibility = View.VISIBLE
                        it.ivOpen.visibility = View.GONE
                        it.ivOpen2?.visibility = View.GONE
                        it.ivOpen?.animation = null
                        it.ivOpen2.animation = null
                        it.tvLastOpen.visibility = View.VISIBLE
                        it.tvCheck.visibility = View.VISIBLE
                    }
                } else if (status != null && status == RedPacketStatus.TIMEOUT.value) {
                    setMessageIsOpen()
                    mBinding?.let {
                        it.llItem.visibility = View.VISIBLE
                        it.ivOpen.visibility = View.GONE
                        it.ivOpen2?.visibility = View.GONE
                        it.ivOpen.animation = null
                        it.ivOpen2.animation = null
                        it.tvTimeout.visibility = View.VISIBLE
                    }
                } else if (status != null && status == RedPacketStatus.ALREADY.value) {
                    setMessageIsOpen()
                    val intent = Intent(
                        activity,
                        RedPacketDetailActivity::class.java
                    )
                    intent.putExtra("packetId", packetId)
                    startActivity(intent)
                    dismiss()
                } else if (status != null && status == RedPacketStatus.TOFRIEND.value) {
                    val intent = Intent(
                        activity,
                        RedPacketDetailActivity::class.java
                    )
                    intent.putExtra("packetId", packetId)
                    intent.putExtra("RedPacketStatus", RedPacketStatus.TOFRIEND.value)
                    startActivity(intent)
                    dismiss()
                }
            })
        // A NONE response is fed back into redPacketStatus so the status observer shows the
        // finished layout. Any other response opens the details for the packet id from the
        // response, not the one held in packetId.
        balanceViewModel.grabRedPacketResponse.observe(
            this,
            Observer { openRedPacketResponse ->
                setMessageIsOpen()
                if (openRedPacketResponse.status == RedPacketStatus.NONE.value) {
                    balanceViewModel.redPacketStatus.value = openRedPacketResponse.status
                    return@Observer
                }
                val intent = Intent(
                    activity,
                    RedPacketDetailActivity::class.java
                )
                intent.putExtra("packetId", openRedPacketResponse.packetId)
                startActivity(intent)
                dismiss()
            })
    }

    /**
     * This may run before onCreateView. In that case only the message is stored, and the title and
     * avatar come from the arguments instead.
     */
    fun setDialogInfo(message: UIMessage) {
        redPakcetMessage = message
        mBinding?.let {
            ImageLoader.getInstance()
                .displayImage(message.userInfo.portraitUri.toString(), it.ivHead, App.getOptions())
            it.tvTitle.text = "${message.userInfo.name}的红包"
        }
    }

    /**
     * The extra is set on the message object in memory, saved through RongIMClient with no
     * callback, and the message is posted on the RongContext event bus for subscribers. Without a
     * message from setDialogInfo nothing happens.
     */
    private fun setMessageIsOpen() {
        redPakcetMessage?.let {
            it.extra = "isopen"
            RongIMClient.getInstance().setMessageExtra(it.messageId, "isopen", null)
            RongContext.getInstance().eventBus.post(it)
        }
    }

    /**
     * Scales X from 0 to 1 around the view's centre while Y stays 1, so the image widens from a
     * vertical line.
     */
    private val smallToBig: ScaleAnimation = ScaleAnimation(
        0F,
        1F,
        1F,
        1F,
        Animation.RELATIVE_TO_SELF,
        0.5f,
        Animation.RELATIVE_TO_SELF,
        0.5f
    )
        .apply {
            duration = 200
        }

    /**
     * The reverse of smallToBig: X goes from 1 to 0 around the centre over 200 ms.
     */
    private val bigToSmall: ScaleAnimation = ScaleAnimation(
        1F,
        0F,
        1F,
        1F,
        Animation.RELATIVE_TO_SELF,
        0.5f,
        Animation.RELATIVE_TO_SELF,
        0.5f
    )
        .apply {
            duration = 200
        }


    private fun showImageFrontOrBackground(front: Boolean) {
        if (mBinding != null) {
            // INVISIBLE rather than GONE keeps the hidden image's space in the layout. This method
            // only swaps which of the two images is shown.
            if (front) {
                mBinding!!.ivOpen.visibility = View.VISIBLE
                mBinding!!.ivOpen2.visibility = View.INVISIBLE
            } else {
                mBinding!!.ivOpen.visibility = View.INVISIBLE
                mBinding!!.ivOpen2.visibility = View.VISIBLE
            }
        }
    }
}
