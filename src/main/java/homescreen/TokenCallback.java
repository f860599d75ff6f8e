/*
 * The function the token success listener calls: it writes the token into the user preferences and
 * returns Unit. The kind argument is ignored.
 */
package homescreen;

import ke.co.ipandasoft.premiumtipsfree.modules.home.HomeActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Keeps the messaging token in the preferences. */
public final class TokenCallback implements Function1<String, Unit> {
    private final HomeActivity activity;

    public TokenCallback(HomeActivity activity, int kind) {
        this.activity = activity;
    }

    @Override
    public Unit invoke(String token) {
        activity.getUserPreferences().setFcmToken(token);
        return Unit.INSTANCE;
    }
}
