package util.lock

/** The name the text bar gives the view binding of layout/popup_text_style.xml. */
typealias PopupTextStyleBinding = binding.PopupTextStyleBinding
