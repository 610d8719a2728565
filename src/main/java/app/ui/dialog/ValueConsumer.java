package app.ui.dialog;

/**
 * Receives the value a row or a dialog hands on, such as the Item of a tapped card.
 */
public interface ValueConsumer {
    void accept(Object t);
}
