/*
 * Installs an APK file without a user prompt, choosing the approach by platform level. From
 * Android P the file is streamed into a PackageInstaller session, which is then committed with an
 * IntentSender built from a PendingIntent aimed at a running HomeActivity. Below P it calls the
 * hidden installPackage method of the PackageManager implementation through reflection, using a
 * different observer type before Lollipop than from Lollipop on. Callers share the lazy instance
 * and get true once the request is handed off, or false if any exception is caught.
 */
package org.evvovo.fungobox.utils.silentinstall

import android.app.Activity
import android.app.PendingIntent
import android.content.Intent
import android.content.pm.PackageInstaller
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build

import com.blankj.utilcode.util.ActivityUtils

import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.lang.reflect.Method

import org.evvovo.fungobox.activity.HomeActivity

class SilentInstallUtil {

    /**
     * Action set on the intent that carries the install status back to HomeActivity.
     */
    private val PACKAGE_INSTALLED_ACTION = "org.evvovo.install"

    companion object {
        /**
         * JvmStatic exposes a static getInstance() to Java callers; the lazy delegate creates the
         * single shared instance on first access.
         */
        @JvmStatic
        val instance: SilentInstallUtil by lazy { SilentInstallUtil() }
    }

    /**
     * True means the request was submitted, not that the install finished; on P and later the
     * result arrives later through the pending intent. Any exception, including the
     * RuntimeExceptions rethrown inside, ends up in the outer catch and becomes false.
     */
    fun silentInstall(packageManager: PackageManager, apkFile: File): Boolean {
        try {
            // The runtime class is needed because getDeclaredMethod only searches the class it is
            // called on, and the hidden installPackage lives on the concrete PackageManager
            // implementation.
            val c: Class<*> = packageManager.javaClass
            //Android 9.0静默安装
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) { //针对Android P
                var session: PackageInstaller.Session? = null
                try {
                    val packageInstaller = packageManager.packageInstaller
                    val params = PackageInstaller.SessionParams(
                            PackageInstaller.SessionParams.MODE_FULL_INSTALL)
                    params.setSize(
                            apkFile.length())
                    val sessionId = packageInstaller.createSession(params)
                    // The session is kept in the outer variable before any write, so the
                    // RuntimeException handler can abandon it.
                    session = packageInstaller.openSession(sessionId)
                    addApkToInstallSession(apkFile.path, session)

                    // The install status is delivered back to the running HomeActivity
                    val activities = ActivityUtils.getActivityList()
                    var activity: Activity? = null
                    // The first HomeActivity in the tracked activity list is used; if none is
                    // alive, the thrown exception abandons the session and the method returns
                    // false.
                    for (temp in activities) {
                        if (temp is HomeActivity) {
                            activity = temp
                            break
                        }
                    }
                    if (activity != null) {
                        val intent = Intent(activity, HomeActivity::class.java)
                        intent.action = PACKAGE_INSTALLED_ACTION
                        // From Android S a PendingIntent must state its mutability, and it has to
                        // be mutable so the installer can add the status extras to the intent.
                        val pendingIntent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                            PendingIntent.getActivity(activity, 0, intent, PendingIntent.FLAG_MUTABLE)
                        } else
                            PendingIntent.getActivity(activity, 0, intent, 0)

                        val statusReceiver = pendingIntent.intentSender
                        session.commit(statusReceiver)
                    } else {
                        throw RuntimeException("No HomeActivity to receive install status")
                    }
                } catch (e: IOException) {
                    // The wrapped exception propagates to the outer catch, so I/O failures while
                    // opening or writing the session also return false.
                    throw RuntimeException("Couldn't install package", e)
                } catch (e: RuntimeException) {
                    // Abandoning drops the staged session and any data already written to it
                    // before the exception is rethrown.
                    session?.abandon()
                    throw e
                }
                return true

            } else {
                //Android 9.0以下静默安装的代码
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) { //针对Android 5.0及以上
                    // Class.forName throws if the observer class is absent on the device, and the
                    // outer catch then returns false.
                    val pm = c.getDeclaredMethod(
                            "installPackage",
                            Uri::class.java,
                            Class.forName("android.app.PackageInstallObserver"),
                            Int::class.java,
                            String::class.java
                    )
                    pm.isAccessible = true
                    val packageCallbackClass =
                            Class.forName("android.app.PackageInstallObserver")
                    val constructor = packageCallbackClass.getDeclaredConstructor()
                    constructor.isAccessible = true
                    // A plain observer instance is built with its no-argument constructor, so no
                    // install result is reported back to this code.
                    val packageCallbackObject = constructor.newInstance()
                    pm.invoke(
                            packageManager,
                            Uri.fromFile(apkFile),
                            packageCallbackObject,
                            2,
                            null
                    )
                } else {
                    // Before Lollipop the observer parameter is the IPackageInstallObserver type,
                    // and null is passed for it, so no result callback is registered.
                    val pm: Method = c.getDeclaredMethod(
                            "installPackage",
                            Uri::class.java,
                            Class.forName("android.content.pm.IPackageInstallObserver"),
                            Int::class.java,
                            String::class.java
                    )
                    pm.isAccessible = true
                    pm.invoke(
                            packageManager,
                            Uri.fromFile(apkFile),
                            null,
                            2,
                            null
                    )
                }
            }
            return true
        } catch (e: Exception) {
            e.printStackTrace()
            return false
        }
    }


    @Throws(IOException::class)
    private fun addApkToInstallSession(apkPath: String, session: PackageInstaller.Session) {
        // It's recommended to pass the file size to openWrite(). Otherwise installation may fail
        // if the disk is almost full.
        session.openWrite("package", 0, -1).use { packageInSession ->
            FileInputStream(apkPath).use { inputStream ->
                val buffer = ByteArray(16384)
                var n: Int
                // read returns -1 only at end of file, and each pass writes exactly the n bytes
                // just read.
                while (inputStream.read(buffer).also { n = it } >= 0) {
                    packageInSession.write(buffer, 0, n)
                }
            }
        }
    }
}
