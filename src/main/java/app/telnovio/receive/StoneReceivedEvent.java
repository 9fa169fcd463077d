package app.telnovio.receive;

/**
 * Posted once the claimed stones' success dialog is closed.
 */
public class StoneReceivedEvent {
}
