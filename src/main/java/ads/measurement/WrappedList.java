/*
 * Exposes the values stored under one key of a ValueMultimap as a List. Each operation goes to the
 * backing list, mostly after refreshDelegate, and the owner's total size is kept in step with adds
 * and removes. The first insert into an empty list registers the view through addToOwner, while
 * removal calls removeIfEmpty. A subList is a further view with the same key and the same top
 * ancestor.
 */
package ads.measurement;

import java.util.Collection;
import java.util.List;
import java.util.ListIterator;

/**
 * List view of the values the owner keeps under one key; size changes are
 * reported back to the owner's total size.
 */
public class WrappedList extends KeyedCollectionView implements List {
    public final ValueMultimap owner;

    public WrappedList(ValueMultimap owner, Object key, List delegate,
                       KeyedCollectionView ancestor) {
        super(owner, key, delegate, ancestor);
        this.owner = owner;
    }

    @Override
    public final void add(int index, Object element) {
        refreshDelegate();
        // Emptiness is read after refreshing and before inserting, so the insert that takes this
        // key from zero values to one triggers addToOwner.
        boolean wasEmpty = delegate.isEmpty();
        ((List) delegate).add(index, element);
        // Each single insert raises the owner's total by exactly one.
        ValueMultimap.setTotalSize(this.owner, ValueMultimap.getTotalSize(this.owner) + 1);
        if (wasEmpty)
            addToOwner();
    }

    @Override
    public final boolean addAll(int index, Collection c) {
        // An empty collection returns early, so the total and the registration stay untouched.
        if (c.isEmpty())
            return false;
        int previousSize = size();
        boolean res = ((List) delegate).addAll(index, c);
        if (res) {
            int newSize = delegate.size();
            // The total grows by the real change in size; for example, a size of 3 before and 5
            // after adds 2.
            ValueMultimap.setTotalSize(this.owner, ValueMultimap.getTotalSize(this.owner) + (newSize - previousSize));
            // A previous size of zero means the key had no values, so the view now registers with
            // the owner.
            if (previousSize == 0)
                addToOwner();
        }
        return res;
    }

    @Override
    public final Object get(int index) {
        refreshDelegate();
        return ((List) delegate).get(index);
    }

    @Override
    public final int indexOf(Object o) {
        refreshDelegate();
        return ((List) this.delegate).indexOf(o);
    }

    @Override
    public final int lastIndexOf(Object o) {
        refreshDelegate();
        return ((List) this.delegate).lastIndexOf(o);
    }

    @Override
    public final ListIterator listIterator() {
        refreshDelegate();
        // Iteration goes through a ListViewIterator over this view instead of the delegate's own
        // iterator.
        return new ListViewIterator(this);
    }

    @Override
    public final ListIterator listIterator(int index) {
        refreshDelegate();
        return new ListViewIterator(this, index);
    }

    @Override
    public final Object remove(int index) {
        refreshDelegate();
        Object ret = ((List) this.delegate).remove(index);
        // The total drops by one, and removeIfEmpty then handles the case where this removal left
        // the list empty.
        ValueMultimap.setTotalSize(this.owner, ValueMultimap.getTotalSize(this.owner) - 1);
        removeIfEmpty();
        return ret;
    }

    @Override
    public final Object set(int index, Object element) {
        refreshDelegate();
        // Replacing an element keeps the size the same, so the owner's total is not touched.
        return ((List) this.delegate).set(index, element);
    }

    @Override
    public final List subList(int fromIndex, int toIndex) {
        refreshDelegate();
        // The new view's ancestor is this view's ancestor if it has one, otherwise this view, so
        // every nested sublist points at the same top view.
        return owner.wrapList(
                this.key,
                ((List) this.delegate).subList(fromIndex, toIndex),
                this.ancestor != null ? this.ancestor : this);
    }
}
