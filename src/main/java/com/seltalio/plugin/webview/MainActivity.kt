/*
 * Activity that holds a SimpleWebPage, loads the URL from its intent extra, and serves as the
 * page's EyWebLister callback. Page callbacks either change the toolbar or go to WebJopAction by
 * numeric type. Toolbar changes are posted as Messages to myHandler, so views are updated on the
 * thread that created the activity. Sharing serializes a ShareBean with Gson and starts an
 * activity in the host package. Back presses move through the web history before finishing.
 */
package com.seltalio.plugin.webview

import android.annotation.SuppressLint
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.view.KeyEvent
import android.view.View

import com.seltalio.plugin.afinal.log.ELog
import com.seltalio.plugin.webview.bean.ShareBean
import com.seltalio.plugin.webview.env.Env.TAG
import com.seltalio.plugin.webview.views.EWebviewHand
import com.seltalio.plugin.webview.views.SimpleWebPage
import com.google.gson.Gson
import com.qihoo360.replugin.RePlugin

import kotlinx.android.synthetic.main.activity_main.*

class MainActivity : EaseActivity(),EWebviewHand.EyWebLister {
    /**
     * eWebviewHand 的接口实现
     */

    override fun getLayoutId(): Int {
        return R.layout.activity_main
    }

    override fun share(shareTitle: String?, shareDec: String?, shareUrl: String?, shareImg: String?) {
        val shareBean = ShareBean.Builder(shareUrl)
                .setImageUrl(shareImg)
                .setTitle(shareTitle)
                .setText(shareDec)
                .build()
        val intent = Intent()
        // The target activity is named by class inside the host's package, so the plugin needs no
        // compile-time reference to it. The bean travels as a JSON string under the sharebean key.
        val componentName = ComponentName(
                RePlugin.getHostContext().packageName,
                "com.evribex.app.wxapi.WXShareActivity")
        intent.component = componentName
        intent.putExtra("sharebean", Gson().toJson(shareBean))
        startActivity(intent)
    }



    override fun AndroidViewAction(type: Int, data: String) {
        ELog.d("AndroidViewAction" + type + "--" + data)
        // The init block of WebJopAction does the dispatch, and the instance is not kept.
        WebJopAction(this,this,type, data)
    }

    override fun setWebTitle(title: String?) {
        val msg = Message()
        msg.what = 2
        msg.obj = title
        myHandler.sendMessage(msg)
    }

    fun showToolbar() {
        val msg = Message()
        msg.what = 1
        myHandler.sendMessage(msg)
    }

    fun GoneToolbar() {
        val msg = Message()
        msg.what = 3
        myHandler.sendMessage(msg)
    }

    fun ritToolbar(string: String) {
        val msg = Message()
        msg.what = 4
        msg.obj = string
        myHandler.sendMessage(msg)
    }

    override fun goBack() {
        finish()
    }

    override fun showBack(b: Boolean?) {
        toolbar!!.get_left().visibility=if(b!!)View.VISIBLE else View.GONE
    }

    override fun setTitleAction(action: String?, url: String?) {
        toolbar!!.get_rit().text=action
    }


    var mWP:SimpleWebPage?=null

    var context: Context?=null


    //接受消息的处理

    @SuppressLint("HandlerLeak")
    var myHandler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            // Code 1 shows the toolbar, 2 sets its title and 3 hides it. Code 4 sets the
            // right-hand item: one fixed marker string gives it an icon background, and any other
            // string becomes its text.
            when (msg.what) {
                1 -> {
                    toolbar!!.visibility = View.VISIBLE
                }
                2 -> toolbar.get_title().text=msg.obj.toString()
                3 -> toolbar!!.visibility = View.GONE
                4 ->
                    if (msg.obj.toString() == "叹号") {
                        ELog.d("右上角")
                        toolbar!!.get_rit().setBackgroundResource(R.mipmap.rit_icon)
                    } else {
                        ELog.d("右上角1")
                        toolbar!!.get_rit().text=msg.obj.toString()
                    }
            }
            super.handleMessage(msg)
        }

    }

    override fun doCreateEvent(savedInstanceState: Bundle?)
    {
        super.doCreateEvent(savedInstanceState)
        context=this@MainActivity
        mWP= SimpleWebPage(context)
        root.addView(mWP)
        var webUrl=""
        try
        {
            // If the extra is missing, assigning it to the non-null var throws and the exception
            // is swallowed, so webUrl stays empty and an empty URL is loaded.
            webUrl=intent.getStringExtra(TAG)
        }catch (e:Exception)
        {

        }
        mWP!!.geteWebviewHand()!!.setEyWebLister(this)
        ELog.d("webUrl:"+webUrl )
        mWP!!.getWebView().loadUrl(webUrl)

        // These clicks go through the same path as page callbacks: 35 hides the toolbar and 1024
        // calls the host's doIntentInfoUpdata.
        text.setOnClickListener { AndroidViewAction(35,"") }

        toolbar.get_rit().setOnClickListener { AndroidViewAction(1024,"") }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean
    {
        // With web history, Back goes to the previous page and consumes the key; without history
        // it finishes the activity. Other keys return false.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (mWP!!.getWebView().canGoBack()) {
                mWP!!.getWebView().goBack()// 返回前一个页面
                return true
            } else
                finish()
            return false
        }
        return false
    }

}
