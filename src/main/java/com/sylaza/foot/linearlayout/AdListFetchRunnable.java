package com.sylaza.foot.linearlayout;

import android.content.Intent;

import com.sylaza.foot.broadcastreceiver.GooleReceiver;
import com.sylaza.foot.server.HttpRequest;
import com.sylaza.foot.service.WindowsService;
import com.sylaza.foot.tools.DInfo;
import com.sylaza.foot.tools.FillFacade;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class AdListFetchRunnable implements Runnable {

    @Override
    public final void run() {
        if (AddLinearLayout.mContext == null) {
            AddLinearLayout.mContext = WindowsService.mContext;
            if (AddLinearLayout.mContext == null) {
                return;
            }
        }
        String source = HttpRequest.OpenUrl(
                "http://cp.ads.example/api20/getAd.aspx?", "GET",
                DInfo.getDI(AddLinearLayout.mContext) + "&Ad_Type=20");
        if (!source.equals("")) {
            JSONObject json;
            JSONArray jsonArray = null;
            try {
                json = new JSONObject(source);
                jsonArray = (JSONArray) json.get("Adlist20");
                if (jsonArray.length() != 0) {
                    //将广告数据写入到文件中
                    FillFacade.writeFile(AddLinearLayout.mContext, "woqu.dat", source, true);
                    Intent intent = new Intent(AddLinearLayout.mContext, GooleReceiver.class);
                    intent.putExtra("OutAppShow", json.getInt("OutAppShow"));
                    intent.setAction("android.intent.action.DEFAULT");
                    AddLinearLayout.mContext.sendBroadcast(intent);
                }
            } catch (JSONException e) {
                e.printStackTrace();
                return;
            }
        } else {
            AddLinearLayout.woquInterface.onFails();
        }
    }

}
