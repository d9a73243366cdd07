/*
 * Shows the settings screen as a vertical RecyclerView backed by SettingsAdapter, whose five fixed
 * rows need no data from this fragment.
 */
package app.effects.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.effects.adapter.SettingsAdapter;

import com.alrevo.maigcfinger.R;

public class SettingsFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_settings, container, false);
        RecyclerView l = root.findViewById(R.id.listview);
        l.setAdapter(new SettingsAdapter());
        // RecyclerView does not lay out items until it has a layout manager, so setting the
        // adapter first is harmless.
        l.setLayoutManager(new LinearLayoutManager(root.getContext(), RecyclerView.VERTICAL, false));
        return root;
    }
}
