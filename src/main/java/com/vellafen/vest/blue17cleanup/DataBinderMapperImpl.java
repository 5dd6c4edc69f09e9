/*
 * Maps Android data binding layout resource ids to generated binding classes for seven layouts of
 * this module, and lists the mappers of the modules it depends on. A static table turns each
 * layout resource id into a local index from 1 to 7. getDataBinder uses that index to pick a case,
 * checks the root view's tag against a decoded string, and either constructs the matching binding
 * or throws. getLayoutId goes the other way, from a tag string to a layout resource id, through
 * the nested TagLayoutMap. Both tables are filled in static initializers when their classes load.
 */
package com.vellafen.vest.blue17cleanup;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.util.message.codec.impl.HashUtils;
import app.util.text.codec.impl.StringDecoder;
import net.qiandroiddk.rufctssonar.R;
import app.vest.cleanup.home.databinding.CleanupFragmentHomeBindingImpl;
import app.vest.cleanup.home.databinding.CleanupFragmentHomeHeaderBindingImpl;
import app.vest.cleanup.home.databinding.CleanupItemMenuCharaBindingImpl;
import app.vest.cleanup.home.databinding.CleanupItemMenuHeaderBindingImpl;
import app.vest.cleanup.home.databinding.CleanupItemMenuHomeBindingImpl;
import app.vest.cleanup.home.databinding.CleanupItemMenuHomePlusBindingImpl;
import app.vest.cleanup.home.databinding.WifiItemMenuTitleBindingImpl;

import lib.text.ByteStringDecoder;

