/*
 * Wraps the inflated welcome dialog view in a binding. The constructor looks up five views by id
 * once, and inflate wraps a freshly inflated layout in the private Impl. Impl skips the generated
 * binding passes. Instead, setViewModel observes two live values of the view model: the title goes
 * into titleText and the body into permissionTitle. The observers use whatever getLifecycleOwner
 * returns at the moment of the call, so the lifecycle owner has to be set on the binding before
 * setViewModel.
 */
package app.welcome.dialog;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import net.qiandroiddk.rufctssonar.R;

/**
 * 欢迎对话框布局 open_layout_welcome_dialog 对应的 DataBinding 封装：标题与正文绑定到 viewModel。
 */
public abstract class WelcomeDialogBinding extends ViewDataBinding {

    public final TextView titleText;
    public final TextView permissionTitle;
    public final RecyclerView permissionList;
    public final TextView confirmButton;
    public final TextView cancelButton;
    protected LinkTextViewModel mViewModel;

    protected WelcomeDialogBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
        // The fields are final and filled only here; an id absent from the inflated layout leaves
        // its field null.
        titleText = root.findViewById(R.id.title_text);
        permissionTitle = root.findViewById(R.id.permission_title);
        permissionList = root.findViewById(R.id.permission_list);
        confirmButton = root.findViewById(R.id.confirm_button);
        cancelButton = root.findViewById(R.id.cancel_button);
    }

    public abstract void setViewModel(LinkTextViewModel viewModel);

    public LinkTextViewModel getViewModel() {
        return mViewModel;
    }

    public static WelcomeDialogBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return new Impl(inflater.inflate(R.layout.open_layout_welcome_dialog, root, attachToRoot));
    }

    private static final class Impl extends WelcomeDialogBinding {
        Impl(View root) {
            super(null, root, 0);
        }

        /**
         * Each call registers a fresh pair of observers and removes none, so calling it again adds
         * to the ones already attached.
         */
        @Override public void setViewModel(LinkTextViewModel viewModel) {
            mViewModel = viewModel;
            LifecycleOwner owner = getLifecycleOwner();
            viewModel.getTitleText().observe(owner, titleText::setText);
            viewModel.getBodyText().observe(owner, permissionTitle::setText);
        }

        /**
         * Text reaches the views through the observers, so these refresh hooks have nothing to do:
         * no pending work is reported and field changes are ignored.
         */
        @Override public void invalidateAll() {}
        @Override public boolean hasPendingBindings() { return false; }
        @Override protected void executeBindings() {}
        @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
    }
}
