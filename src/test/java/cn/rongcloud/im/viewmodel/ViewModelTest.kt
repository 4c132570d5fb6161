/*
 * Drives three view models through their public calls against the test server, waiting for each
 * asynchronous result before asserting. It covers a refused and then an accepted sign-in, a
 * product's price and service charge as the quantity changes, and the letter index of friends
 * offered for selection.
 */
package cn.rongcloud.im.viewmodel

import cn.rongcloud.im.AppTest
import cn.rongcloud.im.constant.SelectListType
import cn.rongcloud.im.model.AccountInfo
import cn.rongcloud.im.task.AppTask
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/** The rules that live in the view models, through their public calls against the stand-in. */
class ViewModelTest : AppTest() {

    @Test
    fun signInSavesTheAccountAndARefusalReachesErrMsg() {
        createUser("erin", "13800000011")
        val viewModel = AccountViewModel()
        viewModel.login("erin", "wrong")
        // The wrong password is refused. The error message arrives, the dialog flag ends false,
        // and no login response is stored.
        waitFor("refusal") { viewModel.errMsg.value != null }
        assertEquals(false, viewModel.showDialog.value)
        assertNull(viewModel.loginResponse.value)

        // This is the same user with the password the test expects createUser to register. On
        // success the token and user name must land in AccountInfo.
        viewModel.login("erin", "secret")
        waitFor("sign-in") { viewModel.loginResponse.value != null }
        assertEquals(viewModel.loginResponse.value!!.accessToken, AccountInfo.getAccountToken())
        assertEquals("erin", AccountInfo.getAccountUserName())
    }

    @Test
    fun productPriceAndServiceChargeFollowTheQuantity() {
        createUser("fay", "13800000012")
        signIn("fay")
        server.setParam("service_charge", 5)
        // Fetches the changed params so that the 5% rate is in place before the view model works
        // out charges.
        runBlocking { AppTask().getParams() }
        val id = server.addProduct("card", "10", "", "")
        val viewModel = BalanceViewModel()
        viewModel.getProductDetail(id)
        waitFor("product") { viewModel.productDetail.value != null }

        // The quantity starts at 1, so +2 gives 3. The total is 3 × 10 = 30.00, and the service
        // charge is 5% of 30 = 1.50.
        viewModel.mathMoney(2)
        assertEquals("3", viewModel.productNum.value)
        assertEquals(true, viewModel.productTotalPrice.value!!.startsWith("合计：30.00"))
        assertEquals("服务费：1.50(费率：5%)", viewModel.productService.value)
        // A step below 1 is clamped: 3 − 5 would be −2, but the expected quantity is 1.
        viewModel.mathMoney(-5)
        assertEquals("1", viewModel.productNum.value)
    }

    @Test
    fun selectableFriendsAreIndexedByTheirSpelling() {
        val zhang = createUser("张三", "13800000013")
        val other = createUser("3abc", "13800000014")
        createUser("gus", "13800000015")
        befriend("gus", "张三", zhang)
        befriend("gus", "3abc", other)
        val viewModel = SearchViewModel()
        viewModel.initBySelectType(SelectListType.CREATE_GROUP.value, null)
        waitFor("friends") { !viewModel.mShowList.value.isNullOrEmpty() }
        // 张三 is filed under its pinyin initial Z and the name that starts with a digit under #,
        // with # listed after the letters.
        assertEquals(listOf("Z" to zhang, "#" to other), viewModel.mShowList.value!!.map { it.letters to it.id })
    }
}
