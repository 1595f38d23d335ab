/*
 * Handles a tap on the ad: it notifies the close callback, hides the dialog's close, tip and
 * download views, and starts the exit animation on the ad image. It then branches on the ad's
 * type. Type 4 queues the ad for the receiver and broadcasts a download request, and type 3 opens
 * the ad's address in a browser. Each branch then reports on a background thread that reads the
 * activity and adInformation held here.
 */
package com.sylaza.foot.linearlayout;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.sylaza.foot.broadcastreceiver.GooleReceiver;
import com.sylaza.foot.server.HttpRequest;
import com.sylaza.foot.tools.AdInformation;

final class AdClickListener
    implements View.OnClickListener
{

    public final void onClick(View view)
    {
        AddLinearLayout.woquInterface.onClose();
        DiaLogActivity.closeButton.setVisibility(View.GONE);
        DiaLogActivity.tipLayout.setVisibility(View.GONE);
        DiaLogActivity.downloadLayout.setVisibility(View.GONE);
        DiaLogActivity.adImageView.startAnimation(AddLinearLayout.StopAnimationSet(adInformation));
        // Any type other than 4 or 3 gets only the close and hide steps above.
        if(DiaLogActivity.adInfo.Type == 4)
        {
            // Standby is copied before queueing, so the queued record carries the same value the
            // click report later encodes with.
            DiaLogActivity.adInfo.Standby = adInformation.Standby;
            GooleReceiver.addList.add(DiaLogActivity.adInfo);
            Intent intent = new Intent("android.intent.action.DOWNLOAD");
            intent.putExtra("ad", DiaLogActivity.adInfo.AId);
            context.sendBroadcast(intent);
            DiaLogActivity.handler.sendEmptyMessage(AnimRunnable.HANDLE_START_ANIMA);
            (new Thread(new AdClickReportRunnable(this))).start();
        } else
        if(DiaLogActivity.adInfo.Type == 3)
        {
            HttpRequest.openUrlTobrowser(context, DiaLogActivity.adInfo.Url);
            (new Thread(new AdOpenReportRunnable(this))).start();
        }
    }

    AdClickListener(DiaLogActivity dialogactivity, AdInformation adInformation, Context context)
    {
    	activity=dialogactivity;
        this.adInformation = adInformation;
        this.context = context;
    }

    final DiaLogActivity activity;
    final AdInformation adInformation;
    private Context context;
}
