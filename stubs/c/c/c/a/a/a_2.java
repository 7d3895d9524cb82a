// Stand-in for a listenable future, as handed to ConstraintTrackingWorker's result.
package c.c.c.a.a;

public interface a_2 {
}
