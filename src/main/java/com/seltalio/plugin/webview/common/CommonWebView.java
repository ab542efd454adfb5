/*
 * Replaces WebView's native Java bridge with one built on prompt(). addJavascriptInterface only
 * records objects by name, and injectJavascriptInterfaces gives the page one JavaScript function
 * per annotated method. handleJsInterface, fed from a chrome client's onJsPrompt, then finds the
 * matching Java method and invokes it by reflection. The page can call nothing until the script
 * has run on a loaded page, and a new page load clears what the script set on window. Java return
 * values reach the page as prompt()'s string result.
 */
package com.seltalio.plugin.webview.common;

import android.annotation.SuppressLint;
import android.content.Context;
import android.webkit.JavascriptInterface;
import android.webkit.JsPromptResult;
import android.webkit.WebView;

import org.json.JSONArray;
import org.json.JSONObject;

import java.lang.reflect.Method;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

/**
 * A WebView whose Java interfaces reach the page through prompt(): each call arrives as
 * PREFIX + {"obj":name,"func":method,"args":[...]}.
 */
public class CommonWebView extends WebView {

    private static final String PREFIX = "CommonWebView:";

    private final Map<String, Object> interfaces = new LinkedHashMap<>();

    public CommonWebView(Context context) {
        super(context);
    }

    @SuppressLint("JavascriptInterface")
    @Override
    public void addJavascriptInterface(Object object, String name) {
        // There is no super call, so WebView's own bridge never receives the object.
        interfaces.put(name, object);
    }

    public void injectJavascriptInterfaces() {
        StringBuilder script = new StringBuilder("javascript:(function(){");
        for (Map.Entry<String, Object> entry : interfaces.entrySet()) {
            String name = entry.getKey();
            script.append("var o=window.").append(name).append("=window.").append(name).append("||{};");
            // A set, so overloaded methods share one JavaScript function; the Java side picks
            // among them by argument count.
            Set<String> methods = new LinkedHashSet<>();
            for (Method method : entry.getValue().getClass().getMethods()) {
                if (method.isAnnotationPresent(JavascriptInterface.class)) {
                    methods.add(method.getName());
                }
            }
            for (String method : methods) {
                // For example, calling android.titleName("Hello") prompts
                // CommonWebView:{"obj":"android","func":"titleName","args":["Hello"]}.
                script.append("o.").append(method).append("=function(){return prompt('").append(PREFIX)
                        .append("'+JSON.stringify({obj:'").append(name).append("',func:'").append(method)
                        .append("',args:Array.prototype.slice.call(arguments)}));};");
            }
        }
        loadUrl(script.append("})()").toString());
    }

    public boolean handleJsInterface(WebView view, String url, String message, String defaultValue, JsPromptResult result) throws Exception {
        if (message == null || !message.startsWith(PREFIX)) {
            return false;
        }
        JSONObject call = new JSONObject(message.substring(PREFIX.length()));
        Object object = interfaces.get(call.getString("obj"));
        JSONArray args = call.getJSONArray("args");
        // The first public method that matches the name, the annotation and the argument count is
        // run, and if none matches the result is false. Invalid JSON, or a missing obj, func or
        // args key, throws to the caller.
        for (Method method : object.getClass().getMethods()) {
            Class<?>[] types = method.getParameterTypes();
            if (method.getName().equals(call.getString("func")) && types.length == args.length()
                    && method.isAnnotationPresent(JavascriptInterface.class)) {
                Object[] values = new Object[types.length];
                for (int i = 0; i < types.length; i++) {
                    if (args.isNull(i)) {
                        values[i] = null;
                    } else if (types[i] == int.class) {
                        values[i] = args.getInt(i);
                    } else if (types[i] == String.class) {
                        values[i] = args.getString(i);
                    } else {
                        values[i] = args.get(i);
                    }
                }
                Object back = method.invoke(object, values);
                // A void or null result becomes an empty string for prompt().
                result.confirm(back == null ? "" : back.toString());
                return true;
            }
        }
        return false;
    }
}
