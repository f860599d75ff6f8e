/*
 * Models one football fixture with its prediction, filled from JSON by Gson through the
 * @SerializedName keys and written to an Android Parcel or Java serialization. The date helpers
 * all start from getStartDate(), which rebuilds a Date from startDateStr on every call, so they
 * follow any setStartDateStr change. The goal tips homeGoalsTip and awayGoalsTip drive getAllTips,
 * getPredictedScore and tip(), while the two Team objects feed the share text, the facts and the
 * recent-game lists. writeToParcel and the Parcel constructor must keep the same field order.
 */
package ke.co.ipandasoft.premiumtipsfree.models;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;

import unnamed.cn8;
import unnamed.in8;
import unnamed.mo8;
import unnamed.oo8;
import unnamed.qn8;

public class Match implements Serializable, Parcelable {

    /**
     * Fixed so that Java-serialized Match objects stay readable after edits that keep the
     * serialized fields compatible.
     */
    private static final long serialVersionUID = 3684468513131389016L;

    @Expose
    @SerializedName("id")
    private Integer id;

    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("start_date")
    private String startDateStr;

    @Expose
    @SerializedName("home_win_percentage")
    private Integer homeWinPercentage;

    @Expose
    @SerializedName("draw_percentage")
    private Integer drawPercentage;

    @Expose
    @SerializedName("away_win_percentage")
    private Integer awayWinPercentage;

    @Expose
    @SerializedName("tip")
    private String tip;

    @Expose
    @SerializedName("home_goals_tip")
    private Integer homeGoalsTip;

    @Expose
    @SerializedName("away_goals_tip")
    private Integer awayGoalsTip;

    @Expose
    @SerializedName("home_team")
    private Team homeTeam;

    @Expose
    @SerializedName("away_team")
    private Team awayTeam;

    @Expose
    @SerializedName("ht_score")
    private String htScore;

    @Expose
    @SerializedName("ft_score")
    private String ftScore;

    private Integer totalUpvotes = 0;

    private Boolean upvoted = false;

    /**
     * Never written to or read from the parcel, so a Match rebuilt from a Parcel always has it
     * false.
     */
    private boolean hideSeparator;

    public Match() {
    }

    /**
     * Reads values in exactly the order writeToParcel wrote them; swapping any two lines on either
     * side shifts every later field and makes the casts fail or mix up data. A value written as
     * null reads back as null.
     */
    public Match(Parcel in) {
        id = (Integer) in.readValue(Integer.class.getClassLoader());
        name = (String) in.readValue(String.class.getClassLoader());
        startDateStr = (String) in.readValue(String.class.getClassLoader());
        homeWinPercentage = (Integer) in.readValue(Integer.class.getClassLoader());
        drawPercentage = (Integer) in.readValue(Integer.class.getClassLoader());
        awayWinPercentage = (Integer) in.readValue(Integer.class.getClassLoader());
        tip = (String) in.readValue(String.class.getClassLoader());
        homeGoalsTip = (Integer) in.readValue(Integer.class.getClassLoader());
        awayGoalsTip = (Integer) in.readValue(Integer.class.getClassLoader());
        // Team is Parcelable, so readValue rebuilds each team through Team.CREATOR using Team's
        // class loader.
        homeTeam = (Team) in.readValue(Team.class.getClassLoader());
        awayTeam = (Team) in.readValue(Team.class.getClassLoader());
        // Replaces the field defaults of 0 and false with what was written, which can be null.
        totalUpvotes = (Integer) in.readValue(Integer.class.getClassLoader());
        upvoted = (Boolean) in.readValue(Boolean.class.getClassLoader());
        htScore = (String) in.readValue(String.class.getClassLoader());
        ftScore = (String) in.readValue(String.class.getClassLoader());
    }

    /**
     * Converts minutes to milliseconds in long arithmetic (60000L) and adds them; 60 minutes adds
     * 3,600,000 ms to the input time.
     */
    private static Date addMinutesToDate(int minutes, Date date) {
        long timeInMillis = date.getTime();
        return new Date(timeInMillis + (minutes * 60000L));
    }

