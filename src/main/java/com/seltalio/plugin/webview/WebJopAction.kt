/*
 * Maps a numeric action type from the web page to a host navigation or a toolbar change, and does
 * all of the work in the init block. Types 1–9 and 31 pass data as an id, 11–26 and 1024 pass only
 * the context, and 37 passes nothing. Types 32–36 call back into MainActivity, while 10 and
 * unlisted types do nothing. Each IntentUtil overload uses RePlugin's host class loader and
 * reflection to call a method named by action on the first nested class of the host's
 * ActionManage.
 */
package com.seltalio.plugin.webview

import android.content.Context

import com.seltalio.plugin.afinal.alert.EToast
import com.qihoo360.replugin.RePlugin

class WebJopAction(context: Context,activity: MainActivity,type: Int, data: String) {

    init {
        when(type)
        {
            1->IntentUtil("doIntentLiveDetail", context, data)
            2->IntentUtil("doIntentLessonDetail",context,data)
            3->IntentUtil("doIntentNewsDetail",context,data)
            4->IntentUtil("doIntentCaseDetail",context,data)
            5->IntentUtil("doIntentInvitationDetail",context,data)
            6->IntentUtil("doIntentZhuanquDetail",context,data)
            7->IntentUtil("doIntentJpkDetail",context,data)
            8->IntentUtil("doIntentF2fDetail",context,data)
            9->IntentUtil("doIntentPxkDetail", context, data)
            10->{}
            11->IntentUtil("doIntentLive",context)
            12->IntentUtil("doIntentLesson",context)
            13->IntentUtil("doIntentNews",context)
            14-> IntentUtil("doIntentCase",context)
            15->IntentUtil("doIntentInvitation",context)
            16->IntentUtil("doIntentZhuanqu",context)
            17->IntentUtil("doIntentPx",context)
            18->IntentUtil("doIntentF2f",context)
            21->IntentUtil("doIntentMine",context)
            22->IntentUtil("doIntentRenzheng",context)
            23-> IntentUtil("doIntentRenwu",context)
            24 -> IntentUtil("doIntentMyDingyue",context)
            25 ->IntentUtil("doIntentJfsc",context)
            26 ->IntentUtil("doIntentJxdt",context)
            31->IntentUtil("doIntentShareDetail", context, data)
            32->activity.setWebTitle(data)
            33-> activity.finish()
            34->activity.showToolbar()
            35->activity.GoneToolbar()
            36->activity.ritToolbar(data)
            37->IntentUtil("doIntentOutToken")
            1024 ->IntentUtil("doIntentInfoUpdata",context)
        }
    }




    /**
     * 由插件中退出到宿主
     *
     * 调用跳转(含入参)
     */
    fun IntentUtil(action:String,context: Context,id:String) {//复用该方法

        // A null loader means the host classes cannot be reached, so the code shows a toast and
        // does no navigation.
        val hostClassLoader = RePlugin.getHostClassLoader()
        if (hostClassLoader == null) {
            EToast.showToast("ERROR")
            return
        }
        val actionManageClass = hostClassLoader.loadClass("com.evribex.app.ActionManage")
        // The first nested class of ActionManage is created through its no-argument constructor. A
        // missing class, constructor or method throws from reflection, and nothing here catches
        // it.
        val handleClass = actionManageClass.declaredClasses[0]
        val handleObj = handleClass.newInstance()
        // The lookup matches both the name and the exact parameter types, so the host method must
        // take (Context, String). For example, type 1 calls doIntentLiveDetail(context, data).
        val handleMeth = handleClass.getDeclaredMethod(
                action,
                Context::class.java,
                String::class.java
        )//参数：Context, String
        handleMeth.invoke(handleObj, context,id)

    }
    fun IntentUtil(action:String,context: Context) {//复用该方法

        val hostClassLoader = RePlugin.getHostClassLoader()
        if (hostClassLoader == null) {
            EToast.showToast("ERROR")
            return
        }
        val actionManageClass = hostClassLoader.loadClass("com.evribex.app.ActionManage")
        val handleClass = actionManageClass.declaredClasses[0]
        val handleObj = handleClass.newInstance()
        // Same lookup, but it matches a method that takes only a Context.
        val handleMeth = handleClass.getDeclaredMethod(
                action,
                Context::class.java
        )//参数：Context
        handleMeth.invoke(handleObj, context)

    }
    fun IntentUtil(action:String) {//复用该方法

        val hostClassLoader = RePlugin.getHostClassLoader()
        if (hostClassLoader == null) {
            EToast.showToast("ERROR")
            return
        }
        val actionManageClass = hostClassLoader.loadClass("com.evribex.app.ActionManage")
        val handleClass = actionManageClass.declaredClasses[0]
        val handleObj = handleClass.newInstance()
        // Matches a method with no parameters, so no context is passed to the host.
        val handleMeth = handleClass.getDeclaredMethod(
                action
        )
        handleMeth.invoke(handleObj)

    }

}
