/*
 * Runs the dialog's UI changes on the handler's thread, as posted by the click listeners and
 * background runnables, keyed by message code. Code 1 reveals the close button. HANDLE_START_ANIMA
 * removes the close and countdown views and starts the exit animation. HANDLE_PAUSE_TIME finishes
 * the activity, calls onClose and resets the animation flag.
 */
package com.sylaza.foot.linearlayout;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.sylaza.foot.tools.AdInformation;

final class AdMessageHandler extends Handler
{

	AdMessageHandler(DiaLogActivity dialogactivity, AdInformation adInformation) {
			activity = dialogactivity;
			this.adInformation=adInformation;
		}

	   public final void handleMessage(Message msg) {
	       switch (msg.what) {
	           case 1:
						DiaLogActivity.closeButton.setVisibility(View.VISIBLE);
	               break;
                case AnimRunnable.HANDLE_START_ANIMA:
                		DiaLogActivity.closeLayout.removeView(DiaLogActivity.closeButton);
                		DiaLogActivity.autoDestLayout.removeView(DiaLogActivity.mTextView);
						DiaLogActivity.tipLayout.setVisibility(View.INVISIBLE);
                		DiaLogActivity.downloadLayout.setVisibility(View.INVISIBLE);
                	   // ANIMSTATUS keeps the exit animation from starting twice when several
                	   // senders post this message. Only HANDLE_PAUSE_TIME clears it.
                	   if(DiaLogActivity.ANIMSTATUS==0)
                	   {
							DiaLogActivity.adContainer.startAnimation(AddLinearLayout.StopAnimationSet(adInformation));
							DiaLogActivity.ANIMSTATUS=1;
					   }
					break;
                case AnimRunnable.HANDLE_PAUSE_TIME:
                	
                	activity.finish();
					AddLinearLayout.woquInterface.onClose();
					DiaLogActivity.ANIMSTATUS=0;
                	break;
	       }
	    };
	    private DiaLogActivity activity;
	    private AdInformation adInformation;
		}
