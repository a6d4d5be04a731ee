package app.sort;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

/** A comparator chosen by kind; kind 2 (the font names) is the values' natural order. */
public final class SortOrder implements Comparator<Object> {
    public final int kind;

    public SortOrder(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object a, Object b) {
        return ComparisonsKt.compareValues((Comparable) a, (Comparable) b);
    }
}
