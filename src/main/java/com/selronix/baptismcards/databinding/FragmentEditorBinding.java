/*
 * Gives typed access to the fragment_editor layout: three LinearLayout bars, fourteen buttons, an
 * inner ConstraintLayout, a ConstraintLayout Group, a MotionView, a ProgressBar and the root
 * ConstraintLayout. inflate inflates the layout and hands the tree to bind. bind looks up
 * twenty-one children by id in id-name order, then casts the root and passes everything to the
 * private constructor. If any child is missing, binding ends with an exception naming it, so a
 * returned instance always has every field set.
 */
package com.selronix.baptismcards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.selronix.baptismcards.R;
import com.selronix.baptismcards.widget.MotionView;

/** View binding of layout/fragment_editor.xml, written by hand in the shape the ViewBinding generator gives. */
public final class FragmentEditorBinding implements ViewBinding {
  /**
   * Returned by getRoot and also stored as transitionRoot. bind casts the passed view, so the
   * layout root must be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each of the three bars must be a LinearLayout or a subclass in the layout; otherwise bind
   * fails with a ClassCastException when the lookup result is assigned.
   */
  @NonNull
  public final LinearLayout barEditElementEditor;

  @NonNull
  public final LinearLayout barNewElement;

  @NonNull
  public final LinearLayout barTextEditor;

  /**
   * All fourteen button fields share the Button type. If two ids were swapped, the compiler would
   * not notice; only the wrong view would end up in the field.
   */
  @NonNull
  public final Button buttonColorTextEditor;

  @NonNull
  public final Button buttonDeleteElementEditor;

  @NonNull
  public final Button buttonDismissImagebarEditor;

  @NonNull
  public final Button buttonEditTextEditor;

  @NonNull
  public final Button buttonFontDecreaseEditor;

  @NonNull
  public final Button buttonFontIncreaseEditor;

  @NonNull
  public final Button buttonFontTextEditor;

  @NonNull
  public final Button buttonLayerElementEditor;

  @NonNull
  public final Button buttonNewPhotoEditor;

  @NonNull
  public final Button buttonNewStickerEditor;

  @NonNull
  public final Button buttonNewTextEditor;

  @NonNull
  public final Button buttonQuitEditor;

  @NonNull
  public final Button buttonSaveEditor;

  @NonNull
  public final Button buttonStyleTextEditor;

  /**
   * A ConstraintLayout found by id among the root's descendants, not the root itself. It is a
   * separate object from rootView and transitionRoot.
   */
  @NonNull
  public final ConstraintLayout editorFragmentLayout;

  /**
   * A ConstraintLayout Group is a helper rather than a visible container. Changing its visibility
   * or elevation applies to every view it references in the layout.
   */
  @NonNull
  public final Group groupTopButtonsEditor;

  @NonNull
  public final MotionView motionView;

  @NonNull
  public final ProgressBar progressBarEditor;

  /**
   * Same object as rootView when the binding is built by bind.
   */
  @NonNull
  public final ConstraintLayout transitionRoot;

