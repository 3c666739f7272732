/*
 * Shows the camera's saved Wi-Fi name next to the phone's current Wi-Fi and lets the user push the
 * phone's current SSID and BSSID to the server as the camera's network. onCreate reads the
 * CameraInfo from the intent, then initView fills the labels, asks for coarse location, shows the
 * current SSID and registers a connectivity receiver that keeps that label in step. A button click
 * posts the encoded network description with request id 0. The reply comes back through callback,
 * which updates both labels, the stored CameraInfo and the shared receivers. finish always hands
 * the CameraInfo back as RESULT_OK.
 */
package com.dormelin.weeye

import android.Manifest
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.wifi.WifiInfo
import android.net.wifi.WifiManager
import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.dormelin.weeye.common.DeviceMangerUtils
import com.dormelin.weeye.common.Preference
import com.dormelin.weeye.http.OKHttpRequestParams
import com.dormelin.weeye.http.OkGo
import com.dormelin.weeye.http.ResponseData
import com.dormelin.weeye.http.StringCallback
import com.dormelin.weeye.objects.CameraInfo
import com.dormelin.weeye.permission_utils.Func
import com.dormelin.weeye.permission_utils.PermissionUtil
import com.dormelin.weeye.receiver.GlobalPhoneReceiver
import com.dormelin.weeye.receiver.WifiReceiver
import com.dormelin.weeye.utils.BaseJSONObject
import com.dormelin.weeye.utils.BaseUtils
import com.dormelin.weeye.utils.CommonUtils
import com.dormelin.weeye.utils.NetUtil
import com.dormelin.weeye.utils.WifiConnectHelper

class WiFiSleepActivity : BaseActivity(), WifiReceiver.WifiChangeListener {

    /**
     * Created in initView before setWifi runs; onSetClick, setWifi and setViewByCurWIFI all read
     * connectionInfo through it.
     */
    private lateinit var mWifiHelper: WifiConnectHelper
    /**
     * Set only when coarse location was not yet granted, so onRequestPermissionsResult has a
     * request to forward to only in that case.
     */
    private var mLocationPermissionRequest: PermissionUtil.PermissionRequestObject? = null
    /**
     * Loaded in initData, changed by setViewByCurWIFI after a successful save, and returned to the
     * caller in finish.
     */
    private lateinit var mCameraInfo: CameraInfo
    /**
     * Registered in registerWifiReceiver and unregistered in onDestroy; being lateinit, onDestroy
     * relies on initView having reached registration.
     */
    private lateinit var mReceiver: WifiReceiver