public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Keyed by layout resource id, valued with the local index from 1 to 7 that selects a case in
     * getDataBinder. A missing key reads back as 0 from SparseIntArray.get.
     */
    public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP;

    static {
        // The capacity of 7 matches the seven puts below. The order of the puts fixes each
        // layout's index, so adding a layout needs a new index here and a new case in
        // getDataBinder.
        SparseIntArray sparseIntArray = new SparseIntArray(7);
        INTERNAL_LAYOUT_ID_LOOKUP = sparseIntArray;
        sparseIntArray.put(R.layout.cleanup_fragment_home, 1);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cleanup_fragment_home_header, 2);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cleanup_item_menu_chara, 3);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cleanup_item_menu_header, 4);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cleanup_item_menu_home, 5);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cleanup_item_menu_home_plus, 6);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wifi_item_menu_title, 7);
    }

    /**
     * Returns null for layouts not in the lookup. For a known layout, the view must carry a tag,
     * and that tag must equal the string expected for the layout. Example:
     * R.layout.cleanup_item_menu_home looks up to 5, so case 5 builds
     * CleanupItemMenuHomeBindingImpl when the tag equals the ByteStringDecoder result for 205.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent binding, View view, int layoutId) {
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        // 0 means the id is absent from the lookup. Indices start at 1, so 0 never collides with a
        // real entry.
        if (localizedLayoutId <= 0) {

            return null;
        }
        Object tag = view.getTag();
        // A known layout inflated without a tag cannot be checked, so this throws a
        // RuntimeException instead of returning null.
        if (tag == null) {
            String message = StringDecoder.decode(new byte[]{}, 148);
            throw new RuntimeException(message);
        }
        switch (localizedLayoutId) {
            case 1: {
                if (StringDecoder.decode(new byte[]{}, 157).equals(tag)) {
                    return new CleanupFragmentHomeBindingImpl(binding, view);
                }
                // A tag that does not match means the view did not come from this layout. The
                // message is built by HashUtils.formatTagError, which receives the builder and the
                // offending tag.
                StringBuilder builder = new StringBuilder();
                String message = HashUtils.formatTagError(new byte[]{}, 117, builder, tag);
                throw new IllegalArgumentException(message);
            }
            case 2: {
                if (ByteStringDecoder.decode(new byte[]{}, 112).equals(tag)) {
                    return new CleanupFragmentHomeHeaderBindingImpl(binding, view);
                }
                StringBuilder builder = new StringBuilder();
                String message = HashUtils.formatTagError(new byte[]{}, 153, builder, tag);
                throw new IllegalArgumentException(message);
            }
            case 3: {
                if (StringDecoder.decode(new byte[]{}, 203).equals(tag)) {
                    return new CleanupItemMenuCharaBindingImpl(binding, view);
                }
                StringBuilder builder = new StringBuilder();
                String message = HashUtils.formatTagError(new byte[]{}, 234, builder, tag);
                throw new IllegalArgumentException(message);
            }
            case 4: {
                if (ByteStringDecoder.decode(new byte[]{}, 132).equals(tag)) {
                    return new CleanupItemMenuHeaderBindingImpl(binding, view);
                }
                StringBuilder builder = new StringBuilder();
                // Cases 4 and 5 build their message with composeTagError rather than
                // formatTagError. Both receive the builder and the offending tag.
                String message = HashUtils.composeTagError(new byte[]{}, 161, builder, tag);
                throw new IllegalArgumentException(message);
            }
            case 5: {
                if (ByteStringDecoder.decode(new byte[]{}, 205).equals(tag)) {
                    return new CleanupItemMenuHomeBindingImpl(binding, view);
                }
                StringBuilder builder = new StringBuilder();
                String message = HashUtils.composeTagError(new byte[]{}, 29, builder, tag);
                throw new IllegalArgumentException(message);
            }
            case 6: {
                if (StringDecoder.decode(new byte[]{}, 131).equals(tag)) {
                    return new CleanupItemMenuHomePlusBindingImpl(binding, view);
                }
                StringBuilder builder = new StringBuilder();
                String message = HashUtils.formatTagError(new byte[]{}, 122, builder, tag);
                throw new IllegalArgumentException(message);
            }
            case 7: {
                if (StringDecoder.decode(new byte[]{}, 41).equals(tag)) {
                    return new WifiItemMenuTitleBindingImpl(binding, view);
                }
                StringBuilder builder = new StringBuilder();
                String message = HashUtils.formatTagError(new byte[]{}, 21, builder, tag);
                throw new IllegalArgumentException(message);
            }
        }

        // Reached only if the lookup yields an index outside 1 to 7, which the static table above
        // never puts.
        return null;
    }

    /**
     * Inspects only the first view of the array. It returns null for a null or empty array and for
     * an unknown layout. Every path that does not throw ends in null.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent binding, View[] views, int layoutId) {
        if (views == null || views.length == 0) {
            return null;
        }
        View view = views[0];
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if (localizedLayoutId > 0) {
            Object tag = view.getTag();
            if (tag == null) {
                // Same rule as the single-view overload: for a known layout, a first view without
                // a tag throws.
                String message = ByteStringDecoder.decode(new byte[]{}, 84);
                throw new RuntimeException(message);
            }
        }

        return null;
    }

    /**
     * Reverse lookup from a tag string to a layout resource id through TagLayoutMap. A null tag
     * and an unknown tag both yield 0.
     */
    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = TagLayoutMap.tagToLayoutId.get(tag);
        // An absent key gives null from the map, and unboxing that null would throw, so it becomes
        // 0 instead.
        return tmpVal != null ? tmpVal : 0;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // The capacity of 29 matches the 29 mappers added below: the androidx base adapters
        // mapper, followed by the mappers of the other modules. Each call creates fresh instances.
        ArrayList<DataBinderMapper> result = new ArrayList<>(29);

        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.bzm.defaultweathercommon.DataBinderMapperImpl());
        result.add(new com.chad.library.DataBinderMapperImpl());
        result.add(new com.dn.cxs.dragonking.base.DataBinderMapperImpl());
        result.add(new com.dn.cxs.dragonking.weather.DataBinderMapperImpl());
        result.add(new com.dn.vi.app.base.DataBinderMapperImpl());
        result.add(new com.dn.vi.app.cm.DataBinderMapperImpl());
        result.add(new com.dn.vi.ext.DataBinderMapperImpl());
        result.add(new com.mc.cpyr.guide.DataBinderMapperImpl());
        result.add(new com.mc.cpyr.lib_common.DataBinderMapperImpl());
        result.add(new com.mc.cpyr.lib_opensource.DataBinderMapperImpl());
        result.add(new com.mc.cpyr.wxsdk.DataBinderMapperImpl());
        result.add(new com.vellafen.admodule.DataBinderMapperImpl());
        result.add(new com.vellafen.api.DataBinderMapperImpl());
        result.add(new com.vellafen.baselib.DataBinderMapperImpl());
        result.add(new com.vellafen.cleancore.DataBinderMapperImpl());
        result.add(new com.vellafen.datalib.DataBinderMapperImpl());
        result.add(new com.vellafen.gallery.DataBinderMapperImpl());
        result.add(new com.vellafen.module.cleanup.DataBinderMapperImpl());
        result.add(new com.vellafen.moduleclean.DataBinderMapperImpl());
        result.add(new com.vellafen.openlib.DataBinderMapperImpl());
        result.add(new com.vellafen.opensource.DataBinderMapperImpl());
        result.add(new com.vellafen.sceneslib.DataBinderMapperImpl());
        result.add(new com.tz.dln.h5play.DataBinderMapperImpl());
        result.add(new com.tz.gg.appproxy.DataBinderMapperImpl());
        result.add(new com.tz.gg.kits.DataBinderMapperImpl());
        result.add(new com.tz.gg.pipe.DataBinderMapperImpl());
        result.add(new com.tz.gg.zz.citypicker.DataBinderMapperImpl());
        result.add(new com.tz.gg.zz.nfs.DataBinderMapperImpl());
        return result;
    }

    // Maps a layout tag to its layout id.
    public static class TagLayoutMap {

        /**
         * Holds seven entries, one per layout in INTERNAL_LAYOUT_ID_LOOKUP. Keys are decoded
         * strings, and values are layout resource ids, not the local indices from 1 to 7.
         */
        public static final HashMap<String, Integer> tagToLayoutId = new HashMap<String, Integer>(7);

        static {
            // Each key is produced by a decode call while the class initializes, so an exception
            // from a decoder here fails initialization of TagLayoutMap when getLayoutId first
            // reads the map.
            tagToLayoutId.put(StringDecoder.decode(new byte[]{}, 41), R.layout.cleanup_fragment_home);
            tagToLayoutId.put(ByteStringDecoder.decode(new byte[]{}, 240), R.layout.cleanup_fragment_home_header);
            tagToLayoutId.put(StringDecoder.decode(new byte[]{}, 101), R.layout.cleanup_item_menu_chara);
            tagToLayoutId.put(StringDecoder.decode(new byte[]{}, 229), R.layout.cleanup_item_menu_header);
            tagToLayoutId.put(StringDecoder.decode(new byte[]{}, 247), R.layout.cleanup_item_menu_home);
            tagToLayoutId.put(StringDecoder.decode(new byte[]{}, 82), R.layout.cleanup_item_menu_home_plus);
            tagToLayoutId.put(StringDecoder.decode(new byte[]{}, 85), R.layout.wifi_item_menu_title);
        }
    }
}
