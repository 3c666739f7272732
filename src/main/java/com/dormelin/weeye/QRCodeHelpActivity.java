package com.dormelin.weeye;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

/**
 * How QR-code setup works (the device reads a code shown on the phone); Next goes on to the router
 * Wi-Fi. A successful setup is passed back up.
 */
public class QRCodeHelpActivity extends BaseActivity {
    private static final int REQUEST_SETUP = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qrcode_help);
        mCenter.setText(R.string.add_device_qr_title);
        findViewById(R.id.btn_qr_next).setOnClickListener(this::onNextClick);
    }

    private void onNextClick(View view) {
        Intent intent = new Intent(this, RouterWiFiActivity.class);
        intent.putExtras(getIntent());
        startActivityForResult(intent, REQUEST_SETUP);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            setResult(RESULT_OK, data);
            finish();
        }
    }
}
