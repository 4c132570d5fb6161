/*
 * Fetches the server version and parameters into LiveData, and uploads an image to Alibaba OSS
 * with temporary credentials. getOssImagePath first requests an STS token. With it, it builds an
 * object key and resolves the file's path on the IO dispatcher, then suspends inside
 * ossUploadImage until the OSS callback fires. The returned key is then published to ossImagePath.
 * Token failures and upload failures both report through the inherited errMsg.
 */
package cn.rongcloud.im.viewmodel

import android.net.Uri
import androidx.lifecycle.MutableLiveData
import cn.rongcloud.im.base.AppContext.Applications
import cn.rongcloud.im.base.BaseViewModel
import cn.rongcloud.im.server.response.CheckVersionResponse
import cn.rongcloud.im.server.response.ParamsResponse
import cn.rongcloud.im.server.utils.NLog
import cn.rongcloud.im.task.AppTask
import cn.rongcloud.im.utils.FileUtils
import com.alibaba.sdk.android.oss.ClientConfiguration
import com.alibaba.sdk.android.oss.ClientException
import com.alibaba.sdk.android.oss.OSSClient
import com.alibaba.sdk.android.oss.ServiceException
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.alibaba.sdk.android.oss.model.PutObjectResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class AppViewModel : BaseViewModel() {

    val api = AppTask()

    val versionResponse = MutableLiveData<CheckVersionResponse>()

    val paramsResponse = MutableLiveData<ParamsResponse>()

    /**
     * Receives the OSS object key returned by ossUploadImage, not a local file path or URL.
     */
    val ossImagePath = MutableLiveData<String>()

    /**
     * 获取服务器版本
     */
    fun getVersion() {
        launch {
            val apiResponse = api.getVersion()

            // The failure block is empty, so a failed version request leaves versionResponse at
            // its previous value and reports nothing.
            executeResponse(apiResponse, {
                versionResponse.value = apiResponse.data
            }, {

            })
        }
    }

    /**
     * 获取参数
     */
    fun getParam() {
        launch {
            val apiResponse = api.getParams()

            // As with getVersion, a failed request is silently ignored here.
            executeResponse(apiResponse, {
                paramsResponse.value = apiResponse.data
            }, {

            })
        }
    }

    /**
     * 上传图片到阿里OSS并获取路径
     */
    fun getOssImagePath(uri: Uri) {
        launch {
            val apiResponse = api.getOssToken()
            noExecuteResponse(apiResponse, {
                val resp = apiResponse.data
                if (resp != null) {
                    val endpoint = resp.endpoint
                    val accessKeyId = resp.token.AccessKeyId
                    val secretKeyId = resp.token.AccessKeySecret
                    val securityToken = resp.token.SecurityToken
                    val bucketName = resp.bucket
                    // withContext yields ossUploadImage's result, which is the object key or null,
                    // back to the launching coroutine before LiveData is touched.
                    val path = withContext(Dispatchers.IO) {
                        val fileName = FileUtils.getFileName(uri.path)
                        val lowerCase = fileName.toLowerCase()
                        // The timestamp is joined straight to the lowercased name with no
                        // separator, so a file "A.JPG" uploaded at millisecond T gets the key
                        // "ossImage/Ta.jpg".
                        val objectKey = "ossImage/${System.currentTimeMillis()}$lowerCase"
                        // The file path is resolved from the Uri separately from the name above,
                        // and this path is what PutObjectRequest reads the bytes from.
                        val path = FileUtils.getPath(
                            Applications.context(), uri
                        )
                        ossUploadImage(
                            endpoint,
                            accessKeyId,
                            secretKeyId,
                            securityToken,
                            bucketName,
                            objectKey,
                            path
                        )
                    }
                    // A failed upload gives no path; its message is already in errMsg.
                    if (path != null) ossImagePath.value = path
                }
            }, {
                // Only token-request failures reach this branch; upload failures set errMsg inside
                // ossUploadImage's callback.
                errMsg.value = apiResponse.message
            })
        }
    }

    suspend fun ossUploadImage(
        endpoint: String?,
        accessKeyId: String?,
        secretKeyId: String?,
        securityToken: String?,
        bucketName: String?,
        fileName: String?,
        filePath: String?
    ): String? {
        // Bridges the callback-based asyncPutObject into a suspend call, so the caller resumes
        // only when the upload callback fires: with the key, or with null when the upload fails.
        return suspendCoroutine {
            NLog.e("sk", filePath)
            // A new configuration and client are built on every upload, so each client carries
            // only the STS credentials passed in for that call.
            val config = ClientConfiguration()
            config.connectionTimeout = 15 * 1000 // 连接超时，15秒
            config.socketTimeout = 15 * 1000 // socket超时，15秒
            config.maxConcurrentRequest = 5 // 最大并发请求数
            config.maxErrorRetry = 2 // 失败后最大重试次数
            val credentialProvider = OSSStsTokenCredentialProvider(
                accessKeyId, secretKeyId, securityToken
            )
            // The endpoint and all credentials come from the token response, and none are stored
            // beyond this call.
            val oss = OSSClient(Applications.context(), endpoint, credentialProvider, config)

            // fileName is the object key inside bucketName, and filePath is the local source file.
            val put = PutObjectRequest(
                bucketName, fileName, filePath
            )
            oss.asyncPutObject(put, object : OSSCompletedCallback<PutObjectRequest, PutObjectResult> {
                override fun onSuccess(request: PutObjectRequest?, result: PutObjectResult?) {
                    // The caller receives the key it supplied, not anything taken from result.
                    it.resume(fileName!!)
                }

                override fun onFailure(
                    request: PutObjectRequest?,
                    clientExcepion: ClientException?,
                    serviceException: ServiceException?
                ) {
                    // The callback runs on the OSS client's worker thread.
                    errMsg.postValue("上传失败，请重试")
                    clientExcepion?.printStackTrace()
                    serviceException?.printStackTrace()
                    // Resuming with null lets getOssImagePath skip setting ossImagePath while the
                    // coroutine still completes.
                    it.resume(null)
                }
            })
        }
    }
}
