// Stand-in for the Vimedia social SDK's result (not available here), under the name the code imports: iRet 1 is success.
package app.social.result;

import java.util.Map;

public class SocialResult {

    public final int iRet;
    public final String message;
    private final Map<String, Object> data;

    public SocialResult(int iRet, String message, Map<String, Object> data) {
        this.iRet = iRet;
        this.message = message;
        this.data = data;
    }

    /** Copies the result's fields into the map. */
    public void writeTo(Map<String, Object> map) {
        map.putAll(data);
    }

    @Override
    public String toString() {
        return "SocialResult(iRet=" + iRet + ", message=" + message + ", data=" + data + ")";
    }
}
