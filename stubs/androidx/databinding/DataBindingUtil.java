// Stand-in for the androidx databinding runtime (not served here): only the members the app calls.
package androidx.databinding;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.List;

/** Inflates and binds layouts through the generated DataBinderMapperImpl classes of the tree and their dependencies. */
public class DataBindingUtil {

    /** The tree has no root androidx.databinding.DataBinderMapperImpl, so the registry starts from each module's mapper. */
    private static final String[] MODULES = {
            "com.vellafen.vest.blue17cleanup", "com.vellafen.module.cleanup", "com.vellafen.moduleclean",
            "com.vellafen.gallery", "com.mc.cpyr.lib_common", "com.mc.cpyr.module_lottery", "com.mc.cpyr.module_mirorio",
            "com.mc.cpyr.module_phrase", "com.mc.cpyr.wxsdk", "com.tz.gg.kits", "com.tz.gg.pipe", "com.tz.gg.zz.nfs", "com.app.main", "app.open", "app.client.feature.mine", "com.vellafen.sceneslib", "app.client.feature.mine", "com.vellafen.sceneslib", "app.client.feature.mine", "com.vellafen.sceneslib", "app.client.feature.mine", "app.news",
    };

    private static final List<DataBinderMapper> MAPPERS = new ArrayList<>();

    static {
        for (String module : MODULES) {
            try {
                Constructor<?> mapper = Class.forName(module + ".DataBinderMapperImpl").getDeclaredConstructor();
                mapper.setAccessible(true);
                addMapper((DataBinderMapper) mapper.newInstance());
            } catch (ReflectiveOperationException notBuilt) {
                // a module whose mapper is not in this build binds no layouts
            }
        }
    }

    private static void addMapper(DataBinderMapper mapper) {
        for (DataBinderMapper known : MAPPERS) {
            if (known.getClass() == mapper.getClass()) {
                return;
            }
        }
        MAPPERS.add(mapper);
        for (DataBinderMapper dependency : mapper.collectDependencies()) {
            addMapper(dependency);
        }
    }

    public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId, ViewGroup parent,
            boolean attachToParent) {
        return inflate(inflater, layoutId, parent, attachToParent, null);
    }

    public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId, ViewGroup parent,
            boolean attachToParent, DataBindingComponent bindingComponent) {
        boolean attach = parent != null && attachToParent;
        int start = attach ? parent.getChildCount() : 0;
        View view = inflater.inflate(layoutId, parent, attachToParent);
        return attach ? bindAdded(bindingComponent, parent, start, layoutId) : bind(bindingComponent, view, layoutId);
    }

    public static <T extends ViewDataBinding> T setContentView(Activity activity, int layoutId) {
        activity.setContentView(layoutId);
        ViewGroup content = activity.getWindow().getDecorView().findViewById(android.R.id.content);
        return bindAdded(null, content, 0, layoutId);
    }

    /** The binding of a layout root: the one it already has, else a new one for the layout its tag names. */
    @SuppressWarnings("unchecked")
    public static <T extends ViewDataBinding> T bind(View root) {
        ViewDataBinding binding = ViewDataBinding.getBinding(root);
        if (binding != null) {
            return (T) binding;
        }
        Object tag = root.getTag();
        int layoutId = 0;
        for (int i = 0; layoutId == 0 && tag instanceof String && i < MAPPERS.size(); i++) {
            layoutId = MAPPERS.get(i).getLayoutId((String) tag);
        }
        if (layoutId == 0) {
            throw new IllegalArgumentException("View is not a binding layout. Tag: " + tag);
        }
        return bind(null, root, layoutId);
    }

    /** The binding of the view or of the nearest ancestor that has one. */
    @SuppressWarnings("unchecked")
    public static <T extends ViewDataBinding> T findBinding(View view) {
        for (Object v = view; v instanceof View; v = ((View) v).getParent()) {
            ViewDataBinding binding = ViewDataBinding.getBinding((View) v);
            if (binding != null) {
                return (T) binding;
            }
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    private static <T extends ViewDataBinding> T bind(DataBindingComponent bindingComponent, View root, int layoutId) {
        for (DataBinderMapper mapper : MAPPERS) {
            ViewDataBinding binding = mapper.getDataBinder(bindingComponent, root, layoutId);
            if (binding != null) {
                return (T) binding;
            }
        }
        return null;
    }

    /** Binds the views that inflating layoutId added to parent from index start: one root, or several (a merge layout). */
    @SuppressWarnings("unchecked")
    private static <T extends ViewDataBinding> T bindAdded(DataBindingComponent bindingComponent, ViewGroup parent,
            int start, int layoutId) {
        int added = parent.getChildCount() - start;
        if (added == 1) {
            return bind(bindingComponent, parent.getChildAt(start), layoutId);
        }
        View[] roots = new View[added];
        for (int i = 0; i < added; i++) {
            roots[i] = parent.getChildAt(start + i);
        }
        for (DataBinderMapper mapper : MAPPERS) {
            ViewDataBinding binding = mapper.getDataBinder(bindingComponent, roots, layoutId);
            if (binding != null) {
                return (T) binding;
            }
        }
        return null;
    }
}
