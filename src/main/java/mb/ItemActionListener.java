/*
 * One callback carries every tap: the row's position and object, plus two flags that tell the
 * receiver how to treat it.
 */
package mb;

/** Told when a row of a tips list is tapped: a header-level row, and whether it is the locked tip card. */
public interface ItemActionListener {
    void onItemClicked(int position, Object item, boolean isHeader, boolean fixtureCard);
}
