/*
 * Callback that ignores all three events, for use where a foot_C_Interface is required but no
 * reaction is wanted.
 */
package com.sylaza.foot.linearlayout;

final class NoOpCallback implements foot_C_Interface
{

    public final void onReceived()
    {
    }

    public final void onFails()
    {
    }

    public final void onClose()
    {
    }

    NoOpCallback(DiaLogActivity dialogactivity)
    {
    }
}
