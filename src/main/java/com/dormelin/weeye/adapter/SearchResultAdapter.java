/*
 * Binds CameraInfo search results to rows. Each row shows a device name, an owner account, a
 * device image and an action button, and the item's add status decides how each of these looks.
 * Taps on the button and on the edit icon read the row's CameraInfo back from the view tag and
 * pass it to the DealImpl given at construction. The other public methods change the shared list:
 * they replace it, insert items whose serial number is not yet present, or change one item's
 * status or name. Each change then tells the view to refresh.
 */
package com.dormelin.weeye.adapter;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.facebook.drawee.drawable.ScalingUtils;
import com.dormelin.weeye.R;
import com.dormelin.weeye.objects.CameraInfo;
import com.dormelin.weeye.recyclerview.BaseQuickAdapter;
import com.dormelin.weeye.utils.LoginFormatUtils;
import com.dormelin.weeye.viewholder.CameraAddHolder;

import java.util.ArrayList;

public class SearchResultAdapter extends BaseQuickAdapter<CameraInfo, CameraAddHolder> {
    /**
     * Row callbacks: dealDevice fires from the action button and onEditDeviceClick from the edit
     * icon, each with the CameraInfo bound to that row.
     */
    public interface DealImpl {
        void dealDevice(CameraInfo cameraInfo);

        void onEditDeviceClick(CameraInfo cameraInfo);

    }


    private Context context;
    private DealImpl mDealImpl;

    public SearchResultAdapter( Context context, DealImpl mDealImpl) {
        super(R.layout.itemn_scan_camera);
        this.context = context;
        this.mDealImpl = mDealImpl;
    }


