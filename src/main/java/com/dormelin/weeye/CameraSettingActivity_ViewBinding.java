/*
 * Binds a CameraSettingActivity to its settings screen. The constructor finds each row, switch,
 * text view and image view by id in one root view and stores it on the activity's fields. It also
 * attaches debounced click listeners that forward taps to the activity. Most clickable rows share
 * one handler, onViewClicked, which receives the tapped view; the cloud row calls onCloudClick,
 * and two buttons call showDialog and postEditName. Every view with a listener is also kept in a
 * field here so unbind can detach it, and unbind may run only once.
 */
package com.dormelin.weeye;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dormelin.weeye.view.SwitchButton;

public class CameraSettingActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set by the constructor and cleared first in unbind; null here means the bindings were already
   * released.
   */
  private CameraSettingActivity target;

  /**
   * Each view7f... field holds one view that got a click listener in the constructor and is kept
   * only so unbind can remove that listener. There is one such field per listener, twenty-two in
   * all.
   */
  private View view7f090267;

  private View view7f090277;

  private View view7f090256;

  private View view7f090254;

  private View view7f090240;

  private View view7f090242;

  private View view7f090253;

  private View view7f09026b;

  private View view7f09025c;

  private View view7f09023a;

  private View view7f090236;

  private View view7f09024d;

  private View view7f090265;

  private View view7f090269;

  private View view7f090248;

  private View view7f09026d;

  private View view7f09025f;

  private View view7f090239;

  private View view7f09023f;

  private View view7f09024f;

  /**
   * This field and the next hold the two buttons that have a listener but no field on the
   * activity, so these references are the only way unbind reaches them.
   */
  private View view7f09046c;

  private View view7f09040d;

  /**
   * Convenience form that binds against the window's decor view, so the activity's content view
   * must be set before this runs or the required lookups fail.
   */
  public CameraSettingActivity_ViewBinding(CameraSettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because the anonymous listeners capture it. They call the activity directly
   * rather than through this.target, so detaching them in unbind is what stops taps from reaching
   * the activity.
   */
  public CameraSettingActivity_ViewBinding(final CameraSettingActivity target, View source) {
    // The base binding runs first, so the views it binds are in place before this class adds its
    // own.
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws IllegalStateException if the id is absent from source or the
    // view is not of the given class, and the quoted text names the field in that message. One
    // missing id therefore aborts the whole binding, leaving the earlier fields set and the later
    // ones null.
    target.uuid_text = Utils.findRequiredViewAsType(source, R.id.uuid_text, "field 'uuid_text'", TextView.class);
    target.useraccount_text = Utils.findRequiredViewAsType(source, R.id.useraccount_text, "field 'useraccount_text'", TextView.class);
    target.preview_lv = Utils.findRequiredViewAsType(source, R.id.preview_lv, "field 'preview_lv'", RelativeLayout.class);
    target.nickname_rv = Utils.findRequiredViewAsType(source, R.id.nickname_rv, "field 'nickname_rv'", RelativeLayout.class);
    target.nickname_tv = Utils.findRequiredViewAsType(source, R.id.nickname_tv, "field 'nickname_tv'", TextView.class);
    // A single local reused for every view that needs both a field and a listener.
    View view;
    // For rows that are both a field and a click source, the view is fetched untyped once with a
    // description naming both uses. castView then checks that it is a RelativeLayout, and that
    // same object goes to the activity field, the view7f... field and the listener.
    view = Utils.findRequiredView(source, R.id.layout_share, "field 'layout_share' and method 'onViewClicked'");
    target.layout_share = Utils.castView(view, R.id.layout_share, "field 'layout_share'", RelativeLayout.class);
    view7f090267 = view;
    // DebouncingOnClickListener ignores a repeat click that arrives before it re-enables itself,
    // so a quick double tap does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // v is the tapped row, so onViewClicked has to tell rows apart by v. Tapping layout_share
        // passes the layout_share RelativeLayout, and tapping layout_nvr passes that one, both
        // through the same method.
        target.onViewClicked(v);
      }
    });
    // layout_receive_alarm is stored but gets no listener here, unlike its neighbours; the same
    // holds for layout_led_light, layout_upload_cloud, layout_video_flip and layout_tamper_alarm.
    target.layout_receive_alarm = Utils.findRequiredViewAsType(source, R.id.layout_receive_alarm, "field 'layout_receive_alarm'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.layout_update_device, "field 'layout_update_device' and method 'onViewClicked'");
    target.layout_update_device = Utils.castView(view, R.id.layout_update_device, "field 'layout_update_device'", RelativeLayout.class);
    view7f090277 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Each row gets its own listener instance, but all of them forward to the same activity
        // method.
        target.onViewClicked(v);
      }
    });
    target.layout_led_light = Utils.findRequiredViewAsType(source, R.id.layout_led_light, "field 'layout_led_light'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.layout_nvr, "field 'layout_nvr' and method 'onViewClicked'");
    target.layout_nvr = Utils.castView(view, R.id.layout_nvr, "field 'layout_nvr'", RelativeLayout.class);
    view7f090256 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_netInfo, "field 'layout_netInfo' and method 'onViewClicked'");
    target.layout_netInfo = Utils.castView(view, R.id.layout_netInfo, "field 'layout_netInfo'", RelativeLayout.class);
    view7f090254 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The cloud row is the only row routed to a separate handler, onCloudClick, which takes no
    // view argument.
    view = Utils.findRequiredView(source, R.id.layout_cloud, "field 'layout_cloud' and method 'onCloudClick'");
    target.layout_cloud = Utils.castView(view, R.id.layout_cloud, "field 'layout_cloud'", RelativeLayout.class);
    view7f090240 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCloudClick();
      }
    });
    target.layout_upload_cloud = Utils.findRequiredViewAsType(source, R.id.layout_upload_cloud, "field 'layout_upload_cloud'", RelativeLayout.class);
    // Each block from here to layout_message_setting follows the layout_share pattern: find the
    // view, cast it, remember it in its own view7f... field, and attach a listener that forwards
    // to onViewClicked(v).
    view = Utils.findRequiredView(source, R.id.layout_day_night_mode, "field 'layout_day_night_mode' and method 'onViewClicked'");
    target.layout_day_night_mode = Utils.castView(view, R.id.layout_day_night_mode, "field 'layout_day_night_mode'", RelativeLayout.class);
    view7f090242 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_motion_detection, "field 'layout_motion_detection' and method 'onViewClicked'");
    target.layout_motion_detection = Utils.castView(view, R.id.layout_motion_detection, "field 'layout_motion_detection'", RelativeLayout.class);
    view7f090253 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_sound_alarm, "field 'layout_sound_alarm' and method 'onViewClicked'");
    target.layout_sound_alarm = Utils.castView(view, R.id.layout_sound_alarm, "field 'layout_sound_alarm'", RelativeLayout.class);
    view7f09026b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_playback_setting, "field 'layout_playback_setting' and method 'onViewClicked'");
    target.layout_playback_setting = Utils.castView(view, R.id.layout_playback_setting, "field 'layout_playback_setting'", RelativeLayout.class);
    view7f09025c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_body_detection, "field 'layout_body_detection' and method 'onViewClicked'");
    target.layout_body_detection = Utils.castView(view, R.id.layout_body_detection, "field 'layout_body_detection'", RelativeLayout.class);
    view7f09023a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_battery_lock, "field 'layout_battery_lock' and method 'onViewClicked'");
    target.layout_battery_lock = Utils.castView(view, R.id.layout_battery_lock, "field 'layout_battery_lock'", RelativeLayout.class);
    view7f090236 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_local_server, "field 'layout_local_server' and method 'onViewClicked'");
    target.layout_local_server = Utils.castView(view, R.id.layout_local_server, "field 'layout_local_server'", RelativeLayout.class);
    view7f09024d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_sd_card, "field 'layout_sd_card' and method 'onViewClicked'");
    target.layout_sd_card = Utils.castView(view, R.id.layout_sd_card, "field 'layout_sd_card'", RelativeLayout.class);
    view7f090265 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.layout_video_flip = Utils.findRequiredViewAsType(source, R.id.layout_video_flip, "field 'layout_video_flip'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.layout_sleep_mode, "field 'layout_sleep_mode' and method 'onViewClicked'");
    target.layout_sleep_mode = Utils.castView(view, R.id.layout_sleep_mode, "field 'layout_sleep_mode'", RelativeLayout.class);
    view7f090269 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_host_message, "field 'layout_host_message' and method 'onViewClicked'");
    target.layout_host_message = Utils.castView(view, R.id.layout_host_message, "field 'layout_host_message'", RelativeLayout.class);
    view7f090248 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_speak_volume, "field 'layout_speak_volume' and method 'onViewClicked'");
    target.layout_speak_volume = Utils.castView(view, R.id.layout_speak_volume, "field 'layout_speak_volume'", RelativeLayout.class);
    view7f09026d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_power_management, "field 'layout_power_management' and method 'onViewClicked'");
    target.layout_power_management = Utils.castView(view, R.id.layout_power_management, "field 'layout_power_management'", RelativeLayout.class);
    view7f09025f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_bell_setting, "field 'layout_bell_setting' and method 'onViewClicked'");
    target.layout_bell_setting = Utils.castView(view, R.id.layout_bell_setting, "field 'layout_bell_setting'", RelativeLayout.class);
    view7f090239 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_clear_record, "field 'layout_clear_record' and method 'onViewClicked'");
    target.layout_clear_record = Utils.castView(view, R.id.layout_clear_record, "field 'layout_clear_record'", RelativeLayout.class);
    view7f09023f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.layout_tamper_alarm = Utils.findRequiredViewAsType(source, R.id.layout_tamper_alarm, "field 'layout_tamper_alarm'", RelativeLayout.class);
    // layout_message_setting is the last row routed to onViewClicked; nineteen rows use that
    // handler in total.
    view = Utils.findRequiredView(source, R.id.layout_message_setting, "field 'layout_message_setting' and method 'onViewClicked'");
    target.layout_message_setting = Utils.castView(view, R.id.layout_message_setting, "field 'layout_message_setting'", RelativeLayout.class);
    view7f09024f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The switches and text views bound from here on get fields only, and no toggle or input
    // handling is attached in this class. mSwitchBtn comes from the id mirror_switchchk, so the
    // field name and the id differ here.
    target.mSwitchBtn = Utils.findRequiredViewAsType(source, R.id.mirror_switchchk, "field 'mSwitchBtn'", SwitchButton.class);
    target.mDisturbSwitchBtn = Utils.findRequiredViewAsType(source, R.id.disturb_switchchk, "field 'mDisturbSwitchBtn'", SwitchButton.class);
    target.switch_light = Utils.findRequiredViewAsType(source, R.id.switch_light, "field 'switch_light'", SwitchButton.class);
    target.sb_upload_cloud = Utils.findRequiredViewAsType(source, R.id.sb_upload_cloud, "field 'sb_upload_cloud'", SwitchButton.class);
    target.sb_destroy_alarm = Utils.findRequiredViewAsType(source, R.id.sb_destroy_alarm, "field 'sb_destroy_alarm'", SwitchButton.class);
    // mAliasEdit comes from the id setting_aliasText and mVersionText from version_text; as with
    // mSwitchBtn, go by the id, not the field name, when editing the layout.
    target.mAliasEdit = Utils.findRequiredViewAsType(source, R.id.setting_aliasText, "field 'mAliasEdit'", EditText.class);
    target.mVersionText = Utils.findRequiredViewAsType(source, R.id.version_text, "field 'mVersionText'", TextView.class);
    target.db_alarm_tv = Utils.findRequiredViewAsType(source, R.id.db_alarm_tv, "field 'db_alarm_tv'", TextView.class);
    target.update_hot = Utils.findRequiredViewAsType(source, R.id.update_hot, "field 'update_hot'", ImageView.class);
    target.tv_day_night_status = Utils.findRequiredViewAsType(source, R.id.tv_day_night_status, "field 'tv_day_night_status'", TextView.class);
    target.tv_speak_volume_status = Utils.findRequiredViewAsType(source, R.id.tv_speak_volume_status, "field 'tv_speak_volume_status'", TextView.class);
    // submitRegisterBtn and setting_alias_ok are bound only for their listeners. findRequiredView
    // is used without castView because no typed field is wanted, and the description mentions only
    // the method.
    view = Utils.findRequiredView(source, R.id.submitRegisterBtn, "method 'showDialog'");
    view7f09046c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showDialog();
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_alias_ok, "method 'postEditName'");
    view7f09040d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.postEditName();
      }
    });
  }

  /**
   * Releases everything the constructor set; a second call throws, because this.target is nulled
   * before anything else.
   */
  @Override
  public void unbind() {
    CameraSettingActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }

    // Clearing this.target first means a call that fails part-way still counts as unbound, and any
    // later call hits the check above.
    this.target = null;

    // Nulls every activity field the constructor assigned, including the clickable rows, so the
    // activity no longer holds views from this layout. Activity code that reads these fields after
    // unbind gets null.
    target.uuid_text = null;
    target.useraccount_text = null;
    target.preview_lv = null;
    target.nickname_rv = null;
    target.nickname_tv = null;
    target.layout_share = null;
    target.layout_receive_alarm = null;
    target.layout_update_device = null;
    target.layout_led_light = null;
    target.layout_nvr = null;
    target.layout_netInfo = null;
    target.layout_cloud = null;
    target.layout_upload_cloud = null;
    target.layout_day_night_mode = null;
    target.layout_motion_detection = null;
    target.layout_sound_alarm = null;
    target.layout_playback_setting = null;
    target.layout_body_detection = null;
    target.layout_battery_lock = null;
    target.layout_local_server = null;
    target.layout_sd_card = null;
    target.layout_video_flip = null;
    target.layout_sleep_mode = null;
    target.layout_host_message = null;
    target.layout_speak_volume = null;
    target.layout_power_management = null;
    target.layout_bell_setting = null;
    target.layout_clear_record = null;
    target.layout_tamper_alarm = null;
    target.layout_message_setting = null;
    target.mSwitchBtn = null;
    target.mDisturbSwitchBtn = null;
    target.switch_light = null;
    target.sb_upload_cloud = null;
    target.sb_destroy_alarm = null;
    target.mAliasEdit = null;
    target.mVersionText = null;
    target.db_alarm_tv = null;
    target.update_hot = null;
    target.tv_day_night_status = null;
    target.tv_speak_volume_status = null;

    // Listeners are removed through the kept view7f... references, in the order they were
    // attached, and each reference is then dropped. Removing them stops a tap on a still-attached
    // view from reaching the activity through the captured target.
    this.view7f090267.setOnClickListener(null);
    this.view7f090267 = null;
    this.view7f090277.setOnClickListener(null);
    this.view7f090277 = null;
    this.view7f090256.setOnClickListener(null);
    this.view7f090256 = null;
    this.view7f090254.setOnClickListener(null);
    this.view7f090254 = null;
    this.view7f090240.setOnClickListener(null);
    this.view7f090240 = null;
    this.view7f090242.setOnClickListener(null);
    this.view7f090242 = null;
    this.view7f090253.setOnClickListener(null);
    this.view7f090253 = null;
    this.view7f09026b.setOnClickListener(null);
    this.view7f09026b = null;
    this.view7f09025c.setOnClickListener(null);
    this.view7f09025c = null;
    this.view7f09023a.setOnClickListener(null);
    this.view7f09023a = null;
    this.view7f090236.setOnClickListener(null);
    this.view7f090236 = null;
    this.view7f09024d.setOnClickListener(null);
    this.view7f09024d = null;
    this.view7f090265.setOnClickListener(null);
    this.view7f090265 = null;
    this.view7f090269.setOnClickListener(null);
    this.view7f090269 = null;
    this.view7f090248.setOnClickListener(null);
    this.view7f090248 = null;
    this.view7f09026d.setOnClickListener(null);
    this.view7f09026d = null;
    this.view7f09025f.setOnClickListener(null);
    this.view7f09025f = null;
    this.view7f090239.setOnClickListener(null);
    this.view7f090239 = null;
    this.view7f09023f.setOnClickListener(null);
    this.view7f09023f = null;
    this.view7f09024f.setOnClickListener(null);
    this.view7f09024f = null;
    // The two method-only buttons are detached last, matching their binding order.
    this.view7f09046c.setOnClickListener(null);
    this.view7f09046c = null;
    this.view7f09040d.setOnClickListener(null);
    this.view7f09040d = null;

    // The base class releases its own bindings only after this class has finished, the reverse of
    // the constructor's order.
    super.unbind();
  }
}
