/*
 * Connects the camera search-result screen's views to SearchCameraResultActivity. The constructor
 * looks up the progress bar and the refreshable list into the activity's fields and routes taps on
 * four views to the activity's handler methods. It keeps each tapped view in a field so unbind can
 * detach its listener. The activity's layout must be set before construction, and unbind may run
 * only once; the base binding is set up first and torn down last.
 */
package com.dormelin.weeye;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dormelin.weeye.pulltorefresh.PullToRefreshRecyclerView;
import com.dormelin.weeye.view.RoundProgressBar;

public class SearchCameraResultActivity_ViewBinding extends BaseActivity_ViewBinding {
  private SearchCameraResultActivity target;

  private View view2131296499;

  private View view2131296872;

  private View view2131296988;

  private View view2131296337;

  public SearchCameraResultActivity_ViewBinding(SearchCameraResultActivity target) {
    // The one-argument form searches the whole window's decor view, so the content view must
    // already be set or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public SearchCameraResultActivity_ViewBinding(final SearchCameraResultActivity target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view is not a RoundProgressBar; the
    // quoted text names the field in that error.
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.search_progress, "field 'mProgressBar'", RoundProgressBar.class);
    target.mPullToRefreshListView = Utils.findRequiredViewAsType(source, R.id.rv_device_list, "field 'mPullToRefreshListView'", PullToRefreshRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.pps_back_home, "method 'goBackHome'");
    view2131296499 = view;
    // The debouncing listener drops clicks that arrive before the main thread has finished with
    // the current one, so a double tap calls goBackHome once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.goBackHome();
      }
    });
    view = Utils.findRequiredView(source, R.id.right_text, "method 'onRefreshClick'");
    view2131296872 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRefreshClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ap_add_btn, "method 'onApClick'");
    view2131296337 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onApClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ap_desc, "method 'onHelpClick'");
    view2131296988 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onHelpClick();
      }
    });
  }

  @Override
  public void unbind() {
    SearchCameraResultActivity target = this.target;
    // A second unbind fails here instead of calling methods on views that were already set to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mProgressBar = null;
    target.mPullToRefreshListView = null;

    view2131296499.setOnClickListener(null);
    view2131296499 = null;
    view2131296872.setOnClickListener(null);
    view2131296872 = null;
    view2131296337.setOnClickListener(null);
    view2131296337 = null;
    view2131296988.setOnClickListener(null);
    view2131296988 = null;

    super.unbind();
  }
}
