/*
 * Plugin application class that, at startup, sets the log tag and reads a token and a phone number
 * from a user interface that the host publishes as a global binder. getHostUserBinder looks up
 * that binder through RePlugin and caches it in appUserGlobal, so getTokeys and getPhones share
 * one proxy. Both return an empty string when the binder is missing, the value is null or a
 * RemoteException occurs. The static get() returns the running instance.
 */
package com.seltalio.plugin.webview

import android.os.RemoteException

import com.seltalio.plugin.afinal.BaseApplication
import com.seltalio.plugin.afinal.alert.EToast
import com.seltalio.plugin.afinal.log.ELog
import com.qihoo360.replugin.RePlugin
import com.evribex.app.User

class App : BaseApplication() {

    /**
     * Cached proxy that stays null until a lookup succeeds; each call retries the lookup while it
     * is still null.
     */
    private var appUserGlobal: User? = null

    override fun onCreate() {
        super.onCreate()

        ELog.setTag("weblogger")
        try {
            getTokeys()
            getPhones()
        } catch (e: IllegalStateException) {
            EToast.showToast(e.toString() + " 读取数据库失败,重新为插件赋值 TEST")
        }

    }
    fun getHostUserBinder(): User? {
        if (appUserGlobal == null) {
            appUserGlobal = User.Stub.asInterface(RePlugin.getGlobalBinder("hostUser"))
        }
        return appUserGlobal
    }

    companion object {

        fun get(): App {
            return BaseApplication.get() as App
        }
    }
    fun getTokeys():String    {
        var tokey = ""
        try {
            val binder = getHostUserBinder()
            if (binder != null) {
                val token = binder.getToken()
                if (token != null) {
                    tokey = token
                }
            }
        } catch (e: RemoteException) {
        }

        return tokey
    }
    fun getPhones():String  {
        var phones = ""
        try {
            val binder = getHostUserBinder()
            if (binder != null) {
                val phone = binder.getPhone()
                if (phone != null) {
                    phones = phone
                }
            }
        } catch (e: RemoteException) {
        }
        return phones
    }
}
