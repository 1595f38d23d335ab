/*
 * Tap handler that makes the tip and download layouts visible again, the counterpart of
 * HideViewsOnClickListener.
 */
package com.sylaza.foot.linearlayout;

import android.view.View;

final class ShowViewsClickListener
    implements View.OnClickListener
{

    public final void onClick(View view)
    {
        DiaLogActivity.tipLayout.setVisibility(View.VISIBLE);
        DiaLogActivity.downloadLayout.setVisibility(View.VISIBLE);
    }

    ShowViewsClickListener(DiaLogActivity dialogactivity)
    {
    }
}