    /**
     * Builds a new Date from startDateStr through mo8 on every call; the appended " +0000" fills
     * the trailing ZZZ zone field of the pattern, so the stored text is taken at offset zero.
     */
    public Date getStartDate() {
        return mo8.getDateFromStringWithFormat("yyyy-MM-dd HH:mm:ss ZZZ", startDateStr + " +0000");
    }

    /**
     * One hour after kick-off, e.g. an 18:00 start gives 19:00; null when getStartDate() returns
     * null. Each call to getStartDate() reparses the string.
     */
    public Date alertDate() {
        if (getStartDate() == null || addMinutesToDate(60, getStartDate()) == null)
            return null;

        return (addMinutesToDate(60, getStartDate()));
    }

    /**
     * Formats the start as yyyy-MM-dd and turns that text back into a Date with the same pattern,
     * so only the date part is carried over.
     */
    public Date getStartDateOnly() {
        return mo8.getDateFromStringWithFormat("yyyy-MM-dd", mo8.getDateOnly(getStartDate(), "yyyy-MM-dd"));
    }

    /**
     * True when cn8's indexOfMatch for this id returns anything other than -1.
     */
    public boolean hasAlert() {
        return cn8.getInstance().indexOfMatch(id) != -1;
    }

    /**
     * Only the full-time score counts; a match with just htScore set is still unfinished.
     */
    public boolean isFinished() {
        return ftScore != null;
    }

    /**
     * Day of month, comma, short month name, e.g. "07, Mar".
     */
    public String getDate() {
        return mo8.getStringFromDateWithFormat("dd, MMM", getStartDate());
    }

    public String getHours() {
        return mo8.getTime(getStartDate());
    }

    public Integer getAwayGoalsTip() {
        return awayGoalsTip;
    }

    public void setAwayGoalsTip(Integer awayGoalsTip) {
        this.awayGoalsTip = awayGoalsTip;
    }

    public Team getAwayTeam() {
        return awayTeam;
    }

    public void setAwayTeam(Team awayTeam) {
        this.awayTeam = awayTeam;
    }

    public Integer getAwayWinPercentage() {
        return awayWinPercentage;
    }

    public void setAwayWinPercentage(Integer awayWinPercentage) {
        this.awayWinPercentage = awayWinPercentage;
    }

    public Integer getDrawPercentage() {
        return drawPercentage;
    }

    public void setDrawPercentage(Integer drawPercentage) {
        this.drawPercentage = drawPercentage;
    }

    public Integer getHomeGoalsTip() {
        return homeGoalsTip;
    }

    public void setHomeGoalsTip(Integer homeGoalsTip) {
        this.homeGoalsTip = homeGoalsTip;
    }

    public Team getHomeTeam() {
        return homeTeam;
    }

    public void setHomeTeam(Team homeTeam) {
        this.homeTeam = homeTeam;
    }

    public Integer getHomeWinPercentage() {
        return homeWinPercentage;
    }

