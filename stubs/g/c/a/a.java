// Stand-in for an unknown library's start switch: keeps the flag.
package g.c.a;

public class a {
    static boolean on;

    public static void a(boolean flag) {
        on = flag;
    }
}
