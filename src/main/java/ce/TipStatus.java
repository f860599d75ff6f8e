/*
 * Lowercase constants let Gson's name-based mapping match the backend's strings exactly.
 */
package ce;

/** A tip's result, by the backend's names. */
public enum TipStatus {
    pending, won, lost
}
