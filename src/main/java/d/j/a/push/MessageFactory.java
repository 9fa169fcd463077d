package d.j.a.push;

/** Default message factory of a PushConfig. */
public class MessageFactory {
}
