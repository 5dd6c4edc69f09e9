// Stand-in for the Vimedia social SDK's result callback (not available here), under the name the code imports.
package app.social.result;

public interface SocialCallback {
    void onComplete(SocialResult result);
}
