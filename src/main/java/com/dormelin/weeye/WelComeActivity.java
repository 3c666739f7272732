/*
 * Shows a full-screen pager of ad images passed in the "advInfos" extra. It closes itself when the
 * user skips or swipes past the last page, or, with a single image, when a countdown of "fq"
 * seconds runs out. initView builds one image view and one indicator dot per ad and hands the
 * image views to CommonPagerAdapter. The page-change callbacks recolor the dots and detect the
 * swipe past the end. Every exit goes through into, which just calls finish. Tapping an ad that
 * has a non-empty open URL opens AdvActivity with that AdvInfo.
 */
package com.dormelin.weeye;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.dormelin.weeye.adapter.CommonPagerAdapter;
import com.dormelin.weeye.objects.AdvInfo;
import com.dormelin.weeye.utils.DisplayUtil;

import java.util.ArrayList;

public class WelComeActivity extends BaseActivity implements ViewPager.OnPageChangeListener, View.OnClickListener {

	@BindView(R.id.viewpage)
	public ViewPager viewPager;

	@BindView(R.id.left_progress)
	public TextView startButton;

	private LinearLayout indicatorLayout;

	private ArrayList<AdvInfo> images;

	private CommonPagerAdapter pagerAdapter;

	private ArrayList<View> views;

	private Animation shakeAnim;

	private ArrayList<ImageView> indicators = new ArrayList<>();

	/** 当前页的下标 **/
	private int page = 0;

	/**
	 * Countdown seconds, taken from the "fq" extra with a default of 3; used only when there is a
	 * single image.
	 */
	private int mLeftTime = 3;

	private TextView mProgressBar;

