/*
 * Hides the tip and download layouts on tap. INVISIBLE is used, so they keep their space and the
 * layout does not shift.
 */
package com.sylaza.foot.linearlayout;

import android.view.View;

final class HideViewsOnClickListener
    implements View.OnClickListener
{

    public final void onClick(View view)
    {
        DiaLogActivity.tipLayout.setVisibility(View.INVISIBLE);
        DiaLogActivity.downloadLayout.setVisibility(View.INVISIBLE);
    }

    HideViewsOnClickListener(DiaLogActivity dialogactivity)
    {
    }
}
