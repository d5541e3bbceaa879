/* Stand-in for com.squareup.picasso.Picasso (obfuscated w1.n.a.u_2): a() = get(), a(String) = load(String). */
package w1.n.a;

public class u_2 {
    static final u_2 instance = new u_2();

    public static u_2 a() { return instance; }

    public y a(String url) { return new y(url); }
}
