package lib.app.core.part.diy.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import lib.app.core.part.diy.adapter.EffectListAdapter;

/**
 * Shows the public adapter in a RecyclerView built in code. The field must be set before the view
 * is created, because it is read only once, when the view is built.
 */
public class EffectListFragment extends Fragment {
    public EffectListAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecyclerView list = new RecyclerView(inflater.getContext(), null);
        list.setLayoutManager(new LinearLayoutManager(LinearLayoutManager.HORIZONTAL, false));
        list.setAdapter(adapter);
        return list;
    }
}
