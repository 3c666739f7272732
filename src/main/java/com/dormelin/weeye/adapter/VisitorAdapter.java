/*
 * Shows a list of visitor messages in a RecyclerView, using one of two row layouts chosen by
 * message type: types "3" and "4" get a voice row and every other type gets a plain message row.
 * getItemViewType picks the type, onCreateViewHolder inflates the matching layout into a
 * MessageHolder or VoiceHolder, and onBindViewHolder fills that holder from the shared message
 * list. The context must be a VisitorMessageActivity. The adapter reads its camera info for the
 * row icon and hands playback and deletion back to it by list position. A long press on either row
 * kind opens a small delete popup through showDeletePop.
 */
package com.dormelin.weeye.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.dormelin.weeye.R;
import com.dormelin.weeye.VisitorMessageActivity;
import com.dormelin.weeye.objects.VisitorMessage;
import com.dormelin.weeye.utils.DisplayUtil;
import com.dormelin.weeye.view.CommonPopupWindow;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class VisitorAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private View view;
    /**
     * The caller's list is held by reference. Type changes made by the tap listener below are
     * written straight into it, and the activity sees them.
     */
    private List<VisitorMessage> messageList;
    /**
     * View-type codes that getItemViewType returns and onCreateViewHolder matches against.
     */
    private int ITEM_TYPE_MESSAGE = 0x01;
    private int ITEM_TYPE_VOICE = 0x02;
    /**
     * Rebuilt on every showDeletePop call, so it only carries the most recent popup's gravity.
     */
    private CommonPopupWindow.LayoutGravity layoutGravity;



    public VisitorAdapter(List<VisitorMessage> messageList, Context context) {
        this.messageList = messageList;
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // The row is inflated against the parent with attachToRoot false, so its layout params
        // come from the RecyclerView, which attaches the row itself.
        if (viewType == ITEM_TYPE_MESSAGE) {
            return new MessageHolder(LayoutInflater.from(context).inflate(R.layout.item_visitor_msg, parent, false));
        } else if (viewType == ITEM_TYPE_VOICE) {
            return new VoiceHolder(LayoutInflater.from(context).inflate(R.layout.item_visitor_voice, parent, false));
        } else {
            return null;
        }

    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // The holder class was fixed by getItemViewType for this position, so exactly one of the
        // two branches runs.
        if (holder instanceof MessageHolder) {
            MessageHolder messageHolder = (MessageHolder) holder;
            ((MessageHolder) holder).sdv_icon.setImageURI(Uri.parse(((VisitorMessageActivity) context).getCameraInfo().getDeviceTypeName()));
            // isShowTime decides whether the timestamp shows. A hidden timestamp uses GONE, so the
            // row takes no space for it.
            if (messageList.get(position).isShowTime()) {
                ((MessageHolder) holder).tv_time.setVisibility(View.VISIBLE);
                ((MessageHolder) holder).tv_time.setText(formatTime(messageList.get(position).getCreateDate()));
            } else {
                ((MessageHolder) holder).tv_time.setVisibility(View.GONE);
            }

            // Only types "1" and "2" set the text and status image. They get the missed and
            // answered strings and icons respectively.
            if (messageList.get(position).getMsgType().equals("1")) {
                ((MessageHolder) holder).tv_msg.setText(context.getString(R.string.des_message_missed));
                ((MessageHolder) holder).iv_msg.setImageResource(R.mipmap.img_visitor_msg_unaccept);
            } else if (messageList.get(position).getMsgType().equals("2")) {
                ((MessageHolder) holder).tv_msg.setText(context.getString(R.string.des_message_answered));
                ((MessageHolder) holder).iv_msg.setImageResource(R.mipmap.img_visitor_msg_accept);
            }

            // The position is captured when the row is bound. Returning true consumes the long
            // press, so no click fires after it.
            messageHolder.ll_msg.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    showDeletePop(v, position);
                    return true;
                }
            });
        }

        if (holder instanceof VoiceHolder) {
            VoiceHolder voiceHolder = (VoiceHolder) holder;

            ((VoiceHolder) holder).sdv_icon.setImageURI(Uri.parse(((VisitorMessageActivity) context).getCameraInfo().getDeviceTypeName()));
            if (messageList.get(position).isShowTime()) {
                ((VoiceHolder) holder).tv_time.setVisibility(View.VISIBLE);
                ((VoiceHolder) holder).tv_time.setText(formatTime(messageList.get(position).getCreateDate()));
            } else {
                ((VoiceHolder) holder).tv_time.setVisibility(View.GONE);
            }

            if (messageList.get(position).isPlayAnimation()) {
                AbstractDraweeController mDraweeController = Fresco.newDraweeControllerBuilder()
                        .setAutoPlayAnimations(true)//是否自动播放
                        .setUri(Uri.parse("res://" + context.getPackageName() + "/2131623973"))
                        .build();
                ((VoiceHolder) holder).gif_voice.setController(mDraweeController);
            } else {
                AbstractDraweeController mDraweeController = Fresco.newDraweeControllerBuilder()
                        .setAutoPlayAnimations(false)//是否自动播放
                        .setUri(Uri.parse("res://" + context.getPackageName() + "/2131624347"))
                        .build();
                ((VoiceHolder) holder).gif_voice.setController(mDraweeController);
            }

            ((VoiceHolder) holder).iv_voice.setBackgroundResource(R.mipmap.bg_visitor_voice_msg_check);
            // The line above sets the check background as the default. Type "3" then switches it
            // to the uncheck background.
            if (messageList.get(position).getMsgType().equals("4")) {
                ((VoiceHolder) holder).iv_voice.setBackgroundResource(R.mipmap.bg_visitor_voice_msg_check);
            } else if (messageList.get(position).getMsgType().equals("3")) {
                ((VoiceHolder) holder).iv_voice.setBackgroundResource(R.mipmap.bg_visitor_voice_msg_uncheck);
            }
            ((VoiceHolder) holder).tv_voice.setText(messageList.get(position).getVoiceDuration() + "s");

            voiceHolder.iv_voice.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    showDeletePop(v, position);
                    return true;
                }
            });

            // Tapping an unheard "3" voice message rewrites its type to "4" in the shared list and
            // swaps the background at once, so later binds keep the checked look. Every tap then
            // asks the activity to play this position.
            voiceHolder.iv_voice.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (messageList.get(position).getMsgType().equals("3")){
                        messageList.get(position).setMsgType("4");
                        ((VoiceHolder) holder).iv_voice.setBackgroundResource(R.mipmap.bg_visitor_voice_msg_check);
                    }
                    ((VisitorMessageActivity) context).playVisitorMessage(position);
                }
            });
        }
    }

    /**
     * show删除弹窗
     *
     * @param v
     */
    private void showDeletePop(View v, final int position) {
        // The popup is 80 by 50 dp, converted to pixels for this context, and its content comes
        // from item_pop_delete.
        CommonPopupWindow popupWindow = new CommonPopupWindow(context, R.layout.item_pop_delete, DisplayUtil.dpToPx(context, 80), DisplayUtil.dpToPx(context, 50)) {
            @Override
            protected void initView() {

                // Tapping the popup content hides that view and asks the activity to delete the
                // message at the position captured in showDeletePop.
                this.getContentView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        v.setVisibility(View.GONE);
                        ((VisitorMessageActivity) context).deleteMsg(position);
                    }
                });
            }

            @Override
            protected void initEvent() {

            }
        };
        // raw gravity flags of CommonPopupWindow.LayoutGravity
        layoutGravity = new CommonPopupWindow.LayoutGravity(129);
        layoutGravity.setHoriGravity(256);
        layoutGravity.setVertGravity(32);
        // Places the popup relative to the pressed view using the gravity set above, with no x or
        // y offset.
        popupWindow.showBashOfAnchor(v, layoutGravity, 0, 0);

    }

    @Override
    public int getItemViewType(int position) {
        // Voice rows are exactly the "3" and "4" message types. Every other type falls through to
        // the message layout.
        if (messageList.get(position).getMsgType().equals("3") || messageList.get(position).getMsgType().equals("4")) {
            return ITEM_TYPE_VOICE;
        } else
            return ITEM_TYPE_MESSAGE;
    }

    @Override
    public int getItemCount() {
        return messageList.size();
    }


    /**
     * Looks up the views of item_visitor_msg once per inflation, so rebinding a recycled row needs
     * no further lookups.
     */
    class MessageHolder extends RecyclerView.ViewHolder {
        View view;
        SimpleDraweeView sdv_icon;
        TextView tv_time;
        TextView tv_msg;
        LinearLayout ll_msg;
        ImageView iv_msg;

        MessageHolder(View itemView) {
            super(itemView);
            view = itemView;
            sdv_icon = view.findViewById(R.id.sdv_icon);
            tv_time = view.findViewById(R.id.tv_time);
            ll_msg = view.findViewById(R.id.ll_msg);
            tv_msg = view.findViewById(R.id.tv_msg);
            iv_msg = view.findViewById(R.id.iv_msg);


        }
    }

    /**
     * Does the same for item_visitor_voice, including the Fresco view that shows the voice
     * animation.
     */
    class VoiceHolder extends RecyclerView.ViewHolder {
        View view;
        SimpleDraweeView sdv_icon;
        TextView tv_time;
        ImageView iv_voice;
        SimpleDraweeView gif_voice;
        TextView tv_voice;

        VoiceHolder(View itemView) {
            super(itemView);
            view = itemView;
            sdv_icon = view.findViewById(R.id.sdv_icon);
            tv_time = view.findViewById(R.id.tv_time);
            iv_voice = view.findViewById(R.id.iv_voice);
            gif_voice = view.findViewById(R.id.gif_voice);
            tv_voice = view.findViewById(R.id.tv_voice);
        }
    }

    /**
     * Compares yyyyMMdd strings of now and the timestamp in the default time zone. A same-day
     * timestamp, for example 09:05 today, gives the localized today word followed by "09:05". Any
     * other day gives the full yyyy/MM/dd HH:mm form. The today word is wrapped in single quotes
     * so the pattern treats it as literal text.
     */
    private String formatTime(long milliseconds) {
        SimpleDateFormat dateFormatDay = new SimpleDateFormat("yyyyMMdd");
        SimpleDateFormat dateFormatTodayTime = new SimpleDateFormat("'" + context.getString(R.string.com_today) + "' HH:mm");
        SimpleDateFormat dateFormatAll = new SimpleDateFormat("yyyy/MM/dd HH:mm");
        Date currentTime = new Date();
        Date initTime = new Date(milliseconds);
        if (dateFormatDay.format(currentTime).equals(dateFormatDay.format(initTime))) {
            return dateFormatTodayTime.format(initTime);
        } else {
            return dateFormatAll.format(initTime);
        }
    }


}
