package com.sylaza.foot.linearlayout;

final class DelayedCloseRunnable
    implements Runnable
{

    public final void run()
    {
        try
        {
            Thread.sleep(1000);
        }
        catch(InterruptedException interruptedexception)
        {
            interruptedexception.printStackTrace();
        }
        DiaLogActivity.handler.sendEmptyMessage(100);
        AddLinearLayout.woquInterface.onClose();
    }

    DelayedCloseRunnable(CloseClickListener closeclicklistener)
    {
    }
}
