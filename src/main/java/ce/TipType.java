/*
 * The constants keep the backend's snake-case strings, so Gson maps them without annotations.
 */
package ce;

/** A tip's kind, by the backend's names: free tips are unlocked by a rewarded ad, others with coins. */
public enum TipType {
    free_bet, premium_bet
}
