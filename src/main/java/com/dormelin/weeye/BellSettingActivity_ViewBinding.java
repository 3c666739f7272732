/*
 * Connects the bell settings screen's views to a BellSettingActivity and routes their clicks. The
 * constructor lets the base binding run first, then looks up each view by id under the root,
 * stores most of them in the activity's fields and gives fifteen a debouncing click listener; all
 * but the day/night mode row pass the clicked view to onViewClicked so the handler can tell which
 * row fired. Each clickable view is also kept in this object so that unbind can detach its
 * listener. unbind reverses the work: it clears the activity's fields, removes the listeners and
 * lets the base binding clear its own fields last.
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

public class BellSettingActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Non-null only between construction and unbind; null afterwards marks the binding as cleared.
     */
    private BellSettingActivity target;

    /**
     * Each click view below holds a view whose listener this binding installed, including views
     * the activity has no field for, so unbind can remove every listener.
     */
    private View pirClickView;
    private View voiceReminderClickView;
    private View bellVolumeClickView;
    private View powerClickView;
    private View charmClickView;
    private View batteryLockClickView;
    private View netInfoClickView;
    private View cloudLayoutClickView;
    private View modeSettingClickView;
    private View shareLayoutClickView;
    private View sdLayoutClickView;
    private View settingAliasOkClickView;
    private View updataDeviceClickView;
    private View submitRegisterClickView;
    private View backImgClickView;

    public BellSettingActivity_ViewBinding(BellSettingActivity target) {
        // Looks views up under the window's decor view, so the activity's layout must be in place
        // before this runs.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * target is final because each anonymous listener captures this parameter directly rather than
     * reading this.target.
     */
    public BellSettingActivity_ViewBinding(final BellSettingActivity target, View source) {
        super(target, source);

        this.target = target;

        // Reused for each lookup that also needs a listener; its value is copied into a field and
        // a click view before the next lookup overwrites it.
        View view;
        target.mAliasEdit = Utils.findRequiredViewAsType(source, R.id.setting_aliasText, "field 'mAliasEdit'", EditText.class);
        target.version_text = Utils.findRequiredViewAsType(source, R.id.version_text, "field 'version_text'", TextView.class);
        target.version_loading = Utils.findRequiredViewAsType(source, R.id.version_loading, "field 'version_loading'", ImageView.class);
        target.disturb_switchchk = Utils.findRequiredViewAsType(source, R.id.disturb_switchchk, "field 'disturb_switchchk'", SwitchButton.class);
        target.mirrorContent = Utils.findRequiredView(source, R.id.mirrorContent, "field 'mirrorContent'");
        target.mirror_switchchk = Utils.findRequiredViewAsType(source, R.id.mirror_switchchk, "field 'mirror_switchchk'", SwitchButton.class);
        // The description string goes into the exception raised when the id is missing, naming
        // both the field and the handler that depend on it.
        view = Utils.findRequiredView(source, R.id.layout_pir, "field 'layout_pir' and method 'onViewClicked'");
        target.layout_pir = view;
        pirClickView = view;
        // DebouncingOnClickListener ignores further clicks until a task it posts to the main
        // thread re-enables them, so a fast double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_voiceReminder, "field 'layout_voiceReminder' and method 'onViewClicked'");
        target.layout_voiceReminder = view;
        voiceReminderClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_bellVolume, "field 'layout_bellVolume' and method 'onViewClicked'");
        target.layout_bellVolume = view;
        bellVolumeClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_power, "field 'layout_power' and method 'onViewClicked'");
        target.layout_power = view;
        powerClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_charm, "field 'layout_charm' and method 'onViewClicked'");
        target.layout_charm = view;
        charmClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_batteryLock, "field 'layout_batteryLock' and method 'onViewClicked'");
        target.layout_batteryLock = view;
        batteryLockClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_netInfo, "field 'layout_netInfo' and method 'onViewClicked'");
        target.layout_netInfo = view;
        netInfoClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.cloud_layout, "field 'cloud_layout' and method 'onViewClicked'");
        target.cloud_layout = view;
        cloudLayoutClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // This row alone calls onDayNightClick, which takes no argument, so the clicked view is
        // not passed on.
        view = Utils.findRequiredView(source, R.id.layout_mode_setting, "field 'layout_mode_setting' and method 'onDayNightClick'");
        // The raw view is kept for the listener while the field gets a RelativeLayout cast;
        // castView throws if the layout declares a different type for this id.
        target.layout_mode_setting = Utils.castView(view, R.id.layout_mode_setting, "field 'layout_mode_setting'", RelativeLayout.class);
        modeSettingClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onDayNightClick();
            }
        });
        // These two views are bound to fields but get no listener, so unbind only nulls them.
        target.layout_upload_cloud = Utils.findRequiredViewAsType(source, R.id.layout_upload_cloud, "field 'layout_upload_cloud'", RelativeLayout.class);
        target.sb_upload_cloud = Utils.findRequiredViewAsType(source, R.id.sb_upload_cloud, "field 'sb_upload_cloud'", SwitchButton.class);
        // From here on the views receive a listener but are not stored on the activity; only the
        // click view field keeps them, which is why unbind needs it.
        view = Utils.findRequiredView(source, R.id.share_layout, "method 'onViewClicked'");
        shareLayoutClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.sd_layout, "method 'onViewClicked'");
        sdLayoutClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.setting_alias_ok, "method 'onViewClicked'");
        settingAliasOkClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.updata_device_layout, "method 'onViewClicked'");
        updataDeviceClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.submitRegisterBtn, "method 'onViewClicked'");
        submitRegisterClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.back_img, "method 'onViewClicked'");
        backImgClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    /**
     * Call once, after construction; the steps run in reverse of binding: this class's fields,
     * then the listeners, then the base class.
     */
    @Override
    public void unbind() {
        BellSettingActivity target = this.target;
        // this.target is nulled before anything else, so a repeat call throws here rather than
        // failing on the already-null click views below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mAliasEdit = null;
        target.version_text = null;
        target.version_loading = null;
        target.disturb_switchchk = null;
        target.mirrorContent = null;
        target.mirror_switchchk = null;
        target.layout_pir = null;
        target.layout_voiceReminder = null;
        target.layout_bellVolume = null;
        target.layout_power = null;
        target.layout_charm = null;
        target.layout_batteryLock = null;
        target.layout_netInfo = null;
        target.cloud_layout = null;
        target.layout_mode_setting = null;
        target.layout_upload_cloud = null;
        target.sb_upload_cloud = null;

        // Removing each listener is needed even after the fields are cleared, because every
        // listener holds the activity through the captured constructor parameter and the views
        // would otherwise keep it reachable.
        pirClickView.setOnClickListener(null);
        pirClickView = null;
        voiceReminderClickView.setOnClickListener(null);
        voiceReminderClickView = null;
        bellVolumeClickView.setOnClickListener(null);
        bellVolumeClickView = null;
        powerClickView.setOnClickListener(null);
        powerClickView = null;
        charmClickView.setOnClickListener(null);
        charmClickView = null;
        batteryLockClickView.setOnClickListener(null);
        batteryLockClickView = null;
        netInfoClickView.setOnClickListener(null);
        netInfoClickView = null;
        cloudLayoutClickView.setOnClickListener(null);
        cloudLayoutClickView = null;
        modeSettingClickView.setOnClickListener(null);
        modeSettingClickView = null;
        shareLayoutClickView.setOnClickListener(null);
        shareLayoutClickView = null;
        sdLayoutClickView.setOnClickListener(null);
        sdLayoutClickView = null;
        settingAliasOkClickView.setOnClickListener(null);
        settingAliasOkClickView = null;
        updataDeviceClickView.setOnClickListener(null);
        updataDeviceClickView = null;
        submitRegisterClickView.setOnClickListener(null);
        submitRegisterClickView = null;
        backImgClickView.setOnClickListener(null);
        backImgClickView = null;

        // Runs last so the base binding clears its fields only after this subclass is done,
        // mirroring the constructor, where super ran first.
        super.unbind();
    }
}
