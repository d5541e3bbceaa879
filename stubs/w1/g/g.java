/* Stand-in for com.facebook.FacebookCallback (Facebook SDK, obfuscated as w1.g.g): a(result), onCancel(), a(error). */
package w1.g;

public interface g<T> {
    void a(T result);

    void onCancel();

    void a(com.facebook.i error);
}
