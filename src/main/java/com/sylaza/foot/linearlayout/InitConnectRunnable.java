package com.sylaza.foot.linearlayout;

import com.sylaza.foot.server.HttpRequest;
import com.sylaza.foot.service.WindowsService;
import com.sylaza.foot.tools.DInfo;
import com.sylaza.foot.tools.Log;

import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

final class InitConnectRunnable implements Runnable {

    @Override
    public final void run() {
        int num = 0;//状态：0、返回参数异常1、连接成功,
        boolean started = false;
        JSONObject jsonObject = null;
        String strret = "";
        while (true) { // 如果失败就重发心跳
            try {
                if (started) {//表示不是第一次进入此循环
                    Thread.sleep((new Random().nextInt(11) + 5) * 1000);
                }
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            started = true;
            strret = HttpRequest.OpenUrl("http://cp.ads.example/api/initConnect.aspx?", "POST", DInfo.getDI(AddLinearLayout.mContext) + DInfo.getIPN(AddLinearLayout.mContext));
            Log.e(">>>>>>>>>>>>>>>>>>>>>>>>>>>", strret + ">>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>");
            try {
                if (strret != null) {
                    if (strret.length() != 0 && !strret.equals("")) {
                        jsonObject = new JSONObject(strret);
                        num = jsonObject.getInt("Result");
                    } else {
                        num = 0;//空的也当成异常
                    }
                }
                Log.e(">>>>>>>>>>>>>>>>>>>>>>>>>>>", num + ">>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>");
            } catch (JSONException e) {
                e.printStackTrace();
                num = 0;//异常也给0
            }
            WindowsService.INIT_SUCCESS = num;
            AddLinearLayout.initGetAd();
            if (num != 0) {
                break;
            }
        }
    }

}
