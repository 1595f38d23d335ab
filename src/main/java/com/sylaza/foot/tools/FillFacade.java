package com.sylaza.foot.tools;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 广告数据文件的读写及JSON转换
 */
public class FillFacade {

    public static synchronized String readFile(Context context, String fileName) {
        try (InputStream in = context.openFileInput(fileName)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            copy(in, out);
            return out.toString("utf-8");
        } catch (IOException e) {
            return "";
        }
    }

    // 每次写入一个完整的JSON文档，覆盖文件原有内容
    public static synchronized void writeFile(Context context, String fileName, String content, boolean flag) {
        try (OutputStream out = context.openFileOutput(fileName, Context.MODE_PRIVATE)) {
            out.write(content.getBytes("utf-8"));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static AdInformation jsonToAdInformation(String content) {
        try {
            return new Gson().fromJson(content, AdInformation.class);
        } catch (JsonParseException e) {
            return null;
        }
    }

    public static ShowNum jsonToShowNum(String content) {
        try {
            return new Gson().fromJson(content, ShowNum.class);
        } catch (JsonParseException e) {
            return null;
        }
    }

    public static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) != -1; ) {
            out.write(buffer, 0, n);
        }
    }
}
