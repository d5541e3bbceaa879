/* Stand-in for com.facebook.GraphResponse (Facebook SDK, obfuscated as w1.g.r): b = the response JSON object. */
package w1.g;

import org.json.JSONObject;

public class r {
    public JSONObject b;
}
