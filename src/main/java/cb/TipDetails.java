/*
 * Holds one tip as Gson fills it. price is an Integer, so a missing price stays null instead of
 * becoming 0.
 */
package cb;

import ce.TipStatus;
import ce.TipType;

import models.LatestUserDetails;

/** A tip as the backend's tip query gives it (mapped by Gson). */
public final class TipDetails {
    public String id;
    public Integer price;
    /**
     * Gson maps these enums by constant name; a value that matches no constant leaves the field
     * null.
     */
    public TipType type;
    public TipStatus status;
    public String prediction;
    public FixtureInfo fixture;
    public LatestUserDetails.User tipster;
}
