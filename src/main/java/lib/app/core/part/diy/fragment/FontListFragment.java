package lib.app.core.part.diy.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alrevo.maigcfinger.R;
import com.alrevo.maigcfinger.part.diy.pojo.DIYFontList;
import com.alrevo.maigcfinger.part.main.pojo.CategoryMeta;

import lib.app.core.part.diy.model.TextState;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists fonts in a RecyclerView built in code, using the public fontAdapter field. FontAdapter
 * always starts with one entry named by the default-font string. Tapping a row looks up its
 * position from the row's tag, copies that font's id into a new FontSelection and sends it through
 * TextState.selectFont. A null or empty id makes the selection count as the default typeface.
 */
public class FontListFragment extends Fragment {
    public FontAdapter fontAdapter;
    public CategoryMeta meta = new CategoryMeta();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecyclerView list = new RecyclerView(inflater.getContext(), null);
        list.setLayoutManager(new LinearLayoutManager(LinearLayoutManager.HORIZONTAL, false));
        list.setAdapter(fontAdapter);
        return list;
    }

    public static class FontAdapter extends RecyclerView.Adapter implements View.OnClickListener {
        public TextState state;
        public List<DIYFontList.DIYFont> fonts = new ArrayList<>();

        public FontAdapter(Context context, TextState state) {
            this.state = state;
            DIYFontList.DIYFont font = new DIYFontList.DIYFont();
            font.name = context.getString(R.string.text_diy_font_default);
            fonts.add(font);
        }

        @Override
        public int getItemCount() {
            return fonts.size();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            TextView view = new TextView(parent.getContext());
            // 40 px padding on every side; the value is in raw pixels, not density-scaled.
            view.setPadding(40, 40, 40, 40);
            // A single listener serves every row; onClick tells rows apart by the tag set in
            // onBindViewHolder.
            view.setOnClickListener(this);
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ((TextView) holder.itemView).setText(fonts.get(position).name);
            // The position is stored as a boxed Integer and cast back in onClick.
            holder.itemView.setTag(position);
        }

        @Override
        public void onClick(View v) {
            TextState.FontSelection selection = new TextState.FontSelection();
            // Whatever id the chosen font has is copied as is; the initial default entry's id is
            // whatever DIYFont starts with.
            selection.fontId = fonts.get((int) v.getTag()).id;
            state.selectFont(selection);
        }
    }
}
