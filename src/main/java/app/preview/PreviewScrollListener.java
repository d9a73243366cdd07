package app.preview;

import androidx.recyclerview.widget.RecyclerView;

import com.alrevo.maigcfinger.part.preview.activities.ListPreviewActivity;

public class PreviewScrollListener extends RecyclerView.OnScrollListener {

    public final ListPreviewActivity activity;

    public PreviewScrollListener(ListPreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // pos comes from layoutManager.Q() and indexes previewAdapter.items directly. This runs on
        // every scroll callback, so the current item and its effect are set again each time the
        // list moves.
        int pos = activity.layoutManager.Q();
        activity.currentItem = activity.previewAdapter.items.get(pos);
        activity.prepareEffect(activity.currentItem);
        // Within three positions of previewAdapter.getItemCount() the next page is requested, but only when
        // disposable is null or its isDisposed() is true, so a burst of scroll events does not each call
        // loadPage.
        if (pos >= activity.previewAdapter.getItemCount() - 3) {
            if (activity.disposable == null || activity.disposable.isDisposed())
                activity.loadPage(false);
        }
    }
}
