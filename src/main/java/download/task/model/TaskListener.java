package download.task.model;

/**
 * Marker interface for task listeners.
 */
public interface TaskListener {
}
