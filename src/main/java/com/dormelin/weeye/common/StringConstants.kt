/*
 * Collects the string and boolean constants shared across the app: preference store names, key
 * names for stored values and for request or message fields, language and region codes, Wi-Fi band
 * labels, server base URLs and price formats. All of them are const vals, so the compiler inlines
 * each value where it is used, and a change only takes effect once that code is recompiled. Where
 * a string serves as a storage key, changing its value means data saved under the old value is no
 * longer found.
 */
package com.dormelin.weeye.common

object StringConstants {
    /**
     * A compile-time true Boolean, so any branch it guards is fixed when the code is compiled.
     */
    const val IS_TEST: Boolean = true

    /**
     * On Android 8.0 and later, a notification channel ID must be unique within the app and keep a
     * stable value, because the system stores the user's settings for each channel ID.
     */
    const val CHANNEL_ID_UPDATE: String = "11111" // android 消息通知渠道Id

    const val ACCOUNT_PREFERENCES: String = "pps_account" // 账号参数
    const val VIDEO_TYPE_PREFERENCE: String = "videoType_Preference"

    const val PARTNER_ID: String = "partnerId" // 账号id

    const val TOKEN: String = "token" // token

    const val USER_ACCOUNT: String = "userAccount" // 用户账号

    const val NICKNAME: String = "nickname" // 昵称

    const val PUSH_MESSAGE: String = "push_message" // 推送消息

    const val REGION_INFO: String = "regionInfo" // 区域信息

    const val JINGLE0_SONG_LEN: String = "jingle0_song_len" // 门铃音乐

    const val JINGLE0_SONG: String = "jingle0_song" // 门铃音乐

    const val MSG_TIME_LIMIT: String = "msg_time_limit" // 消息时间限制

    const val CAMERAS: String = "cameras" // 摄像头数量

    const val IOTHUB: String = "iothub" // 连接字符串

    const val DEVICE_ID: String = "deviceID" // 设备ID

    const val DEVICE_NAME: String = "deviceName" // 设备名

    const val DEVICE_UUID: String = "deviceUUID" // 设备UUID

    const val WIFI_MODE: String = "wifi_mode" // WiFi模式

    const val REPORTED: String = "reported" //  已报告

    const val DATA: String = "data" // 数据

    const val DESIRED: String = "desired" // 基本返回

    const val MOTION: String = "motion" // 移动侦测

    const val VERSION: String = "version" // version

    const val UPGRADE_PLAN: String = "upgrade_plan" // 升级计划

    const val USER_INFO: String = "userInfo" // 用户信息

    const val JINGLE_VOLUME: String = "jingle_volume" // 门铃声音大小

    const val UPLOAD_STATUS: String = "uploadStatus" // 上传状态

    const val WIFI_NAME: String = "wifi_name" // 配网时wifi名称

    const val WIFI_PWD: String = "wifi_pwd" // 配网时wifi密码

    const val VERIFICATION_CODE: String = "verificationCode" // 验证码

    /**
     * COUNTRY_CODE_CHINA is a value for the countryCode key, not a key itself; region codes are
     * two upper-case letters, like US below.
     */
    const val COUNTRY_CODE: String = "countryCode" // 国家代号CN,US

    const val COUNTRY_CODE_CHINA: String = "CN"

    const val DEVICE_TYPE_ID: String = "deviceTypeID" // 设备类型ID

    const val PASSWORD: String = "password" // 密码

    const val SOUCEAPP: String = "SOUCEAPP" // 安卓iOS统计

    const val PHONE_CODE: String = "phoneCode" // 地区编码

    const val ADVINFOS: String = "advInfos" // 广告信息

    const val STEAL_PROOF_EANABLE: String = "steal_proof_enable" // 防盗开关

    const val ACTIVITY_TYPE: String = "activityType" // 广告跳转类型

    const val FQ: String = "fq" // 频率

    /**
     * Lower-case two-letter ISO 639-1 language codes, the form Locale.getLanguage() returns for
     * these languages, so they can be compared with it directly.
     */
    const val FRENCH_LANGUAGE: String = "fr" // 法语

    const val JAPAN_LANGUAGE: String = "ja" // 日语

    const val KOREAN_LANGUAGE: String = "ko" // 韩语

    const val GERMAN_LANGUAGE: String = "de" // 德语

    const val ENGLISH_LANGUAGE: String = "en" // 英语

    const val SPANISH_LANGUAGE: String = "es" // 西班牙语

    const val CHINESE_LANGUAGE: String = "zh"

    const val US: String = "US" // 美国地区

    const val SSID: String = "ssid" // WiFi名称

    const val PIR_LEVEL: String = "PirLevel" // 灵敏度等级

    const val SCREEN_SHOT: String = "screenshot" // 截图

    const val UPLOAD: String = "upload" // 是否上传云端

    const val SIGN: String = "sign" // sign

    const val T: String = "t" // t时间戳

    /**
     * These two are values, the band label strings themselves, rather than key names.
     */
    const val WLAN_5G: String = "5G" // 5G Wi-Fi连接模式

    const val WLAN_2G: String = "2.4G" // 2.4G Wi-Fi连接模式

    const val BUGLY_KEY: String = "YOUR_BUGLY_APP_ID"

    const val SN_NUM: String = "snNum" //序列号

    const val WIFI_CONFIGURATION: String = "WifiConfiguration"

    const val BACK_HOME: String = "back_home"

    const val SCAN_RESULT: String = "ScanResult"

    const val DISTRIBUTION_TYPE: String = "DistributionType"

    const val SMART_CONFIG: String = "smartConfig" // Smart Config配网模式

    const val SEARCH_MODE: String = "search_mode"

    const val AP_MODE: String = "ApMode" // AP配网模式

    const val DEVICE_VERSION: String = "device_version"

    /**
     * Base URLs have no trailing slash; SERVER_API and SERVER_API_MEARI hold the same string, so
     * choosing between them makes no difference.
     */
    const val SERVER_API: String = "https://apis.vendor.example"

    const val SERVER_API_USA: String = "https://apis-us-west.vendor.example"

    const val SERVER_API_HZ_PRE: String = "https://pre-apis-cn-hangzhou.vendor.example"

    const val SERVER_API_HZ: String = "https://apis-cn-hangzhou.vendor.example"

    const val SERVER_API_HK_PRE: String = "https://pre-apis.vendor.example"

    const val SERVER_API_MEARI: String = "https://apis.vendor.example"

    const val WIFI_DESC: String = "wifidesc"

    const val BSSID: String = "bssid" // WiFi的唯一标志码

    const val SHOW_OTHER: String = "show_other" // 展示其他

    const val CAMERA_INFO: String = "cameraInfo" // 相机信息

    const val URL_LIST: String = "urlList" // 链接列表

    const val TYPE: String = "type" // 事件类型

    /**
     * Format patterns for String.format. In Kotlin "$%s" keeps a literal dollar sign because %
     * cannot start a template, so formatting "9.99" gives "$9.99", and the RMB pattern gives
     * "￥9.99".
     */
    const val PRICE_US_FORMAT: String = "$%s"

    const val PRICE_RMB_FORMAT: String = "￥%s"
}
