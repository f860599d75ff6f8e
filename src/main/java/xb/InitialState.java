/*
 * A stateless marker whose private constructor keeps INSTANCE the only instance.
 */
package xb;

/** The state of a stream before anything was asked. */
public final class InitialState implements UiState {
    public static final InitialState INSTANCE = new InitialState();

    private InitialState() {
    }
}