    @Override
    protected void convert(CameraAddHolder helper, final CameraInfo item) {

        helper.name_text.setText(item.getDeviceName());

        // Account text: status 1 shows the own-camera label whatever the account. Otherwise a
        // non-empty account is shown masked if it passes the mobile-number check, or shown as is.
        // The literal text "null" and an empty account both show "--".
        if(item.getAddStatus() == 1 || !item.getUserAccount().isEmpty())
        {
            if(item.getAddStatus() == 1)
            {
                helper.account_txt.setText(context.getString(R.string.my_camera));
            }
            else
            {
                if(item.getUserAccount().equals("null") )
                {
                    helper.account_txt.setText("--");
                }

                else
                {
                    if(LoginFormatUtils.isMobileNOs(item.getUserAccount()))
                    {
                        String phoneNumber = dealPhoneNumber(item.getUserAccount());
                        helper.account_txt.setText(phoneNumber);
                    }
                    else
                    {
                        helper.account_txt.setText(item.getUserAccount());
                    }

                }
            }
        }
        else
        {
            helper.account_txt.setText("--");
        }



        // Statuses 2 and 3 use ic_default_ipc as placeholder and failure image, and every other
        // status uses ic_default_n. In all cases the image URI is parsed from getDeviceTypeName.
        // Placeholder and failure images are set before setImageURI so they cover the load.
        switch (item.getAddStatus()) {
            case 2:
                helper.device_img.getHierarchy().setFailureImage(R.mipmap.ic_default_ipc, ScalingUtils.ScaleType.FIT_XY);
                helper.device_img.getHierarchy().setPlaceholderImage(R.mipmap.ic_default_ipc, ScalingUtils.ScaleType.FIT_XY);
                helper.device_img.setImageURI(Uri.parse(item.getDeviceTypeName()));
                break;
            case 3:
                helper.device_img.getHierarchy().setFailureImage(R.mipmap.ic_default_ipc, ScalingUtils.ScaleType.FIT_XY);
                helper.device_img.getHierarchy().setPlaceholderImage(R.mipmap.ic_default_ipc, ScalingUtils.ScaleType.FIT_XY);
                helper.device_img.setImageURI(Uri.parse(item.getDeviceTypeName()));
                break;
            default:
                helper.device_img.getHierarchy().setFailureImage(R.mipmap.ic_default_n, ScalingUtils.ScaleType.FIT_XY);
                helper.device_img.getHierarchy().setPlaceholderImage(R.mipmap.ic_default_n, ScalingUtils.ScaleType.FIT_XY);
                helper.device_img.setImageURI(Uri.parse(item.getDeviceTypeName()));
                break;

        }
        // Button state by status: 6 is enabled with the error-add text; 1 hides the button and
        // shows the edit icon; 4 and 5 are grey and disabled; 2 and 3 are enabled with the unshare
        // or unAdd text. For any other status none of these views is touched, so they keep what
        // the holder's previous item set.
        if (item.getAddStatus() == 6) {
            helper.btn_add.setVisibility(View.VISIBLE);
            helper.iv_edit_device_name.setVisibility(View.GONE);
            helper.btn_add.setBackgroundResource(R.drawable.btn_common_big);
            helper.btn_add.setText(context.getString(R.string.device_error_add));
            helper.btn_add.setEnabled(true);
        } else if (item.getAddStatus() == 1) {//已经添加
            helper.btn_add.setVisibility(View.GONE);
            helper.iv_edit_device_name.setVisibility(View.VISIBLE);
            helper.btn_add.setBackgroundResource(R.drawable.shape_rectangle_gray);
            helper.btn_add.setText(context.getString(R.string.addad));
            helper.btn_add.setEnabled(false);
        } else if (item.getAddStatus() == 4) {//已共享
            helper.iv_edit_device_name.setVisibility(View.GONE);
            helper.btn_add.setVisibility(View.VISIBLE);
            helper.btn_add.setBackgroundResource(R.drawable.shape_rectangle_gray);
            helper.btn_add.setText(context.getString(R.string.shared));
            helper.btn_add.setEnabled(false);
        } else if (item.getAddStatus() == 5) {//正在共享
            helper.iv_edit_device_name.setVisibility(View.GONE);
            helper.btn_add.setVisibility(View.VISIBLE);
            helper.btn_add.setBackgroundResource(R.drawable.shape_rectangle_gray);
            helper.btn_add.setText(context.getString(R.string.shareing));
            helper.btn_add.setEnabled(false);
        } else if (item.getAddStatus() == 2 || item.getAddStatus() == 3) {

            helper.iv_edit_device_name.setVisibility(View.GONE);
            helper.btn_add.setVisibility(View.VISIBLE);
            helper.btn_add.setBackgroundResource(R.drawable.btn_common_big);
            helper.btn_add.setVisibility(View.VISIBLE);
            helper.btn_add.setEnabled(true);
            if (item.getAddStatus() == 2) {
                helper.btn_add.setText(context.getString(R.string.unshare));
            } else {
                helper.btn_add.setText(context.getString(R.string.unAdd));
            }

        }

        // The click listeners read the item from the tag at click time. The tag is reset on every
        // bind, so a recycled holder reports its current item.
        helper.iv_edit_device_name.setTag(item);

        helper.iv_edit_device_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CameraInfo tagObj = (CameraInfo) v.getTag();
                mDealImpl.onEditDeviceClick(tagObj);

            }
        });
        helper.btn_add.setTag(item);
        helper.btn_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CameraInfo tagObj = (CameraInfo) v.getTag();
                mDealImpl.dealDevice(tagObj);
            }
        });

        // Only the row at layout position 0 shows the top divider line.
        if (helper.getLayoutPosition() == 0) {
            helper.getConvertView().findViewById(R.id.item_top_line).setVisibility(View.VISIBLE);
        } else {
            helper.getConvertView().findViewById(R.id.item_top_line).setVisibility(View.GONE);
        }

    }

    public void setCameraInfosList(ArrayList<CameraInfo> cameraInfos) {
        setNewData(cameraInfos);
    }

    /**
     * Updates the first item whose serial number equals name, setting both its status and its
     * device ID, then refreshes all rows. If nothing matches, nothing changes and no refresh
     * happens.
     */
    public void setStatus(String name, int status, String id) {
        if (getData() == null) {
            return;
        }
        for (int i = 0; i < getData().size(); i++) {
            if (getData().get(i).getSnNum().equals(name)) {
                getData().get(i).setAddStatus(status);
                getData().get(i).setDeviceID(id);
                notifyDataSetChanged();
                break;
            }

        }
    }

    /**
     * Same lookup by serial number as above, but only the status changes and the device ID is
     * kept.
     */
    public void setStatus(String name, int status) {
        if (getData() == null) {
            return;
        }
        for (int i = 0; i < getData().size(); i++) {
            if (getData().get(i).getSnNum().equals(name)) {
                getData().get(i).setAddStatus(status);
                notifyDataSetChanged();
                break;
            }

        }
    }

    /**
     * Behaves exactly like setStatus(name, status): the first matching serial number gets the new
     * status, then all rows refresh.
     */
    public void setStatusBySn(String sn, int status) {
        if (getData() == null) {
            return;
        }
        for (int i = 0; i < getData().size(); i++) {
            if (getData().get(i).getSnNum().equals(sn)) {
                getData().get(i).setAddStatus(status);
                notifyDataSetChanged();
                break;
            }

        }
    }

    /**
     * 添加搜索结果数据
     * @param position
     * @param cameraInfo
     */
    public void addCameraData(int position, CameraInfo cameraInfo) {
        // The insert is skipped if any item already has this serial number. The notified position
        // adds the header count because adapter positions count header rows before the data.
        // position must lie between 0 and the list size.
        if (!IsExists(cameraInfo)) {
            mData.add(position,cameraInfo);
            notifyItemInserted(position+getHeaderLayoutCount());
        }
    }


    /**
     * 过滤重复数据
     * @param cameraInfo
     * @return
     */
    private boolean IsExists(CameraInfo cameraInfo) {
        // Linear scan by serial number: a null or empty list gives false, and the first equal
        // serial number gives true.
        if (getData() == null || getData().size() == 0) {
            return false;
        }
        for (int i = 0; i < getData().size(); i++) {
            if ((cameraInfo.getSnNum()).equals(getData().get(i).getSnNum())) {
                return true;
            }
        }
        return false;
    }


    /**
     * Counts items with status 1, the same status the row shows as the user's own camera.
     */
    public int getMyDeviceCount() {
        int count = 0;
        for (CameraInfo cameraInfo : getData()) {
            if (cameraInfo.getAddStatus() == 1) {
                count++;
            }
        }
        return count;
    }

    /**
     * Copies the new name onto the first item with the same device ID. The refresh runs even when
     * no ID matches.
     */
    public void changeDeviceName(CameraInfo cameraInfo) {
        if (getData() == null)
            return;
        for (CameraInfo cameraInfo1 : getData()) {
            if (cameraInfo1.getDeviceID().equals(cameraInfo.getDeviceID())) {
                cameraInfo1.setDeviceName(cameraInfo.getDeviceName());
                break;
            }
        }
        notifyDataSetChanged();

    }


    /**
     * Masks a phone number: characters at indexes 3 to 6 become '*', with a space after index 2
     * and after index 6, e.g. "13812345678" becomes "138 **** 5678". Empty or null input returns
     * null.
     */
    private String dealPhoneNumber(String str)
    {
        if(TextUtils.isEmpty(str))
        {
            return null;
        }
        else
        {
            int len = str.length();
            StringBuilder stringBuilder = new StringBuilder();
            for (int i = 0; i < len; i ++)
            {
                // Indexes 3, 4, 5 and 6 are the four masked places; the shorter input "12345"
                // gives "123 **".
                if(i > 2 && i < 7)
                {
                    stringBuilder.append("*");
                }
                else
                {
                    stringBuilder.append(str.charAt(i));
                }

                if(i == 2 || i == 6)
                {
                    // No space is added when that index is the last character, so "123" stays
                    // "123" rather than ending in a space.
                    if(i != len - 1)
                    {
                        stringBuilder.append(" ");
                    }

                }

            }
            return stringBuilder.toString();
        }

    }


}
