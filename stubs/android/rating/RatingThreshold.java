package rating;

/** Stand-in for the rating dialog library's thresholds (see RatingDialog). */
public enum RatingThreshold {
    FOUR(4);

    public final int stars;

    RatingThreshold(int stars) {
        this.stars = stars;
    }
}
