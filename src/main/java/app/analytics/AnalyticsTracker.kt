/*
 * Sends one analytics report for each download on the caller's scope; the request names the
 * package, the from and to version codes, the method, the byte count, the result and the device's
 * primary ABI.
 */
package app.analytics

import com.renroro.apps.data.model.UpdateAnalyticsRequest
import com.renroro.apps.data.remote.MarketApi
import device.DeviceAbi
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Reports downloads and installs to the store's analytics endpoint; a failed report is dropped. */
object AnalyticsTracker {
    /**
     * Returns as soon as the coroutine is launched, before the request is made.
     */
    @JvmStatic
    fun logDownload(
        api: MarketApi, scope: CoroutineScope, packageName: String, fromVersionCode: Int, toVersionCode: Int,
        method: String, bytes: Long, result: String
    ) {
        scope.launch {
            runCatching {
                api.analytics(
                    UpdateAnalyticsRequest(packageName, fromVersionCode, toVersionCode, method, bytes, result, DeviceAbi.primary())
                )
            }
        }
    }
}
