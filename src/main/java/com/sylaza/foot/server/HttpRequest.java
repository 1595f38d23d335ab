package com.sylaza.foot.server;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.google.gson.Gson;
import com.sylaza.foot.tools.FillFacade;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 与广告服务器和统计服务器的通信
 */
public class HttpRequest {

    /**
     * GET把参数接在url后面(url以?结尾)，POST把参数作为请求体
     *
     * @return 服务器返回的内容，失败时为""
     */
    public static String OpenUrl(String url, String method, String params) {
        HttpURLConnection conn = null;
        try {
            boolean isGet = "GET".equals(method);
            conn = (HttpURLConnection) new URL(isGet ? url + params : url).openConnection();
            conn.setConnectTimeout(10000);
            conn.setReadTimeout(10000);
            conn.setRequestMethod(method);
            if (!isGet) {
                conn.setDoOutput(true);
                conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                try (OutputStream out = conn.getOutputStream()) {
                    out.write(params.getBytes("utf-8"));
                }
            }
            if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return "";
            }
            try (InputStream in = conn.getInputStream()) {
                ByteArrayOutputStream body = new ByteArrayOutputStream();
                FillFacade.copy(in, body);
                return body.toString("utf-8");
            }
        } catch (IOException e) {
            return "";
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }

    public static void openUrlTobrowser(Context context, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static String simpleObjectToJsonStr(Object object) {
        return new Gson().toJson(object);
    }
}
