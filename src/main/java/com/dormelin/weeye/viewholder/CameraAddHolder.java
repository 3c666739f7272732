/*
 * Holds the views of one device-search result row, looked up once when the holder is built so that
 * binding code can set them through the public fields.
 */
package com.dormelin.weeye.viewholder;

import android.view.View;
import android.widget.TextView;

import com.dormelin.weeye.R;
import com.dormelin.weeye.recyclerview.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * A row of a device search's results (layout itemn_scan_camera).
 */
public class CameraAddHolder extends BaseViewHolder {
    public TextView name_text;
    public TextView account_txt;
    public SimpleDraweeView device_img;
    public TextView btn_add;
    public View iv_edit_device_name;

    public CameraAddHolder(View view) {
        // Each findViewById gives null when the inflated layout lacks that id; none of the fields
        // is checked.
        super(view);
        name_text = view.findViewById(R.id.name_text);
        account_txt = view.findViewById(R.id.account_txt);
        device_img = view.findViewById(R.id.device_img);
        btn_add = view.findViewById(R.id.btn_add);
        iv_edit_device_name = view.findViewById(R.id.iv_edit_device_name);
    }
}
