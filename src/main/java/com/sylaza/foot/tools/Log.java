package com.sylaza.foot.tools;

/**
 * 日志输出
 */
public class Log {
    public static void e(String tag, String msg) {
        android.util.Log.e(tag, msg);
    }
}
