/*
 * Read-only List view over a LazyStringList. Element reads, raw reads, underlying elements and
 * size all go to the delegate. Iterators come from dedicated unmodifiable iterator classes.
 * Mutators are inherited from AbstractList, whose set, add and remove throw
 * UnsupportedOperationException, so these calls cannot change the delegate through this view.
 */
package app.cast.ui;

import java.util.AbstractList;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

public final class UnmodifiableLazyStringList extends AbstractList implements RandomAccess, LazyStringList {
    public final LazyStringList delegate;

    public UnmodifiableLazyStringList(LazyStringList lazyStringList) {
        this.delegate = lazyStringList;
    }

    public static LazyStringList getDelegate(UnmodifiableLazyStringList unmodifiableLazyStringList) {
        return unmodifiableLazyStringList.delegate;
    }

    @Override 
    public final Object getRaw(int i) {
        return this.delegate.getRaw(i);
    }

    @Override 
    public final LazyStringList getUnmodifiableView() {
        // The view is already unmodifiable, so it returns itself instead of wrapping again.
        return this;
    }

    @Override 
    public final List<?> getUnderlyingElements() {
        return this.delegate.getUnderlyingElements();
    }

    @Override 
    public final Object get(int i) {
        // get requires the delegate to be a LazyStringArrayList. Any other LazyStringList fails
        // here with ClassCastException, even though getRaw and size still work.
        return ((LazyStringArrayList) this.delegate).get(i);
    }

    @Override 
    public final Iterator<String> iterator() {
        return new UnmodifiableStringIterator(this);
    }

    @Override 
    public final ListIterator<String> listIterator(int i) {
        return new UnmodifiableStringListIterator(this, i);
    }

    @Override 
    public final int size() {
        return this.delegate.size();
    }
}
