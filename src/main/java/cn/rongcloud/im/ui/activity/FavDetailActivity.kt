/*
 * Shows one favorited item: the intent's "type" extra chooses between the photo view and the
 * scrolling text view, and its "content" extra supplies the image source or the text. GIF-looking
 * content loads through Glide as an animated GIF with full disk caching.
 */
package cn.rongcloud.im.ui.activity

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import cn.rongcloud.im.R
import cn.rongcloud.im.constant.FavType
import cn.rongcloud.im.databinding.ActivityFavDetailBinding
import cn.rongcloud.im.utils.GlideUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy

class FavDetailActivity: BaseActivity() {
    lateinit var mBinding:ActivityFavDetailBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val inflate = LayoutInflater.from(this)
            .inflate(R.layout.activity_fav_detail, null);
        setContentView(inflate)
        mBinding = DataBindingUtil.bind(inflate)!!
        setTitle("收藏")

        // A missing "type" extra falls back to text, so only an explicit image value shows the
        // photo.
        val type = intent.getIntExtra("type", FavType.TEXT.value)
        if (type== FavType.IMAGE.value){
            mBinding.sv.visibility = View.GONE
            mBinding.ivPhoto.visibility = View.VISIBLE
            // This is a substring match anywhere in content, so a path with "gif" in a folder name
            // also animates. A missing content extra throws here.
            if (intent.getStringExtra("content")!!.contains("gif") || intent.getStringExtra("content")!!.contains("GIF")){
                Glide.with(this)
                    .asGif()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .load(intent.getStringExtra("content"))
                    .apply(GlideUtils.defaultOptions)
                    .into(mBinding.ivPhoto)
            }else{
                Glide.with(this)
                    .load(intent.getStringExtra("content"))
                    .apply(GlideUtils.defaultOptions)
                    .into(mBinding.ivPhoto)
            }
        }else{
            mBinding.sv.visibility = View.VISIBLE
            mBinding.ivPhoto.visibility = View.GONE
            mBinding.tvContent.text = intent.getStringExtra("content")
        }
    }

    override fun onHeadLeftButtonClick(v: View?) {
        // finishAfterTransition exists only from API 21, so older devices close without reversing
        // the entry transition.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            finishAfterTransition()
        } else finish()
    }

}
