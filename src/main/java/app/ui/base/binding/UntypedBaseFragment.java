package app.ui.base.binding;

import androidx.databinding.ViewDataBinding;

/**
 * BaseFragment with no type arguments. getViewModel() is declared again here, in Java, so that the pages may give it
 * as nullable (BaseViewModel?), as some of them do.
 */
public abstract class UntypedBaseFragment extends BaseFragment<ViewDataBinding, BaseViewModel> {

    @Override
    public abstract BaseViewModel getViewModel();
}
