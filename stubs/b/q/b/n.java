// Stand-in for a shrunk library type whose r() gives its text, for MessageHelper's string helper.
package b.q.b;

public abstract class n {

    public abstract String r();
}
