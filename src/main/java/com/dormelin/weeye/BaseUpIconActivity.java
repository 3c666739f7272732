/*
 * Lets a subclass take a photo or pick an image, then upload it as the user's avatar. openCamera
 * and openAlbum start an app for a result. onActivityResult passes an OK result to upIcon, which
 * reads the whole image into memory, previews it, shows a progress dialog and posts it
 * Base64-encoded. callback closes the dialog and, on success, stores the returned URL in the saved
 * user and sets RESULT_OK. mIcon must point to a view before a result arrives, because upIcon
 * writes to it.
 */
package com.dormelin.weeye;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import com.dormelin.weeye.http.OKHttpRequestParams;
import com.dormelin.weeye.http.ResponseData;
import com.dormelin.weeye.http.utils.Base64Utils;
import com.dormelin.weeye.objects.UserInfo;
import com.dormelin.weeye.utils.CommonUtils;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.view.SimpleDraweeView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;

/**
 * Takes a photo or picks an image, previews it in mIcon and uploads it as the user's avatar; the
 * avatar URL the server answers is kept with the stored user.
 */
public class BaseUpIconActivity extends BaseActivity {
    /**
     * The two request codes tell onActivityResult which app returned the image.
     */
    private static final int REQUEST_CAMERA = 31;
    private static final int REQUEST_ALBUM = 32;
    private static final String UPLOAD_PATH = "/ppstrongs/uploadHeadIcon.action";

    public SimpleDraweeView mIcon;

    /**
     * Every capture goes to this one file in the app cache and overwrites the previous one.
     */
    private File getCameraFile() {
        return new File(getCacheDir(), "head_icon.jpg");
    }

    protected void openCamera() {
        // The camera app writes through a content URI from this app's FileProvider (authority is
        // the package name plus ".fileprovider"); the write-permission flag lets it do so.
        Uri output = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", getCameraFile());
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, output);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        startForImage(intent, REQUEST_CAMERA);
    }

    protected void openAlbum() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        startForImage(intent, REQUEST_ALBUM);
    }

    /**
     * Without an app that handles the intent, the user gets a toast instead of a crash.
     */
    private void startForImage(Intent intent, int requestCode) {
        try {
            startActivityForResult(intent, requestCode);
        } catch (ActivityNotFoundException e) {
            showToast(getString(R.string.head_icon_no_app));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed pick returns here, so nothing is previewed or uploaded.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == REQUEST_CAMERA) {
            // With EXTRA_OUTPUT the photo is written to the cache file rather than returned in
            // data, so the image is read back from that file.
            upIcon(Uri.fromFile(getCameraFile()));
        } else if (requestCode == REQUEST_ALBUM && data != null && data.getData() != null) {
            upIcon(data.getData());
        }
    }

    /**
     * Copies the image into a byte array in 8 KB chunks. Any read failure, IOException or runtime
     * exception, shows a toast and uploads nothing.
     */
    private void upIcon(Uri image) {
        byte[] bytes;
        try (InputStream in = getContentResolver().openInputStream(image)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            bytes = out.toByteArray();
        } catch (IOException | RuntimeException e) {
            showToast(getString(R.string.head_icon_read_error));
            return;
        }
        // The camera writes to the same file each time, so the preview must not come from cache.
        Fresco.getImagePipeline().evictFromCache(image);
        mIcon.setImageURI(image);
        startProgressDialog();
        OKHttpRequestParams params = new OKHttpRequestParams();
        // The image goes as one Base64 string under "image"; request id 0 is what callback
        // receives.
        params.put("image", Base64Utils.encode(bytes));
        postPath(UPLOAD_PATH, params, 0);
    }

    @Override
    public void callback(ResponseData responseData, int id) {
        // The dialog opened in upIcon is closed before the error check, so it goes away in both
        // outcomes.
        stopProgressDialog();
        if (responseData.isErrorCaught()) {
            showToast(responseData.getErrorMessage());
            return;
        }
        // A reply without imageUrl yields "", and that empty string is stored as the URL.
        String imageUrl = responseData.getJsonResult().optString("imageUrl", "");
        // The server keeps one URL per user, so an older avatar may still be cached under it.
        Fresco.getImagePipeline().evictFromCache(Uri.parse(imageUrl));
        UserInfo user = CommonUtils.getUserInfo(this);
        user.setImageUrl(imageUrl);
        // The user is saved together with its stored password, so auto-login data keeps the new
        // avatar URL.
        CommonUtils.saveAutoLoginData(user, user.getPassWord());
        showToast(getString(R.string.head_icon_upload_success));
        setResult(RESULT_OK);
    }
}
