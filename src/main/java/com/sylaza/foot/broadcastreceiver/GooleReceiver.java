package com.sylaza.foot.broadcastreceiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.sylaza.foot.linearlayout.AddLinearLayout;
import com.sylaza.foot.linearlayout.foot_C;
import com.sylaza.foot.tools.AInfo;
import com.sylaza.foot.tools.FillFacade;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/**
 * DEFAULT：新的广告列表已缓存，通知并展示；DOWNLOAD：下载广告的安装包并安装
 */
public class GooleReceiver extends BroadcastReceiver {
    public static List<AInfo> addList = new ArrayList<AInfo>();// 点击过的下载广告

    @Override
    public void onReceive(Context context, Intent intent) {
        if ("android.intent.action.DEFAULT".equals(intent.getAction())) {
            AddLinearLayout.woquInterface.onReceived();
            // 程序在前台，或设置了后台也展示
            if (!AddLinearLayout.isRunningForeground(context) || intent.getIntExtra("OutAppShow", 0) == 1) {
                foot_C.foot_C_show(context);
            }
        } else if ("android.intent.action.DOWNLOAD".equals(intent.getAction())) {
            int aId = intent.getIntExtra("ad", 0);
            for (AInfo info : addList) {
                if (info.AId == aId) {
                    download(context.getApplicationContext(), info.Url);
                    break;
                }
            }
        }
    }

    private static void download(final Context context, final String url) {
        final Handler handler = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            File file = new File(context.getExternalFilesDir(null), url.substring(url.lastIndexOf('/') + 1));
            try (InputStream in = new URL(url).openStream(); OutputStream out = new FileOutputStream(file)) {
                FillFacade.copy(in, out);
            } catch (IOException e) {
                e.printStackTrace();
                return;
            }
            handler.post(() -> {
                Intent install = new Intent(Intent.ACTION_VIEW);
                install.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
                install.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(install);
            });
        }).start();
    }
}
