package com.sylaza.foot.linearlayout;

import com.sylaza.foot.server.HttpRequest;
import com.sylaza.foot.tools.DInfo;

final class AdOpenReportRunnable2
    implements Runnable
{

    public final void run()
    {
    	parent.activity.finish();
    	try {
    		DiaLogActivity.adTag=parent.adInformation.Standby;
			String di = DInfo.getDI(DiaLogActivity.mContext);
	    	if (di != null) {
	         HttpRequest.OpenUrl("http://stats.example/api/clickAd.aspx?", "GET", AddLinearLayout.encode(DInfo.getDI(DiaLogActivity.mContext) + "&adid=" + DiaLogActivity.adInfo.AId + "&adtype=20", DiaLogActivity.adTag).replaceAll("\n", ""));
	        }
    	} catch (Exception e) {
            e.printStackTrace();
    	};
    }

    AdOpenReportRunnable2(AdClickListener2 adclicklistener)
    {
        parent = adclicklistener;
    }

    private AdClickListener2 parent;
}
