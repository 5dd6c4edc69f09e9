/*
 * Resolves each of the quiz page's views once, in the constructor, by its phrase_ id, and keeps
 * them in public final fields for the page code.
 */
package core.game.module.phrase.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import app.game.module.phrase.R;
import app.ui.binding.layout.StaticLayoutBinding;
import com.mc.cpyr.lib_common.widgets.header.CommonHeaderToolbar;

// Binding of layout game_phrase_fragment_phrase (the idiom quiz mapper's name for it; PhraseFragment's PhraseBinding)
public class GamePhraseFragmentPhraseBinding extends StaticLayoutBinding {

    public final CommonHeaderToolbar toolbar;
    public final RecyclerView phraseList;
    public final RecyclerView answerList;
    public final TextView countView;
    public final TextView remainingView;
    public final TextView labelView;
    public final View rewardButton;
    public final View targetView;
    public final ViewGroup rewardGroup;
    public final ViewGroup adContainer;

    public GamePhraseFragmentPhraseBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // An id absent from the inflated layout leaves its field null, because findViewById
        // returns null instead of throwing.
        toolbar = root.findViewById(R.id.phrase_toolbar);
        phraseList = root.findViewById(R.id.phrase_list);
        answerList = root.findViewById(R.id.phrase_answer_list);
        countView = root.findViewById(R.id.phrase_count_view);
        remainingView = root.findViewById(R.id.phrase_remaining_view);
        labelView = root.findViewById(R.id.phrase_label_view);
        rewardButton = root.findViewById(R.id.phrase_reward_button);
        targetView = root.findViewById(R.id.phrase_target_view);
        // rewardGroup is not looked up: it is the root view itself, cast to ViewGroup, so a root
        // of another type makes the constructor throw ClassCastException.
        rewardGroup = (ViewGroup) root;
        adContainer = root.findViewById(R.id.phrase_ad_container);
    }
}
