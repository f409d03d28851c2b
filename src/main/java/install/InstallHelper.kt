package install

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build

/** Reads what is installed on the device. */
class InstallHelper(val context: Context) {
    /** The installed version code of a package, or null when it isn't installed. */
    fun installedVersionCode(pkg: String): Int? = try {
        val info = context.packageManager.getPackageInfo(pkg, 0)
        if (Build.VERSION.SDK_INT >= 28) info.longVersionCode.toInt() else @Suppress("DEPRECATION") info.versionCode
    } catch (_: PackageManager.NameNotFoundException) {
        null
    }
}
