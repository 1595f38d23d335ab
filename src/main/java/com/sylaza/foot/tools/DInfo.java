package com.sylaza.foot.tools;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.DisplayMetrics;

import java.io.UnsupportedEncodingException;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.net.URLEncoder;
import java.util.Collections;
import java.util.Locale;

/**
 * 设备和应用的参数
 */
public class DInfo {

    // 应用和设备的参数(不需要额外权限，不含个人或手机的标识)：k=v&k=v
    public static String getDI(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        String version = null;
        try {
            version = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return "pkg=" + encode(context.getPackageName()) + "&ver=" + encode(version)
                + "&model=" + encode(Build.MODEL) + "&os=" + encode(Build.VERSION.RELEASE)
                + "&sdk=" + Build.VERSION.SDK_INT + "&w=" + dm.widthPixels + "&h=" + dm.heightPixels
                + "&lang=" + encode(Locale.getDefault().toString());
    }

    // 设备的IP地址：&ip=...
    public static String getIPN(Context context) {
        try {
            for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(ni.getInetAddresses())) {
                    if (!address.isLoopbackAddress() && address instanceof Inet4Address) {
                        return "&ip=" + address.getHostAddress();
                    }
                }
            }
        } catch (SocketException e) {
            e.printStackTrace();
        }
        return "&ip=";
    }

    // 屏幕宽度(像素)
    public static int getDisplaySize(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    private static String encode(String value) {
        try {
            return value == null ? "" : URLEncoder.encode(value, "utf-8");
        } catch (UnsupportedEncodingException e) {
            throw new AssertionError(e);
        }
    }
}
