/*
 * Holds a list of items along with a selected template and decoration item, and notifies listeners
 * of changes. addItem, removeItem and clear notify item listeners, and applyTemplate notifies
 * template listeners. Listeners are kept through WeakReference, so one that nothing else
 * references can be collected; every notification and removal loop prunes cleared references in
 * place as it walks. A listener registered twice has two entries and is notified once per entry.
 */
package app.diy.pick;

import com.alrevo.maigcfinger.part.diy.pojo.DecorationList;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class ObservableList<T> {
    public List<T> items = new ArrayList<>();
    public List<WeakReference<ItemListener>> itemListeners = new ArrayList<>();
    public List<WeakReference<TemplateListener>> templateListeners = new ArrayList<>();
    public List<WeakReference<ChangeListener>> changeListeners =new ArrayList<>();
    public int template;
    /**
     * The decoration item that DiyPanel passes to ResourceUtils.saveConfig alongside the items.
     */
    public DecorationList.DecorationItem item;

    /**
     * Empties the list and calls only onChanged on each live item listener, never onItemRemoved;
     * listeners are notified even when the list was already empty.
     */
    public void clear() {
        items.clear();
        for (int i = 0; i < itemListeners.size(); i++) {
            ItemListener listener = itemListeners.get(i).get();
            if (listener == null) {
                // Removing shifts later entries down, so i steps back to visit the one that moved
                // into this slot; with [dead, A], removing index 0 puts A at 0 and the next pass
                // reads it.
                itemListeners.remove(i);
                i--;
            } else {
                listener.onChanged();
            }
        }
    }

    /**
     * Stores the template before notifying, so listeners reading the template field see the new
     * value.
     */
    public void applyTemplate(int template) {
        this.template = template;
        for (int i = 0; i < templateListeners.size(); i++) {
            TemplateListener listener = templateListeners.get(i).get();
            if (listener == null) {
                templateListeners.remove(i);
                i--;
            } else {
                listener.onTemplateApply(this.template);
            }
        }
    }

    /**
     * Null is ignored; there is no duplicate check.
     */
    public void addItemListener(ItemListener<T> listener) {
        if (listener != null) {
            itemListeners.add(new WeakReference<>(listener));
        }
    }

    public void addChangeListener(ChangeListener listener) {
        if (listener != null) {
            changeListeners.add(new WeakReference<>(listener));
        }
    }

    public void addTemplateListener(TemplateListener listener) {
        if (listener != null) {
            templateListeners.add(new WeakReference<>(listener));
        }
    }

    /**
     * A null item is dropped without notifying; otherwise each live listener gets onItemAdded and
     * then onChanged.
     */
    public void addItem(T item) {
        if (item != null) {
            items.add(item);
            for (int i = 0; i < itemListeners.size(); i++) {
                ItemListener listener = itemListeners.get(i).get();
                if (listener == null) {
                    itemListeners.remove(i);
                    i--;
                } else {
                    listener.onItemAdded(item);
                    listener.onChanged();
                }
            }
        }
    }

    /**
     * Out-of-range indexes return null and notify nothing, e.g. index 3 on a size-3 list.
     * Listeners receive the removed item and the index it held.
     */
    public T removeItem(int index) {
        if (index >= 0 && index < items.size()) {
            T item = items.remove(index);
            for (int i = 0; i < itemListeners.size(); i++) {
                ItemListener listener = itemListeners.get(i).get();
                if (listener == null) {
                    itemListeners.remove(i);
                    i--;
                } else {
                    listener.onItemRemoved(item, index);
                    listener.onChanged();
                }
            }
            return item;
        } else {
            return null;
        }
    }

    public T getItem(int index) {
        if (index >= 0 && index < items.size()) {
            return items.get(index);
        } else {
            return null;
        }
    }

    /**
     * Returns a new ArrayList, so callers cannot change this list through it, and later changes
     * here do not show in it.
     */
    public List<T> getItems() {
        List<T> items1 = new ArrayList<>();
        items1.addAll(items);
        return items1;
    }

    /**
     * Removes only the first entry identical to the listener, pruning cleared entries met before
     * it; a listener added twice needs two calls.
     */
    public void removeItemListener(ItemListener<T> listener) {
        if (listener != null) {
            for (int i = 0; i < itemListeners.size(); i++) {
                if (itemListeners.get(i).get() == null) {
                    itemListeners.remove(i);
                    i--;
                } else if (itemListeners.get(i).get() == listener) {
                    itemListeners.remove(i);
                    return;
                }
            }
        }
    }

    public void removeChangeListener(ChangeListener listener) {
        if (listener != null) {
            for (int i = 0; i < changeListeners.size(); i++) {
                if (changeListeners.get(i).get() == null) {
                    changeListeners.remove(i);
                    i--;
                } else if (changeListeners.get(i).get() == listener) {
                    changeListeners.remove(i);
                    return;
                }
            }
        }
    }

    public void removeTemplateListener(TemplateListener listener) {
        if (listener != null) {
            for (int i = 0; i < templateListeners.size(); i++) {
                if (templateListeners.get(i).get() == null) {
                    templateListeners.remove(i);
                    i--;
                } else if (templateListeners.get(i).get() == listener) {
                    templateListeners.remove(i);
                    return;
                }
            }
        }
    }

    public int size() {
        return items.size();
    }

    /**
     * onChanged follows every add and remove and is the only call that clear makes.
     */
    public interface ItemListener<T> {
        void onItemAdded(T item);

        void onItemRemoved(T item, int index);

        void onChanged();
    }

    public interface TemplateListener {
        void onTemplateApply(int template);
    }

    public interface ChangeListener {
        void loadDecoration(DecorationList.DecorationItem decorationItem);
    }
}
