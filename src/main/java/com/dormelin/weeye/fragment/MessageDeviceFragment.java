package com.dormelin.weeye.fragment;

import android.os.Bundle;

import com.dormelin.weeye.objects.MsgInfo;
import com.dormelin.weeye.objects.UserInfo;

/**
 * The alarm messages of one device. Its list comes with the messages work; for now it holds the
 * device and user it is opened for.
 */
public class MessageDeviceFragment extends BaseFragment {

    public static MessageDeviceFragment newInstance(MsgInfo msgInfo, UserInfo userInfo) {
        MessageDeviceFragment fragment = new MessageDeviceFragment();
        Bundle args = new Bundle();
        args.putSerializable("msgInfo", msgInfo);
        args.putSerializable("userInfo", userInfo);
        fragment.setArguments(args);
        return fragment;
    }
}
