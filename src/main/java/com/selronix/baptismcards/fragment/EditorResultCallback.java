package com.selronix.baptismcards.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.accessibility.AccessibilityManager;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.activity.result.ActivityResult;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.selronix.baptismcards.R;
import com.google.android.material.snackbar.SnackbarContentLayout;

import ga.b_2;

import l3.EditorBinding;

import n.q2_2;

import app.ui.h_2;

import r7.m_2;
import r7.n_2;
import r7.o_2;

import unnamed.BitmapUtils;

/**
 * kind selects the result handled, and every case acts on fragment. 0 handles a permission
 * Boolean, 1 a gallery pick, and any other value a camera capture.
 */
public final class EditorResultCallback implements e.a_2, q2_2 {
    public final int kind;
    public final EditorFragment fragment;

    public EditorResultCallback(EditorFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void a(Object o) {
        int kind = this.kind;
        EditorFragment fragment = this.fragment;
        switch (kind) {
            case 0:
                {
                    boolean granted = (Boolean) o;
                    b_2.n("this$0", fragment);
                    // Every path inside this branch ends in a return or a throw, so
                    // onPermissionReady below runs only when permission was granted.
                    if (!granted) {
                        EditorBinding binding = fragment.binding;
                        b_2.k(binding);
                        ConstraintLayout root = binding.root;
                        b_2.m("getRoot(...)", root);
                        EditorBinding parentBinding = fragment.binding;
                        b_2.k(parentBinding);
                        // root and view come from the same binding. root is handed to the click
                        // listener while view is walked upward.
                        View view = parentBinding.root;
                        b_2.m("getRoot(...)", view);
                        String rationale = fragment.s(R.string.permission_rationale);
                        b_2.m("getString(...)", rationale);
                        EditorFragment$onViewCreated$1$1 action = EditorFragment$onViewCreated$1$1.e;
                        b_2.n("action", action);
                        // Find the closest parent that can host the snackbar
                        ViewGroup group = null;
                        // The walk stops at once at a CoordinatorLayout or at the FrameLayout with
                        // id android.R.id.content. Any other FrameLayout is remembered and the
                        // walk goes on, so the one nearest the top wins.
                        do {
                            if (view instanceof CoordinatorLayout) {
                                group = (ViewGroup) view;
                                break;
                            }
                            if (view instanceof FrameLayout) {
                                if (view.getId() == android.R.id.content) {
                                    group = (ViewGroup) view;
                                    break;
                                }
                                group = (ViewGroup) view;
                            }
                            ViewParent parent = view.getParent();
                            if (parent instanceof View) {
                                view = (View) parent;
                            } else {
                                view = null;
                            }
                        } while (view != null);
                        // Reached only when no CoordinatorLayout or FrameLayout exists anywhere up
                        // the chain.
                        if (group == null) {
                            throw new IllegalArgumentException("No suitable parent found from the given view. Please provide a valid view.");
                        }
                        Context context = group.getContext();
                        LayoutInflater inflater = LayoutInflater.from(context);
                        TypedArray array = context.obtainStyledAttributes(m_2.C);
                        int resourceId = array.getResourceId(0, -1);
                        int resourceId1 = array.getResourceId(1, -1);
                        // The TypedArray is recycled right after both ids are read, as the
                        // platform requires.
                        array.recycle();
                        // The mtrl layout is used only when both styled attributes resolve. A
                        // result of -1 means unset.
                        SnackbarContentLayout layout = (SnackbarContentLayout) inflater.inflate(resourceId != -1
                                && resourceId1 != -1 ? R.layout.mtrl_layout_snackbar_include
                                : R.layout.design_layout_snackbar_include, group, false);
                        m_2 snackbar = new m_2(context, group, layout, layout);
                        ((SnackbarContentLayout) snackbar.i.getChildAt(0)).getMessageView().setText(rationale);
                        snackbar.k = 0;
                        h_2 clickListener = new h_2(0, action, root);
                        Button actionView = ((SnackbarContentLayout) snackbar.i.getChildAt(0)).getActionView();
                        if (!TextUtils.isEmpty("OK")) {
                            snackbar.B = true;
                            actionView.setVisibility(0);
                            actionView.setText("OK");
                            // The action listener wraps clickListener together with the snackbar.
                            actionView.setOnClickListener(new h_2(1, snackbar, clickListener));
                        } else {
                            actionView.setVisibility(8);
                            actionView.setOnClickListener(null);
                            snackbar.B = false;
                        }
                        o_2 manager = o_2.b();
                        int duration = snackbar.k;
                        int timeout = -2;
                        // A value of -2 is passed through unchanged. From API 29 the accessibility
                        // service chooses the timeout. Flags 1|2 (icons and text) are always set,
                        // and 4 (controls) is added when the action button is shown.
                        if (duration != -2) {
                            int sdkInt = Build.VERSION.SDK_INT;
                            AccessibilityManager accessibilityManager = snackbar.A;
                            if (sdkInt >= 29) {
                                timeout = accessibilityManager.getRecommendedTimeoutMillis(duration, (snackbar.B ? 4 : 0) | 3);
                            } else {
                                // Below API 29, an action button with touch exploration on gets -2
                                // so the user has time to reach it. Otherwise the value stays as
                                // given.
                                timeout = snackbar.B && accessibilityManager.isTouchExplorationEnabled() ? -2 : duration;
                            }
                        }
                        r7.h_2 callback = snackbar.t;
                        Object lock;
                        lock = manager.a;
                        // Queue state in manager is read and changed only while holding manager.a.
                        synchronized (lock) {
                            // If this callback is already the current record, only its timeout is
                            // refreshed. Its pending messages on manager.b are dropped before it
                            // is passed to f.
                            if (manager.c(callback)) {
                                n_2 current = manager.c;
                                current.b = timeout;
                                manager.b.removeCallbacksAndMessages(current);
                                manager.f(manager.c);
                                return;
                            }
                            n_2 next = manager.d;
                            // A waiting record for the same callback gets the new timeout.
                            // Otherwise manager.d is replaced, so at most one record waits.
                            if (next != null && callback != null && next.a.get() == callback) {
                                manager.d.b = timeout;
                            } else {
                                manager.d = new n_2(timeout, callback);
                            }
                            n_2 current = manager.c;
                            // When manager.a(current, 4) returns true, the current record stays
                            // and the new one keeps waiting. Otherwise current is cleared and g
                            // runs.
                            if (current != null && manager.a(current, 4)) {
                                return;
                            }
                            manager.c = null;
                            manager.g();
                            return;
                        }
                    }
                    EditorBinding binding = fragment.binding;
                    b_2.k(binding);
                    // onPermissionReady is called only when the motion layout has already been
                    // laid out.
                    if (binding.motionLayout.isLaidOut()) {
                        fragment.onPermissionReady(true);
                    }
                    return;
                }
            case 1:
                {
                    ActivityResult result = (ActivityResult) o;
                    b_2.n("this$0", fragment);
                    b_2.n("result", result);
                    // Only a result of -1 that carries an intent with a non-null data URI is
                    // loaded. Anything else is ignored without a message.
                    if (result.e == -1) {
                        Intent data = result.x;
                        if (data != null && data.getData() != null) {
                            // The interface is disabled before the load starts.
                            fragment.setInterfaceEnabled(false);
                            Context applicationContext = fragment.T().getApplicationContext();
                            b_2.m("getApplicationContext(...)", applicationContext);
                            BitmapUtils.loadBitmap(applicationContext, data.getData(),
                                    new EditorFragment$askForPhotoLauncher$1$1$1(2, fragment, EditorFragment.class,
                                    "loadGalleryPhotoToMotionView",
                                    "loadGalleryPhotoToMotionView(Landroid/graphics/Bitmap;Lcom/selronix/baptismcards/viewmodel/ImageType;)V",
                                    0));
                        }
                    }
                    return;
                }
            default:
                {
                    ActivityResult result = (ActivityResult) o;
                    b_2.n("this$0", fragment);
                    b_2.n("it", result);
                    // This branch does not look at the result code. It reads the photo from
                    // cameraPhotoUri, not from the returned intent.
                    fragment.setInterfaceEnabled(false);
                    Uri uri = Uri.parse(fragment.cameraPhotoUri);
                    Context applicationContext = fragment.T().getApplicationContext();
                    b_2.m("getApplicationContext(...)", applicationContext);
                    BitmapUtils.loadBitmap(applicationContext, uri,
                            new EditorFragment$askForCameraLauncher$1$1(2, fragment, EditorFragment.class,
                            "loadCameraPhotoToMotionView",
                            "loadCameraPhotoToMotionView(Landroid/graphics/Bitmap;Lcom/selronix/baptismcards/viewmodel/ImageType;)V",
                            0));
                    return;
                }
        }
    }
}
