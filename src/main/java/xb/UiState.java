/*
 * Defines the states a stream passes through. INITIAL and Loading are shared single values,
 * Success wraps any payload, and Error wraps a message.
 */
package xb;

/**
 * What a screen's data stream holds: nothing asked yet, a request running, its data, or its
 * error message. An interface, so that its constants don't start InitialState's class first.
 */
public interface UiState {
    UiState INITIAL = InitialState.INSTANCE;
    /**
     * Loading is one anonymous instance, so it can only be matched by identity. Its toString gives
     * readable text when it is printed.
     */
    UiState Loading = new UiState() {
        @Override
        public String toString() {
            return "Loading";
        }
    };

    final class Success implements UiState {
        public final Object data;

        public Success(Object data) {
            this.data = data;
        }
    }

    final class Error implements UiState {
        public final String message;

        public Error(String message) {
            this.message = message;
        }
    }
}
