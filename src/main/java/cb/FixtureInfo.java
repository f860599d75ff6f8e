/*
 * Holds one fixture's fields as Gson fills them. Every field is a String, and any field the JSON
 * lacks stays null.
 */
package cb;

/** The fixture a tip is for (mapped by Gson). */
public final class FixtureInfo {
    public String id;
    public String homeTeam;
    public String awayTeam;
    public String tournament;
    /** ISO-8601 date and time, as "2026-12-20T15:00:00Z". */
    public String startTime;
    public String fullTimeResult;
}
