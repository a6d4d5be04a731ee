/*
 * Handles the editor fragment's activity results and popup menu clicks, with kind fixed per
 * instance. A permission result either shows a rationale snackbar or saves the project, and
 * gallery and camera results decode the picture through BitmapUtils.loadBitmap. Decoded pictures
 * go to the gallery or camera callback; on failure, toasts are posted to the UI thread. The photo
 * menu's camera choice stores a FileProvider uri in the fragment, and the camera result later
 * reads it back through getFileUri, so the capture result depends on that menu step having run
 * first.
 */
package com.selronix.baptismcards.fragment;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.MenuItem;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.appcompat.widget.PopupMenu;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.selronix.baptismcards.R;
import com.selronix.baptismcards.utils.AppUtilsKt;
import com.selronix.baptismcards.widget.MotionView;
import com.google.android.material.snackbar.Snackbar;

import kotlin.jvm.internal.Intrinsics;

import com.selronix.baptismcards.databinding.FragmentEditorBinding;

import java.io.File;
import java.io.IOException;

import kotlin.Unit;

import com.selronix.baptismcards.utils.BitmapUtils;
import app.handlers.EditorToastRunnable;

/**
 * kind selects the result handled, and every case acts on fragment. 0 handles a permission
 * Boolean, 1 a gallery pick, 3 the layer menu, 4 the photo origin menu and any other value a
 * camera capture.
 */
public final class EditorResultCallback<O> implements ActivityResultCallback<O>, PopupMenu.OnMenuItemClickListener {
    public final int kind;
    public final EditorFragment fragment;

    public EditorResultCallback(EditorFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onActivityResult(O output) {
        int kind = this.kind;
        EditorFragment fragment = this.fragment;
        switch (kind) {
            case 0:
                {
                    // Unboxing the result: a null output would throw NullPointerException here.
                    boolean granted = (Boolean) output;
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    // Every path inside this branch ends in a return or a throw, so
                    // the save below runs only when permission was granted.
                    if (!granted) {
                        FragmentEditorBinding binding = fragment.binding;
                        Intrinsics.checkNotNull(binding);
                        ConstraintLayout root = binding.getRoot();
                        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
                        String rationale = fragment.getString(R.string.permission_rationale);
                        Intrinsics.checkNotNullExpressionValue(rationale, "getString(...)");
                        IgnoreViewAction action = IgnoreViewAction.INSTANCE;
                        Intrinsics.checkNotNullParameter(action, "action");
                        // IgnoreViewAction is adapted to the snackbar click listener through a
                        // method reference; the button label is the literal "OK".
                        Snackbar.make(root, rationale, Snackbar.LENGTH_LONG).setAction("OK", action::invoke).show();
                        return;
                    }
                    FragmentEditorBinding binding = fragment.binding;
                    Intrinsics.checkNotNull(binding);
                    // The export save runs only when the motion view has already been laid out.
                    if (binding.motionView.isLaidOut()) {
                        fragment.saveProject(true);
                    }
                    return;
                }
            case 1:
                {
                    ActivityResult result = (ActivityResult) output;
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    Intrinsics.checkNotNullParameter(result, "result");
                    // -1 is Activity.RESULT_OK; a cancelled or failed pick does nothing, and the
                    // controls stay enabled.
                    if (result.getResultCode() == -1) {
                        Intent data = result.getData();
                        // Both the returned intent and its data uri must be present before the
                        // controls are disabled and loading starts.
                        if (data != null && data.getData() != null) {
                            fragment.setControlsEnabled(false);
                            Context applicationContext = fragment.requireContext().getApplicationContext();
                            Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
                            GalleryPhotoLauncherCallback photoCallback = new GalleryPhotoLauncherCallback(fragment);
                            // The success callback returns Unit.INSTANCE because loadBitmap
                            // expects a Kotlin function that returns Unit.
                            BitmapUtils.loadBitmap(applicationContext, data.getData(), (bitmap, type) -> {
                                    photoCallback.onGalleryPhotoReceived(bitmap, type);
                                    return Unit.INSTANCE;
                            }, () -> onLoadFailed(1));
                        }
                    }
                    return;
                }
            default:
                {
                    ActivityResult result = (ActivityResult) output;
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    Intrinsics.checkNotNullParameter(result, "it");
                    // This branch does not look at the result code. It reads the photo from
                    // fileUri, not from the returned intent.
                    fragment.setControlsEnabled(false);
                    // This is the uri stored by the camera branch of the photo menu before the
                    // capture was launched.
                    Uri uri = fragment.getFileUri();
                    Context applicationContext = fragment.requireContext().getApplicationContext();
                    Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
                    CameraPhotoLauncherCallback photoCallback = new CameraPhotoLauncherCallback(fragment);
                    BitmapUtils.loadBitmap(applicationContext, uri, (bitmap, type) -> {
                            photoCallback.onCameraPhotoReceived(bitmap, type);
                            return Unit.INSTANCE;
                    }, () -> onLoadFailed(0));
                    return;
                }
        }
    }

    /** A picture that can't be decoded: the failure toast, then the controls come back. */
    private Unit onLoadFailed(int toastKind) {
        // Both runnables go to the UI thread in this order: first the load failure toast (1 for
        // gallery, 0 for camera), then kind 3.
        fragment.requireActivity().runOnUiThread(new EditorToastRunnable(fragment, toastKind));
        fragment.requireActivity().runOnUiThread(new EditorToastRunnable(fragment, 3));
        return Unit.INSTANCE;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        EditorFragment fragment = this.fragment;
        int itemId = item.getItemId();
        // The switch is on kind, not on the item: kind 3 is the layer menu, and every other kind
        // is treated as the photo origin menu.
        switch (kind) {
            case 3:
                {
                    // The selected element moves one step up or down the layer order.
                    MotionView motionView = fragment.binding.motionView;
                    // Any item other than bring forward sends the selected entity one step
                    // backward.
                    if (itemId == R.id.item_bring_forward) {
                        motionView.bringForward(motionView.getSelectedEntity());
                    } else {
                        motionView.sendBackward(motionView.getSelectedEntity());
                    }
                    return true;
                }
            default:
                {
                    fragment.setInitialized(false);
                    Context context = fragment.requireContext();
                    if (itemId == R.id.item_photo_camera) {
                        // The camera writes into a cache file shared through the FileProvider;
                        // the camera result loads it from fileUri.
                        File photoFile;
                        try {
                            // createTempFile adds a random part between the prefix and the suffix,
                            // so repeated captures get distinct files in the cache directory.
                            photoFile = File.createTempFile("camera_photo", ".jpg", context.getCacheDir());
                        } catch (IOException e) {
                            // If the file cannot be created, nothing is launched, but the click
                            // still counts as handled, and the initialized state has already been
                            // set to false.
                            return true;
                        }
                        fragment.setFileUri(AppUtilsKt.getFileUri(context, photoFile));
                        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, fragment.getFileUri());
                        // The write grant lets the camera app write the photo into the
                        // FileProvider uri passed as EXTRA_OUTPUT.
                        cameraIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                        fragment.getCameraLauncher().launch(cameraIntent);
                    } else {
                        Intent photoPickerIntent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
                        // Any item other than the camera one opens a chooser over
                        // ACTION_GET_CONTENT for any image type, with an empty title.
                        fragment.getImagePickerLauncher().launch(Intent.createChooser(photoPickerIntent, ""));
                    }
                    // Returning true marks the menu click as consumed.
                    return true;
                }
        }
    }
}
