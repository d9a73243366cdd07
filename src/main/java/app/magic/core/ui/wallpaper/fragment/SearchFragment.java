/*
 * Has no members, so its view comes from Fragment's default onCreateView, which supplies none.
 */
package app.magic.core.ui.wallpaper.fragment;

import androidx.fragment.app.Fragment;

public class SearchFragment extends Fragment {
}
