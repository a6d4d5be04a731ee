package app.databinding

/** The name the colour popup gives the view binding of layout/popup_colors.xml. */
typealias PopupColorsBinding = binding.PopupColorsBinding
