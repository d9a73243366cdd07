/*
 * Lists the bitmaps held in the selector as a horizontal row, followed by an add cell while fewer
 * than six are held. Tapping the add cell sends a local broadcast with action
 * intent_action_pick_image. onImageSelected accepts a chosen bitmap, adds it to the selector and
 * announces one inserted row. Tapping a cell's delete button removes that bitmap from the selector
 * and rebinds the list. The adapter registers itself as a listener on the selector in its
 * constructor, and its onChanged rebinds everything whenever the selector reports a change.
 */
package app.diy.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Outline;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.widget.ImageView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.device.DeviceInfo;
import app.diy.pick.ObservableList;
import app.ui.fragment.LifecycleFragment;

import com.alrevo.maigcfinger.R;

public final class ImagePickFragment extends LifecycleFragment {
    public ImagePickAdapter adapter;


    public void onImageSelected(Bitmap bitmap) {
        // Null or recycled bitmaps are dropped so no unusable image reaches the list.
        if (bitmap == null || bitmap.isRecycled()) return;
        adapter.selector.addItem(bitmap);
        int itemCount = adapter.selector.size();
        // itemCount is the size after adding, so the new image sits at itemCount - 1, e.g. 3
        // images gives notifyItemRangeInserted(2, 1).
        adapter.notifyItemRangeInserted(itemCount - 1, 1);
    }

    public ImagePickFragment(ObservableList<Bitmap> selector) {
        this.adapter = new ImagePickAdapter(selector);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_diy_pannel, container, false);
        RecyclerView recyclerView = view.findViewById(R.id.listview);

        recyclerView.setAdapter(adapter);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.addItemDecoration(new FirstItemSpacingDecoration(this, mLayoutManager));
        return view;
    }

    public static class ImagePickAdapter extends RecyclerView.Adapter implements
            View.OnClickListener, ObservableList.ItemListener  {
        public ObservableList<Bitmap> selector;

        public ImagePickAdapter(ObservableList<Bitmap> selector) {
            this.selector = selector;
            // From here on the selector's onChanged calls reach this adapter and rebind the list.
            this.selector.addItemListener(this);
        }

        @Override
        public int getItemCount() {
            // Six images is the cap for showing the add cell: 3 images give 4 cells, the last
            // being add; 6 images give exactly 6 cells and no add cell.
            boolean reachMaxLimit = (selector.size() >= 6);
            return reachMaxLimit ? selector.size() : selector.size() + 1;
        }

        @Override
        public int getItemViewType(int position) {
            // Type 0 is an image at any position below the image count, type 1 the add cell at
            // index size; e.g. with 2 images position 2 is type 1.
            return (position < selector.size() ? 0 : 1);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            final int layoutId;
            if (viewType == 0) {
                layoutId = R.layout.item_diy_pick_image;
            } else {
                layoutId = R.layout.item_diy_pick_image_pick;
            }
            View view = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
            ImagePickViewHolder holder=new ImagePickViewHolder(view);
            // 预览图裁剪为圆角
            if (holder.preview!=null){
                holder.preview.setOutlineProvider(new ViewOutlineProvider() {
                    @Override
                    public void getOutline(View view, Outline outline) {
                        // The radius is 5 dp and the rect uses the view's current size, so the
                        // rounding follows later resizes.
                        float radius= DeviceInfo.dpToPx(view.getContext(),5);
                        outline.setRoundRect(0,0,view.getWidth(),view.getHeight(),radius);
                    }
                });
                holder.preview.setClipToOutline(true);
            }
            return holder;

        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ImagePickViewHolder pvHolder = (ImagePickViewHolder) holder;
            int viewType = getItemViewType(position);
            View taggedView = null;

            if (viewType == 1) {
                // The whole add cell is clickable, while image cells only react on their delete
                // button.
                pvHolder.itemView.setOnClickListener(this);
                taggedView = pvHolder.itemView;
            } else {
                pvHolder.preview.setImageBitmap(selector.getItem(position));
                pvHolder.deleteButton.setOnClickListener(this);
                taggedView = pvHolder.deleteButton;
            }

            // The tag on whichever view is clickable carries the position that onClick reads back.
            taggedView.setTag(position);


        }

        @Override
        public void onClick(View view) {
            if (view.getTag() == null) return;
            int position = (int) view.getTag();
            int viewType = getItemViewType(position);
            if (viewType == 1) {
                // 点击添加更多
                Intent intent = new Intent();
                intent.setAction("intent_action_pick_image");
                LocalBroadcastManager.getInstance(
                        view.getContext()).sendBroadcast(intent);
            } else if (viewType == 0) {
                // 点击已选择图片
                selector.removeItem(position);
                // A full rebind refreshes every tag, since removal shifts the positions of all
                // later images down by one.
                notifyDataSetChanged();
            }
        }

        @Override
        public void onItemAdded(Object item) {
            Bitmap bitmap = (Bitmap) item;

        }

        @Override
        public void onItemRemoved(Object item, int index) {
            Bitmap bitmap = (Bitmap) item;

        }

        @Override
        public void onChanged() {
            // Any change the selector reports rebinds the whole list.
            notifyDataSetChanged();
        }


    }

    public static class ImagePickViewHolder extends RecyclerView.ViewHolder {
        public ImageView preview;
        public View deleteButton;

        public ImagePickViewHolder(View itemView) {
            super(itemView);
            // Either lookup yields null when the inflated layout lacks that id; onCreateViewHolder
            // checks preview before using it.
            preview = itemView.findViewById(R.id.preview);
            deleteButton = itemView.findViewById(R.id.delete);
        }

    }
}
