/*
 * Close-button handler: it notifies the callback, hides the button and asks the handler to start
 * the exit animation. The final close is left to DelayedCloseRunnable so the animation can finish
 * first.
 */
package com.sylaza.foot.linearlayout;

import android.view.View;

final class CloseClickListener
    implements View.OnClickListener
{

    public final void onClick(View view)
    {
        AddLinearLayout.woquInterface.onClose();
        DiaLogActivity.closeButton.setVisibility(View.GONE);
        DiaLogActivity.handler.sendEmptyMessage(AnimRunnable.HANDLE_START_ANIMA);
        (new Thread(new DelayedCloseRunnable(this))).start();
    }

    CloseClickListener(DiaLogActivity dialogactivity)
    {
    }
}
