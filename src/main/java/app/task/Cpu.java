/*
 * Reads the processor count once, when the class is first loaded.
 */
package app.task;

public class Cpu {
    public final static int processorCount = Runtime.getRuntime().availableProcessors();
}
