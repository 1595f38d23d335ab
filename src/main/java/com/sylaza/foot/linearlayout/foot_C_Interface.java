/*
 * Callback the host passes to foot_C_init; the dialog code calls onClose whenever the ad is
 * dismissed or clicked.
 */
package com.sylaza.foot.linearlayout;

public interface foot_C_Interface
    {
        void onReceived();
        void onClose();
        void onFails();
    }
