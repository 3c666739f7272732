/*
 * Drives a sticky-header grid over hasHeaderIdList. getHeaderId groups cells by each FileInfo's
 * section, and getHeaderView labels a header with the time text of the file at the position given.
 * Each cell shows a cached thumbnail, a mark for .mp4 paths and, in edit mode, a selection mark.
 * The selection lives in the FileInfo objects themselves: a tap toggles the status, getDeleteFiles
 * collects every non-zero status, and leaving edit mode resets them all to 0. Thumbnails are
 * decoded synchronously inside getView and kept in a 60-entry LRU cache keyed by path.
 */
package com.dormelin.weeye.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ThumbnailUtils;
import android.provider.MediaStore;
import android.util.LruCache;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dormelin.weeye.BrowseActivity;
import com.dormelin.weeye.R;
import com.dormelin.weeye.objects.FileInfo;
import com.dormelin.weeye.sticker.StickyGridHeadersGridView;
import com.dormelin.weeye.utils.DisplayUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * The local album's photos and videos, in the order given (newest first), under a header per day
 * (FileInfo section and time). In edit mode each cell shows its selection mark and a tap selects
 * or unselects it; status 1 means selected.
 */
public class StickyGridBrosweAdapter extends BaseAdapter implements StickyGridHeadersGridView.HeaderAdapter {

    /**
     * Public and also returned by getList, so callers can change it directly. The grid redraws
     * only after notifyDataSetChanged.
     */
    public List<FileInfo> hasHeaderIdList = new ArrayList<FileInfo>();

    private final Context mContext;
    private final LayoutInflater mInflater;
    private final int mThumbSize;
    /**
     * sizeOf is not overridden, so LruCache counts entries rather than bytes. It keeps at most 60
     * bitmaps and evicts the least recently used first.
     */
    private final LruCache<String, Bitmap> mThumbs = new LruCache<String, Bitmap>(60);
    private boolean isEdit;

    public StickyGridBrosweAdapter(Context context, ArrayList<FileInfo> list) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
        // The target edge of a thumbnail, 120 dp converted to pixels. It is read only by the photo
        // downsampling loop in getThumb.
        mThumbSize = DisplayUtil.dip2px(context, 120);
        // Copies the entries into the adapter's own list, so the caller's list object is not held.
        hasHeaderIdList.addAll(list);
    }

    public void setFileList(ArrayList<FileInfo> list) {
        // Replaces the contents in place, so the list object returned by getList stays the same.
        // The caller must notify the adapter to redraw.
        hasHeaderIdList.clear();
        hasHeaderIdList.addAll(list);
    }

    public List<FileInfo> getList() {
        return hasHeaderIdList;
    }

    /** Leaving edit mode drops the selection. */
    public void setEdit(boolean edit) {
        isEdit = edit;
        if (!edit) {
            // Resets every file to status 0 when edit mode ends, so the next edit session starts
            // with nothing selected. The caller still has to redraw.
            setSelectStatus(0);
        }
    }

    public boolean IsEdit() {
        return isEdit;
    }

    public void setSelectStatus(int status) {
        for (FileInfo info : hasHeaderIdList) {
            info.setStatus(status);
        }
    }

    public ArrayList<FileInfo> getDeleteFiles() {
        ArrayList<FileInfo> list = new ArrayList<FileInfo>();
        for (FileInfo info : hasHeaderIdList) {
            // Any non-zero status counts as selected, not only 1.
            if (info.getStatus() != 0) {
                list.add(info);
            }
        }
        return list;
    }

    @Override
    public int getCount() {
        return hasHeaderIdList.size();
    }

    @Override
    public FileInfo getItem(int position) {
        return hasHeaderIdList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public long getHeaderId(int position) {
        // A header spans each run of adjacent files that share a section, so one day's files must
        // sit next to each other in the list.
        return getItem(position).getSection();
    }

    @Override
    public View getHeaderView(int position, View convertView, ViewGroup parent) {
        // The root of the header layout must be a TextView, because the next line casts the view
        // to one.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_browse_header, parent, false);
        }
        ((TextView) convertView).setText(getItem(position).getTime());
        return convertView;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_browse_file, parent, false);
        }
        final FileInfo info = getItem(position);
        ImageView thumb = convertView.findViewById(R.id.browse_thumb);
        // On a cache miss the file is decoded right here. A null thumbnail clears the cell's image
        // instead of leaving the previous file's picture in the recycled view.
        thumb.setImageBitmap(getThumb(info.getPath()));
        convertView.findViewById(R.id.browse_video_mark)
                .setVisibility(isVideo(info.getPath()) ? View.VISIBLE : View.GONE);
        ImageView select = convertView.findViewById(R.id.browse_select_mark);
        select.setVisibility(isEdit ? View.VISIBLE : View.GONE);
        select.setImageResource(info.getStatus() == 0 ? R.mipmap.ic_select_n : R.mipmap.icon_select_p);
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Outside edit mode a tap does nothing here.
                if (!isEdit) {
                    return;
                }
                // Status 0 becomes 1, and any non-zero status becomes 0.
                info.setStatus(info.getStatus() == 0 ? 1 : 0);
                // After each toggle the activity's select-all state is updated; it is true only
                // when every file is selected, for example 5 of 5.
                if (mContext instanceof BrowseActivity) {
                    ((BrowseActivity) mContext).selectAllView(getDeleteFiles().size() == getCount());
                }
                // Redraws the whole grid so that the tapped cell's mark changes.
                notifyDataSetChanged();
            }
        });
        convertView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Hands the press to the grid's item long-click listener, and consumes it so that
                // the release does not also count as a tap and unselect the pressed file.
                v.showContextMenu();
                return true;
            }
        });
        return convertView;
    }

    private static boolean isVideo(String path) {
        // The suffix test is case-sensitive, so a path ending in ".MP4" is treated as a photo.
        return path.endsWith(".mp4");
    }

    /** A photo decoded at about the cell's size, or a video's first frame; null if unreadable. */
    private Bitmap getThumb(String path) {
        Bitmap bitmap = mThumbs.get(path);
        if (bitmap != null) {
            return bitmap;
        }
        if (isVideo(path)) {
            // A video's thumbnail comes from ThumbnailUtils at MINI_KIND size and is not scaled to
            // mThumbSize.
            bitmap = ThumbnailUtils.createVideoThumbnail(path, MediaStore.Images.Thumbnails.MINI_KIND);
        } else {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, options);
            // Doubles the sample size while both sides would still be at least mThumbSize after
            // the next halving. For a 4000x3000 photo with mThumbSize 360: 2000x1500 passes (2),
            // 1000x750 passes (4), 500x375 passes (8), and 250 is below 360, so the loop stops and
            // decoding at 8 gives about 500x375. An unreadable file leaves outWidth at -1, so the
            // loop never runs.
            options.inSampleSize = 1;
            while (options.outWidth / (options.inSampleSize * 2) >= mThumbSize
                    && options.outHeight / (options.inSampleSize * 2) >= mThumbSize) {
                options.inSampleSize *= 2;
            }
            options.inJustDecodeBounds = false;
            bitmap = BitmapFactory.decodeFile(path, options);
        }
        // Failed decodes are not cached, so they are tried again at the next bind.
        if (bitmap != null) {
            mThumbs.put(path, bitmap);
        }
        return bitmap;
    }
}
