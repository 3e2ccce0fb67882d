// Stand-in for the Unity web view plugin: keeps the microphone permission result as the answer to
// the web page's request.
package net.gree.unitywebview;

public class CWebViewPlugin {
    public static CWebViewPlugin handler;

    private Integer audioRecordResult;

    public void onPermissionAudioRecordResult(int result) {
        audioRecordResult = result;
    }

    /**
     * The last result handed to the web page's microphone request, or null before any.
     */
    public Integer getAudioRecordResult() {
        return audioRecordResult;
    }
}
