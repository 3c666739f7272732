package com.dormelin.weeye.objects;

/**
 * One entry of a doorbell's visitor log: msgType "1" a missed call, "2" an answered one, "3" a voice
 * message not played yet, "4" one played. showTime: the row shows its time; playAnimation: its
 * voice is playing.
 */
public class VisitorMessage {
    private String msgID;
    private String msgType;
    private long createDate;
    private int voiceDuration;
    private String voiceUrl;
    private boolean showTime;
    private boolean playAnimation;

    public String getMsgID() {
        return msgID;
    }

    public void setMsgID(String msgID) {
        this.msgID = msgID;
    }

    public String getMsgType() {
        return msgType;
    }

    public void setMsgType(String msgType) {
        this.msgType = msgType;
    }

    public long getCreateDate() {
        return createDate;
    }

    public void setCreateDate(long createDate) {
        this.createDate = createDate;
    }

    public int getVoiceDuration() {
        return voiceDuration;
    }

    public void setVoiceDuration(int voiceDuration) {
        this.voiceDuration = voiceDuration;
    }

    public String getVoiceUrl() {
        return voiceUrl;
    }

    public void setVoiceUrl(String voiceUrl) {
        this.voiceUrl = voiceUrl;
    }

    public boolean isShowTime() {
        return showTime;
    }

    public void setShowTime(boolean showTime) {
        this.showTime = showTime;
    }

    public boolean isPlayAnimation() {
        return playAnimation;
    }

    public void setPlayAnimation(boolean playAnimation) {
        this.playAnimation = playAnimation;
    }
}
