/*
 * The view model is built lazily through the provider's factory on first access. That first read
 * must happen while the fragment is attached, or requireContext throws.
 */
package tips

import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import homescreen.ViewModelFactoryProvider
import ke.co.ipandasoft.premiumtipsfree.modules.tips.viewmodels.TopTipsViewModel
import ke.co.ipandasoft.premiumtipsfree.R

/** The home screen's top tips section: it holds TopTipsViewModel; no content of it is in the app yet. */
class TipsFragment : Fragment(R.layout.layout_no_data) {
    val viewModel: TopTipsViewModel by viewModels { ViewModelFactoryProvider(requireContext()).invoke() }
}
