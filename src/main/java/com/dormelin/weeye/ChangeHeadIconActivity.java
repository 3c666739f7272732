/*
 * Shows the user's current avatar and hands the picking of a new one to BaseUpIconActivity. The
 * camera and gallery handlers only call its openCamera and openAlbum, and the back handler closes
 * the screen.
 */
package com.dormelin.weeye;

import android.net.Uri;
import android.os.Bundle;
import android.widget.Button;

import com.dormelin.weeye.utils.CommonUtils;

/**
 * Changes the user's avatar with a new photo or an image from the gallery.
 */
public class ChangeHeadIconActivity extends BaseUpIconActivity {
    public Button btnCamera;
    public Button btnGallery;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_head_icon);
        mCenter.setText(R.string.head_icon_title);
        String imageUrl = CommonUtils.getUserInfo(this).getImageUrl();
        // An empty URL leaves the icon as the layout shows it.
        if (!imageUrl.isEmpty()) {
            mIcon.setImageURI(Uri.parse(imageUrl));
        }
    }

    public void imgBackClick() {
        finish();
    }

    public void goOpenCamera() {
        openCamera();
    }

    public void goOpenAlbum() {
        openAlbum();
    }
}
