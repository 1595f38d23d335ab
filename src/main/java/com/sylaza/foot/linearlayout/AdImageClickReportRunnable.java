package com.sylaza.foot.linearlayout;

import com.sylaza.foot.server.HttpRequest;
import com.sylaza.foot.tools.DInfo;

final class AdImageClickReportRunnable
    implements Runnable
{

    public final void run()
    {
        if (listener.adInformation.AutoCreate== 1) {
			try {
				Thread.sleep(AnimRunnable.ANIMATIONTIME);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			DiaLogActivity.handler.sendEmptyMessage(AnimRunnable.HANDLE_PAUSE_TIME);
		} 
      else if(listener.adInformation.AutoCreate==0)
      	{
      	listener.activity.finish();
      	}
	
       if (AddLinearLayout.woquInterface!=null) {
			AddLinearLayout.woquInterface.onClose();
		}
	   try {
		  DiaLogActivity.reportKey=listener.adInformation.Standby;
		  String clickInfo = DInfo.getDI(DiaLogActivity.mContext) + "&adid=" +DiaLogActivity.adInfo.AId
	 				+ "&weight=" + DiaLogActivity.adInfo.Weight + "&adPosId=" + DiaLogActivity.adInfo.aPos + "&adMatterId=" + DiaLogActivity.adInfo.AMId;
	     clickInfo = AddLinearLayout.encode(clickInfo, DiaLogActivity.reportKey);
	     clickInfo=clickInfo.replaceAll("\n", "");
	     String di = DInfo.getDI(DiaLogActivity.mContext);
	 	if (di != null) {
	 			HttpRequest.OpenUrl("http://stats.example/api/clickAd.aspx?", "GET", clickInfo);
	 	}
	   }catch(Exception e)
	   {
	   
	   }
    
    }

    AdImageClickReportRunnable(AdImageClickListener adclicklistener)
    {
        listener = adclicklistener;
    }

    private AdImageClickListener listener;
}
