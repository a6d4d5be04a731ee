/*
 * Draws a newly chosen design on a MotionView after layout, using a FrameViewModel supplied by the
 * caller instead of creating one. On its one run it adds the frame model's default frame, copies
 * that frame's file into the template, and takes the background from the frame model and the
 * class-wide text colour from the palette. It then places stickers and texts for positions 0 to
 * getSize() − 1 before calling onMotionViewLoaded. Photos listed in the template are not placed by
 * this listener.
 */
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
public final class LoadFromTemplateOnLayoutListener implements View.OnLayoutChangeListener {
    final FrameViewModel frameViewModel;
    final MotionView motionView;
    final File projectDirectory;
    final TemplateViewModel template;
    final Function0<Unit> onMotionViewLoaded;
    final ColorsModel colorsModel;
    final FontManager fontProvider;

    public LoadFromTemplateOnLayoutListener(FrameViewModel frameViewModel, MotionView motionView, File projectDirectory, TemplateViewModel templateViewModel, Function0<Unit> onMotionViewLoaded, ColorsModel colorsModel, FontManager fontProvider) {
        this.frameViewModel = frameViewModel;
        this.motionView = motionView;
        this.projectDirectory = projectDirectory;
        this.template = templateViewModel;
        this.onMotionViewLoaded = onMotionViewLoaded;
        this.colorsModel = colorsModel;
        this.fontProvider = fontProvider;
    }

    @Override
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // Removed first so the frame and elements are added only once.
        view.removeOnLayoutChangeListener(this);
        this.frameViewModel.addDefaultFrameToMotionView(this.motionView, this.projectDirectory);
        // The caller's template object changes here, so it names the frame that was just added.
        this.template.setFrameFile(this.frameViewModel.getFile());

        // The background flag comes from the frame model, not from the parsed template.
        this.motionView.setBackground(this.frameViewModel.isBackground());

        // Example: a palette whose first entry is Color.BLACK gives black text, and an empty
        // palette gives white.
        TextViewModel.setGlobalColor(this.template.getPalette().size() > 0 ? ((Number) this.template.getPalette().get(0)).intValue() : Color.WHITE);

        // Elements whose position falls outside 0 to k − 1 are never placed.
        int k = this.template.getSize();

        // Only stickers and texts are placed here. A sticker wins over a text at the same
        // position, and the first match in each list wins.
        for (int i = 0; i < k; i++) {
            TemplateViewModel templateViewModel = this.template;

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
                    // Template texts get the colour model and the same palette whose first entry
                    // set the global colour.
                    textViewModel.addTemplateTextToView(motionView, colorsModel, templateViewModel.getPalette(), fontProvider);
                }
            } else {
                // Stickers here load from a resource, while the edit path loads them through
                // saveAndAddStickerFromUri.
                stickerViewModel.addStickerFromResource(motionView, projectDirectory);
            }
        }

        onMotionViewLoaded.invoke();
    }
}
