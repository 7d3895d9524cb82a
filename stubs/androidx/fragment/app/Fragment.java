// Stand-in for the support library's Fragment: a type for MessageHelper's string helper.
package androidx.fragment.app;

public class Fragment {
}
