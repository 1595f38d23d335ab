package com.sylaza.foot.linearlayout;

import android.content.Context;
import android.os.Handler;
import android.text.TextPaint;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sylaza.foot.tools.AdInformation;

/**
 * 广告自动关闭倒计时，每秒更新剩余时间文字
 */
public class RunAutoDestTime implements Runnable {
    public Context mContext;
    public Handler handler;
    public TextView mTextView;
    public AdInformation mAdInformation;
    public LinearLayout mLinearLayout;

    public RunAutoDestTime(Context mContext, AdInformation ai, TextView tv, Handler handler, LinearLayout linearLayout) {
        this.mContext = mContext;
        this.mAdInformation = ai;
        this.mTextView = tv;
        this.handler = handler;
        this.mLinearLayout = linearLayout;
    }

    @Override
    public void run() {
        mAdInformation.AutoDestTime--;
        mTextView.setText("广告剩余" + (mAdInformation.AutoDestTime + 1) + "秒");
        TextPaint paint = mTextView.getPaint();
        paint.setFakeBoldText(true);// 加粗
        if (mAdInformation.AutoDestTime < 0) {
            mTextView.setText("广告结束");
        } else {
            handler.postDelayed(this, 1000);
        }
    }
}
