/*
 * Adapts the Play services success callback to a Kotlin function by passing the token straight
 * through. The kind argument is not kept.
 */
package homescreen;

import com.google.android.gms.tasks.OnSuccessListener;

import kotlin.jvm.functions.Function1;

/** Hands the messaging token, once fetched, to its callback. */
public final class TokenSuccessListener implements OnSuccessListener<String> {
    private final Function1<String, ?> callback;

    public TokenSuccessListener(int kind, Function1<String, ?> callback) {
        this.callback = callback;
    }

    @Override
    public void onSuccess(String token) {
        callback.invoke(token);
    }
}
