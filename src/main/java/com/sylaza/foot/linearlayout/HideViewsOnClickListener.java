package com.sylaza.foot.linearlayout;

import android.view.View;

final class HideViewsOnClickListener
    implements android.view.View.OnClickListener
{

    public final void onClick(View view)
    {
        DiaLogActivity.tipLayout.setVisibility(4);
        DiaLogActivity.downloadLayout.setVisibility(4);
    }

    HideViewsOnClickListener(DiaLogActivity dialogactivity)
    {
    }
}
