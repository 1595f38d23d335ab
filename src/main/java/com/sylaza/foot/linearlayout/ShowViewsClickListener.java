package com.sylaza.foot.linearlayout;

import android.view.View;

final class ShowViewsClickListener
    implements android.view.View.OnClickListener
{

    public final void onClick(View view)
    {
        DiaLogActivity.tipLayout.setVisibility(0);
        DiaLogActivity.downloadLayout.setVisibility(0);
    }

    ShowViewsClickListener(DiaLogActivity dialogactivity)
    {
    }
}
