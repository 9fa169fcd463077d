package d.j.a.push;

/** What the app gives the push library to hear registration results (PushRegisterCallback). */
public interface PushListener {
}
