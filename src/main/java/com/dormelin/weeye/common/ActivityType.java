/*
 * Compile-time integer codes, one per screen or feature, running from 0 to 56 in declaration
 * order. The class has no methods or state, so it only gives shared names to the numbers that
 * other code passes around and compares.
 */
package com.dormelin.weeye.common;

/**
 * Every field is a static final int set to a literal, so Java copies its value into the code that
 * uses it; changing a number means recompiling every class that refers to it.
 */
public class ActivityType {
	public static final int ACTIVITY_REGISTER = 0;// 注册界面
	public static final int ACTIVITY_FRAMERATE = 1;// 视频帧率界面
	public static final int ACTIVITY_MIRROR = 2;// 翻转界面
	public static final int ACTIVITY_MOTION = 3;// 动体侦测
	public static final int ACTIVITY_FORMATSD = 4; // 格式化sd卡
	public static final int ACTIVITY_SHAREDEVICE = 5; // 共享设备
	public static final int ACTIVITY_MESSAGESYS = 6;
	public static final int ACTIVITY_MESSAGEDEVICE = 7;
	public static final int ACTIVITY_CAMERSSETINT = 8;
	public static final int ACTIVITY_WIFILIST = 9;
	public static final int ACTIVITY_SIGPLAY = 10;
	public static final int ACTIVITY_PWD = 11;
	public static final int ACTIVITY_TIMEZONR = 12;
	public static final int ACTIVITY_UPDATEDEVICE = 13;
	public static final int ACTIVITY_APSETTING = 14;
	public static final int ACTIVITY_USERACCOUNT = 15;
	public static final int ACTIVITY_EDITNICKNAME = 16;
	public static final int ACTIVITY_ADDMETHOD = 17;
	public static final int ACTIVITY_SCAN = 18;
	public static final int ACTIVITY_NVR_ADDMEDTHOD = 19;
	public static final int ACTIVITY_NVR_SETTING = 20;
	public static final int ACTIVITY_FORMATNVRSD = 21;
	/**
	 * The comment on the next line continues this one.
	 */
	public static final int ACTIVITY_CHANGE_ICON = 22; // change nvr banner icon
														// activity
	public static final int ACTIVITY_WELCOM = 23;
	public static final int ACTIVITY_ADV = 24;
	public static final int ACTIVITY_NVRSETTING = 25;
	public static final int ACTIVITY_ADD_NVR_CAMERA = 26;
	public static final int ACTIVITY_REMOVE_CAMERA = 27;
	public static final int ACTIVITY_SETSLEEPTIME = 28;
	public static final int ACTIVITY_HOMESETTING = 29;
	public static final int ACTIVITY_HOMEMODE = 30;
	public static final int ACTIVITY_NVRWIFI = 31;
	public static final int ACTICITY_LOCARION = 32;
	public static final int ACTIVITY_SLEEPMODE = 33;
	public static final int ACTIVITY_HPMODEMETHMODOMEMODE = 34;
	public static final int ACTIVITY_SEARCHCANERARESLUT = 35;
	public static final int ACTIVITY_QR_CODE = 36;
	public static final int ACTIVITY_APMODE = 37;
	public static final int ACTIVITY_ROISETTING = 38;
	public static final int ACTIVITY_FORCEUPDATEDEVICE = 39;
	public static final int ACTIVITY_ClOUD_PAY = 40;
	public static final int ACTIVITY_CLOUID = 41;
	public static final int ACTIVITY_DECIBEL = 42;
	public static final int ACTIVITY_FRIEND = 43;
	public static final int ACTIVITY_PIR = 44;
	public static final int ACTIVITY_WORD = 45;
	public static final int ACTIVITY_BELL_VOLUME = 46;
	public static final int ACTIVITY_BELL_POWER = 47;
	public static final int ACTIVITY_CHARM_SETTING = 48;
	public static final int ACTIVITY_BELL_LOCK = 49;
	public static final int ACTIVITY_BELL_SETTING = 50;
	public static final int ACTIVITY_BEG_PERMISSION = 51; // BEG_PERMISSION_ACTIVITY
	public static final int ACTIVITY_REGION = 52; // REGION_ACTIVITY
	/**
	 * This constant has no ACTIVITY_ prefix, so a search for that prefix will not find it.
	 */
	public static final int DISTRBUTION_ACTIVITY = 53;// 4G add camera

	/**
	 * These three names are spelled ACTIIVTY_, so searching for ACTIVITY_ misses them too.
	 */
	public static final int ACTIIVTY_ADD4GDEV = 54;
	public static final int ACTIIVTY_DAYNIGHT = 54;
	public static final int ACTIIVTY_QR_HELP = 55;

	/**
	 * 56 is the highest value declared here, so a new code taking the next free number would use
	 * 57.
	 */
	public static final int ACTIVITY_MESSAGE_SETTING = 56;
}
