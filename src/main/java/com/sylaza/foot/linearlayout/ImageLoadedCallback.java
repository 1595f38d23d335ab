/*
 * Receives the drawable from the async image loader and puts it in the dialog's shared ad image
 * view; the url argument is ignored.
 */
package com.sylaza.foot.linearlayout;

import android.graphics.drawable.Drawable;

final class ImageLoadedCallback
    implements com.sylaza.foot.tools.AsyncImageLoader.ImageCallback
{

    public final void imageLoaded(Drawable drawable, String imageUrl)
    {
        DiaLogActivity.adImageView.setImageDrawable(drawable);
    }

    ImageLoadedCallback()
    {
    }
}
