// Stand-in for the Vimedia ad SDK's load error (not available here), under the name the code imports.
package ads.errors.load.model;

public class AdLoadError {

    public final String code;
    public final String message;
    public final String platformCode;
    public final String platformMessage;

    public AdLoadError(String code, String message, String platformCode, String platformMessage) {
        this.code = code;
        this.message = message;
        this.platformCode = platformCode;
        this.platformMessage = platformMessage;
    }

    public String describe() {
        return summary();
    }

    public String summary() {
        return "code=" + code + ", message=" + message + ", platformCode=" + platformCode
                + ", platformMessage=" + platformMessage;
    }
}
