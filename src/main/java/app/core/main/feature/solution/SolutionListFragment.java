/*
 * Shows a fixed list of Solution entries. The list given to the constructor is read in
 * onCreateView, which inflates one item per entry, fills its title and content, and appends it to
 * the listview container. All items are built at once without recycling, so the list must be set
 * and non-null before the view is created.
 */
package app.core.main.feature.solution;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.alrevo.maigcfinger.R;
import com.alrevo.maigcfinger.part.setting.pojo.Solution;

import java.util.List;

public class SolutionListFragment extends Fragment {
    public List<Solution> solutions;

    public SolutionListFragment(List<Solution> solutions) {
        this.solutions = solutions;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_solution_list, container, false);
        ViewGroup list = root.findViewById(R.id.listview);
        // An empty list leaves the container with no children.
        for (Solution solution : solutions) {
            // Inflating against list without attaching gives the item the container's layout
            // params; addView below attaches it.
            View item = inflater.inflate(R.layout.item_solution, list, false);
            ((TextView) item.findViewById(R.id.title)).setText(solution.title);
            ((TextView) item.findViewById(R.id.content)).setText(solution.content);
            list.addView(item);
        }
        return root;
    }
}
