// Stand-in for the camera SDK (a device that can't be had here): the SDK's video view. No video
// is decoded here, so it stays a blank black view of the given size.
package com.dormelin.ppsplayer;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

public class PPSGLSurfaceView extends View {
    public PPSGLSurfaceView(Context context, int width, int height) {
        super(context);
        setMinimumWidth(width);
        setMinimumHeight(height);
        setBackgroundColor(Color.BLACK);
    }
}
