package rating;

import java.io.Serializable;

/** Stand-in for the rating dialog library's options (see RatingDialog). */
public final class RatingDialogOptions implements Serializable {
    public RatingThreshold threshold = RatingThreshold.FOUR;
    public boolean countAppLaunch = true;
}
