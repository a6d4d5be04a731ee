/*
 * Holds a card template's layout as read from JSON and replays it onto a MotionView. Each of the
 * three loaders parses a JSON file with Gson into a temporary instance and merges it into this one
 * with copyFrom. It then either draws at once or, if the view is not yet laid out or has a layout
 * pending, registers a layout-change listener built from the same arguments. Drawing walks slot
 * numbers 0 to size-1 and adds at most one element per slot, searching photos, then stickers, then
 * texts for one whose position matches. reset clears this state and the static sticker and photo
 * counters between templates.
 */
package com.selronix.baptismcards.viewmodel;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Color;
import android.net.Uri;

import androidx.lifecycle.ViewModel;

import com.selronix.baptismcards.widget.MotionView;
import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import app.ui.FontManager;

import kotlin.jvm.internal.Intrinsics;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class TemplateViewModel extends ViewModel {

    /**
     * Frame asset name; empty means none, and loadFromFiles treats an empty value as a failed
     * load.
     */
    @Expose
    @SerializedName("frame")
    private String frameFile = "";

    /**
     * Passed to MotionView.setBackground by drawCrashedOnMotionView and loadFromEdit;
     * loadFromTemplate uses the frame view model's own flag instead.
     */
    @Expose
    @SerializedName("background")
    private boolean isBackground = true;

    /**
     * Number of slots scanned when drawing; elements whose position is negative or at least size
     * are never drawn.
     */
    @Expose
    @SerializedName("size")
    private int size;

    /**
     * Colour ints. Every loader takes the text colour from index 0; white is used when the list is
     * empty.
     */
    @Expose
    @SerializedName("palette")
    private List<Integer> palette = new ArrayList<>();

    /**
     * Element lists matched to slots by each element's position; when several share one position,
     * only the first in list order is drawn.
     */
    @Expose
    @SerializedName("textos")
    private final List<TextViewModel> texts = new ArrayList<>();

    @Expose
    @SerializedName("stickers")
    private final List<StickerViewModel> stickers = new ArrayList<>();

    @Expose
    @SerializedName("imagenes")
    private final List<PhotoViewModel> photos = new ArrayList<>();

    /*
     * Copies the data from received templateViewModel to this TemplateViewModel.
     * */
    public final void copyFrom(TemplateViewModel templateViewModel) {
        // Scalars and the palette reference are replaced, so both instances then share one palette
        // list. The element lists are appended to, so entries already present stay unless reset
        // ran first.
        this.frameFile = templateViewModel.frameFile;
        this.isBackground = templateViewModel.isBackground;
        this.size = templateViewModel.size;
        this.palette = templateViewModel.palette;
        this.texts.addAll(templateViewModel.texts);
        this.stickers.addAll(templateViewModel.stickers);
        this.photos.addAll(templateViewModel.photos);
    }

    /*
     * Clear the elements of this TemplateViewModel and resets the sticker and photo counters.
     * */
    public final void reset() {
        this.frameFile = "";
        this.isBackground = true;
        this.size = 0;
        // Clears the list in place, which also empties it for any instance that shares it through
        // copyFrom.
        this.palette.clear();
        this.texts.clear();
        this.stickers.clear();
        this.photos.clear();
        // Class-level counters on the sticker and photo view models, zeroed alongside this
        // instance's lists.
        StickerViewModel.setCounterSticker(0);
        PhotoViewModel.setCounterPhoto(0);
    }

    /*
     * Draws the frame, photos, stickers and texts of this TemplateViewModel on the MotionView once it is laid out.
     * */
    public final void drawCrashedOnMotionView(final MotionView motionView, final FontManager fontProvider, final Function0<Unit> onMotionViewLoaded) {
        Intrinsics.checkNotNullParameter(fontProvider, "fontProvider");
        // Drawing needs final view dimensions, so it runs only once the view has been laid out
        // with no new layout pending; otherwise the work is deferred to a listener.
        if (motionView.isLaidOut() && !motionView.isLayoutRequested()) {
            FrameViewModel frameViewModel = new FrameViewModel();
            // The frame goes first, before any slot element is added.
            frameViewModel.addFrameToMotionView(motionView, frameFile);
            motionView.setBackground(this.isBackground);

            // First palette entry, as the other loaders; texts default to white for an empty palette.
            TextViewModel.setGlobalColor(palette.size() > 0 ? ((Number) palette.get(0)).intValue() : Color.WHITE);

            // Slot precedence is photo, then sticker, then text. With size 3, a photo and a
            // sticker both at 1, a sticker at 0 and a text at 2, the slots draw sticker, photo,
            // text, and the sticker at 1 is skipped.
            for (int i = 0; i < this.size; i++) {
                PhotoViewModel imageViewModel = null;
                Iterator<PhotoViewModel> iterator2 = photos.iterator();

                while (iterator2.hasNext()) {
                    PhotoViewModel next2 = iterator2.next();
                    if (next2.getPosition() == i) {
                        imageViewModel = next2;
                        break;
                    }
                }

                // Stickers are searched only when no photo holds this slot, and texts only when
                // neither a photo nor a sticker does.
                if (imageViewModel == null) {
                    StickerViewModel stickerViewModel = null;
                    Iterator<StickerViewModel> iterator3 = stickers.iterator();

                    while (iterator3.hasNext()) {
                        StickerViewModel next3 = iterator3.next();
                        if (next3.getPosition() == i) {
                            stickerViewModel = next3;
                            break;
                        }
                    }

                    if (stickerViewModel != null) {
                        stickerViewModel.addStickerFromUri(motionView);
                    } else {

                        TextViewModel textViewModel = null;
                        Iterator<TextViewModel> iterator4 = texts.iterator();

                        while (iterator4.hasNext()) {
                            TextViewModel next4 = iterator4.next();
                            if (next4.getPosition() == i) {
                                textViewModel = next4;
                                break;
                            }
                        }

                        if (textViewModel != null) {
                            textViewModel.addTextToView(motionView, fontProvider);
                        }
                    }

                } else {
                    imageViewModel.addPhotoToMotionView(motionView);
                }
            }

            // Called synchronously here, after every slot has been handled.
            onMotionViewLoaded.invoke();

        } else {
            // Nothing is drawn and the callback is not invoked on this call; the listener is given
            // this instance and the same arguments.
            motionView.addOnLayoutChangeListener(new DrawCrashedOnLayoutListener(motionView,
                    this, onMotionViewLoaded, fontProvider));
        }
    }


    public final String getFrameFile() {
        return frameFile;
    }

    public final List<Integer> getPalette() {
        return palette;
    }

    /**
     * Returns the live list, not a copy, so changes made by callers alter this instance.
     */
    public final List getPhotos() {
        return photos;
    }

    public final int getSize() {
        return size;
    }

    public final List getStickers() {
        return stickers;
    }

    public final List getTexts() {
        return texts;
    }

    public final boolean isBackground() {
        return isBackground;
    }

    public final boolean loadFromFiles(Context context, String templateFile) {

        Uri uri;
        BufferedReader reader = null;

        Intrinsics.checkNotNullParameter(templateFile, "templateFile");

        try {
            // Reads filesDir/<templateFile>/<templateFile>.json; for templateFile "card1" the file
            // is card1.json inside a card1 folder under the app's files directory.
            String path = context.getFilesDir().getAbsoluteFile().toString() + "/" + templateFile;
            String name = templateFile + ".json";

            // Kotlin null checks that throw if either string is null; the labels only name the
            // value in the exception.
            Intrinsics.checkNotNullParameter(path, "directoryPath");
            Intrinsics.checkNotNullParameter(name, "filename");

            uri = Uri.fromFile(new File(path, name));
            try {
                reader = new BufferedReader(new InputStreamReader(context.getContentResolver().openInputStream(uri)));
            } catch (IOException e3) {
                e3.printStackTrace();
            }

            // Gson returns null for an empty stream, which checkNotNull then rejects; that and any
            // read or parse failure end in the catch below.
            TemplateViewModel templateViewModel = (TemplateViewModel) new Gson().fromJson(reader, TemplateViewModel.class);
            reader.close();
            Intrinsics.checkNotNull(templateViewModel);

            // State is merged before the frame check, so a template without a frame still lands in
            // this instance even though false is returned.
            copyFrom(templateViewModel);

            return !Intrinsics.areEqual(templateViewModel.frameFile, "");

        } catch (Exception e) {
            // Every failure is reported to Crashlytics and turned into a false result instead of
            // propagating.
            FirebaseCrashlytics.getInstance().recordException(e);
            return false;
        }
    }

    /*
     * Load this TemplateViewModel.
     * */
    public final void loadFromEdit(String templateFile, final MotionView motionView, final File projectDirectory, final FontManager fontProvider, final Function0<Unit> onMotionViewLoaded) {

        Intrinsics.checkNotNullParameter(projectDirectory, "projectDirectory");
        Intrinsics.checkNotNullParameter(fontProvider, "fontProvider");

        BufferedReader reader;

        Uri uri;
        Context context = motionView.getContext();

        // Reads the same filesDir/<templateFile>/<templateFile>.json path as loadFromFiles, but
        // failures here are printed or thrown rather than reported.
        String path = context.getFilesDir().getAbsoluteFile().toString() + "/" + templateFile;
        String name = templateFile + ".json";

        Intrinsics.checkNotNullParameter(path, "directoryPath");
        Intrinsics.checkNotNullParameter(name, "filename");

        uri = Uri.fromFile(new File(path, name));
        try {
            reader = new BufferedReader(new InputStreamReader(context.getContentResolver().openInputStream(uri)));
        } catch (IOException e) {
            e.printStackTrace();
            reader = null;
        }

        TemplateViewModel pv = (TemplateViewModel) new Gson().fromJson(reader, TemplateViewModel.class);
        try {
            reader.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

        Intrinsics.checkNotNull(pv);

        // Merged before the layout check, so the data is already in place if drawing is deferred
        // to the listener.
        copyFrom(pv);

        if (motionView.isLaidOut() && !motionView.isLayoutRequested()) {

            FrameViewModel frameViewModel = new FrameViewModel();
            // Unlike drawCrashedOnMotionView, the frame, stickers and photos are saved into
            // projectDirectory as they are added, and frameFile is then replaced by the name the
            // frame view model reports.
            frameViewModel.addFrameAndSaveToProject(motionView, projectDirectory, frameFile);

            this.setFrameFile(frameViewModel.getFile());

            motionView.setBackground(this.isBackground);

            TextViewModel.setGlobalColor(palette.size() > 0 ? ((Number) palette.get(0)).intValue() : Color.WHITE);

            for (int i = 0; i < this.size; i++) {
                PhotoViewModel imageViewModel = null;
                Iterator<PhotoViewModel> iterator = photos.iterator();

                while (iterator.hasNext()) {
                    PhotoViewModel next = iterator.next();
                    if (next.getPosition() == i) {
                        imageViewModel = next;
                        break;
                    }
                }

                if (imageViewModel == null) {
                    StickerViewModel stickerViewModel = null;
                    Iterator<StickerViewModel> iterator2 = stickers.iterator();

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
                        Iterator<TextViewModel> iterator3 = texts.iterator();

                        while (iterator3.hasNext()) {
                            TextViewModel next = iterator3.next();
                            if (next.getPosition() == i) {
                                textViewModel = next;
                                break;
                            }
                        }

                        if (textViewModel != null) {
                            // Uses addTextEntityToView, a different text call from the one
                            // drawCrashedOnMotionView makes.
                            textViewModel.addTextEntityToView(motionView, fontProvider);
                        }
                    }

                } else {
                    imageViewModel.saveAndAddPhotoFromUri(motionView, projectDirectory);
                }
            }

            onMotionViewLoaded.invoke();

        } else {
            motionView.addOnLayoutChangeListener(new LoadFromEditOnLayoutListener(motionView,
                    projectDirectory, this, onMotionViewLoaded, fontProvider));

        }
    }

    /*
     * Loads the this TemplateViewModel and then loads its texts, stickers, etc. in the MotionView.
     * */
    public final void loadFromTemplate(final FrameViewModel frameViewModel, final MotionView motionView, final File projectDirectory,
                                       final ColorsModel colorsModel, final FontManager fontProvider, final Function0<Unit> onMotionViewLoaded) {

        Intrinsics.checkNotNullParameter(projectDirectory, "projectDirectory");
        Intrinsics.checkNotNullParameter(colorsModel, "colorsModel");
        Intrinsics.checkNotNullParameter(fontProvider, "fontProvider");

        BufferedReader reader;

        AssetManager assetManager;
        Context context = motionView.getContext();
        // The template JSON comes from the app's assets under templates/, named by the frame view
        // model, not from the files directory.
        String templateName = frameViewModel.getTemplateName();

        assetManager = context.getResources().getAssets();
        String name = "templates/" + templateName;

        Intrinsics.checkNotNullParameter(name, "filename");

        try {
            reader = new BufferedReader(new InputStreamReader(assetManager.open(name)));
        } catch (IOException e) {
            e.printStackTrace();
            reader = null;
        }

        TemplateViewModel templateViewModel = (TemplateViewModel) new Gson().fromJson(reader, TemplateViewModel.class);
        try {
            reader.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        Intrinsics.checkNotNull(templateViewModel);

        copyFrom(templateViewModel);

        if (motionView.isLaidOut() && !motionView.isLayoutRequested()) {
            // The frame view model supplies the frame and the background. frameFile is replaced by
            // its file, and the JSON background flag goes unused for this draw.
            frameViewModel.addDefaultFrameToMotionView(motionView, projectDirectory);

            this.setFrameFile(frameViewModel.getFile());

            motionView.setBackground(frameViewModel.isBackground());

            TextViewModel.setGlobalColor(palette.size() > 0 ? ((Number) palette.get(0)).intValue() : Color.WHITE);

            // Only stickers and texts are placed from a bundled template; photos in its JSON are
            // ignored, and a sticker wins over a text in the same slot.
            for (int m = 0; m < this.size; ++m) {
                StickerViewModel stickerViewModel = null;
                Iterator n = this.stickers.iterator();

                while (n.hasNext()) {
                    StickerViewModel stickerViewModel1 = (StickerViewModel) n.next();

                    if (stickerViewModel1.getPosition() == m) {
                        stickerViewModel = stickerViewModel1;
                        break;
                    }
                }

                if (stickerViewModel == null) {
                    TextViewModel textViewModel = null;
                    Iterator s = this.texts.iterator();

                    while (s.hasNext()) {
                        TextViewModel textViewModel1 = (TextViewModel) s.next();

                        if (textViewModel1.getPosition() == m) {
                            textViewModel = textViewModel1;
                            break;
                        }
                    }

                    if (textViewModel != null) {

                        // Template texts also receive the colour model and the palette list
                        // itself.
                        textViewModel.addTemplateTextToView(motionView, colorsModel, palette, fontProvider);
                    }
                } else {
                    // Stickers come from resources and are given projectDirectory.
                    stickerViewModel.addStickerFromResource(motionView, projectDirectory);
                }
            }

            onMotionViewLoaded.invoke();

        } else {
            motionView.addOnLayoutChangeListener(new LoadFromTemplateOnLayoutListener(frameViewModel,
                    motionView, projectDirectory, this, onMotionViewLoaded, colorsModel, fontProvider));

        }
    }

    public final void setFrameFile(String targetValue) {
        this.frameFile = targetValue;
    }

    /**
     * Changes how many slots the next draw scans; it does not add or remove elements.
     */
    public final void setSize(int targetValue) {
        this.size = targetValue;
    }
}
