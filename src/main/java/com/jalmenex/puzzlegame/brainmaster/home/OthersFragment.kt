/*
 * Builds the screen of extra options and counters. onCreateView inflates fragment_others, checks
 * that each required view exists and builds OthersBinding by hand. onViewCreated then uses that
 * binding, so it must run after onCreateView; reading the lateinit binding earlier throws. It
 * attaches the option click listeners and fills the four counter texts from saveGamePref.
 */
package com.jalmenex.puzzlegame.brainmaster.home

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import com.airbnb.lottie.d
import com.jalmenex.puzzlegame.brainmaster.ClickHandler
import com.jalmenex.puzzlegame.brainmaster.NavigationClickListener
import com.jalmenex.puzzlegame.brainmaster.R
import com.jalmenex.puzzlegame.brainmaster.RouterClickListener
import com.jalmenex.puzzlegame.brainmaster.SettingsClickListener
import com.jalmenex.puzzlegame.brainmaster.databinding.OthersBinding
import com.google.android.material.card.MaterialCardView
import com.google.android.material.chip.Chip
import com.google.android.material.textview.MaterialTextView
import com.google.firebase.auth.FirebaseAuth

class OthersFragment : Fragment() {

    companion object {
        const val DEFAULT_VALUE: Int =0
    }

    private var context: Context? = null
    lateinit var binding: OthersBinding
    lateinit var saveGamePref: d

    override fun onAttach(context: Context) {
        super.onAttach(context)
        this.context = context
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflates with the fragment's own layoutInflater rather than the inflater parameter.
        // attachToRoot is false because the fragment manager adds the returned view itself.
        val view = layoutInflater.inflate(R.layout.fragment_others, container, false)
        // Every view the binding relies on must be present in the layout
        fun <T : View> findRequired(id: Int): T = view.findViewById<T>(id)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        // The label views are looked up only so a missing one fails at once; their results are
        // dropped and are not part of the binding.
        findRequired<TextView>(R.id.coins_textlabel)
        val coinsValue = findRequired<TextView>(R.id.coins_value)
        val convertToKeysChip = findRequired<Chip>(R.id.convert_toKeys_chip)
        findRequired<MaterialCardView>(R.id.keys_coins_card)
        findRequired<TextView>(R.id.keys_textlabel)
        val keysValue = findRequired<TextView>(R.id.keys_value)
        val offerwall = findRequired<MaterialTextView>(R.id.offerwall)
        findRequired<TextView>(R.id.quiz_progress_label)
        val quizProgressValue = findRequired<TextView>(R.id.quiz_progress_value)
        val rateApp = findRequired<MaterialTextView>(R.id.rate_app)
        val saveProgress = findRequired<MaterialTextView>(R.id.saveProgress)
        val settings = findRequired<MaterialTextView>(R.id.settings)
        val shareApp = findRequired<MaterialTextView>(R.id.share_app)
        val store = findRequired<MaterialTextView>(R.id.store)
        findRequired<TextView>(R.id.sudoku_textlabel)
        val sudokuValue = findRequired<TextView>(R.id.sudoku_value)
        // The layout root must be a ConstraintLayout, or this cast throws. The arguments are
        // positional and must keep the order of the OthersBinding constructor.
        binding = OthersBinding(
            view as ConstraintLayout,
            coinsValue,
            convertToKeysChip,
            keysValue,
            offerwall,
            quizProgressValue,
            rateApp,
            saveProgress,
            settings,
            shareApp,
            store,
            sudokuValue,
        )
        return binding.root
    }

    override fun onStart() {
        super.onStart()

        // The returned instance is not kept; only the call itself is made each time the fragment
        // starts.
        FirebaseAuth.getInstance()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Listeners are attached here rather than in onCreateView. Each one gets an integer along
        // with this fragment.
        binding.shareApp.setOnClickListener(ShareClickListener(0, this))
        binding.rateApp.setOnClickListener(NavigationClickListener(2,this))
        binding.store.setOnClickListener(InviteClickListener(1,this))
        binding.settings.setOnClickListener(ClickHandler(2,this))
        binding.offerwall.setOnClickListener(RewardClickListener(1,this))
        binding.saveProgress.setOnClickListener(SettingsClickListener(2,this))
        binding.convertToKeysChip.setOnClickListener(RouterClickListener(2,this))

        // Set initial values from the saved game preferences
        saveGamePref = d.d
        // Each text shows the result of a saveGamePref call made with the attached context,
        // converted to a string.
        binding.keysValue.text = saveGamePref.c(requireContext()).toString()
        binding.coinsValue.text = saveGamePref.b(requireContext()).toString()
        binding.sudokuValue.text = saveGamePref.f(requireContext()).toString()
        // The d call can run up to three times. Both -1 and 0 show "0", and any other value is
        // shown as is: -1 gives "0", 7 gives "7".
        binding.quizProgressValue.text = if(saveGamePref.d(requireContext())==-1||saveGamePref.d(requireContext())==0) "0" else saveGamePref.d(requireContext()).toString()
    }
}
