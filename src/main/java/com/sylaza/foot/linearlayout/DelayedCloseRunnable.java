/*
 * Waits ANIMATIONTIME on its own thread so the exit animation plays, then posts HANDLE_PAUSE_TIME
 * to finish the dialog. It also calls onClose, so one close can reach the callback several times.
 */
package com.sylaza.foot.linearlayout;

final class DelayedCloseRunnable
    implements Runnable
{

    public final void run()
    {
        try
        {
            Thread.sleep(AnimRunnable.ANIMATIONTIME);
        }
        catch(InterruptedException interruptedexception)
        {
            interruptedexception.printStackTrace();
        }
        DiaLogActivity.handler.sendEmptyMessage(AnimRunnable.HANDLE_PAUSE_TIME);
        AddLinearLayout.woquInterface.onClose();
    }

    DelayedCloseRunnable(CloseClickListener closeclicklistener)
    {
    }
}
