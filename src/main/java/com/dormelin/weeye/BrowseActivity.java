/*
 * Lists the .jpg and .mp4 files in the current account's folder on a background task, newest
 * first, and shows them in a sticky-header grid grouped by a formatted modification date. The
 * right title button and a long press both switch the adapter into edit mode, which shows a
 * select-all toggle and a delete bar. The button's tag holds the mode, UNEDIT or 1. Deleting asks
 * for confirmation, removes from disk every file whose status is not 0, and keeps the rest in the
 * adapter. Each return from another activity cancels the running load and starts a new one.
 */
package com.dormelin.weeye;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dormelin.weeye.adapter.StickyGridBrosweAdapter;
import com.dormelin.weeye.common.Constant;
import com.dormelin.weeye.objects.FileInfo;
import com.dormelin.weeye.sticker.StickyGridHeadersGridView;
import com.dormelin.weeye.utils.CommonUtils;
import com.dormelin.weeye.utils.DisplayUtil;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.ListIterator;

public class BrowseActivity extends BaseActivity {

    @BindView(R.id.pic_video_gride)
    public StickyGridHeadersGridView mGridView;

    @BindView(R.id.select_all_layout)
    public View mSelectLayout;
    @BindView(R.id.select_all_img)
    public ImageView mSelectImg;

    /**
     * Maps each formatted date to its section number. Together with section it survives reloads,
     * so a date seen before keeps its old number and new dates continue the count.
     */
    private HashMap<String, Integer> sectionMap = new HashMap<String, Integer>();
    private int section = 1;
    // not edit status
    private final int UNEDIT = 0;
    public ArrayList<FileInfo> mFileList;

    private BrowseFileTask mTask;

