package com.dormelin.weeye;

/*
 * Stand-ins for the screens camera settings opens whose work belongs to other issues, so that
 * CameraSettingActivity compiles before they are written: the doorbell screens (#9) and cloud
 * storage (#14, whose CloudStatusActivity.java waits in the pom's excludes). Each is empty; whoever writes or brings in one of them deletes its line here.
 */

class WordActivity extends BaseActivity {
}

class BellVolumeActivity extends BaseActivity {
}

class BellPowerActivity extends BaseActivity {
}

class BellLockActivity extends BaseActivity {
}

class CharmSettingActivity extends BaseActivity {
}

class CloudStatusActivity extends BaseActivity {
}
