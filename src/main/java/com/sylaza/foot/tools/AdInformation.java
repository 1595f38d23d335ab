package com.sylaza.foot.tools;

import java.util.List;

/**
 * 服务器返回的广告列表及其展示设置
 */
public class AdInformation {
    public List<AInfo> Adlist20;// 广告素材
    public int APId;// 广告位ID
    public int SE;// 进出动画：1-5，6为随机
    public int AutoDest;// 1：自动关闭
    public int AutoDestTime;// 自动关闭前的秒数
    public int Cclose;// 1：显示关闭按钮
    public int DT;// 1：先点图片显示下载条，0：点图片直接下载
    public int AutoCreate;// 1：点击后动画关闭，0：直接关闭
    public int UnLockShow;// 1：解锁时展示
    public int OutAppShow;// 1：程序在后台时也展示
    public String Standby;// 上报加密的密钥
}
