package com.sylaza.foot.linearlayout;

import com.sylaza.foot.server.HttpRequest;
import com.sylaza.foot.tools.DInfo;

final class AdImageOpenReportRunnable
    implements Runnable
{

    public final void run()
    {
    	listener.activity.finish();
    	try {
    		DiaLogActivity.reportKey=listener.adInformation.Standby;
			String di = DInfo.getDI(DiaLogActivity.mContext);
	    	if (di != null) {
	         HttpRequest.OpenUrl("http://stats.example/api/clickAd.aspx?", "GET", AddLinearLayout.encode(DInfo.getDI(DiaLogActivity.mContext) + "&adid=" + DiaLogActivity.adInfo.AId + "&adtype=20", DiaLogActivity.reportKey).replaceAll("\n", ""));
	        }
    	} catch (Exception e) {
            e.printStackTrace();
    	};
    }

    AdImageOpenReportRunnable(AdImageClickListener adclicklistener)
    {
        listener = adclicklistener;
    }

    private AdImageClickListener listener;
}
