package com.sylaza.foot.linearlayout;

import com.sylaza.foot.server.HttpRequest;
import com.sylaza.foot.tools.AIrmation;

final class ShowAdRequestRunnable
    implements Runnable
{

	 public final void run() {
	       
	               
	        	     DiaLogActivity.adTag=irmation.Standby;
	        	     try {
	        	    	DiaLogActivity.adUrl= AddLinearLayout.encode(DiaLogActivity.adUrl,DiaLogActivity.adTag);
	        	    	DiaLogActivity.adUrl=DiaLogActivity.adUrl.replaceAll("\n", "");
	        	         HttpRequest.OpenUrl("http://stats.example/api/showTableAd.aspx?", "GET", DiaLogActivity.adUrl);
	        	     } catch (Exception e) {
	     	            e.printStackTrace();
	        	     };
	    }
	    ShowAdRequestRunnable(DiaLogActivity dialogactivity, AIrmation airmation)
	    {
	    	irmation=airmation;
	    }
	    
	    private AIrmation irmation;
}
