/* Stand-in for com.facebook.CallbackManager (Facebook SDK, obfuscated as w1.g.e). */
package w1.g;

public interface e {
}
