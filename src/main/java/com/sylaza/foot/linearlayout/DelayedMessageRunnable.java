/*
 * Sleeps one second on a background thread, then posts message 1, which makes the handler show the
 * dialog's close button one second after this starts.
 */
package com.sylaza.foot.linearlayout;

final class DelayedMessageRunnable
    implements Runnable
{

    public final void run()
    {
        try
        {
            Thread.sleep(1000L);
        }
        catch(InterruptedException interruptedexception)
        {
            interruptedexception.printStackTrace();
        }
        DiaLogActivity.handler.sendEmptyMessage(1);
    }

    DelayedMessageRunnable(DiaLogActivity dialogactivity)
    {
    }
}
