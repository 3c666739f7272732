/*
 * Shows scanned Wi-Fi networks as rows, each with a decoded name, a signal icon picked from the
 * signal value, and a check mark on the row whose decoded name equals the current network name.
 * Tapping a row opens a password dialog. Confirming a non-empty password hands the raw SSID, the
 * encoded password and the entry's cfg value to the hosting WifiSettingActivity. The list is held
 * by reference, so the caller must notify the adapter after changing it, while
 * setCurrent_wifi_name rebinds every row by itself.
 */
package com.dormelin.weeye.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dormelin.weeye.R;
import com.dormelin.weeye.WifiSettingActivity;
import com.dormelin.weeye.objects.WifiInfo;
import com.dormelin.weeye.utils.BaseUtils;

import java.util.List;

public class WifiListAdapter extends RecyclerView.Adapter<WifiListAdapter.WifiHolder> {
    private Context context;
    private List<WifiInfo> wifiInfoList;
    /**
     * Compared against each row's decoded SSID in onBindViewHolder to decide which single row
     * shows the check mark.
     */
    private String current_wifi_name = "";

    public WifiListAdapter(Context context, List<WifiInfo> wifiInfoList) {
        this.context = context;
        this.wifiInfoList = wifiInfoList;
    }

    public String getCurrent_wifi_name() {
        return current_wifi_name;
    }

    public void setCurrent_wifi_name(String current_wifi_name) {
        this.current_wifi_name = current_wifi_name;
        // Rebinds all rows so the check mark moves to the new network at once.
        notifyDataSetChanged();
    }

    @Override
    public WifiHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passes the parent only for layout params and does not attach, because RecyclerView
        // attaches the row itself.
        View wifiView = LayoutInflater.from(context).inflate(R.layout.item_wifi_list, parent, false);
        WifiHolder wifiHolder = new WifiHolder(wifiView);
        return wifiHolder;
    }

    @Override
    public void onBindViewHolder(WifiHolder holder, int position) {
        final WifiInfo wifiInfo = wifiInfoList.get(position);
        holder.tv_wifi_name.setText(BaseUtils.getDecodeString(wifiInfo.getSsid()));

        // Steps of 20 map onto five icons. For example, 65 fails the 80 test and passes the 60
        // test, giving ic_wifi_3. A negative value matches no branch, so no image is set here.
        int wifiLevel = wifiInfo.getSig();
        if (wifiLevel>=80) {
            holder.iv_wifi_signal.setImageResource(R.mipmap.ic_wifi_4);
        } else if (wifiLevel>=60) {
            holder.iv_wifi_signal.setImageResource(R.mipmap.ic_wifi_3);
        } else if (wifiLevel>=40) {
            holder.iv_wifi_signal.setImageResource(R.mipmap.ic_wifi_2);
        } else if (wifiLevel>=20) {
            holder.iv_wifi_signal.setImageResource(R.mipmap.ic_wifi_1);
        } else if (wifiLevel>=0) {
            holder.iv_wifi_signal.setImageResource(R.mipmap.ic_wifi_0);
        }

        // Both sides are compared in decoded form, so current_wifi_name must be stored decoded for
        // any row to match.
        if (BaseUtils.getDecodeString(wifiInfo.getSsid()).equals(current_wifi_name)) {
            holder.iv_is_checked.setVisibility(View.VISIBLE);
        } else {
            holder.iv_is_checked.setVisibility(View.GONE);
        }

        // A new listener is set on each bind and captures this row's WifiInfo, so a recycled
        // holder opens the dialog for the entry it now shows.
        holder.wifiView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 输入wifi密码
                View v_wifi = LayoutInflater.from(context).inflate(R.layout.dialog_wifi_list, null);
                TextView tv_ssid = v_wifi.findViewById(R.id.tv_ssid);
                EditText et_pwd = v_wifi.findViewById(R.id.et_pwd);
                CheckBox cb_show_pwd = v_wifi.findViewById(R.id.cb_show_pwd);
                final TextView negativeButton = v_wifi.findViewById(R.id.negativeButton);
                final TextView positiveButton = v_wifi.findViewById(R.id.positiveButton);

                // A fresh dialog is built on every tap; its buttons come from the custom layout
                // rather than the builder, so each needs its own listener to dismiss it.
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setView(v_wifi);
                final AlertDialog alertDialog = builder.create();
                alertDialog.show();

                tv_ssid.setText(BaseUtils.getDecodeString(wifiInfo.getSsid()));
                cb_show_pwd.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        if (isChecked) {//选择状态 显示明文--设置为可见的密码
                            et_pwd.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD|InputType.TYPE_CLASS_TEXT);
                        } else {//默认状态隐藏密码
                            // Hiding needs TYPE_CLASS_TEXT together with the password variation.
                            // The visible state likewise sets TYPE_CLASS_TEXT with its variation flag.
                            et_pwd.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD|InputType.TYPE_CLASS_TEXT);
                        }
                    }
                });
                negativeButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        alertDialog.dismiss();
                    }
                });
                positiveButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The dialog closes before the password is checked, so an empty entry just
                        // closes it and calls nothing.
                        alertDialog.dismiss();
                        String pwd = et_pwd.getText().toString();
                        Log.i("tag", "---获取pwd");
                        // The SSID is sent raw, not in the decoded form shown, and the password is
                        // encoded from its default-charset bytes. The cast requires the adapter's
                        // context to be a WifiSettingActivity.
                        if (!TextUtils.isEmpty(pwd)) {
                            ((WifiSettingActivity)context).setWifiInfo(wifiInfo.getSsid(), BaseUtils.encode(pwd.getBytes()), wifiInfo.getCfg());
                        }
                    }
                });

            }

        });
    }

    @Override
    public int getItemCount() {
        return wifiInfoList.size();
    }

    /**
     * Looks up the row's three child views once at creation so each bind reuses them.
     */
    class WifiHolder extends RecyclerView.ViewHolder {
        View wifiView;
        private TextView tv_wifi_name;
        private ImageView iv_wifi_signal;
        private ImageView iv_is_checked;

        public WifiHolder(View wifiView) {
            super(wifiView);
            this.wifiView = wifiView;
            tv_wifi_name = wifiView.findViewById(R.id.tv_wifi_name);
            iv_wifi_signal = wifiView.findViewById(R.id.iv_wifi_signal);
            iv_is_checked = wifiView.findViewById(R.id.iv_is_checked);
        }
    }
}
