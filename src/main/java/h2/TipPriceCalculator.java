/*
 * Turns a price that may be null into decimal text, giving "0" for null. The team names are not
 * used.
 */
package h2;

/** A tip's price in coins, as text. The fixture's teams don't change it; no price is free. */
public final class TipPriceCalculator {
    private TipPriceCalculator() {
    }

    public static String calculate(Integer price, String homeTeam, String awayTeam) {
        return String.valueOf(price == null ? 0 : price);
    }
}
