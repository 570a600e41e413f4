/*
 * Backend replacement (stub): stands in for the app's HTTP server, which can't be had.
 * Paging of list replies: pages of 10, counted from 1; `pager` on the wire is the number of pages
 * (the list screens load more while their current page is below it).
 */
package backend;

import java.util.ArrayList;
import java.util.List;

/**
 * Cuts a row list into pages of SIZE and counts the pages for a reply's pager field.
 */
public final class Paging {
    public static final int SIZE = 10;

    private Paging() {
    }

    /** Rows of page p (p below 1 reads as 1); an empty list past the last page. */
    public static <T> List<T> page(List<T> rows, int p) {
        int from = (Math.max(p, 1) - 1) * SIZE;
        if (from >= rows.size()) {
            return new ArrayList<>();
        }
        return new ArrayList<>(rows.subList(from, Math.min(from + SIZE, rows.size())));
    }

    /** Number of pages that hold count rows (0 for none). */
    public static int pages(int count) {
        return (count + SIZE - 1) / SIZE;
    }
}
