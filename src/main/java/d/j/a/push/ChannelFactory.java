package d.j.a.push;

/** Default channel factory of a PushConfig. */
public class ChannelFactory {
}
