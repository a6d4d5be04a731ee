/*
 * Shows information in a bottom sheet whose close button dismisses it. When the view is created, a
 * loader (built once, on first use) is asked to check for an update and reports back through
 * onInformationLoaded, which subclasses override.
 */
package com.selronix.baptismcards.dialog.information

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.selronix.baptismcards.databinding.DialogInformationBinding
import com.selronix.baptismcards.utils.InformationLoader
import com.selronix.baptismcards.utils.setOnClickAction
import com.selronix.baptismcards.viewmodel.informationdata.InformationResponse
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

open class InformationDialog : BottomSheetDialogFragment() {

    @JvmField
    protected var binding: DialogInformationBinding? = null
    /**
     * Lazy, so requireActivity runs only on first use in onViewCreated, when the fragment is
     * already attached.
     */
    private val informationRepository by lazy {
        InformationLoader(requireActivity(), this::onInformationLoaded)
    }

    override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToParent is false because the fragment manager adds the root view itself.
        binding = DialogInformationBinding.inflate(inflater, parent, false)
        return binding?.root!!
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view tree is not held after the view is gone.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding!!.initialize()
    }

    private fun DialogInformationBinding.initialize() {
        buttonCloseInformationDialog.setOnClickAction { dismiss() }

        informationRepository.checkInformationUpdate()
    }

    protected open fun onInformationLoaded(response: InformationResponse) {
    }
}
