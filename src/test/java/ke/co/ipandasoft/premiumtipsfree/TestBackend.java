/*
 * A JUnit rule plus static helpers that tests use to reach a local backend and wait for
 * asynchronous results. before builds the server from the seed file and listens on the port of the
 * app's graphql_endpoint string, so the app's own repositories reach it unchanged, and after stops
 * it. The helpers form a chain: data waits through await, which waits through until by pumping the
 * main looper.
 */
package ke.co.ipandasoft.premiumtipsfree;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.Uri;
import android.os.Looper;

import androidx.lifecycle.LiveData;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.function.BooleanSupplier;

import org.junit.rules.ExternalResource;
import org.robolectric.RuntimeEnvironment;

import preferences.UserPreferences;

import standin.StandInBackend;

import ub.GraphQLRepository;
import ub.Session;

import xb.UiState;

/**
 * A test's stand-in backend (a JUnit rule): started before each test on the port of the app's
 * endpoint setting, seeded from its seed.json, and stopped after.
 */
public final class TestBackend extends ExternalResource {
    /**
     * Public so a test can stop the server partway through to force network failures.
     */
    public StandInBackend server;

    @Override
    public void before() throws Exception {
        // The seed path is relative to the working directory, so tests must run from the directory
        // that holds stubs.
        server = new StandInBackend(Files.readString(Path.of("stubs/backend/standin/seed.json")));
        String endpoint = RuntimeEnvironment.getApplication().getString(R.string.graphql_endpoint);
        // Only the port of the endpoint is used. Uri.getPort gives -1 when the endpoint names no
        // port.
        server.start(Uri.parse(endpoint).getPort());
    }

    @Override
    public void after() {
        server.stop();
    }

    /** Logs in through the backend and keeps the session, as the login page does. */
    public static void logIn(String email, String password) {
        Context app = RuntimeEnvironment.getApplication();
        // login runs on the calling thread before any looper is pumped, and its session is saved
        // the same way the login page saves one.
        Session session = new GraphQLRepository(app.getString(R.string.graphql_endpoint)).login(email, password);
        new UserPreferences(app).saveSession(session.getToken(), session.getUser());
    }

    /** Runs the main looper until the condition holds (the backend answers on other threads). */
    public static void until(BooleanSupplier condition) throws InterruptedException {
        // Up to 1000 rounds of idling and then a 10 ms sleep, so at least ten seconds pass before
        // the AssertionError.
        for (int i = 0; i < 1000; i++) {
            // Idling runs the main-thread tasks that replies from background threads have queued,
            // such as a coroutine resuming on the main dispatcher.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(10);
        }
        throw new AssertionError("timed out");
    }

    /** Runs the main looper until the stream holds a Success or an Error, and gives it. */
    public static Object await(LiveData<?> stream) throws InterruptedException {
        // INITIAL and Loading don't end the wait; the first Success or Error does.
        until(() -> stream.getValue() instanceof UiState.Success || stream.getValue() instanceof UiState.Error);
        return stream.getValue();
    }

    /** The data of a Success. */
    @SuppressWarnings("unchecked")
    public static <T> T data(LiveData<?> stream) throws InterruptedException {
        Object value = await(stream);
        // An Error becomes a test failure carrying the failure's message.
        if (value instanceof UiState.Error) {
            throw new AssertionError(((UiState.Error) value).message);
        }
        // The cast is unchecked. A wrong T shows up as ClassCastException at the caller's
        // assignment, not here.
        return (T) ((UiState.Success) value).data;
    }
}
