package com.dormelin.weeye.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.dormelin.weeye.BaseActivity;
import com.dormelin.weeye.FriendActivity;
import com.dormelin.weeye.R;
import com.dormelin.weeye.common.ActivityType;
import com.dormelin.weeye.objects.NVRInfo;

/**
 * The friends an NVR is shared with, as for a camera. ShareNvrActivity binds no add button, so
 * this shows the host's and picks the friend to share with from it.
 */
public class ShareNvrFragment extends ShareDeviceFragment {

    public static ShareNvrFragment newInstance(NVRInfo nvrInfo) {
        ShareNvrFragment fragment = new ShareNvrFragment();
        fragment.setArguments(ShareDeviceFragment.newInstance(nvrInfo).getArguments());
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ImageView add = ((BaseActivity) getActivity()).mRightBtn;
        add.setVisibility(View.VISIBLE);
        add.setImageResource(R.mipmap.ic_add);
        add.setOnClickListener(v -> startActivityForResult(new Intent(getActivity(), FriendActivity.class),
                ActivityType.ACTIVITY_FRIEND));
        return super.onCreateView(inflater, container, savedInstanceState);
    }
}