    private StickyGridBrosweAdapter mBrowseAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_browse);

        mRightBtn.setImageResource(R.drawable.btn_delete);
        // The click handler reads this tag, not the icon, to tell the mode: UNEDIT means browsing
        // and 1 means editing.
        mRightBtn.setTag(UNEDIT);
        mRightBtn.setVisibility(View.GONE);
        int padding = DisplayUtil.dip2px(this, 13);
        mRightBtn.setPadding(padding, padding, padding, padding);
        mRightBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int tag = (Integer) mRightBtn.getTag();
                if (tag == UNEDIT) {
                    selectAllView(false);
                    mSelectLayout.setVisibility(View.VISIBLE);
                    findViewById(R.id.delete_layout).setVisibility(View.VISIBLE);
                    mBrowseAdapter.setEdit(true);
                    mRightBtn.setTag(1);
                    mRightBtn.setImageResource(R.drawable.btn_cancel);
                    mBrowseAdapter.notifyDataSetChanged();
                } else {
                    mRightBtn.setTag(UNEDIT);
                    mRightBtn.setImageResource(R.drawable.btn_delete);
                    findViewById(R.id.delete_layout).setVisibility(View.GONE);
                    mSelectLayout.setVisibility(View.GONE);
                    mBrowseAdapter.setEdit(false);
                    // Leaving edit mode shows the button again only when the list still has files.
                    if (mFileList.size() > 0) {
                        mRightBtn.setVisibility(View.VISIBLE);
                    }
                    mBrowseAdapter.notifyDataSetChanged();
                }
            }
        });
        mFileList = new ArrayList<FileInfo>();

        mCenter.setText(R.string.brower);

        // The tag holds whether select-all is on. A click flips it and tells the adapter 0 for
        // none or 1 for all.
        mSelectLayout.setTag(false);
        mSelectLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                boolean flag = (Boolean) v.getTag();
                selectAllView(!flag);
                if (flag) {
                    mSelectImg.setImageResource(R.mipmap.ic_select_n);
                    mBrowseAdapter.setSelectStatus(0);
                } else {
                    mSelectImg.setImageResource(R.mipmap.icon_select_p);
                    mBrowseAdapter.setSelectStatus(1);
                }
                mBrowseAdapter.notifyDataSetChanged();
            }
        });

        mTask = new BrowseFileTask();
        mTask.execute();
        mGridView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                // The delete bar is shown even when editing is already on. Only when edit mode is
                // entered is the pressed item marked with status 1. Returning false leaves the
                // event unconsumed.
                findViewById(R.id.delete_layout).setVisibility(View.VISIBLE);
                if (mBrowseAdapter.IsEdit()) {
                    return false;
                }
                mBrowseAdapter.getItem(position).setStatus(1);
                setEditView();
                selectAllView(false);

                return false;
            }
        });
        // The listeners set above reach mBrowseAdapter only when they fire, which happens after
        // this assignment.
        mBrowseAdapter = new StickyGridBrosweAdapter(BrowseActivity.this, mFileList);
        mGridView.setAdapter(mBrowseAdapter);
    }

    @OnClick(R.id.delete_btn)
    public void onDeleteClick() {
        // The confirmation dialog opens only when the adapter reports at least one file to delete.
        // A null or empty result shows a toast instead.
        ArrayList<FileInfo> list = mBrowseAdapter.getDeleteFiles();
        if (null != list && list.size() > 0) {
            CommonUtils.showDlg(this, getString(R.string.android_app_name),
                    getString(R.string.delete_file_sure), getString(R.string.ok), positiveClick,
                    getString(R.string.cancel), negetiveClick, true);
        } else {
            CommonUtils.showToast(R.string.nothing_select);
        }
    }

    DialogInterface.OnClickListener positiveClick = new DialogInterface.OnClickListener() {

        @Override
        public void onClick(DialogInterface dialog, int which) {
            // Status 0 means the file is kept. Any other status deletes the file from disk if it
            // exists, and the file leaves the adapter whether or not the delete succeeds.
            ArrayList<FileInfo> unDelete = new ArrayList<FileInfo>();
            for (FileInfo fileInfo : mBrowseAdapter.getList()) {
                if (fileInfo.getStatus() == 0) {
                    unDelete.add(fileInfo);
                } else {
                    File file = new File(fileInfo.getPath());
                    if (file.exists()) {
                        file.delete();
                    }
                }
            }
            // Only the kept files go back into the adapter's hasHeaderIdList. mFileList is not
            // changed here.
            mBrowseAdapter.hasHeaderIdList.clear();
            mBrowseAdapter.hasHeaderIdList.addAll(unDelete);
            mRightBtn.setImageResource(R.drawable.btn_delete);
            mRightBtn.setTag(UNEDIT);
            mSelectLayout.setVisibility(View.GONE);
            findViewById(R.id.delete_layout).setVisibility(View.GONE);

            mBrowseAdapter.setEdit(false);
            if (unDelete.size() > 0) {
                mRightBtn.setVisibility(View.VISIBLE);
            } else {
                mRightBtn.setVisibility(View.GONE);
                mGridView.setVisibility(View.GONE);
                findViewById(R.id.pic_none_text).setVisibility(View.VISIBLE);
            }
            mBrowseAdapter.notifyDataSetChanged();
            dialog.dismiss();
        }
    };

    DialogInterface.OnClickListener negetiveClick = new DialogInterface.OnClickListener() {

        @Override
        public void onClick(DialogInterface dialog, int which) {
            dialog.dismiss();
        }
    };

    /**
     * Records the select-all state in the layout tag and swaps the icon. Callers update the
     * adapter's selection themselves.
     */
    public void selectAllView(boolean flag) {
        mSelectLayout.setTag(flag);
        if (!flag) {
            mSelectImg.setImageResource(R.mipmap.ic_select_n);
        } else {
            mSelectImg.setImageResource(R.mipmap.icon_select_p);
        }
    }

    public void setEditView() {
        mSelectLayout.setTag(false);
        mSelectLayout.setVisibility(View.VISIBLE);
        findViewById(R.id.delete_layout).setVisibility(View.VISIBLE);
        mBrowseAdapter.setEdit(true);
        mRightBtn.setTag(1);
        mRightBtn.setImageResource(R.drawable.btn_cancel);
        mBrowseAdapter.notifyDataSetChanged();
    }

    private boolean isExist(String path) {
        File file = new File(path);
        return file.exists();
    }

    private void getFiles(String folderPath) {
        try {
            // The list is cleared first, so a failed listing leaves it empty rather than stale.
            // listFiles returns null for a folder it cannot read, and the exception that follows
            // is swallowed by the catch below.
            mFileList.clear();
            File folder = new File(folderPath);
            File[] listfile = folder.listFiles();
            for (int i = 0; i < listfile.length; i++) {
                String name = listfile[i].getName();
                // Only plain files whose names end in lowercase .jpg or .mp4 are kept, since
                // endsWith is case-sensitive.
                if (!listfile[i].isDirectory() && (name.endsWith(".jpg") || name.endsWith(".mp4"))) {
                    FileInfo file = new FileInfo();
                    file.setPath(listfile[i].getPath());
                    file.setChangeTime(listfile[i].lastModified());
                    file.setTime(paserTimeToYM(listfile[i].lastModified()));
                    mFileList.add(file);
                }
            }
            // Sorting comes before numbering so sections follow newest-first order. For example,
            // files dated A, A, B give sections 1, 1, 2 on a first load.
            Collections.sort(mFileList, new PPSComparator());
            // give every file the section number of its formatted time
            ListIterator<FileInfo> it = mFileList.listIterator();
            while (it.hasNext()) {
                FileInfo info = it.next();
                String time = info.getTime();
                if (!sectionMap.containsKey(time)) {
                    info.setSection(section);
                    sectionMap.put(time, section);
                    section++;
                } else {
                    info.setSection(sectionMap.get(time));
                }
            }
        } catch (Exception e) {
        }
    }

    public String paserTimeToYM(long nTime) {
        Date date = new Date(nTime);
        // The grouping key is whatever pattern the format_time string resource holds. Two files
        // share a section exactly when this returns the same text.
        SimpleDateFormat f = new SimpleDateFormat(getString(R.string.format_time));
        return f.format(date);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (null != mTask) {
            // cancel(false) does not interrupt a doInBackground that is already running. A new
            // load starts whatever the requestCode or resultCode.
            mTask.cancel(false);
        }

        mTask = new BrowseFileTask();
        mTask.execute();
    }

    public class PPSComparator implements Comparator<FileInfo> {

        /**
         * Swapping the arguments of Long.compare sorts newest first without the overflow that
         * subtracting longs could cause. For example, left 1000 and right 2000 gives 1, so the
         * newer right file comes first.
         */
        @Override
        public int compare(FileInfo fileLeft, FileInfo fileRight) {
            // newest first
            return Long.compare(fileRight.getChangeTime(), fileLeft.getChangeTime());
        }
    }

    public class BrowseFileTask extends AsyncTask<Void, Void, Boolean> {
        @Override
        protected void onPreExecute() {
            startProgressDialog(getString(R.string.pps_waite));
        }

        @Override
        protected Boolean doInBackground(Void... params) {
            // The folder path is the document root joined with the account name. If the folder is
            // missing, mFileList is left as it was, and the result is true either way.
            String path = Constant.DOCUMENT_ROOT_PATH + CommonUtils.getUserAccount(BrowseActivity.this);
            if (isExist(path)) {
                getFiles(path);
            }
            return true;
        }

        @Override
        protected void onPostExecute(Boolean result) {
            stopProgressDialog();
            mBrowseAdapter.setFileList(mFileList);
            // When files are found, the grid and the delete button show. Otherwise only the empty
            // text shows and the grid is hidden.
            if (mFileList.size() > 0) {
                mRightBtn.setVisibility(View.VISIBLE);
                findViewById(R.id.pic_none_text).setVisibility(View.GONE);
                mGridView.setVisibility(View.VISIBLE);
            } else {
                findViewById(R.id.pic_none_text).setVisibility(View.VISIBLE);
                mGridView.setVisibility(View.GONE);
            }
            mBrowseAdapter.notifyDataSetChanged();
        }
    }
}
