/*
 * Compile-time Int flags that choose the splash mode, the cloud start-up order and which optional
 * features are on. Because they are const, each value is inlined where it is used, so callers must
 * be rebuilt after a change.
 */
package com.dormelin.weeye.common

object CommonFunction {
    //splash
    const val SPLASH_TYPE: Int = 1 //0无界面广告，1先显示热门产品页面2秒,自动消失，2先显示开屏广告，设置广告过期时间，后会进入热门产品页1秒，主要是显示公司信息，设置时间后消失

    //云服务相关
    const val CLOUD_TYPE: Int = 1 //0无云服务，1先显示云服务，初始化成功后再进行登录，如果没有设备，跳转到登录页，2先登录，后续告诉云服务初始化，没设备跳转到登录

    //APBHD也就是网线直连配网也取决于AP和BHD双模的支持
    const val FUC_AP_DISTRIBUTION: Int = 1
    const val FUC_MANUAL_ADD: Int = 0

    //婴儿监控夜视灯的样式，0和1分别对应不同项目的样式
    const val FUC_BABY_MONITOR_LED: Int = 0

    const val FUC_ABOUT_US: Int = 0

    const val FUC_CLOUD: Int = 1

    const val FUC_ADV: Int = 0

    /**
     * 定制功能
     */
    const val FUC_CUSTOM: Int = 1

}
