/*
 * Binds the two annotated views of RecordSettingActivity from its view tree, using ButterKnife's
 * generated-binding pattern, and clears them again on unbind.
 */
package com.dormelin.weeye;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.dormelin.weeye.view.SwitchButton;

public class RecordSettingActivity_ViewBinding extends BaseActivity_ViewBinding {
  private RecordSettingActivity target;

  public RecordSettingActivity_ViewBinding(RecordSettingActivity target) {
    // With no source view given, the activity window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  public RecordSettingActivity_ViewBinding(RecordSettingActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mSwitch_eventRecord = Utils.findRequiredViewAsType(source, R.id.switch_eventRecord, "field 'mSwitch_eventRecord'", SwitchButton.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.event_rv, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    RecordSettingActivity target = this.target;
    // A second unbind throws, because the target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSwitch_eventRecord = null;
    target.mRecyclerView = null;

    super.unbind();
  }
}
