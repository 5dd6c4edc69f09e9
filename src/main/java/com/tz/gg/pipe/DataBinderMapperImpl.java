/*
 * Creates data-binding objects for four web-page layouts of this module. getDataBinder looks up a
 * layout resource id in INTERNAL_LAYOUT_ID_LOOKUP to get a local key from 1 to 4. It requires the
 * root view's tag to equal that layout's decoded string and then builds the binding class.
 * getLayoutId resolves a tag string to a layout id through TagLayoutMap. collectDependencies adds
 * three more mappers, so the runtime can also resolve layouts from those modules.
 */
package com.tz.gg.pipe;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.common.strings.codec.bytes.ByteStringDecoder;
import app.common.text.format.HashUtils;
import net.qiandroiddk.rufctssonar.R;
import app.kits.tab.router.databinding.PiActivityToolbarWebBinding;
import app.kits.tab.router.databinding.PiLayoutWebBinding;
import app.kits.tab.router.databinding.PiLayoutWebEmbedBinding;
import app.kits.tab.router.databinding.PiLayoutWebToolbarBinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBinderMapper;
import support.strings.StringDecoder;

public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Keys 1 to 4 are never 0, so a 0 from SparseIntArray.get always means the id is not
     * registered here.
     */
    private static final int LAYOUT_PI__ACTIVITY_TOOLBAR_WEB = 1;

    private static final int LAYOUT_PI__LAYOUT_WEB = 2;

    private static final int LAYOUT_PI__LAYOUT_WEB_EMBED = 3;

    private static final int LAYOUT_PI__LAYOUT_WEB_TOOLBAR = 4;

    // Maps layout resource ids to the local keys used by the switch below.
    public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(4);

    static {
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pi__activity_toolbar_web, LAYOUT_PI__ACTIVITY_TOOLBAR_WEB);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pi__layout_web, LAYOUT_PI__LAYOUT_WEB);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pi__layout_web_embed, LAYOUT_PI__LAYOUT_WEB_EMBED);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pi__layout_web_toolbar, LAYOUT_PI__LAYOUT_WEB_TOOLBAR);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // For example, R.layout.pi__layout_web_embed gives 3 and goes to the third case, while an
        // id from another module gives 0 and returns null.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if (localizedLayoutId > 0) {
            Object tag = view.getTag();
            // A registered layout with an untagged root throws a RuntimeException, because its
            // binding class cannot be confirmed.
            if (tag == null) {
                String message = StringDecoder.decode(new byte[]{  }, 77);
                throw new RuntimeException(message);
            }
            switch (localizedLayoutId) {
                case LAYOUT_PI__ACTIVITY_TOOLBAR_WEB: {
                    // Each case compares the tag with its own decoded string. A mismatch means the
                    // view was inflated from a different layout configuration than this binding
                    // expects.
                    if (ByteStringDecoder.decode(new byte[]{  }, 53).equals(tag)) {
                        return new PiActivityToolbarWebBinding(component, view);
                    }
                    // The error message is built from the tag that was actually found, so a
                    // failure shows what was there. The cases use buildTagError or buildTagMessage
                    // for this.
                    String message = HashUtils.buildTagError(new byte[]{}, 251, new StringBuilder(), tag);
                    throw new IllegalArgumentException(message);
                }
                case LAYOUT_PI__LAYOUT_WEB: {
                    if (StringDecoder.decode(new byte[]{  }, 39).equals(tag)) {
                        return new PiLayoutWebBinding(component, view);
                    }
                    String message = HashUtils.buildTagError(new byte[]{}, 20, new StringBuilder(), tag);
                    throw new IllegalArgumentException(message);
                }
                case LAYOUT_PI__LAYOUT_WEB_EMBED: {
                    if (StringDecoder.decode(new byte[]{  }, 237).equals(tag)) {
                        return new PiLayoutWebEmbedBinding(component, view);
                    }
                    String message = HashUtils.buildTagMessage(new byte[]{}, 217, new StringBuilder(), tag);
                    throw new IllegalArgumentException(message);
                }
                case LAYOUT_PI__LAYOUT_WEB_TOOLBAR: {
                    if (ByteStringDecoder.decode(new byte[]{  }, 148).equals(tag)) {
                        return new PiLayoutWebToolbarBinding(component, view);
                    }
                    String message = HashUtils.buildTagMessage(new byte[]{}, 66, new StringBuilder(), tag);
                    throw new IllegalArgumentException(message);
                }
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] view, int layoutId) {
        // With several root views, only the first view's tag is checked, and only for null. A null
        // or empty array returns null at once.
        if (view == null || view.length == 0) {
            return null;
        }
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        // None of the four layouts is built from multiple roots, so every path here ends in null
        // unless the tag check throws.
        if (localizedLayoutId > 0) {
            Object tag = view[0].getTag();
            if (tag == null) {
                String message = ByteStringDecoder.decode(new byte[]{  }, 139);
                throw new RuntimeException(message);
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // Guards the map lookup. A null tag and an unknown tag both give 0.
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = TagLayoutMap.tagLayouts.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // The capacity of 3 equals the mappers added. This list does not include the kits-module
        // mapper, which instead lists this one among its own dependencies.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.dn.vi.app.base.DataBinderMapperImpl());
        result.add(new com.dn.vi.app.cm.DataBinderMapperImpl());
        return result;
    }

    // Maps layout tags to layout resource ids.
    public static class TagLayoutMap {

        /**
         * Keys are decoded tag strings and values are layout resource ids, filled once when the
         * class loads. These tags should match the strings that getDataBinder compares for the
         * same layouts.
         */
        public final static HashMap<String, Integer> tagLayouts;

        static {
            tagLayouts = new HashMap<String, Integer>(4);
            tagLayouts.put(ByteStringDecoder.decode(new byte[]{  }, 208), R.layout.pi__activity_toolbar_web);
            tagLayouts.put(StringDecoder.decode(new byte[]{  }, 111), R.layout.pi__layout_web);
            tagLayouts.put(StringDecoder.decode(new byte[]{  }, 91), R.layout.pi__layout_web_embed);
            tagLayouts.put(StringDecoder.decode(new byte[]{  }, 16), R.layout.pi__layout_web_toolbar);
        }

    }

}
