/*
 * Shows a fixed horizontal list of eight effect names and applies the chosen one to the selector
 * as a template number. EffectAdapter keeps selectedIndex one-based while list positions are
 * zero-based. Position p is therefore highlighted when p equals selectedIndex minus one, and
 * tapping it calls applyTemplate(p + 1). The adapter applies template 1 as soon as it is built,
 * before any view exists, so the selector starts with the first effect.
 */
package app.diy.ui;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.diy.pick.ObservableList;
import app.ui.fragment.LifecycleFragment;

import com.alrevo.maigcfinger.R;

/**
 * 特效面板
 */

public final class EffectFragment extends LifecycleFragment {

    public EffectAdapter adapter;

    public EffectFragment(ObservableList<Bitmap> selector) {
        this.adapter = new EffectAdapter(selector);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_diy_pannel, container, false);
        RecyclerView recyclerView = view.findViewById(R.id.listview);
        recyclerView.setAdapter(adapter);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(mLayoutManager);
        // TemplateSpacingDecoration uses the length of effectNames to give the last cell its right
        // margin.
        recyclerView.addItemDecoration(new TemplateSpacingDecoration(this, mLayoutManager));
        return view;
    }

    public static class EffectAdapter extends RecyclerView.Adapter
            implements View.OnClickListener {

        public ObservableList<Bitmap> selector;
        /**
         * One-based template number; the default 1 selects the first name.
         */
        public int selectedIndex = 1;
        public String[] effectNames = {
                "四周发散", "多重旋转",
                "等分发射", "垂直下降",
                "垂直上飘", "直线旋转",
                "散开上飘", "扩散收紧"
        };

        public EffectAdapter(ObservableList<Bitmap> selector) {
            this.selector = selector;
            this.selector.applyTemplate(selectedIndex);

        }

        @Override
        public int getItemCount() {
            return effectNames.length;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_diy_template, parent, false);

            return new EffectViewHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            EffectViewHolder effectViewHolder = (EffectViewHolder) holder;
            effectViewHolder.title.setText(effectNames[position]);
            // E.g. with selectedIndex 3 only position 2, the third name, is activated.
            effectViewHolder.itemView.setActivated(position == selectedIndex - 1);
            effectViewHolder.itemView.setOnClickListener(this);
            effectViewHolder.itemView.setTag(position);
        }

        @Override
        public void onClick(View v) {
            if (v.getTag() == null) return;
            // Tapping the third name (tag 2) sets selectedIndex to 3.
            selectedIndex = ((int) v.getTag()) + 1;
            // The full rebind clears the old highlight and sets the new one before the template is
            // applied.
            this.notifyDataSetChanged();
            selector.applyTemplate(selectedIndex);
        }
    }

    public static class EffectViewHolder extends RecyclerView.ViewHolder {
        public TextView title;

        public EffectViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.title);
        }

    }
}
