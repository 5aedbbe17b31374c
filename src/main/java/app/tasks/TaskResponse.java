package app.tasks;

/**
 * Outcome of a task.
 */
public interface TaskResponse {
    /**
     * Returns the exception a failed task ended with.
     */
    Exception getException();
}
