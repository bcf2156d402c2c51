/*
 * Reports selection and deselection of an item by its position.
 */
package i.o.a.b.live;

public interface ItemSelectionListener {
    void onItemSelected(int position);

    void onItemDeselected(int position);
}