	private Handler mTimeHandle = new Handler();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Window features must be requested before setContentView.
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
		requestWindowFeature(Window.FEATURE_NO_TITLE);// 去除标题栏
		// 去除状态栏
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.activity_welcome);
		Bundle bundle = getIntent().getExtras();
		images = (ArrayList<AdvInfo>) bundle.getSerializable("advInfos");
		mLeftTime = bundle.getInt("fq", 3);
		initView();
		// A single ad gets the counting skip button and no dots; several ads rely on swiping
		// instead.
		if (images.size() == 1) {
			mTimeHandle.postDelayed(mProgressRunnable, 1000);
			findViewById(R.id.left_progress).setVisibility(View.VISIBLE);
			indicatorLayout.setVisibility(View.GONE);
		}
	}

	private void initView() {
		viewPager = (ViewPager) findViewById(R.id.viewpage);
		startButton = (TextView) findViewById(R.id.left_progress);
		shakeAnim = AnimationUtils.loadAnimation(this, R.anim.shake_x);
		mProgressBar = (TextView) findViewById(R.id.left_progress);
		mProgressBar.setOnClickListener(this);

		if (null != images && images.size() == 1) {
			// Example: with fq 3, the button starts as "3 " followed by the skip text.
			mProgressBar.setText(String.valueOf(mLeftTime) + " " + getString(R.string.skip));
		} else {
			mProgressBar.setText(getString(R.string.skip));
		}

		shakeAnim.setRepeatCount(Animation.INFINITE);
		startButton.setOnClickListener(this);

		indicatorLayout = (LinearLayout) findViewById(R.id.indicator);

		views = new ArrayList<View>();
		for (int i = 0; i < images.size(); i++) {
			SimpleDraweeView simpleDraweeView = new SimpleDraweeView(this);
			DraweeController controller = Fresco.newDraweeControllerBuilder()
					.setAutoPlayAnimations(true)
					.setUri(Uri.parse(images.get(i).getImgUrl()))
					.build();
			simpleDraweeView.setController(controller);
			views.add(simpleDraweeView);
			// The tag carries the AdvInfo to the click listener, which reads it back from the
			// clicked view.
			simpleDraweeView.setTag(images.get(i));
			if (images.get(i).getOpenUrl() != null && !images.get(i).getOpenUrl().isEmpty()) {
				simpleDraweeView.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						Intent intent = new Intent(WelComeActivity.this, AdvActivity.class);
						Bundle bundle = new Bundle();
						bundle.putSerializable("AdvInfo", (AdvInfo) view.getTag());
						intent.putExtras(bundle);
						startActivityForResult(intent, 23);
					}
				});
			}
			ImageView indicatorImage = new ImageView(this);

			// Dots are 7dp square. The first starts green because page 0 is shown first; the rest
			// are gray with a 7-pixel left margin, since setMargins takes pixels.
			if (i == 0) {
				indicatorImage.setBackgroundResource(R.drawable.shap_oval_gree);
				LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
				layoutParams.width = DisplayUtil.dip2px(this, 7);
				layoutParams.height = DisplayUtil.dip2px(this, 7);
				indicatorImage.setLayoutParams(layoutParams);
			} else {
				indicatorImage.setBackgroundResource(R.drawable.shap_oval_gray);
				LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
				layoutParams.width = DisplayUtil.dip2px(this, 7);
				layoutParams.height = DisplayUtil.dip2px(this, 7);
				layoutParams.setMargins(7, 0, 0, 0);
				indicatorImage.setLayoutParams(layoutParams);
			}

			indicators.add(indicatorImage);
			indicatorLayout.addView(indicatorImage);
		}
		pagerAdapter = new CommonPagerAdapter(this, views);
		viewPager.setAdapter(pagerAdapter);
		viewPager.addOnPageChangeListener(this);
	}

	@Override
	public void onClick(View view) {
		if (view.getId() == R.id.start_Button) {
			into();
		} else if (view.getId() == R.id.left_progress) {
			into();
		}
	}

	/**
	 * Last scroll state reported by the pager. 1 is ViewPager.SCROLL_STATE_DRAGGING, so the check
	 * in onPageScrolled fires only during a user drag.
	 */
	private int pageState;       //判断是否用户在拖动页面，只有这样再滑到底部才不会导致,直接跳转欢迎界面

	@Override
	public void onPageScrollStateChanged(int state) {
		this.pageState = state;
	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {
		// Being on the last page with zero offset while dragging means the user is pulling past
		// the end. pageState is reset so the repeated scroll callbacks call into only once.
		if (arg0 == images.size() - 1 && arg2 == 0 && pageState == 1) {
			pageState = 0;
			into();
		}

	}

	@Override
	public void onPageSelected(int position) {
		page = position;
		//设置指引点的颜色
		int size = images.size();
		// Each dot is set green, then turned back to gray unless it is the selected position,
		// which leaves one green dot.
		for (int i = 0; i < images.size(); i++) {
			indicators.get(i).setBackgroundResource(R.drawable.shap_oval_gree);
			if (position != i) {
				indicators.get(i).setBackgroundResource(R.drawable.shap_oval_gray);
				continue;
			}

		}
	}

	public void into() {
		finish();
	}

	/**
	 * Runs one second after onCreate and then every second. With mLeftTime 3 it shows 2, then 1,
	 * and on the third run calls into, so the screen closes after mLeftTime seconds. Any value of
	 * 1 or less closes it after one second.
	 */
	private Runnable mProgressRunnable = new Runnable() {
		@Override
		public void run() {
            // Ends the chain if a skip or swipe has already closed the screen.
            if (isDestroyed() || isFinishing()) {
                return;
            }
			if (mLeftTime > 1) {
				mLeftTime--;
				mProgressBar.setText(String.valueOf(mLeftTime) + " " + getString(R.string.skip));
				mTimeHandle.postDelayed(this, 1000);
			} else {
				into();
			}
		}
	};

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		switch (keyCode) {
			// Back key releases are consumed here and not passed on to the default handling.
			case KeyEvent.KEYCODE_BACK:
				return true;
		}
		return super.onKeyUp(keyCode, event);
	}
}
