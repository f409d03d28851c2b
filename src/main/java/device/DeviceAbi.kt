package device

import android.os.Build

/** The device's ABI, as sent to the store with install results. */
object DeviceAbi {
    fun primary(): String = Build.SUPPORTED_ABIS.firstOrNull().orEmpty()
}
