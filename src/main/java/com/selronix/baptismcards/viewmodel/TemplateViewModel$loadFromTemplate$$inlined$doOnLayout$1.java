package com.selronix.baptismcards.viewmodel;

import android.graphics.Color;
import android.view.View;

import com.selronix.baptismcards.widget.MotionView;

import app.ui.FontManager;

import java.io.File;
import java.util.Iterator;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * One-shot layout listener for loadFromTemplate. It holds the frame model, project directory and
 * colour model needed to finish the draw once layout is done.
 */
public final class TemplateViewModel$loadFromTemplate$$inlined$doOnLayout$1 implements View.OnLayoutChangeListener {
    final FrameViewModel $frameViewModel$inlined;
    final MotionView $motionView$inlined;
    final File $projectDirectory$inlined;
    final TemplateViewModel this$0;
    final Function0<Unit> $onMotionViewLoaded$inlined;
    final ColorsModel $colorsModel$inlined;
    final FontManager $fontProvider$inlined;

    public TemplateViewModel$loadFromTemplate$$inlined$doOnLayout$1(FrameViewModel frameViewModel, MotionView motionView, File projectDirectory, TemplateViewModel templateViewModel, Function0<Unit> onMotionViewLoaded, ColorsModel colorsModel, FontManager fontProvider) {
        this.$frameViewModel$inlined = frameViewModel;
        this.$motionView$inlined = motionView;
        this.$projectDirectory$inlined = projectDirectory;
        this.this$0 = templateViewModel;
        this.$onMotionViewLoaded$inlined = onMotionViewLoaded;
        this.$colorsModel$inlined = colorsModel;
        this.$fontProvider$inlined = fontProvider;
    }

    @Override
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // Removed first so the frame and elements are added only once.
        view.removeOnLayoutChangeListener(this);
        this.$frameViewModel$inlined.addDefaultFrameToMotionView(this.$motionView$inlined, this.$projectDirectory$inlined);
        this.this$0.setFrameFile(this.$frameViewModel$inlined.getFile());

        // The background flag comes from the frame model, not from the parsed template.
        this.$motionView$inlined.setBackground(this.$frameViewModel$inlined.isBackground());

        TextViewModel.setGlobalColor(this.this$0.getPalette().size() > 0 ? ((Number) this.this$0.getPalette().get(0)).intValue() : Color.WHITE);

        int k = this.this$0.getSize();

        // Only stickers and texts are placed here. A sticker wins over a text at the same
        // position, and the first match in each list wins.
        for (int i = 0; i < k; i++) {
            TemplateViewModel templateViewModel = this.this$0;

            StickerViewModel stickerViewModel = null;
            Iterator<StickerViewModel> iterator = templateViewModel.getStickers().iterator();

            while (iterator.hasNext()) {
                StickerViewModel next = iterator.next();
                if (next.getPosition() == i) {
                    stickerViewModel = next;
                    break;
                }
            }

            if (stickerViewModel == null) {
                TextViewModel textViewModel = null;
                Iterator<TextViewModel> iterator2 = templateViewModel.getTexts().iterator();

                while (iterator2.hasNext()) {
                    TextViewModel next = iterator2.next();
                    if (next.getPosition() == i) {
                        textViewModel = next;
                        break;
                    }
                }

                if (textViewModel != null) {
                    textViewModel.addTemplateTextToView($motionView$inlined, $colorsModel$inlined, templateViewModel.getPalette(), $fontProvider$inlined);
                }
            } else {
                stickerViewModel.addStickerFromResource($motionView$inlined, $projectDirectory$inlined);
            }
        }

        $onMotionViewLoaded$inlined.invoke();
    }
}
