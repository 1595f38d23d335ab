package com.sylaza.foot.linearlayout;

import com.sylaza.foot.server.HttpRequest;
import com.sylaza.foot.service.WindowsService;
import com.sylaza.foot.tools.DInfo;
import com.sylaza.foot.tools.FillFacade;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class AdCacheRunnable implements Runnable {

    @Override
    public final void run() {
        //判断当前是否可以获取到Context，如果获取不到就返回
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
                    //判断数据格式是否正确,然后写入文件
                    FillFacade.writeFile(AddLinearLayout.mContext, "woqu.dat", source, true);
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
