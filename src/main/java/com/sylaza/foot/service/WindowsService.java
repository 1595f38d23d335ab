package com.sylaza.foot.service;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;

import com.sylaza.foot.linearlayout.AddLinearLayout;
import com.sylaza.foot.tools.FillFacade;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 常驻服务：保存Context，屏幕解锁时按广告列表的设置展示广告
 */
public class WindowsService extends Service {
    public static Context mContext;
    public static int INIT_SUCCESS = 0;// 初始化连接状态：0、未成功 1、连接成功

    private final BroadcastReceiver unlockReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (AddLinearLayout.mContext == null) {
                AddLinearLayout.mContext = mContext;
            }
            try {
                AddLinearLayout.getUnLockShow(new JSONObject(FillFacade.readFile(mContext, "woqu.dat")));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        mContext = getApplicationContext();
        registerReceiver(unlockReceiver, new IntentFilter(Intent.ACTION_USER_PRESENT));
    }

    @Override
    public void onDestroy() {
        unregisterReceiver(unlockReceiver);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
