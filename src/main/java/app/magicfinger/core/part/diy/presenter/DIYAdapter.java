/*
 * Adds named listener types and short forwarding methods over ObservableList, so one presenter can
 * implement all three listener kinds.
 */
package app.magicfinger.core.part.diy.presenter;

import app.diy.pick.ObservableList;

public class DIYAdapter<T> extends ObservableList<T> {
    public interface ItemClickListener extends TemplateListener {
    }

    public interface ItemSelectListener extends ChangeListener {
    }

    public interface ItemChangeListener extends ItemListener {
    }

    public void add(T item) {
        addItem(item);
    }

    public void setTemplate(int template) {
        applyTemplate(template);
    }

    /**
     * An object that implements two of these interfaces, as DIYPresenter does, makes
     * removeListener ambiguous and needs a cast to pick an overload.
     */
    public void removeListener(ItemClickListener listener) {
        removeTemplateListener(listener);
    }

    public void removeListener(ItemSelectListener listener) {
        removeChangeListener(listener);
    }

    @SuppressWarnings("unchecked")
    public void removeListener(ItemChangeListener listener) {
        removeItemListener(listener);
    }
}
