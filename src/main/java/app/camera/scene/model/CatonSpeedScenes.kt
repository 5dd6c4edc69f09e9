/*
 * Supplies a SceneGuide with its pages, event, descriptor, icon and a group of three named
 * actions. Every property is a getter, so each read rebuilds its value. The descriptor picks a
 * title by whether ScenesManager reports enabled, and builds a spannable note with one enlarged,
 * coloured span. The first two actions launch a FileDeleter through ItemStore, then wait 700 ms
 * and return true; the third only waits.
 */
package app.camera.scene.model

import android.graphics.Color
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import app.junk.scan.FileDeleter
import app.media.scan2.PackageCacheScanner
import app.media.scan2.UserAppCollector
import app.scope.ItemStore
import net.qiandroiddk.rufctssonar.R.drawable as IconResources
import app.cache.model.Event
import app.cache.model.IntPair
import app.cache.model.NamedAction
import app.cache.model.SceneDescriptor
import app.cache.model.SceneGroup
import scene.base.SceneGuide
import app.util.text.codec.impl.StringDecoder
import app.common.ui.text.SpanUtils as SpanHelper
import com.vellafen.sceneslib.manager.scenes.ScenesManager
import kotlinx.coroutines.delay
import strings.codec.StringObfuscator

class CatonSpeedScenes : SceneGuide() {
    override val pages: MutableList<Int> get() {
        val pages = super.pages;
        // Appends 16, 10, 1 and 8 to the list returned by super.pages and returns that same list.
        pages.addAll(listOf(16, 10, 1, 8));
        return pages;
    }

    /**
     * The three IntPairs are adjacent ranges, each starting where the previous ends: 0 to 40, 40
     * to 80, 80 to 94.
     */
    override val event: Event get() = Event(
        "", StringDecoder.decode(byteArrayOf(), 205),
        IntPair(0, 40), IntPair(40, 80), IntPair(80, 94)
    );

    override val descriptor: SceneDescriptor get() {
                val evaluationText = StringObfuscator.decode(byteArrayOf(), 103);
                val evaluationTitle = StringDecoder.decode(byteArrayOf(), 215)
                // The title shown depends on ScenesManager's enabled state at the moment the
                // descriptor is read.
                val evaluationDisplayText = if (ScenesManager.getInstance().isEnabled()) {
                    StringObfuscator.decode(byteArrayOf(), 162)
                } else {
                    StringDecoder.decode(byteArrayOf(), 29)
                };
                val evaluationBtnIcon = StringDecoder.decode(byteArrayOf(), 159)
                val evaluationBtnText = StringDecoder.decode(byteArrayOf(), 96)
                val evaluationResultText = StringDecoder.decode(byteArrayOf(), 124)
                val evaluationRuneText = StringDecoder.decode(byteArrayOf(), 41);
                val evaluationScoreText = StringObfuscator.decode(byteArrayOf(), 23);
                val evaluationParaTextImg = StringObfuscator.decode(byteArrayOf(), 161);

                // Color.parseColor throws IllegalArgumentException on a string it cannot parse, so
                // the whole getter fails then.
                val evaluationParaTextColor = Color.parseColor(StringDecoder.decode(byteArrayOf(), 127));
                val strBuilder = SpannableString(evaluationScoreText)
                // Emphasise the highlighted part of the content
                if (evaluationParaTextColor != 0) {
                    // indexOf gives -1 when the highlight text is absent, and then no span is set;
                    // for a match at 4 of length 2, the span covers 4 to 6.
                    val start = evaluationScoreText.indexOf(evaluationParaTextImg)
                    if (start >= 0) {
                        val end = evaluationParaTextImg.length + start
                        // The span uses 30 dip, and 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so
                        // text typed at either edge does not take the span.
                        strBuilder.setSpan(AbsoluteSizeSpan(30, true), start, end, 33)
                        // The colour and style spans cover exactly the same start and end range as
                        // the size span.
                        SpanHelper.applyColor(evaluationParaTextColor, strBuilder, start,
                            evaluationParaTextImg.length + start, 33)
                        SpanHelper.applyStyle(1, strBuilder, start, evaluationParaTextImg.length + start, 33)
                    }
                }

                // The note is the spannable built above, so the highlight survives into the
                // descriptor.
                return SceneDescriptor(
                    type = 16,
                    key = evaluationText,
                    path = evaluationTitle,
                    title = evaluationDisplayText,
                    code = "",
                    alias = evaluationBtnIcon,
                    label = evaluationBtnText,
                    description = evaluationResultText,
                    hint = evaluationRuneText,
                    note = strBuilder
                )
            };

    override val icon: Int get() = IconResources.ic_slowoptimization_function;

    override val group: SceneGroup get() = run {
        val group = mutableListOf<NamedAction>()
        group.add(
            NamedAction(
                StringDecoder.decode(byteArrayOf(), 164)
            ) {
                // The trailing lambda ignores the callback, so the next step does not wait on it.
                ItemStore.getInstance().launchItem(
                    FileDeleter(FileDeleter.Builder().apply {
                        // This FileDeleter gets flag 16 and a single PackageCacheScanner entry.
                        setFlags(16)
                        setEntries(arrayListOf(PackageCacheScanner()))
                        owner = null
                    })
                ) { }

                // The 700 ms wait runs after launchItem returns, and the action then reports true.
                delay(700L);

                true
            }
        );

        group.add(
            NamedAction(
                StringDecoder.decode(byteArrayOf(), 198)
            ) {
                ItemStore.getInstance().launchItem(
                    FileDeleter(FileDeleter.Builder().apply {
                        // This FileDeleter differs from the first only in flag 1 and a
                        // UserAppCollector entry.
                        setFlags(1)
                        setEntries(arrayListOf(UserAppCollector()))
                        owner = null
                    })
                ) { }

                delay(700L);

                true
            },
        );

        group.add(
            NamedAction(
                StringDecoder.decode(byteArrayOf(), 203)
            ) {
                // The third action launches nothing; it only waits 700 ms and reports true.
                delay(700L);

                true
            },
        )

        // Actions keep the order they were added in: package cache first, user apps second, the
        // wait-only action last.
        SceneGroup(StringDecoder.decode(byteArrayOf(), 201), "", group)
    }
};
