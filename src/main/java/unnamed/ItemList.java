/*
 * Positional read access: fetch by index, count items, find an item's index.
 */
package unnamed;

/**
 * 按位置访问条目的列表
 *
 * @param <T>
 */
public interface ItemList<T> {
    T getItem(int position);

    int getItemsCount();

    int indexOf(final T item);
}
