/*
 * Builds the query-parameter map for HTTP requests, seeded at construction with the stored user's
 * credentials plus app version, language, timestamp and source values read through CommonUtils
 * from the application instance. Callers add request-specific pairs with put, then read the map
 * through getParams.
 */
package com.dormelin.weeye.http;

import com.dormelin.weeye.application.MeariApplication;
import com.dormelin.weeye.objects.UserInfo;
import com.dormelin.weeye.utils.CommonUtils;

import java.util.HashMap;
import java.util.Map;

public class OKHttpRequestParams {
    private Map<String, String> urlParams;

	/**
	 * Adds the credentials only when the stored user ID is non-zero, so a zero ID sends neither
	 * userToken nor userID.
	 */
	public OKHttpRequestParams() {
		urlParams = new HashMap<String, String>();
		UserInfo userInfo = CommonUtils.getUserInfo(MeariApplication.getInstance());
		if (CommonUtils.getUserInfo(MeariApplication.getInstance()).getUserID()!=0){
			urlParams.put("userToken", userInfo.getUserToken());
			urlParams.put("userID", userInfo.getUserID()+"");
        }
		urlParams.put("t", System.currentTimeMillis() + "");
		urlParams.put("phoneType", "a");
		urlParams.put("appVer", CommonUtils.getVersion(MeariApplication.getInstance()));
		urlParams.put("appVerCode", CommonUtils.getVersionCode(MeariApplication.getInstance())+"");
		urlParams.put("lngType", CommonUtils.getLangType(MeariApplication.getInstance()));
		urlParams.put("t", System.currentTimeMillis() + "");
		urlParams.put("sourceApp", CommonUtils.getIntMateData("SOUCEAPP", MeariApplication.getInstance()));
	}

	/**
	 * Argument 2 fills the same fields minus userToken; any other value leaves the map empty for
	 * the caller to fill through put.
	 */
	public OKHttpRequestParams(int i) {
		urlParams = new HashMap<String, String>();
		if (i==2){
			UserInfo userInfo = CommonUtils.getUserInfo(MeariApplication.getInstance());
			if (CommonUtils.getUserInfo(MeariApplication.getInstance()).getUserID()!=0){
				urlParams.put("userID", userInfo.getUserID()+"");
			}
			urlParams.put("phoneType", "a");
			urlParams.put("appVer", CommonUtils.getVersion(MeariApplication.getInstance()));
			urlParams.put("appVerCode", CommonUtils.getVersionCode(MeariApplication.getInstance())+"");
			urlParams.put("lngType", CommonUtils.getLangType(MeariApplication.getInstance()));
			urlParams.put("t", System.currentTimeMillis() + "");
			urlParams.put("sourceApp", CommonUtils.getIntMateData("SOUCEAPP", MeariApplication.getInstance()));
		}
	}

	/**
	 * Null keys or values are dropped silently; an existing key is overwritten.
	 */
	public void put(String key, String value) {
		if (key != null && value != null) {
			urlParams.put(key, value);

		}
	}

	/**
	 * Returns the backing map itself, so changes the caller makes also alter these parameters.
	 */
	public Map<String, String> getParams() {
		return urlParams;
	}
}
