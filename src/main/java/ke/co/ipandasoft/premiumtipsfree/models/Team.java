/*
 * Holds one team's season statistics and recent results, filled from JSON through the
 * @SerializedName keys and carried as a Parcelable or through Java serialization. Match turns
 * scoredIn and concededIn over totalGames into percentages, prints totalOver and totalUnder as
 * they stand, and takes recent results from getFiveLastGames. The Parcel constructor and
 * writeToParcel must list the fields in the same order.
 */
package ke.co.ipandasoft.premiumtipsfree.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class Team implements Serializable, Parcelable {

    /**
     * Fixed so that serialized teams still read back after changes that keep the serialized fields
     * compatible.
     */
    private static final long serialVersionUID = -8432703238087758640L;

    @Expose
    @SerializedName("id")
    private Integer id;

    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("badge")
    private String badge;

    @Expose
    @SerializedName("total_won")
    private Integer totalWon;

    @Expose
    @SerializedName("total_lost")
    private Integer totalLost;

    @Expose
    @SerializedName("total_drawn")
    private Integer totalDrawn;

    @Expose
    @SerializedName("conceded")
    private Integer conceded;

    @Expose
    @SerializedName("conceded_in")
    private Integer concededIn;

    @Expose
    @SerializedName("scored")
    private Integer scored;

    /**
     * Divided by totalGames in Match to get the scored-in percentage.
     */
    @Expose
    @SerializedName("scored_in")
    private Integer scoredIn;

    /**
     * Match prints this and totalUnder directly as percentages and compares them to pick one line.
     */
    @Expose
    @SerializedName("total_over")
    private Integer totalOver;

    @Expose
    @SerializedName("total_under")
    private Integer totalUnder;

    /**
     * Comma-separated results; getFiveLastGames splits on commas.
     */
    @Expose
    @SerializedName("last_games")
    private String lastGames;

    /**
     * Divisor for the scored-in and conceded-in percentages that Match builds.
     */
    @Expose
    @SerializedName("total_games")
    private Integer totalGames;

    @Expose
    @SerializedName("link")
    private String link;

    public Team() {
    }

    /**
     * Reads in the same order writeToParcel writes; moving one line shifts every later field.
     * Nulls written by writeValue read back as null.
     */
    public Team(Parcel in) {
        id = (Integer) in.readValue(Integer.class.getClassLoader());
        name = (String) in.readValue(String.class.getClassLoader());
        badge = (String) in.readValue(String.class.getClassLoader());
        totalWon = (Integer) in.readValue(Integer.class.getClassLoader());
        totalLost = (Integer) in.readValue(Integer.class.getClassLoader());
        totalDrawn = (Integer) in.readValue(Integer.class.getClassLoader());
        conceded = (Integer) in.readValue(Integer.class.getClassLoader());
        concededIn = (Integer) in.readValue(Integer.class.getClassLoader());
        scored = (Integer) in.readValue(Integer.class.getClassLoader());
        scoredIn = (Integer) in.readValue(Integer.class.getClassLoader());
        totalOver = (Integer) in.readValue(Integer.class.getClassLoader());
        totalUnder = (Integer) in.readValue(Integer.class.getClassLoader());
        lastGames = (String) in.readValue(String.class.getClassLoader());
        totalGames = (Integer) in.readValue(Integer.class.getClassLoader());
        link = (String) in.readValue(String.class.getClassLoader());
    }

    public String getBadge() {
        return badge;
    }

    public void setBadge(String badge) {
        this.badge = badge;
    }

    public Integer getConceded() {
        return conceded;
    }

    public void setConceded(Integer conceded) {
        this.conceded = conceded;
    }

    public Integer getConcededIn() {
        return concededIn;
    }

    public void setConcededIn(Integer concededIn) {
        this.concededIn = concededIn;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Integer getScored() {
        return scored;
    }

    public void setScored(Integer scored) {
        this.scored = scored;
    }

    public Integer getScoredIn() {
        return scoredIn;
    }

    public void setScoredIn(Integer scoredIn) {
        this.scoredIn = scoredIn;
    }

    public Integer getTotalDrawn() {
        return totalDrawn;
    }

    public void setTotalDrawn(Integer totalDrawn) {
        this.totalDrawn = totalDrawn;
    }

    public Integer getTotalGames() {
        return totalGames;
    }

    public void setTotalGames(Integer totalGames) {
        this.totalGames = totalGames;
    }

    public Integer getTotalLost() {
        return totalLost;
    }

    public void setTotalLost(Integer totalLost) {
        this.totalLost = totalLost;
    }

    public Integer getTotalOver() {
        return totalOver;
    }

    public void setTotalOver(Integer totalOver) {
        this.totalOver = totalOver;
    }

    public Integer getTotalUnder() {
        return totalUnder;
    }

    public void setTotalUnder(Integer totalUnder) {
        this.totalUnder = totalUnder;
    }

    public Integer getTotalWon() {
        return totalWon;
    }

    public void setTotalWon(Integer totalWon) {
        this.totalWon = totalWon;
    }

    public String getLastGames() {
        return lastGames;
    }

    public void setLastGames(String lastGames) {
        this.lastGames = lastGames;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    /**
     * With fewer than five entries they come back as split, in stored order; with five or more the
     * last five are taken and reversed, so the final entry comes first. E.g. "W,D,L,W,W,L" gives
     * L, W, W, L, D.
     */
    public String[] getFiveLastGames() {
        // An empty lastGames splits to a single empty string, which the branch below returns as
        // is; a null lastGames throws here.
        String[] allGames = lastGames.split(",");
        if (allGames != null
                && allGames.length < 5)
            return allGames;
        // Copied into an ArrayList, so reversing the subList view changes only this copy.
        List<String> allGamesList = new ArrayList<>(Arrays.asList(allGames));
        // subList is a view of the last five entries; reversing it reorders those slots in the
        // copy.
        List<String> top5List = allGamesList.subList(Math.max(allGamesList.size() - 5, 0), allGamesList.size());
        Collections.reverse(top5List);
        return top5List.toArray(new String[top5List.size()]);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order must match the Parcel constructor field by field.
        dest.writeValue(id);
        dest.writeValue(name);
        dest.writeValue(badge);
        dest.writeValue(totalWon);
        dest.writeValue(totalLost);
        dest.writeValue(totalDrawn);
        dest.writeValue(conceded);
        dest.writeValue(concededIn);
        dest.writeValue(scored);
        dest.writeValue(scoredIn);
        dest.writeValue(totalOver);
        dest.writeValue(totalUnder);
        dest.writeValue(lastGames);
        dest.writeValue(totalGames);
        dest.writeValue(link);
    }

    /**
     * Used by Android, and by readValue in Match, to rebuild Team objects and arrays from a
     * Parcel.
     */
    public static final Creator<Team> CREATOR = new Creator<Team>() {
        @Override
        public Team createFromParcel(Parcel in) {
            return new Team(in);
        }

        @Override
        public Team[] newArray(int size) {
            return new Team[size];
        }
    };
}