    public void setHomeWinPercentage(Integer homeWinPercentage) {
        this.homeWinPercentage = homeWinPercentage;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    /**
     * Removes every period, e.g. "A.B. United" becomes "AB United"; name must be non-null.
     */
    public String getName() {
        return name.replace(".", "");
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setStartDateStr(String startDateStr) {
        this.startDateStr = startDateStr;
    }

    public String getTip() {
        return tip;
    }

    public String getHtScore() {
        return htScore;
    }

    public String getFtScore() {
        return ftScore;
    }
    
    public void setTip(String tip) {
        this.tip = tip;
    }

    /**
     * Both teams must be non-null here, unlike getShareQuote, which checks them.
     */
    public String getFullMatchName() {
        return homeTeam.getName() + " - " + awayTeam.getName();
    }

    /**
     * Order is home win, draw, away win, then the tip; a null percentage turns into the text
     * "null" through string concatenation.
     */
    public String[] getWinPercentages() {
        String homeWin = homeWinPercentage + "";
        String draw = drawPercentage + "";
        String awayWin = awayWinPercentage + "";

        return new String[]{
                "" + homeWin,
                "" + draw,
                "" + awayWin,
                tip,
        };
    }

    /**
     * Searches every league held by qn8 for a match with this id and returns a clone of the league
     * that holds it, or null when none does or when the league list is null.
     */
    public League getLeague() {
        League league = null;
        if (qn8.getInstance().getAllLeagues() != null)
            for (League lagueItr : qn8.getInstance().getAllLeagues()) {
                for (Match itrMatch : lagueItr.getMatches()) {
                    if (itrMatch.getId().equals(id)) {
                        try {
                            league = (League) lagueItr.clone();
                            // Leaves only the inner match loop, so the scan goes on through later
                            // leagues and a later league holding the same id replaces the result.
                            break;
                        } catch (CloneNotSupportedException e) {
                            // On a clone failure the trace is printed and the search carries on,
                            // so league may stay null.
                            e.printStackTrace();
                        }
                    }
                }
            }
        return league;
    }

    /**
     * Returns "" unless both teams and the tip are set; otherwise e.g. "Home - Away | TIP: 1".
     */
    public String getShareQuote() {
        if (homeTeam == null || awayTeam == null || tip == null)
            return "";
        return homeTeam.getName() + " - " + awayTeam.getName() + " | " + "TIP: " + tip;
    }

    /**
     * Joins the scored, conceded and over/under lines with a blank line between each;
     * awayTeamFacts builds the same text for the away team.
     */
    private String homeTeamFacts() {
        String quote = "";
        if (homeScoredIn().length() != 0)
            quote += "" + homeScoredIn();

        if (homeReceivedIn().length() != 0)
            quote += "\n\n" + (homeReceivedIn());

        if (homeOverUnder().length() != 0)
            quote += "\n\n" + (homeOverUnder());

        return quote;
    }

    private String awayTeamFacts() {
        String quote = "";
        if (awayScoredIn().length() != 0)
            quote += "" + awayScoredIn();

        if (awayReceivedIn().length() != 0)
            quote += "\n\n" + (awayReceivedIn());

        if (awayOverUnder().length() != 0)
            quote += "\n\n" + (awayOverUnder());
        return quote;
    }

    private String homeScoredIn() {
        // Share of games with a goal scored, e.g. scoredIn 12 of totalGames 20 gives 60.0 and
        // "Scored in 60.0% ..."; String.format uses the default locale, so the decimal mark may be
        // a comma.
        float homeScoringPercentage = ((float) homeTeam.getScoredIn() / (float) homeTeam.getTotalGames()) * 100;
        return "• Scored in " + String.format("%.1f", homeScoringPercentage) + "% of all matches played";
    }

    private String homeReceivedIn() {
        float homeTeamConcededInGames = (float) homeTeam.getConcededIn() / (float) homeTeam.getTotalGames() * 100;
        return "• Conceded in " + String.format("%.1f", homeTeamConcededInGames) + "% of all matches played";
    }

    /**
     * totalOver and totalUnder are printed as percentages as they stand; when they are equal the
     * under line is chosen, e.g. 50 and 50 give "50% ... under 2.5 goals".
     */
    private String homeOverUnder() {
        if (homeTeam.getTotalOver() > homeTeam.getTotalUnder())
            return "• " + homeTeam.getTotalOver() + "% of the matches ended over 2.5 goals";
        return "• " + homeTeam.getTotalUnder() + "% of the matches ended under 2.5 goals";
    }

    private String awayScoredIn() {
        float awayScoringPercentage = ((float) awayTeam.getScoredIn() / (float) awayTeam.getTotalGames()) * 100;
        return "• Scored in " + String.format("%.1f", awayScoringPercentage) + "% of all matches played";
    }

    private String awayReceivedIn() {
        float awayTeamConcededInGames = (float) awayTeam.getConcededIn() / (float) awayTeam.getTotalGames() * 100;
        return "• Conceded in " + String.format("%.1f", awayTeamConcededInGames) + "% of all matches played";
    }

    private String awayOverUnder() {
        if (awayTeam.getTotalOver() > awayTeam.getTotalUnder())
            return "• " + awayTeam.getTotalOver() + "% of the matches ended over 2.5 goals";
        return "• " + awayTeam.getTotalUnder() + "% of the matches ended under 2.5 goals";
    }

    /**
     * Index 0 holds the home team's facts and index 1 the away team's.
     */
    public ArrayList<String> getFacts() {
        ArrayList<String> facts = new ArrayList<>();
        facts.add(homeTeamFacts());
        facts.add(awayTeamFacts());
        return facts;
    }

    /**
     * Home team's recent games first, then away; each team's lastGames must be non-null.
     */
    public ArrayList<String[]> getLastGames() {
        ArrayList<String[]> lastGames = new ArrayList<>();
        lastGames.add(homeTeam.getFiveLastGames());
        lastGames.add(awayTeam.getFiveLastGames());
        return lastGames;
    }

    /**
     * E.g. 2 and 1 give "2 : 1"; a missing tip shows as "null".
     */
    public String getPredictedScore() {
        return homeGoalsTip + " : " + awayGoalsTip;
    }

    /**
     * Uses the raw tip string, not the bet-type view from tip(), and needs both teams set.
     */
    public String shareBody() {
        return "Match: " + getFullMatchName() + "\nTip: " + tip + "\n\nDownload ProBet and enjoy hundreds of football betting tips each day for FREE! \n\nhttps://tips.example/app\n";
    }

    public String getFormattedStartDate(String format) {
        return mo8.getStringFromDateWithFormat(format, getStartDate());
    }

    /**
     * Short weekday name in upper case, e.g. "Mon" becomes "MON".
     */
    public String getDayName() {
        return mo8.getStringFromDateWithFormat("EEE", getStartDate()).toUpperCase();
    }

    public Integer getTotalUpvotes() {
        return totalUpvotes;
    }

    public void setTotalUpvotes(Integer totalUpvotes) {
        this.totalUpvotes = totalUpvotes;
    }

    public Boolean getUpvoted() {
        return upvoted;
    }

    public void setUpvoted(Boolean upvoted) {
        this.upvoted = upvoted;
    }

    public String getAlertHours() {
        //If former game less than 1 day, show only hours e.g. (13:00)
        //If more than 1 day e.g. (23 Dec, 13:00)
        long currentTime = new Date().getTime();
        long gameDate = getStartDate().getTime();
        // Positive while kick-off is still ahead, negative once it has passed.
        long different = gameDate - currentTime;
        long secondsInMilli = 1000;
        long minutesInMilli = secondsInMilli * 60;
        long hoursInMilli = minutesInMilli * 60;
        long daysInMilli = hoursInMilli * 24;

        // Integer division truncates toward zero, so anything from a past kick-off up to just
        // under 24 hours ahead gives 0 or less: 23 hours ahead gives 0 and shows only the time,
        // while 30 hours ahead gives 1 and shows date and time. Finished matches always get the
        // date-and-time form.
        long elapsedDays = different / daysInMilli;
        if (elapsedDays <= 0
                && !isFinished())
            return mo8.getTime(getStartDate());
        return mo8.getStringFromDateWithFormat("dd MMM, HH:mm", getStartDate());
    }

    /**
     * Builds six rows from the goal tips. Worked example: home 2, away 0 gives Under 2.5,
     * both-to-score No, home team 2+, home team clean sheet, then "2 : 0". Both goal tips and both
     * teams must be set.
     */
    public ArrayList<in8> getAllTips() {
        ArrayList<in8> tips = new ArrayList<>();
        tips.add(new in8("Main Tip", tip, false));
        String homeTeamName = getHomeTeam().getName();
        String awayTeamName = getAwayTeam().getName();
        // A combined total of 3 or more means over 2.5; 2 or less means under.
        boolean over = homeGoalsTip + awayGoalsTip >= 3;
        tips.add(new in8("Total Goals", over ? "Over 2.5" : "Under 2.5", true));
        tips.add(new in8("Both Teams To Score", homeGoalsTip != 0 && awayGoalsTip != 0 ? "Yes" : "No", true));
        // A zero home tip is shown as a clean sheet for the away team; the away branch below
        // mirrors this for the home team.
        if (homeGoalsTip > 1)
            tips.add(new in8(homeTeamName + " goals to score", "2+", true));
        else if (homeGoalsTip == 1)
            tips.add(new in8(homeTeamName + " to score a goal", "Yes", true));
        else
            tips.add(new in8(awayTeamName + " to keep a clean sheet", "Yes", true));
        if (awayGoalsTip > 1)
            tips.add(new in8(awayTeamName + " goals to score", "2+", true));
        else if (awayGoalsTip == 1)
            tips.add(new in8(awayTeamName + " to score a goal", "Yes", true));
        else
            tips.add(new in8(homeTeamName + " to keep a clean sheet", "Yes", true));
        // Added last, with its separator hidden.
        in8 predictedScore = new in8("Predicted Score", getPredictedScore(), true);
        predictedScore.setHideSeparator(true);
        tips.add(predictedScore);
        return tips;
    }

    public boolean isHideSeparator() {
        return hideSeparator;
    }

    public void setHideSeparator(boolean hideSeparator) {
        this.hideSeparator = hideSeparator;
    }

    /**
     * Shape depends on oo8.betType(): 0 gives the tip text, 1 an Over or Under label above "2.5"
     * with sizes set by spans, 2 the two goal tips on separate lines, and any other value an empty
     * string.
     */
    public CharSequence tip() {
        int betType = oo8.betType();
        switch (betType) {
            case 0:
                return tip;
            case 1:
                boolean over = homeGoalsTip + awayGoalsTip >= 3;
                SpannableString underOver = new SpannableString(over ? "Over" : "Under");
                // The end index 4 or 5 equals the length of "Over" or "Under", so the size covers
                // the whole word.
                underOver.setSpan(new AbsoluteSizeSpan(35), 0, over ? 4 : 5, 18);
                SpannableString igoalie = new SpannableString("2.5");
                igoalie.setSpan(new AbsoluteSizeSpan(55), 0, 3, 18);
                return TextUtils.concat(underOver, "\n", igoalie);
            case 2:
                return homeGoalsTip + "\n" + awayGoalsTip;
            default:
                return "";
        }
    }

    /**
     * Matches the cases in tip(); for case 1 it returns -1, while tip() sets the sizes on its
     * spans.
     */
    public int tipFontSize() {
        int betType = oo8.betType();
        switch (betType) {
            case 0:
                return 26;
            case 1:
                return -1;
            case 2:
                return 20;
            default:
                return 26;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(id);
        dest.writeValue(name);
        dest.writeValue(startDateStr);
        dest.writeValue(homeWinPercentage);
        dest.writeValue(drawPercentage);
        dest.writeValue(awayWinPercentage);
        dest.writeValue(tip);
        dest.writeValue(homeGoalsTip);
        dest.writeValue(awayGoalsTip);
        dest.writeValue(homeTeam);
        dest.writeValue(awayTeam);
        dest.writeValue(totalUpvotes);
        dest.writeValue(upvoted);
        dest.writeValue(htScore);
        dest.writeValue(ftScore);
    }

    /**
     * Lets Android rebuild Match objects and arrays from a Parcel through the Parcel constructor.
     */
    public static final Creator<Match> CREATOR = new Creator<Match>() {
        @Override
        public Match createFromParcel(Parcel in) {
            return new Match(in);
        }

        @Override
        public Match[] newArray(int size) {
            return new Match[size];
        }
    };


}
