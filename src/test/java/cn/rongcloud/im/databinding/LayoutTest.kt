/*
 * Checks the generated data-binding code in two ways. The first test inflates every layout the
 * binder mapper knows and checks that each binding class name follows from its layout name. The
 * second test shows that a change to a value in ConversationViewModel reaches the conversation
 * title view.
 */
package cn.rongcloud.im.databinding

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import cn.rongcloud.im.AppTest
import cn.rongcloud.im.DataBinderMapperImpl
import cn.rongcloud.im.R
import cn.rongcloud.im.viewmodel.ConversationViewModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric

class LayoutTest : AppTest() {

    @Test
    fun everyMappedLayoutInflatesIntoItsBinding() {
        val inflater = LayoutInflater.from(ContextThemeWrapper(app, R.style.AppTheme))
        val mapper = DataBinderMapperImpl()
        // Reflects over every R.layout field and keeps those the mapper resolves under the tag
        // "layout/<name>_0" to a non-zero id, that is, the layouts that have a binding.
        val mapped = R.layout::class.java.fields.filter { mapper.getLayoutId("layout/${it.name}_0") != 0 }
        // Pins the count, so adding or removing a binding layout means changing this number.
        assertEquals(65, mapped.size)
        for (field in mapped) {
            val binding = DataBindingUtil.inflate<androidx.databinding.ViewDataBinding>(
                inflater, field.getInt(null), FrameLayout(app), false)
            // Each underscore-separated part is capitalised and joined, for example
            // "black_item_new" becomes "BlackItemNewBindingImpl".
            val expected = field.name.split('_').joinToString("") { it.replaceFirstChar(Char::uppercase) } + "BindingImpl"
            // The layout name is the assertion message, so a failure names the layout that broke
            // the rule.
            assertEquals(field.name, expected, binding.javaClass.simpleName)
        }
    }

    @Test
    fun aBoundViewModelValueReachesItsView() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val binding = ConversationBinding.inflate(LayoutInflater.from(activity))
        // Without a lifecycle owner the binding does not observe the view model's live values, so
        // only the first value, pushed by executePendingBindings, would reach the view.
        binding.lifecycleOwner = activity
        val viewModel = ConversationViewModel()
        binding.viewModel = viewModel
        viewModel.title.value = "Group chat"
        binding.executePendingBindings()
        assertEquals("Group chat", binding.tvTitle.text.toString())
        viewModel.title.value = "Renamed"
        // Runs the main looper's queued work so the new title is delivered to the binding before
        // its pending bindings are executed.
        idle()
        binding.executePendingBindings()
        assertEquals("Renamed", binding.tvTitle.text.toString())
    }
}
