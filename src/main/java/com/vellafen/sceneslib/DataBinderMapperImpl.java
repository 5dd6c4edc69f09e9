/*
 * Maps layout ids to binding classes for the data binding library. The single-view getDataBinder
 * compares the id with each known layout in turn and builds the matching binding on the view; an
 * unknown id gives null, and the multi-view overload gives null for every id. getLayoutId turns a
 * root tag of the form layout/name_0 into its id for six item layouts, and gives 0 otherwise.
 */
package com.vellafen.sceneslib;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.core.scenes.databinding.LandingContentNewsBinding;
import app.core.scenes.databinding.ScenesFragmentNetworkTestBinding;
import app.core.scenes.databinding.EnvelopeTestBinding;
import app.core.scenes.databinding.LandingHeaderReportBinding;
import app.scene.item.databinding.EnvelopeHeaderBinding;
import app.databinding.TaskBinding;
import app.modules.scenes.databinding.FragmentNewsBinding;
import app.databinding.TaskFragmentBinding;
import app.lib.scenes.databinding.CoolDownBinding;
import app.main.cleanup.home.databinding.DetailBinding;
import app.main.scenes.databinding.TabOneFragment;
import app.core.scenes.databinding.ScanHeaderViews;
import app.envelope.databinding.ScenesActivityEnvelopeTestBinding;
import app.module.scenes.databinding.LandingHeaderDefaultBinding;
import app.module.scenes.databinding.LandingHeaderSpeedBinding;
import app.scene.item.databinding.LandingHeaderCleanBinding;
import app.scenes.lib.databinding.SpeedSceneBinding;
import net.qiandroiddk.rufctssonar.R;

/**
 * 场景模块的布局与 DataBinding 的对应表。
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // Landing headers (default, speed, clean, envelope, report) each get their own binding
        // class; the order of checks does not matter, since each layout has its own id.
        if (layoutId == R.layout.scenes_activity_envelope_test) return new ScenesActivityEnvelopeTestBinding(view);
        if (layoutId == R.layout.scenes_fragment_landing_header_default) return new LandingHeaderDefaultBinding(view);
        if (layoutId == R.layout.scenes_fragment_landing_header_speed) return new LandingHeaderSpeedBinding(view);
        if (layoutId == R.layout.scenes_fragment_landing_header_clean) return new LandingHeaderCleanBinding(view);
        // The landing report content layout is bound by ScanHeaderViews, a class separate from the
        // report header's LandingHeaderReportBinding.
        if (layoutId == R.layout.scenes_fragment_landing_content_report) return new ScanHeaderViews(view);
        if (layoutId == R.layout.scenes_fragment_landing_content_news) return new LandingContentNewsBinding(view);
        if (layoutId == R.layout.scenes_fragment_speed_scene) return new SpeedSceneBinding(view);
        if (layoutId == R.layout.scenes_fragment_cool_down) return new CoolDownBinding(view);
        // Fully qualified names bind classes from other packages without imports.
        if (layoutId == R.layout.scenes_fragment_scenes_anim) return new app.scenes.anim.FragmentScenesAnimBinding(view);
        // This item, the host delay item and the junk detail child are three of the six layouts
        // getLayoutId also resolves from tags.
        if (layoutId == R.layout.scenes_item_wifi_device_detail) return new app.databinding.WifiDeviceDetailBinding(view);
        if (layoutId == R.layout.scenes_item_host_delay) return new app.databinding.SceneItemHostDelayBinding(view);
        if (layoutId == R.layout.cleanup_item_junk_detail_child) return new app.scene.databinding.JunkItemHolder(view);
        // The cleanupx tools page and its menu items are bound through this mapper too.
        if (layoutId == R.layout.cleanupx_fragment_tools) return new app.cleanup.scenes.databinding.ToolsBinding(view);
        if (layoutId == R.layout.cleanupx_tools_item_menu) return new app.cleanup.databinding.ItemMenuBinding(view);
        if (layoutId == R.layout.scenes_fragment_junk) return new app.feature.scenes.databinding.JunkBinding(view);
        if (layoutId == R.layout.scenes_fragment_task) return new TaskFragmentBinding(view);
        // The task item is the sixth tag-resolvable layout; its fragment layout on the line above
        // is bound but has no tag entry.
        if (layoutId == R.layout.scenes_item_task) return new TaskBinding(view);
        if (layoutId == R.layout.scenes_fragment_landing_news) return new FragmentNewsBinding(view);
        if (layoutId == R.layout.scenes_fragment_network_test) return new ScenesFragmentNetworkTestBinding(view);
        if (layoutId == R.layout.scenes_fragment_envelope_test) return new EnvelopeTestBinding(view);
        if (layoutId == R.layout.scenes_fragment_landing_header_envelope) return new EnvelopeHeaderBinding(view);
        if (layoutId == R.layout.scenes_fragment_landing_header_report) return new LandingHeaderReportBinding(view);
        // The one-key clean content layout is bound by TabOneFragment, which is built on the view
        // like the others.
        if (layoutId == R.layout.scenes_fragment_landing_content_one_key_clean) return new TabOneFragment(view);
        if (layoutId == R.layout.cleanup_fragment_home_header) return new DetailBinding(view);
        if (layoutId == R.layout.scenes_item_menu_jump) return new app.scene.databinding.SceneItemHolder(view);
        if (layoutId == R.layout.scenes_item_home_footer) return new app.databinding.HomeFooterItemBinding(view);
        // Null means this mapper has no binding for the id.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // Layouts inflated as several root views get no binding here, for any id.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // Only the _0 tag of each item layout is matched, by exact string.
        if ("layout/scenes_item_wifi_device_detail_0".equals(tag)) return R.layout.scenes_item_wifi_device_detail;
        if ("layout/scenes_item_host_delay_0".equals(tag)) return R.layout.scenes_item_host_delay;
        if ("layout/cleanup_item_junk_detail_child_0".equals(tag)) return R.layout.cleanup_item_junk_detail_child;
        if ("layout/scenes_item_menu_jump_0".equals(tag)) return R.layout.scenes_item_menu_jump;
        if ("layout/scenes_item_home_footer_0".equals(tag)) return R.layout.scenes_item_home_footer;
        // The last check doubles as the fallback: any other tag, null included, gives 0.
        return "layout/scenes_item_task_0".equals(tag) ? R.layout.scenes_item_task : 0;
    }
}
