/*
 * Tests the local album, BrowseActivity, which scans the logged-in account's media folder and
 * shows it in a grid under day headers. setUp saves an auto-login user and creates that folder.
 * Each test writes real JPEG photos and video files with chosen modification times, opens the
 * album and waits for the scan's progress dialog to close. It then reads the grid back as strings
 * through cells() and finds file cells through cell(). The tests cover day grouping and order,
 * edit mode, selection, confirmed deletion, the empty state, and a scan that reports after the
 * activity is gone.
 */
package com.dormelin.weeye;

import static com.dormelin.weeye.Waits.click;
import static com.dormelin.weeye.Waits.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.dormelin.weeye.common.Constant;
import com.dormelin.weeye.objects.FileInfo;
import com.dormelin.weeye.objects.UserInfo;
import com.dormelin.weeye.utils.CommonUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;

/** Native graphics, as the app starts: the grid decodes real photos. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@RunWith(RobolectricTestRunner.class)
public class LocalAlbumTest {
    private static final long HOUR = 3600_000L;
    private static final long DAY = 24 * HOUR;
    /** 2024-05-03 18:00 on the phone's clock. */
    private static final long MAY_3_18H = new GregorianCalendar(2024, Calendar.MAY, 3, 18, 0).getTimeInMillis();

    private Context mContext;
    private File mFolder;

    @Before
    public void setUp() {
        mContext = RuntimeEnvironment.getApplication();
        UserInfo user = new UserInfo();
        user.setUserID(7);
        user.setUserToken("t1");
        user.setUserAccount("ann@example.com");
        user.setNickName("Ann");
        // Saved as the auto-login user; the folder created below is named after that same account,
        // and the album is expected to read it.
        CommonUtils.saveAutoLoginData(user, "pwd");
        mFolder = new File(Constant.DOCUMENT_ROOT_PATH + "ann@example.com");
        mFolder.mkdirs();
    }

    /** Opens the album the way the More tab's video_pic_btn does and waits for the folder scan. */
    private BrowseActivity openAlbum() {
        BrowseActivity album = Robolectric.buildActivity(BrowseActivity.class,
                new Intent(mContext, BrowseActivity.class)).setup().get();
        // The progress dialog closes once the folder scan has reported, so the grid is filled from
        // here on.
        idleUntil(() -> !album.getProgressDialog().isShowing());
        return album;
    }

    private File photo(String name, long time) throws Exception {
        File file = new File(mFolder, name);
        // A 64 by 48 bitmap filled blue and compressed as JPEG at quality 80, so the grid has a
        // real image to decode under native graphics.
        Bitmap bitmap = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
        }
        // The modification time is what the expected order and day grouping in the tests are built
        // from.
        assertTrue(file.setLastModified(time));
        return file;
    }

    private File video(String name, long time) throws Exception {
        File file = new File(mFolder, name);
        // A few fixed bytes are written, and the modification time is set as for photos.
        Files.write(file.toPath(), new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p'});
        assertTrue(file.setLastModified(time));
        return file;
    }

    private String day(long time) {
        // Formats a time with the app's format_time pattern, giving the header text expected for
        // that day.
        return new SimpleDateFormat(mContext.getString(R.string.format_time)).format(time);
    }

    /**
     * What the grid shows, cell by cell: "[day]" for a header, the file name for a photo or video,
     * with " (video)" for a video mark and " *" or " o" for a selected or unselected edit mark.
     */
    private static List<String> cells(GridView grid) {
        // Idles first so pending adapter changes and layout are done before the children are read.
        shadowOf(Looper.getMainLooper()).idle();
        List<String> cells = new ArrayList<>();
        for (int i = 0; i < grid.getChildCount(); i++) {
            View child = grid.getChildAt(i);
            // Hidden children are skipped, so they never appear in the list.
            if (child.getVisibility() != View.VISIBLE) {
                continue;
            }
            if (child instanceof TextView) {
                cells.add("[" + ((TextView) child).getText() + "]");
                continue;
            }
            // Child index i maps to adapter position getFirstVisiblePosition() plus i.
            FileInfo info = (FileInfo) grid.getItemAtPosition(grid.getFirstVisiblePosition() + i);
            String cell = new File(info.getPath()).getName();
            if (child.findViewById(R.id.browse_video_mark).getVisibility() == View.VISIBLE) {
                cell += " (video)";
            }
            if (child.findViewById(R.id.browse_select_mark).getVisibility() == View.VISIBLE) {
                // Status 0 gives " o" and any other status gives " *", as in "pp_clip.mp4 (video)
                // *".
                cell += info.getStatus() == 0 ? " o" : " *";
            }
            cells.add(cell);
        }
        return cells;
    }

    private View cell(GridView grid, String name) {
        for (int i = 0; i < grid.getChildCount(); i++) {
            // Header items are not FileInfo, so they never match. The first path ending in the
            // name wins, and an AssertionError naming the file is thrown if no laid-out child
            // matches.
            Object item = grid.getItemAtPosition(grid.getFirstVisiblePosition() + i);
            if (item instanceof FileInfo && ((FileInfo) item).getPath().endsWith(name)) {
                return grid.getChildAt(i);
            }
        }
        throw new AssertionError(name);
    }

    private static AlertDialog confirmDialog() {
        // The cast throws if the latest dialog is not an AlertDialog.
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void albumGroupsByDayNewestFirstAndDeletesTheSelection() throws Exception {
        // Three files fall on one day an hour apart and one falls two days earlier. notes.txt is
        // not media, so it must neither appear nor be deleted.
        File newest = photo("pp_new.jpg", MAY_3_18H);
        File clip = video("pp_clip.mp4", MAY_3_18H - HOUR);
        File early = photo("pp_16h.jpg", MAY_3_18H - 2 * HOUR);
        File old = photo("pp_old.jpg", MAY_3_18H - 2 * DAY);
        File other = new File(mFolder, "notes.txt");
        Files.write(other.toPath(), new byte[]{1});

        BrowseActivity album = openAlbum();
        GridView grid = album.mGridView;
        assertEquals(album.getString(R.string.brower), album.mCenter.getText().toString());
        assertEquals(View.VISIBLE, grid.getVisibility());
        assertEquals(View.GONE, album.findViewById(R.id.pic_none_text).getVisibility());
        // Within a day, the newest file comes first and the clip carries the video mark; notes.txt
        // is absent.
        assertEquals(Arrays.asList("[" + day(MAY_3_18H) + "]", "pp_new.jpg", "pp_clip.mp4 (video)", "pp_16h.jpg",
                "[" + day(MAY_3_18H - 2 * DAY) + "]", "pp_old.jpg"), cells(grid));

        // long-press enters edit mode with the pressed file selected, and the grid shows it
        cell(grid, "pp_clip.mp4").performLongClick();
        // Every file cell now shows a mark, and only the long-pressed clip is selected.
        assertEquals(Arrays.asList("[" + day(MAY_3_18H) + "]", "pp_new.jpg o", "pp_clip.mp4 (video) *", "pp_16h.jpg o",
                "[" + day(MAY_3_18H - 2 * DAY) + "]", "pp_old.jpg o"), cells(grid));
        assertEquals(View.VISIBLE, album.mSelectLayout.getVisibility());
        assertEquals(View.VISIBLE, album.findViewById(R.id.delete_layout).getVisibility());
        assertEquals(1, album.mRightBtn.getTag());
        // a tap adds a file to the selection; delete asks first, then removes both from disk and grid
        click(cell(grid, "pp_old.jpg"));
        click(album.findViewById(R.id.delete_btn));
        assertEquals(album.getString(R.string.delete_file_sure),
                shadowOf(confirmDialog()).getMessage().toString());
        // Nothing is removed while the dialog is open; only the positive button deletes.
        assertTrue(clip.exists());
        click(confirmDialog().getButton(DialogInterface.BUTTON_POSITIVE));
        assertFalse(clip.exists());
        assertFalse(old.exists());
        assertTrue(newest.exists() && early.exists() && other.exists());
        // The older day's header disappears with its only file, and edit mode ends, which hides
        // delete_layout.
        assertEquals(Arrays.asList("[" + day(MAY_3_18H) + "]", "pp_new.jpg", "pp_16h.jpg"), cells(grid));
        assertEquals(View.GONE, album.findViewById(R.id.delete_layout).getVisibility());

        // the title-bar button enters edit mode; delete with nothing selected only toasts
        click(album.mRightBtn);
        assertEquals(View.VISIBLE, album.mSelectLayout.getVisibility());
        assertEquals(Arrays.asList("[" + day(MAY_3_18H) + "]", "pp_new.jpg o", "pp_16h.jpg o"), cells(grid));
        // The latest dialog is kept so the check below can show that an empty delete opens no new
        // one.
        Dialog before = ShadowDialog.getLatestDialog();
        click(album.findViewById(R.id.delete_btn));
        assertEquals(album.getString(R.string.nothing_select), ShadowToast.getTextOfLatestToast());
        assertSame(before, ShadowDialog.getLatestDialog());

        // select all, delete, confirm: the folder is emptied of media and the empty text shows
        click(album.mSelectLayout);
        // mSelectLayout selects every file, so both cells turn to " *".
        assertEquals(Arrays.asList("[" + day(MAY_3_18H) + "]", "pp_new.jpg *", "pp_16h.jpg *"), cells(grid));
        click(album.findViewById(R.id.delete_btn));
        click(confirmDialog().getButton(DialogInterface.BUTTON_POSITIVE));
        assertFalse(newest.exists() || early.exists());
        assertTrue(other.exists());
        // Only notes.txt is left, which is not media, so the grid hides and the empty text shows
        // with the edit button gone.
        assertEquals(View.GONE, grid.getVisibility());
        assertEquals(View.VISIBLE, album.findViewById(R.id.pic_none_text).getVisibility());
        assertEquals(View.GONE, album.mRightBtn.getVisibility());
    }

    @Test
    public void emptyFolderShowsTheEmptyText() {
        BrowseActivity album = openAlbum();
        assertEquals(View.GONE, album.mGridView.getVisibility());
        TextView none = album.findViewById(R.id.pic_none_text);
        assertEquals(View.VISIBLE, none.getVisibility());
        assertEquals(album.getString(R.string.album_empty), none.getText().toString());
        assertEquals(View.GONE, album.mRightBtn.getVisibility());
    }

    @Test
    public void leavingBeforeTheScanReportsKeepsTheAppRunning() throws Exception {
        photo("pp_new.jpg", MAY_3_18H);
        // AsyncTask work is collected instead of run, so the scan can be held until after the
        // activity is destroyed.
        List<Runnable> scans = new ArrayList<>();
        ShadowPausedAsyncTask.overrideExecutor(scans::add);
        Robolectric.buildActivity(BrowseActivity.class, new Intent(mContext, BrowseActivity.class))
                .setup().destroy();
        // Running the held scans and idling delivers their result to a destroyed activity; the
        // test passes if nothing throws.
        scans.forEach(Runnable::run);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