    private var mType = 0
    /**
     * Shared by every location warning dialog: confirming it dismisses the dialog and closes the
     * screen through the overridden finish, which still returns the CameraInfo.
     */
    internal var positiveListener: DialogInterface.OnClickListener= DialogInterface.OnClickListener { dialog, which ->
        dialog.dismiss()
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_wifi_sleep)
        // initData must run first because initView reads the lateinit mCameraInfo.
        initData()
        initView()
    }

    private fun initView() {
        mCenter?.text = getString(R.string.alway_geography)
        mRightText?.text = getString(R.string.save)
        mRightText?.visibility = View.GONE
        action_bar_rl?.visibility = View.VISIBLE
        // A null or empty saved name shows "--"; onSetClick later compares the current SSID
        // against this label text, so "--" is what it compares against then.
        if (mCameraInfo.wifiName != null && mCameraInfo.wifiName.isNotEmpty()) {
            (findViewById<TextView>(R.id.server_wifi_content_tv) as TextView).setText(mCameraInfo.wifiName)
        } else {
            (findViewById<TextView>(R.id.server_wifi_content_tv) as TextView).setText("--")
        }
        onCheckLocationPermissionClick()
        // Must exist before setWifi, which reads the connection through it.
        mWifiHelper = WifiConnectHelper(this)
        setWifi()
        (findViewById<TextView>(R.id.btn_setting) as TextView).setOnClickListener({ this.onSetClick() })
        // From here on, connectivity broadcasts reach changeWifi and refresh the device Wi-Fi
        // label.
        registerWifiReceiver()
    }

    //地理围栏
    private fun onSetClick() {
        if (NetUtil.isWifiConnect(this)) {
            //检测定位服务
            val wifiInfo = mWifiHelper.wifiManager.connectionInfo
            // A missing or empty BSSID, or an unknown SSID, shows the location warning and stops here.
            // Confirming the dialog closes the screen through positiveListener.
            if (wifiInfo.bssid == null || wifiInfo.bssid.isEmpty() || wifiInfo.ssid == WifiManager.UNKNOWN_SSID) {
                CommonUtils.showDialog(this,getString(R.string.location_waring),
                        positiveListener,false)
                return
            }
            // A quoted SSID has its first and last characters dropped;
            // "\"Home\"" becomes Home. An unquoted name is kept as is.
            var deviceWifi = NetUtil.ssidName(wifiInfo.ssid)
            val oldWifi = (findViewById<TextView>(R.id.server_wifi_content_tv) as TextView).text.toString().trim()
            // Sending the same network again is refused with a toast and no request.
            if (deviceWifi == oldWifi) {
                CommonUtils.showToast(R.string.wifi_same_warning)
            } else {
                startProgressDialog()
                val params = OKHttpRequestParams()
                params.put("deviceID", mCameraInfo.deviceID)
                params.put("wifidesc", getWifiDesc(wifiInfo))
                val urlSet = Preference.BASE_URL_DEFAULT + "/ppstrongs/app/wifi/info"
                // id 0 is the value callback matches to run setViewByCurWIFI; tagging with this
                // ties the request to the activity.
                OkGo.post<String>(urlSet)
                        .headers(CommonUtils.getOKHttpHeader(this, "/ppstrongs/app/wifi/info"))
                        .params(params.params)
                        .id(0)
                        .tag(this)
                        .execute(StringCallback(this))
            }
        } else {
            showToast(getString(R.string.wifi_warnibg))
        }
    }

    /**
     * Builds a JSON object with the cleaned SSID and the raw BSSID, turns its text into bytes and
     * returns BaseUtils.encode of those bytes as the wifidesc parameter.
     */
    private fun getWifiDesc(wifiInfo: WifiInfo): String {
        val wifiJson = BaseJSONObject()
        var ssid = NetUtil.ssidName(wifiInfo.ssid)
        wifiJson.put("ssid", ssid)
        wifiJson.put("bssid", wifiInfo.bssid)
        val mWifiInfo = wifiJson.toString().toByteArray()
        return BaseUtils.encode(mWifiInfo)
    }

    //初始化数据
    private fun initData() {
        // The !! throws if the intent has no extras, and the cast fails if cameraInfo is absent or
        // not a CameraInfo; a missing type reads as 0.
        mCameraInfo = intent.extras!!.getSerializable("cameraInfo") as CameraInfo
        mType = intent.extras!!.getInt("type")
    }

    // 申请定位权限
    private fun onCheckLocationPermissionClick() {
        // Asks only when the permission is missing, with request code 121; both result callbacks
        // do nothing.
        if (!PermissionUtil.with(this).has(Manifest.permission.ACCESS_COARSE_LOCATION)) {
            mLocationPermissionRequest = PermissionUtil.with(this)
                    .request(Manifest.permission.ACCESS_COARSE_LOCATION).onAllGranted(
                            object : Func() {
                                override fun call() {
                                }
                            }).onAnyDenied(
                            object : Func() {
                                override fun call() {
                                }
                            }).ask(121)
        }
    }

    /**
     * 注册广播，显示wifi信息
     */
    private fun registerWifiReceiver() {
        mReceiver = WifiReceiver(this)
        val filter = IntentFilter()
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION)
        registerReceiver(mReceiver, filter)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>,
                                            grantResults: IntArray) {
        // Forwards only when a request was made in onCheckLocationPermissionClick; otherwise only
        // the superclass sees the result.
        if (mLocationPermissionRequest != null) {
            // 把系统回调转换成回调request对象定义的函数。
            mLocationPermissionRequest!!.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    private fun setWifi() {
        //连接wifi
        if (NetUtil.isWifiConnect(this)) {
            //检测定位服务
            val wifiInfo = mWifiHelper.wifiManager.connectionInfo
            // Here only a non-null but empty BSSID shows the warning; a null BSSID goes on to show
            // the SSID.
            if (wifiInfo.bssid != null && wifiInfo.bssid.isEmpty()) {
                CommonUtils.showDialog(this,getString(R.string.location_waring) ,
                        positiveListener,false)
                return
            }

            val ssid = mWifiHelper.wifiManager.connectionInfo.ssid
            var deviceWifi = NetUtil.ssidName(ssid)
            (findViewById<TextView>(R.id.device_wifi_content_tv) as TextView).setText(deviceWifi)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The receiver from registerWifiReceiver is released after the superclass teardown.
        unregisterReceiver(mReceiver)
    }


    override fun connectTraffic() {

    }

    override fun disConnected() {

    }


    override fun changeWifi(wifiInfo: WifiInfo?) {
        // A null WifiInfo from the receiver leaves the label unchanged.
        if (wifiInfo == null) {
            return
        } else {
            val deviceWifi = NetUtil.ssidName(wifiInfo.ssid)
            (findViewById<TextView>(R.id.device_wifi_content_tv) as TextView).text = deviceWifi
        }
    }

    override fun callback(responseData: ResponseData?, method: Int) {
        super.callback(responseData, method)
        // The superclass runs first; once the screen is closing no progress or view work is done.
        if (isFinishing) {
            return
        }
        stopProgressDialog()
        // Only request id 0, the Wi-Fi save, has a follow-up; any other id just stops the progress
        // dialog.
        when (method) {
            0 -> {
                setViewByCurWIFI()
            }
        }
    }

    /**
     * Re-reads the live connection instead of using what was sent, so the labels and CameraInfo
     * show the network connected when the reply arrives.
     */
    private fun setViewByCurWIFI() {
        if (NetUtil.isWifiConnect(this)) {
            //检测定位服务
            val wifiInfo = mWifiHelper.wifiManager.connectionInfo
            if (wifiInfo.bssid != null && wifiInfo.bssid.isEmpty()) {
                CommonUtils.showDialog(this, getString(R.string.location_waring),
                        positiveListener, false)
                return
            }
            val ssid = mWifiHelper.wifiManager.connectionInfo.ssid
            var deviceWifi = NetUtil.ssidName(ssid);
            (findViewById<TextView>(R.id.device_wifi_content_tv) as TextView).setText(deviceWifi)
            (findViewById<TextView>(R.id.server_wifi_content_tv) as TextView).setText(deviceWifi)

            // The new name and BSSID are stored on the shared CameraInfo and pushed to
            // DeviceMangerUtils, then GlobalPhoneReceiver is told the current connection.
            mCameraInfo.wifiName = deviceWifi
            mCameraInfo.wifiMac = wifiInfo.bssid
            DeviceMangerUtils.getInstance().changeCameraInfo(mCameraInfo)
            GlobalPhoneReceiver.getInstance().changeWifi(NetUtil.getConnectWifiInfo(this))
        }
    }

    override fun finish() {
        // Each call to finish, including the dialog path, returns RESULT_OK with the current
        // CameraInfo, so callers get any saved Wi-Fi change.
        val intent = Intent()
        val bundle = Bundle()
        bundle.putSerializable("cameraInfo", mCameraInfo)
        intent.putExtras(bundle)
        setResult(Activity.RESULT_OK, intent)
        super.finish()
    }
}
