/*
 * Screen with no behaviour beyond what BaseActivity provides.
 */
package com.dormelin.weeye;

public class ScanDeviceFailedActivity extends BaseActivity {
}
