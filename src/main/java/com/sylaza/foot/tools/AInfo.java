package com.sylaza.foot.tools;

/**
 * 一个广告素材(服务器广告列表 Adlist20 中的一项)
 */
public class AInfo {
    public int AId;// 广告ID
    public int AMId;// 素材ID
    public Integer Weight;// 权重，小的先展示
    public int Type;// 3：网页广告，4：下载广告
    public String BUrl;// 素材图片地址(广告服务器上的路径)
    public String Url;// 点击后打开或下载的地址
    public int SS;// 0表示没有投放到界面上，投放后为1
    public int aPos;// 广告位ID
    public String Standby;// 上报加密的密钥
}
