/*
 * Public entry point. foot_C_init hands the callback to AddLinearLayout, refreshes a per-day
 * record in woqushow.dat and starts WindowsService. foot_C_show opens DiaLogActivity in a new task
 * unless one is already showing.
 */
package com.sylaza.foot.linearlayout;

import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.text.format.Time;

import com.sylaza.foot.service.WindowsService;
import com.sylaza.foot.tools.FillFacade;
import com.sylaza.foot.tools.ShowNum;

import org.json.JSONException;
import org.json.JSONObject;

public class foot_C {
	public static void foot_C_init(Context context, foot_C_Interface fi) {
		AddLinearLayout.init(context, fi);
		String content = FillFacade.readFile(context,
				"woqushow.dat");
		 ShowNum showNum=FillFacade.jsonToShowNum(content);
		 
		// The day of month is read in a fixed time zone, so the record rolls over at that zone's
		// midnight rather than at the device's.
		Time t = new Time("GMT+8");
		t.setToNow();
		boolean showFlag=false;
		// rewrite the record when none exists yet or the stored day differs from today
		if(showNum==null || showNum.Time!=t.monthDay)
		{
			showFlag=true;
		}
		 if(showFlag)
		   {
			  JSONObject jsonObj = new JSONObject();
			  try {
				jsonObj.put("Time", t.monthDay);
				// ShowTime stores elapsedRealtime, which counts from boot, so it only compares
				// with readings taken before the next reboot.
				jsonObj.put("ShowTime",SystemClock.elapsedRealtime());
			  } catch (JSONException e) {
				e.printStackTrace();
			  }
			  FillFacade.writeFile(context, "woqushow.dat",
					jsonObj.toString(), false);
		   }
		if(showNum==null)
		{
			 content = FillFacade.readFile(context,
						"woqushow.dat");
			 showNum=FillFacade.jsonToShowNum(content);
		}
		
		Intent intent = new Intent();
		intent.setClass(context, WindowsService.class);
		context.startService(intent);
	}

	public static void foot_C_show(Context context) {
		// The showing flag stops a second dialog from stacking on the first. NEW_TASK is required
		// because the context may not be an activity.
		if(!DiaLogActivity.showing)
		{
		   Intent intent = new Intent();
			intent.setClass(context, DiaLogActivity.class);
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(intent);
	    }
	}
}
