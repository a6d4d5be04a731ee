/*
 * Rebuilds a saved card on a MotionView once that view has been laid out, reading frame,
 * background, palette and elements from a TemplateViewModel that it also writes back to. Its
 * single run detaches the listener, adds the frame through a new FrameViewModel, and sets the
 * background and the class-wide text colour. It then walks positions 0 to getSize() − 1 and hands
 * each position to the photo, sticker or text model that claims it. onMotionViewLoaded is invoked
 * once, at the very end, so whatever it does sees every element already in place.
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
 * One-shot layout listener for loadFromEdit. The template was already parsed and copied before
 * scheduling, so this reads only the template's current fields.
 */
public final class LoadFromEditOnLayoutListener implements View.OnLayoutChangeListener {
    final MotionView motionView;
    final File projectDirectory;
    final TemplateViewModel template;
    final Function0<Unit> onMotionViewLoaded;
    final FontManager fontProvider;

    public LoadFromEditOnLayoutListener(MotionView motionView, File projectDirectory, TemplateViewModel templateViewModel, Function0<Unit> onMotionViewLoaded, FontManager fontProvider) {
        this.motionView = motionView;
        this.projectDirectory = projectDirectory;
        this.template = templateViewModel;
        this.onMotionViewLoaded = onMotionViewLoaded;
        this.fontProvider = fontProvider;
    }

    @Override
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // Removed first so repeated layouts do not add the frame and elements again.
        view.removeOnLayoutChangeListener(this);
        TemplateViewModel templateViewModel = this.template;
        // A fresh FrameViewModel is made per run; it is given the template's current frame file
        // and, after adding the frame, is asked back for its own file.
        FrameViewModel frameViewModel = new FrameViewModel();
        frameViewModel.addFrameAndSaveToProject(this.motionView, this.projectDirectory, this.template.getFrameFile());

        // Storing the file the frame model reports keeps frameFile in step with the frame that was
        // added.
        this.template.setFrameFile(frameViewModel.getFile());

        // Unlike the template loader, the background flag here is the template's own.
        this.motionView.setBackground(this.template.isBackground());

        // The first palette entry is the text colour; white for an empty palette.
        TextViewModel.setGlobalColor(templateViewModel.getPalette().size() > 0 ? ((Number) templateViewModel.getPalette().get(0)).intValue() : Color.WHITE);

        // Positions run from 0 to k − 1, so an element whose position is negative or at least k is
        // never placed, and a position no list claims is simply skipped.
        int k = this.template.getSize();

        // Per position, a photo wins over a sticker and a sticker over a text, each handed the
        // project directory.
        for (int i = 0; i < k; i++) {
            // Example: a photo and a text both at position 2 place only the photo, and two photos
            // at 2 place the one earlier in getPhotos().
            TemplateViewModel templateViewModel2 = templateViewModel;

            PhotoViewModel imageViewModel = null;
            Iterator<PhotoViewModel> iterator = templateViewModel2.getPhotos().iterator();

            while (iterator.hasNext()) {
                PhotoViewModel next = iterator.next();
                if (next.getPosition() == i) {
                    imageViewModel = next;
                    break;
                }
            }

            if (imageViewModel == null) {
                StickerViewModel stickerViewModel = null;
                Iterator<StickerViewModel> iterator2 = templateViewModel2.getStickers().iterator();

                while (iterator2.hasNext()) {
                    StickerViewModel next = iterator2.next();
                    if (next.getPosition() == i) {
                        stickerViewModel = next;
                        break;
                    }
                }
                if (stickerViewModel != null) {
                    stickerViewModel.saveAndAddStickerFromUri(motionView, projectDirectory);
                } else {
                    TextViewModel textViewModel = null;
                    Iterator<TextViewModel> iterator3 = templateViewModel2.getTexts().iterator();

                    while (iterator3.hasNext()) {
                        TextViewModel next = iterator3.next();
                        if (next.getPosition() == i) {
                            textViewModel = next;
                            break;
                        }
                    }

                    if (textViewModel != null) {
                        // Texts receive the font manager rather than the project directory.
                        textViewModel.addTextEntityToView(motionView, fontProvider);
                    }
                }

            } else {
                imageViewModel.saveAndAddPhotoFromUri(motionView, projectDirectory);
            }
        }

        // Runs only after all elements have been added.
        onMotionViewLoaded.invoke();
    }
}
