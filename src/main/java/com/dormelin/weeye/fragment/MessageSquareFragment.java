/*
 * Builds the Messages screen with two panes. The alarm pane hosts MessageAlarmFragment as a child
 * fragment, and the system pane lists system messages from one cloud request. showTab swaps which
 * pane is visible and the colours of the two tab labels. Choosing the system tab posts the request
 * again on every tap, and callback fills the system adapter through MessageListFragment.results.
 * The sysMessage argument picks which tab shows first.
 */
package com.dormelin.weeye.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dormelin.weeye.R;
import com.dormelin.weeye.http.OKHttpRequestParams;
import com.dormelin.weeye.http.ResponseData;
import com.dormelin.weeye.recyclerview.BaseQuickAdapter;
import com.dormelin.weeye.recyclerview.BaseViewHolder;
import com.dormelin.weeye.utils.BaseJSONObject;

import java.util.ArrayList;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * The Messages tab of the home screen: the alarm tab (MessageAlarmFragment, the devices with alarm
 * messages) and the system tab (the system messages). Opened with sysMessage=true it shows the
 * system tab first.
 */
public class MessageSquareFragment extends BaseFragment {
    private static final String SYSTEM_PATH = "/ppstrongs/msg/system/list";

    private View mFragmentView;
    private Unbinder mUnbinder;
    private BaseQuickAdapter<BaseJSONObject, BaseViewHolder> mSystemAdapter;

    public static MessageSquareFragment newInstance(boolean sysMessage) {
        MessageSquareFragment fragment = new MessageSquareFragment();
        Bundle args = new Bundle();
        args.putBoolean("sysMessage", sysMessage);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mFragmentView = inflater.inflate(R.layout.fragment_message_square, container, false);
        mUnbinder = ButterKnife.bind(this, mFragmentView);
        // The host activity's submit and right-text views are hidden while this screen is built.
        getActivity().findViewById(R.id.submitRegisterBtn).setVisibility(View.GONE);
        getActivity().findViewById(R.id.right_text).setVisibility(View.GONE);

        mSystemAdapter = new BaseQuickAdapter<BaseJSONObject, BaseViewHolder>(R.layout.item_message_system) {
            @Override
            protected void convert(BaseViewHolder helper, BaseJSONObject item) {
                ((TextView) helper.getConvertView().findViewById(R.id.tv_message)).setText(item.optString("content"));
                ((TextView) helper.getConvertView().findViewById(R.id.tv_message_time)).setText(item.optString("time"));
            }
        };
        showList(mFragmentView.findViewById(R.id.system_list), mSystemAdapter);

        // Only on first creation: after a restore, the child fragment manager brings back its own
        // alarm fragment, and that fragment is kept rather than replaced by a fresh one.
        if (savedInstanceState == null) {
            getChildFragmentManager().beginTransaction()
                    .replace(R.id.message_alarm_layout, new MessageAlarmFragment()).commit();
        }
        // With no arguments, the alarm tab is shown first.
        if (getArguments() != null && getArguments().getBoolean("sysMessage")) {
            onSystemClick();
        } else {
            onAlarmClick();
        }
        return mFragmentView;
    }

    public void onAlarmClick() {
        showTab(false);
    }

    public void onSystemClick() {
        showTab(true);
        // Each tap on the system tab asks for the list again. The id is 0, and callback does not
        // look at it, because this is the only request sent from here.
        postPath(SYSTEM_PATH, new OKHttpRequestParams(), 0);
    }

    /**
     * With system true, the system pane is visible and its label gets 0xFF1E88E5 while the alarm
     * label gets 0xFF757575; with false it is the reverse. Both values are opaque ARGB colours.
     */
    private void showTab(boolean system) {
        mFragmentView.findViewById(R.id.message_alarm_layout).setVisibility(system ? View.GONE : View.VISIBLE);
        mFragmentView.findViewById(R.id.message_system_layout).setVisibility(system ? View.VISIBLE : View.GONE);
        ((TextView) mFragmentView.findViewById(R.id.tab_alarm)).setTextColor(system ? 0xFF757575 : 0xFF1E88E5);
        ((TextView) mFragmentView.findViewById(R.id.tab_alarm_sys)).setTextColor(system ? 0xFF1E88E5 : 0xFF757575);
    }

    @Override
    public void callback(ResponseData responseData, int id) {
        // A reply that arrives after the view is destroyed is dropped.
        if (mFragmentView == null) {
            return;
        }
        if (responseData.isErrorCaught()) {
            showToast(responseData.getErrorMessage());
            return;
        }
        ArrayList<BaseJSONObject> messages = MessageListFragment.results(responseData);
        mSystemAdapter.setNewData(messages);
        // The empty view also shows when the reply had no "result" array, since results then
        // returns an empty list.
        mFragmentView.findViewById(R.id.system_empty).setVisibility(messages.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onDestroyView() {
        mUnbinder.unbind();
        // A null view marks the view as gone for replies still in flight.
        mFragmentView = null;
        super.onDestroyView();
    }
}
