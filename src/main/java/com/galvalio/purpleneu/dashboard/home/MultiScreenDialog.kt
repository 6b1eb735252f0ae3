/*
 * A full-screen dialog shows six fixed multi-screen layouts in a vertical grid. Picking one starts
 * MultiScreenActivity with that layout's screen count and id, then closes the dialog. The binding
 * is inflated in onCreateView before onViewCreated fills the grid. A mobile flag comes in through
 * the arguments built by newInstance.
 */
package com.galvalio.purpleneu.dashboard.home

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import com.galvalio.purpleneu.R
import com.galvalio.purpleneu.dashboard.home.multiscreen.MultiScreenActivity
import com.galvalio.purpleneu.models.MultiScreenModel
import io.device.neun.DialogMultiScreenBinding
import io.device.neun.HomeViewModel
import io.device.neun.MultiScreenAdapter
import io.device.neun.configureVerticalGrid
import org.koin.androidx.viewmodel.ext.android.viewModel

class MultiScreenDialog: DialogFragment() {

    companion object {
        val TAG = MultiScreenDialog::class.java.simpleName

        /**
         * Keeping the flag in the arguments bundle lets it survive fragment recreation, unlike a
         * constructor parameter.
         */
        fun newInstance(mobile: Boolean): MultiScreenDialog {
            return MultiScreenDialog().apply {
                arguments = bundleOf(
                    "IS_MOBILE" to mobile
                )
            }
        }
    }

    /**
     * This is read on first access, and requireArguments throws if the dialog was built without
     * arguments.
     */
    private val isMobile by lazy {
        requireArguments().getBoolean("IS_MOBILE")
    }

    private lateinit var binding: DialogMultiScreenBinding
    /**
     * The view model is scoped to the parent fragment, so accessing it throws unless this dialog
     * is shown as a child fragment.
     */
    private val homeViewModel by viewModel<HomeViewModel>(ownerProducer = { requireParentFragment() })

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Screen counts repeat, with two layouts of 3 and two of 4, so the id is what tells
        // layouts apart.
        val list = listOf(
            MultiScreenModel(
                id = 0,
                screenCount = 2,
                imageId = R.drawable.ic_multi_screen_1
            ),
            MultiScreenModel(
                id = 1,
                screenCount = 3,
                imageId = R.drawable.ic_multi_screen_2
            ),
            MultiScreenModel(
                id = 2,
                screenCount = 3,
                imageId = R.drawable.ic_multi_screen_3
            ),
            MultiScreenModel(
                id = 3,
                screenCount = 4,
                imageId = R.drawable.ic_multi_screen_4
            ),
            MultiScreenModel(
                id = 4,
                screenCount = 4,
                imageId = R.drawable.ic_multi_screen_5
            ),
            MultiScreenModel(
                id = 5,
                screenCount = 6,
                imageId = R.drawable.ic_multi_screen_6
            )
        )
        // Tapping the fourth tile, for example, sends MULTI_SCREEN_COUNT 4 and
        // MULTI_SCREEN_LAYOUT_TYPE 3, then dismisses the dialog.
        val adapter = MultiScreenAdapter(list) {
            requireActivity().startActivity(Intent(requireActivity(), MultiScreenActivity::class.java).apply {
                putExtra("MULTI_SCREEN_COUNT", it.screenCount)
                putExtra("MULTI_SCREEN_LAYOUT_TYPE", it.id)
            })
            dismiss()
        }
        binding.vgvMultiScreen.apply {
            configureVerticalGrid()
            this.adapter = adapter
        }
    }

    override fun getTheme(): Int {
        return R.style.FullScreenDialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The view is not attached here; the fragment manager adds it to the container.
        binding = DialogMultiScreenBinding.inflate(inflater, container, false)
        return binding.root
    }
}
