package rankings

import androidx.fragment.app.Fragment
import ke.co.ipandasoft.premiumtipsfree.R

/** The home screen's rankings section: no content of it is in the app yet. */
class RankingsFragment : Fragment(R.layout.layout_no_data)
