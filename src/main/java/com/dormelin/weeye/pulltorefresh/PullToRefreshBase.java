/*
 * Vertical LinearLayout that holds a hidden TextView header and the subclass's refreshable view,
 * which takes the remaining height. A gesture starts in onInterceptTouchEvent. It records the down
 * position and takes over once the finger has moved down past the touch slop while the child is at
 * its start. onTouchEvent then shows the pull hint, switches to the release hint past the
 * threshold and, on a release beyond it, enters the refreshing state and calls the listener. Until
 * onRefreshComplete clears that state, every touch goes straight to the child, so the owner must
 * call it after each refresh.
 */
package com.dormelin.weeye.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dormelin.weeye.R;

/**
 * A view that refreshes its content when pulled down from the top: a header line (hint and last
 * updated label) above the refreshable view. Pulling farther than the threshold and letting go
 * calls the listener's onPullDownToRefresh; onRefreshComplete hides the header again.
 */
public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

    public enum Mode {
        DISABLED, PULL_FROM_START
    }

    public interface OnRefreshListener2<V extends View> {
        void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

        void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
    }

    private final TextView mHeader;
    private final T mRefreshableView;
    private final int mTouchSlop;
    private final int mThreshold;
    private Mode mMode = Mode.PULL_FROM_START;
    private OnRefreshListener2<T> mListener;
    private CharSequence mLastUpdatedLabel = "";
    private float mDownY;
    private boolean mPulling;
    private boolean mRefreshing;

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // The system touch slop: movements shorter than this count as taps, not pulls.
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // 64 dp in pixels. At density 2 this is 128 px, and the header padding below is a quarter
        // of it, 32 px top and bottom.
        mThreshold = (int) (64 * context.getResources().getDisplayMetrics().density);
        mHeader = new TextView(context);
        mHeader.setGravity(Gravity.CENTER);
        mHeader.setPadding(0, mThreshold / 4, 0, mThreshold / 4);
        mHeader.setVisibility(GONE);
        addView(mHeader, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        mRefreshableView = createRefreshableView(context, attrs);
        // Height 0 with weight 1 lets the child fill whatever space the header leaves.
        addView(mRefreshableView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
    }

    protected abstract T createRefreshableView(Context context, AttributeSet attrs);

    /** Whether the refreshable view shows its start, so a pull down means refresh. */
    protected abstract boolean isReadyForPullStart();

    public T getRefreshableView() {
        return mRefreshableView;
    }

    /**
     * Whether the list shows the edge glow when pulled past its ends.
     */
    public void setPullToRefreshOverScrollEnabled(boolean enabled) {
        mRefreshableView.setOverScrollMode(enabled ? OVER_SCROLL_IF_CONTENT_SCROLLS : OVER_SCROLL_NEVER);
    }

    public void setMode(Mode mode) {
        mMode = mode;
    }

    public void setOnRefreshListener(OnRefreshListener2<T> listener) {
        mListener = listener;
    }

    public void setLastUpdatedLabel(CharSequence label) {
        // Null becomes empty so that showHeader can test the length without a null check.
        mLastUpdatedLabel = label == null ? "" : label;
    }

    public void onRefreshComplete() {
        mRefreshing = false;
        mPulling = false;
        mHeader.setVisibility(GONE);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // While the view is disabled or refreshing, no gesture is taken, so the child scrolls
        // normally.
        if (mMode == Mode.DISABLED || mRefreshing) {
            return false;
        }
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mDownY = event.getY();
            mPulling = false;
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE
                && event.getY() - mDownY > mTouchSlop && isReadyForPullStart()) {
            // Only a downward move past the slop, with the child at its start, takes the gesture.
            // Upward moves never do, so ordinary scrolling stays with the child.
            mPulling = true;
        }
        return mPulling;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mMode == Mode.DISABLED || mRefreshing) {
            return false;
        }
        // Measured from the last down position. On ACTION_DOWN this value is stale and goes
        // unused.
        float pulled = event.getY() - mDownY;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = event.getY();
                // The down is claimed only when the child is at its start, so the MOVE and UP
                // events that follow keep arriving here.
                return isReadyForPullStart();
            case MotionEvent.ACTION_MOVE:
                // Re-evaluated on each move, so pulling back inside the slop hides the header
                // again.
                mPulling = pulled > mTouchSlop;
                if (mPulling) {
                    // Example with a 128 px threshold: a 100 px pull shows the pull hint and a 150
                    // px pull shows the release hint.
                    showHeader(pulled > mThreshold ? R.string.pull_release_to_refresh : R.string.pull_to_refresh);
                } else {
                    mHeader.setVisibility(GONE);
                }
                return true;
            case MotionEvent.ACTION_UP:
                // A release past the threshold starts a refresh and keeps the header visible. A
                // shorter pull resets the state as if a refresh had ended.
                if (mPulling && pulled > mThreshold) {
                    mRefreshing = true;
                    showHeader(R.string.pull_refreshing);
                    if (mListener != null) {
                        mListener.onPullDownToRefresh(this);
                    }
                } else {
                    onRefreshComplete();
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                onRefreshComplete();
                return true;
            default:
                return true;
        }
    }

    private void showHeader(int hint) {
        // The hint shows alone when no label is set; otherwise the hint and the label appear on
        // two lines.
        mHeader.setText(mLastUpdatedLabel.length() == 0 ? getContext().getString(hint)
                : getContext().getString(hint) + "\n" + mLastUpdatedLabel);
        mHeader.setVisibility(VISIBLE);
    }
}
