/*
 * Listener that AdManager registers; its constructor and callback ignore their arguments.
 */
package app.main;

public class  AdStateListener implements c.c.b.a.a.z.c_2 {
    public AdStateListener(AdManager adManager) {

    }

    @Override
    public void a(c.c.b.a.a.z.b_2 status) {
    }
}
