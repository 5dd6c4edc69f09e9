/*
 * Creates data-binding objects for two layouts of this module. getDataBinder turns a layout
 * resource id into a local key through INTERNAL_LAYOUT_ID_LOOKUP, checks the root view's tag
 * against a decoded expected string, and builds the matching binding class. getLayoutId goes the
 * other way, from a tag string to a layout id through TagLayoutMap. collectDependencies returns
 * the mappers of other modules, so the data-binding runtime can ask them about layouts this class
 * does not know.
 */
package com.tz.gg.kits;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.common.strings.codec.bytes.ByteStringDecoder;
import app.common.text.format.HashUtils;
import net.qiandroiddk.rufctssonar.R;
import app.kits.tab.home.databinding.KitsItemTabBinding;
import app.kits.tab.home.databinding.KitsLayoutTabHomeBinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBinderMapper;
import support.strings.StringDecoder;

public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Local keys start at 1 because SparseIntArray.get returns 0 for a missing id, so 0 can only
     * mean "not a layout of this module".
     */
    private static final int LAYOUT_KITS_LAYOUT_TAB_HOME = 1;

    private static final int LAYOUT_KITS_ITEM_TAB = 2;

    // Maps layout resource ids to the local keys used by the switch below.
    public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

    static {
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.kits__layout_tab_home, LAYOUT_KITS_LAYOUT_TAB_HOME);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.kits_item_tab, LAYOUT_KITS_ITEM_TAB);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // A layout id from another module maps to 0, skips the whole block and ends in the null
        // return.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if (localizedLayoutId > 0) {
            Object tag = view.getTag();
            // A known layout whose root view has no tag is an error, so it throws instead of
            // returning null.
            if (tag == null) {
                String message = ByteStringDecoder.decode(new byte[]{}, 96);
                throw new RuntimeException(message);
            }
            switch (localizedLayoutId) {
                case LAYOUT_KITS_LAYOUT_TAB_HOME: {
                    // The tag must equal the decoded string exactly. Any other tag throws
                    // IllegalArgumentException, whose message is built from the actual tag.
                    if (StringDecoder.decode(new byte[]{  }, 51).equals(tag)) {
                        return new KitsLayoutTabHomeBinding(component, view);
                    }
                    String message = HashUtils.buildTagMessage(new byte[]{}, 141, new StringBuilder(), tag);
                    throw new IllegalArgumentException(message);
                }
                case LAYOUT_KITS_ITEM_TAB: {
                    if (StringDecoder.decode(new byte[]{  }, 185).equals(tag)) {
                        return new KitsItemTabBinding(component, view);
                    }
                    String message = HashUtils.buildTagMessage(new byte[]{}, 33, new StringBuilder(), tag);
                    throw new IllegalArgumentException(message);
                }
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] view, int layoutId) {
        // For an array of root views, a null or empty array returns null before any lookup is
        // made.
        if (view == null || view.length == 0) {
            return null;
        }
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        // Neither layout has a multi-root case, so for a known id this only checks that the first
        // view is tagged and still returns null.
        if (localizedLayoutId > 0) {
            Object tag = view[0].getTag();
            if (tag == null) {
                String message = StringDecoder.decode(new byte[]{  }, 127);
                throw new RuntimeException(message);
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // A null tag returns 0, the same result as an unknown tag.
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = TagLayoutMap.tagLayouts.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // The capacity of 7 equals the number of mappers added below.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(7);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.dn.vi.app.base.DataBinderMapperImpl());
        result.add(new com.dn.vi.app.cm.DataBinderMapperImpl());
        result.add(new com.vellafen.admodule.DataBinderMapperImpl());
        result.add(new com.vellafen.api.DataBinderMapperImpl());
        result.add(new com.tz.gg.appproxy.DataBinderMapperImpl());
        result.add(new com.tz.gg.pipe.DataBinderMapperImpl());
        return result;
    }

    // Maps layout tags to layout resource ids.
    public static class TagLayoutMap {

        /**
         * This map is filled once, in the static block, with decoded tag strings as keys. It holds
         * the reverse of the id-to-tag checks in getDataBinder.
         */
        public final static HashMap<String, Integer> tagLayouts;

        static {
            tagLayouts = new HashMap<String, Integer>(2);
            tagLayouts.put(ByteStringDecoder.decode(new byte[]{  }, 219), R.layout.kits__layout_tab_home);
            tagLayouts.put(ByteStringDecoder.decode(new byte[]{  }, 120), R.layout.kits_item_tab);
        }

    }

}
