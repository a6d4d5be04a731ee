/*
 * Deferred element drawing for a template. Attached as a layout listener, it waits for the motion
 * view's next layout. It then adds the frame, applies the background flag and the global text
 * color, and adds at most one photo, sticker or text per position. Last, it runs the loaded
 * callback.
 */
package com.selronix.baptismcards.viewmodel;

import android.graphics.Color;
import android.view.View;

import com.selronix.baptismcards.widget.MotionView;

import app.ui.FontManager;

import java.util.Iterator;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * One-shot layout listener that repeats the drawing part of drawCrashedOnMotionView once the view
 * has been laid out. It holds the view, template, font manager and callback until it fires.
 */
public final class DrawCrashedOnLayoutListener implements View.OnLayoutChangeListener {
    final MotionView motionView;
    final TemplateViewModel template;
    final Function0<Unit> onMotionViewLoaded;
    final FontManager fontProvider;

    public DrawCrashedOnLayoutListener(MotionView motionView, TemplateViewModel templateViewModel, Function0<Unit> onMotionViewLoaded, FontManager fontProvider) {
        this.motionView = motionView;
        this.template = templateViewModel;
        this.onMotionViewLoaded = onMotionViewLoaded;
        this.fontProvider = fontProvider;
    }

    @Override
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // Removed first so later layout passes do not draw the elements again.
        view.removeOnLayoutChangeListener(this);
        TemplateViewModel templateViewModel = this.template;
        // A fresh FrameViewModel is created for each call, and the frame goes in before any
        // positioned element.
        FrameViewModel frameViewModel = new FrameViewModel();
        frameViewModel.addFrameToMotionView(this.motionView, this.template.getFrameFile());

        this.motionView.setBackground(this.template.isBackground());

        // First palette entry, as in the immediate path; white for an empty palette.
        TextViewModel.setGlobalColor(templateViewModel.getPalette().size() > 0 ? ((Number) templateViewModel.getPalette().get(0)).intValue() : Color.WHITE);

        // Size and lists are read now, so changes made after scheduling are drawn.
        int k = this.template.getSize();

        // Per position, a photo wins over a sticker and a sticker over a text; the first match in
        // each list wins.
        for (int i = 0; i < k; i++) {
            TemplateViewModel templateViewModel2 = templateViewModel;

            PhotoViewModel imageViewModel = null;
            // Each list is scanned from the start for every position, so work grows with size
            // times list length.
            Iterator<PhotoViewModel> iterator2 = templateViewModel2.getPhotos().iterator();

            while (iterator2.hasNext()) {
                PhotoViewModel next = iterator2.next();
                if (next.getPosition() == i) {
                    imageViewModel = next;
                    break;
                }
            }

            // E.g. size 3 with a photo at 1, stickers at 1 and 2, and texts at 0 and 2 draws text,
            // photo, sticker. The sticker at 1 and the text at 2 are skipped, as is anything at
            // position 3 or higher.
            if (imageViewModel == null) {
                StickerViewModel stickerViewModel = null;
                Iterator<StickerViewModel> iterator3 = templateViewModel2.getStickers().iterator();

                while (iterator3.hasNext()) {
                    StickerViewModel next2 = iterator3.next();
                    if (next2.getPosition() == i) {
                        stickerViewModel = next2;
                        break;
                    }
                }

                // Texts are searched only when no sticker claims the position.
                if (stickerViewModel != null) {
                    stickerViewModel.addStickerFromUri(motionView);
                } else {

                    TextViewModel textViewModel = null;
                    Iterator<TextViewModel> iterator4 = templateViewModel2.getTexts().iterator();

                    while (iterator4.hasNext()) {
                        TextViewModel next3 = iterator4.next();
                        if (next3.getPosition() == i) {
                            textViewModel = next3;
                            break;
                        }
                    }

                    // A position with no match in any list is left empty.
                    if (textViewModel != null) {
                        // The text is built with the font manager given at construction.
                        textViewModel.addTextToView(motionView, fontProvider);
                    }
                }

            } else {
                imageViewModel.addPhotoToMotionView(motionView);
            }
        }
        // Runs synchronously inside the layout callback after every element has been added; it is
        // not reached if an add throws.
        onMotionViewLoaded.invoke();
    }
}
