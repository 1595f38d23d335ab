package com.sylaza.foot.linearlayout;

import android.view.View;

final class CloseClickListener
    implements android.view.View.OnClickListener
{

    public final void onClick(View view)
    {
        AddLinearLayout.woquInterface.onClose();
        DiaLogActivity.closeButton.setVisibility(8);
        DiaLogActivity.handler.sendEmptyMessage(99);
        (new Thread(new DelayedCloseRunnable(this))).start();
    }

    CloseClickListener(DiaLogActivity dialogactivity)
    {
    }
}
