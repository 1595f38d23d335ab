package com.sylaza.foot.tools;

/**
 * 展示记录(woqushow.dat)
 */
public class ShowNum {
    public int Time;// 记录的日期(每月的第几天)
    public long ShowTime;// 记录时的开机时长
}
