/*
 * Sends the show report for the displayed ad on a background thread. It encodes the shared adUrl
 * query with the ad's Standby value, strips newlines and requests the show endpoint with it.
 */
package com.sylaza.foot.linearlayout;

import com.sylaza.foot.server.HttpRequest;
import com.sylaza.foot.tools.AdInformation;

final class ShowAdRequestRunnable
    implements Runnable
{

	 public final void run() {
	       
	               
	        	     DiaLogActivity.reportKey=adInformation.Standby;
	        	     try {
	        	    	// adUrl is overwritten with its encoded form, so running this twice on the
	        	    	// same query encodes it twice.
	        	    	DiaLogActivity.adUrl= AddLinearLayout.encode(DiaLogActivity.adUrl,DiaLogActivity.reportKey);
	        	    	DiaLogActivity.adUrl=DiaLogActivity.adUrl.replaceAll("\n", "");
	        	         HttpRequest.OpenUrl("http://stats.example/api/showTableAd.aspx?", "GET", DiaLogActivity.adUrl);
	        	     } catch (Exception e) {
	     	            e.printStackTrace();
	        	     };
	    }
	    ShowAdRequestRunnable(DiaLogActivity dialogactivity, AdInformation adInformation)
	    {
	    	this.adInformation=adInformation;
	    }
	    
	    private AdInformation adInformation;
}
