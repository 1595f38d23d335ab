/*
 * Background loop that drives an ad's automatic close by sending timed messages to a Handler. The
 * Handler carries out the start-animation, pause and auto-close steps, so this thread only sleeps
 * and signals.
 */
package com.sylaza.foot.linearlayout;

import android.os.Handler;
import android.os.Message;
import android.widget.LinearLayout;

import com.sylaza.foot.tools.AdInformation;

public class AnimRunnable implements Runnable {
    /**
     * Milliseconds; also used as the duration of every animation built in AddLinearLayout.
     */
    public static final int ANIMATIONTIME = 1000;
    public static final int HANDLE_START_ANIMA = 99;
    public static final int HANDLE_PAUSE_TIME = 100;
    public static final int HANDLE_PAUSE_AUTOCLOSE = 101;

    private Handler handler;
    private AdInformation adInformation;
    private LinearLayout layout;

    public AnimRunnable(Handler handler, AdInformation adInformation, LinearLayout layout) {
        this.handler = handler;
        this.adInformation = adInformation;
        this.layout = layout;
    }

    /**
     * Leaves adInformation and layout null; run reads adInformation.AutoDest on its first pass.
     */
    public AnimRunnable(Handler handler) {
        this.handler = handler;
    }

    @Override
    public void run() {
        while (true) {
            if (adInformation.AutoDest == 1) {
                Message message = new Message();
                message.what = HANDLE_START_ANIMA;
                try {
                    // Waits one second plus AutoDestTime seconds; for example, AutoDestTime 3
                    // gives 4000 ms.
                    Thread.sleep(1000 + adInformation.AutoDestTime * 1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                if (AddLinearLayout.ANIMSTATUS == 0) {
                    handler.sendMessage(message);
                    try {
                        // Gives the one-second animation time to finish before the pause message
                        // is sent.
                        Thread.sleep(ANIMATIONTIME);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    handler.sendEmptyMessage(HANDLE_PAUSE_TIME);
                }
            } else if (adInformation.AutoDest == 0) {
                handler.sendEmptyMessage(HANDLE_PAUSE_AUTOCLOSE);
            }
            // With a layout given, the loop ends after one pass; without one it repeats.
            if (layout != null) {
                break;
            }
        }
    }
}
