package com.sylaza.foot.linearlayout;

/**
 * 空实现的回调
 */
final class EmptyAdCallback implements foot_C_Interface {

    @Override
    public final void onClose() {

    }

    @Override
    public final void onReceived() {

    }

    @Override
    public final void onFails() {

    }
}