  /**
   * Private, so instances come only from bind and carry all twenty-three references. Each
   * assignment copies its argument into the field of the same name.
   */
  private FragmentEditorBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout barEditElementEditor, @NonNull LinearLayout barNewElement, @NonNull LinearLayout barTextEditor, @NonNull Button buttonColorTextEditor, @NonNull Button buttonDeleteElementEditor, @NonNull Button buttonDismissImagebarEditor, @NonNull Button buttonEditTextEditor, @NonNull Button buttonFontDecreaseEditor, @NonNull Button buttonFontIncreaseEditor, @NonNull Button buttonFontTextEditor, @NonNull Button buttonLayerElementEditor, @NonNull Button buttonNewPhotoEditor, @NonNull Button buttonNewStickerEditor, @NonNull Button buttonNewTextEditor, @NonNull Button buttonQuitEditor, @NonNull Button buttonSaveEditor, @NonNull Button buttonStyleTextEditor, @NonNull ConstraintLayout editorFragmentLayout, @NonNull Group groupTopButtonsEditor, @NonNull MotionView motionView, @NonNull ProgressBar progressBarEditor, @NonNull ConstraintLayout transitionRoot) {
    this.rootView = rootView;
    this.barEditElementEditor = barEditElementEditor;
    this.barNewElement = barNewElement;
    this.barTextEditor = barTextEditor;
    this.buttonColorTextEditor = buttonColorTextEditor;
    this.buttonDeleteElementEditor = buttonDeleteElementEditor;
    this.buttonDismissImagebarEditor = buttonDismissImagebarEditor;
    this.buttonEditTextEditor = buttonEditTextEditor;
    this.buttonFontDecreaseEditor = buttonFontDecreaseEditor;
    this.buttonFontIncreaseEditor = buttonFontIncreaseEditor;
    this.buttonFontTextEditor = buttonFontTextEditor;
    this.buttonLayerElementEditor = buttonLayerElementEditor;
    this.buttonNewPhotoEditor = buttonNewPhotoEditor;
    this.buttonNewStickerEditor = buttonNewStickerEditor;
    this.buttonNewTextEditor = buttonNewTextEditor;
    this.buttonQuitEditor = buttonQuitEditor;
    this.buttonSaveEditor = buttonSaveEditor;
    this.buttonStyleTextEditor = buttonStyleTextEditor;
    this.editorFragmentLayout = editorFragmentLayout;
    this.groupTopButtonsEditor = groupTopButtonsEditor;
    this.motionView = motionView;
    this.progressBarEditor = progressBarEditor;
    this.transitionRoot = transitionRoot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only supplies layout parameters. The addView below does
    // the attaching, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_editor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditorBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup breaks out of this block on null, leaving id on the failing view. For example,
    // with bar_text_editor and motion_view both absent, the error names bar_text_editor: lookups
    // run in id-name order and the first null stops the search.
    missingId: {
      id = R.id.bar_edit_element_editor;
      LinearLayout barEditElementEditor = ViewBindings.findChildViewById(rootView, id);
      if (barEditElementEditor == null) {
        break missingId;
      }

      id = R.id.bar_new_element;
      LinearLayout barNewElement = ViewBindings.findChildViewById(rootView, id);
      if (barNewElement == null) {
        break missingId;
      }

      id = R.id.bar_text_editor;
      LinearLayout barTextEditor = ViewBindings.findChildViewById(rootView, id);
      if (barTextEditor == null) {
        break missingId;
      }

      id = R.id.button_color_text_editor;
      Button buttonColorTextEditor = ViewBindings.findChildViewById(rootView, id);
      if (buttonColorTextEditor == null) {
        break missingId;
      }

      id = R.id.button_delete_element_editor;
      Button buttonDeleteElementEditor = ViewBindings.findChildViewById(rootView, id);
      if (buttonDeleteElementEditor == null) {
        break missingId;
      }

      id = R.id.button_dismiss_imagebar_editor;
      Button buttonDismissImagebarEditor = ViewBindings.findChildViewById(rootView, id);
      if (buttonDismissImagebarEditor == null) {
        break missingId;
      }

      id = R.id.button_edit_text_editor;
      Button buttonEditTextEditor = ViewBindings.findChildViewById(rootView, id);
      if (buttonEditTextEditor == null) {
        break missingId;
      }

      id = R.id.button_font_decrease_editor;
      Button buttonFontDecreaseEditor = ViewBindings.findChildViewById(rootView, id);
      if (buttonFontDecreaseEditor == null) {
        break missingId;
      }

      id = R.id.button_font_increase_editor;
      Button buttonFontIncreaseEditor = ViewBindings.findChildViewById(rootView, id);
      if (buttonFontIncreaseEditor == null) {
        break missingId;
      }

      id = R.id.button_font_text_editor;
      Button buttonFontTextEditor = ViewBindings.findChildViewById(rootView, id);
      if (buttonFontTextEditor == null) {
        break missingId;
      }

      id = R.id.button_layer_element_editor;
      Button buttonLayerElementEditor = ViewBindings.findChildViewById(rootView, id);
      if (buttonLayerElementEditor == null) {
        break missingId;
      }

      id = R.id.button_new_photo_editor;
      Button buttonNewPhotoEditor = ViewBindings.findChildViewById(rootView, id);
      if (buttonNewPhotoEditor == null) {
        break missingId;
      }

      id = R.id.button_new_sticker_editor;
      Button buttonNewStickerEditor = ViewBindings.findChildViewById(rootView, id);
      if (buttonNewStickerEditor == null) {
        break missingId;
      }

      id = R.id.button_new_text_editor;
      Button buttonNewTextEditor = ViewBindings.findChildViewById(rootView, id);
      if (buttonNewTextEditor == null) {
        break missingId;
      }

      id = R.id.button_quit_editor;
      Button buttonQuitEditor = ViewBindings.findChildViewById(rootView, id);
      if (buttonQuitEditor == null) {
        break missingId;
      }

      id = R.id.button_save_editor;
      Button buttonSaveEditor = ViewBindings.findChildViewById(rootView, id);
      if (buttonSaveEditor == null) {
        break missingId;
      }

      id = R.id.button_style_text_editor;
      Button buttonStyleTextEditor = ViewBindings.findChildViewById(rootView, id);
      if (buttonStyleTextEditor == null) {
        break missingId;
      }

      // Found by id, so this is a descendant of the root. The root's own id is never looked up
      // here.
      id = R.id.editor_fragment_layout;
      ConstraintLayout editorFragmentLayout = ViewBindings.findChildViewById(rootView, id);
      if (editorFragmentLayout == null) {
        break missingId;
      }

      // The view with this id must be a Group; any other view type fails with a ClassCastException
      // on assignment.
      id = R.id.group_top_buttons_editor;
      Group groupTopButtonsEditor = ViewBindings.findChildViewById(rootView, id);
      if (groupTopButtonsEditor == null) {
        break missingId;
      }

      // The lookup only requires that the view with this id be a MotionView or a subclass; nothing
      // else about it is checked here.
      id = R.id.motion_view;
      MotionView motionView = ViewBindings.findChildViewById(rootView, id);
      if (motionView == null) {
        break missingId;
      }

      id = R.id.progress_bar_editor;
      ProgressBar progressBarEditor = ViewBindings.findChildViewById(rootView, id);
      if (progressBarEditor == null) {
        break missingId;
      }

      // The root takes the transitionRoot role by cast alone, with no id lookup.
      ConstraintLayout transitionRoot = (ConstraintLayout) rootView;

      // The argument order must match the constructor's parameters one for one. Of the
      // twenty-three values, only the Group, MotionView and ProgressBar have a type no other
      // argument shares, so the compiler catches few slips.
      return new FragmentEditorBinding((ConstraintLayout) rootView, barEditElementEditor, barNewElement, barTextEditor, buttonColorTextEditor, buttonDeleteElementEditor, buttonDismissImagebarEditor, buttonEditTextEditor, buttonFontDecreaseEditor, buttonFontIncreaseEditor, buttonFontTextEditor, buttonLayerElementEditor, buttonNewPhotoEditor, buttonNewStickerEditor, buttonNewTextEditor, buttonQuitEditor, buttonSaveEditor, buttonStyleTextEditor, editorFragmentLayout, groupTopButtonsEditor, motionView, progressBarEditor, transitionRoot);
    }
    // getResourceName gives the full resource name of the failing id, so the message shows the
    // id's name instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
