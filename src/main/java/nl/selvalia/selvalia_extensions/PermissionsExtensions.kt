/*
 * Runtime permission helpers built on ContextCompat and ActivityCompat. Grants are checked with
 * the check functions and missing ones requested with requestPermissionsCompat. The result arrays
 * from that request go to onRequestPermissionsResultAllGranted, and canAskPermissionsAgain reports
 * whether every asked permission is either granted or flagged for a rationale.
 */
package nl.selvalia.selvalia_extensions

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

@Deprecated("Android Studio thinks the permission isn't checked by using this function, so a new function is created for this purpose.", ReplaceWith("checkGrantedPermission(permission)"))
fun Context.isPermissionGranted(permission: String): Boolean {
    return ContextCompat.checkSelfPermission(this, permission) ==
            PackageManager.PERMISSION_GRANTED
}

@Deprecated("Android Studio thinks the permission isn't checked by using this function, so a new function is created for this purpose.", ReplaceWith("checkGrantedAllPermission(permissions)"))
fun Context.permissionsAllGranted(permissions: Array<String>): Boolean {
    return permissions.all { isPermissionGranted(it) }
}

fun Context.checkGrantedPermission(permission: String): Boolean {
    return ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED
}

fun Context.checkGrantedAllPermission(permissions: Array<String>): Boolean {
    // An empty array gives true, since all holds with no elements to test.
    return permissions.all { checkGrantedPermission(it) }
}

fun Activity.shouldShowPermissionRationaleCompat(permission: String): Boolean {
    return ActivityCompat.shouldShowRequestPermissionRationale(this, permission)
}

fun Activity.requestPermissionsCompat(permissions: Array<String>, requestCode: Int) {
    ActivityCompat.requestPermissions(this, permissions, requestCode)
}

fun Activity.onRequestPermissionsResultAllGranted(askedPermissions: Array<String>, grantResults: IntArray): Boolean {
    // The size check makes an empty grantResults, as delivered when the request is interrupted,
    // count as not granted; two empty arrays give true.
    return grantResults.size == askedPermissions.size && grantResults.all { it == PackageManager.PERMISSION_GRANTED }
}

fun Activity.canAskPermissionsAgain(askedPermissions: Array<String>): Boolean {
    // Fails when any permission is neither granted nor marked for a rationale. That is the case
    // after the user chose not to be asked again, and also before the first request.
    return askedPermissions.all { shouldShowPermissionRationaleCompat(it) || checkGrantedPermission(it) }
}
