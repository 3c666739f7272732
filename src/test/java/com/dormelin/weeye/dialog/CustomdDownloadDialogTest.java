/*
 * Builds a CustomdDownloadDialog on a bare Activity with a string-resource title and shows it. It
 * then checks that the dialog is showing and that its R.id.title view holds that string.
 */
package com.dormelin.weeye.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import com.dormelin.weeye.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CustomdDownloadDialogTest {

    @Test
    public void builtDialogShowsItsTitle() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        CustomdDownloadDialog dialog = new CustomdDownloadDialog.Builder(activity)
                .setTitle(R.string.pps_waite).create();
        dialog.show();
        assertTrue(dialog.isShowing());
        // The expected text is read through the same resources, so the check holds in any locale.
        assertEquals(activity.getString(R.string.pps_waite),
                ((TextView) dialog.findViewById(R.id.title)).getText().toString());
    }
}
