package com.dormelin.weeye.objects;

/**
 * One video quality of the live view: its label and the stream id the player is given.
 */
public class VideoTypeInfo {
    private String streamId;
    private String videoTypeName;

    public String getStreamId() {
        return streamId;
    }

    public void setStreamId(String streamId) {
        this.streamId = streamId;
    }

    public String getVideoTypeName() {
        return videoTypeName;
    }

    public void setVideoTypeName(String videoTypeName) {
        this.videoTypeName = videoTypeName;
    }
}
