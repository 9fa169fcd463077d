package download.task.store;

/**
 * Marker interface for the task messenger.
 */
public interface TaskMessenger {
}
