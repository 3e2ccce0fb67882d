/*
 * Maps a ProtocolInfo type key to a result with a display name, an HTML body, an address and the
 * ProtocolInfo entries the body names; all fields are set once in the private constructor. The
 * first-run type gathers all five protocols into one consent message, while the four other types
 * each get a one-line body pointing at their own address. PrivacyTest relies on this: the five 《》
 * names in the first-run text become the dialog's clickable links.
 */
package com.spark.privacysupport;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * description: 协议内容，按类型在本地生成
 */
public class ProtocolResult {

    // The deployer's protocol addresses.
    public static final String URL_USER = "https://YOUR_PROTOCOL_HOST/user.html";
    public static final String URL_POLICY = "https://YOUR_PROTOCOL_HOST/policy.html";
    public static final String URL_THIRD = "https://YOUR_PROTOCOL_HOST/third.html";
    public static final String URL_REDUCE = "https://YOUR_PROTOCOL_HOST/reduce.html";
    public static final String URL_FIRST = "https://YOUR_PROTOCOL_HOST/first.html";

    private final String name; //协议名称
    private final String content; //协议内容(HTML)
    private final String url; //协议地址
    private final List<ProtocolInfo> protocolList; //内容中可点击的协议

    private ProtocolResult(String name, String content, String url, List<ProtocolInfo> protocolList) {
        this.name = name;
        this.content = content;
        this.url = url;
        this.protocolList = protocolList;
    }

    /**
     * Returns the protocol of the given type, or null for a type that has none.
     */
    public static ProtocolResult obtain(String type) {
        // A null key returns early, since a switch on a null String would throw
        // NullPointerException.
        if (type == null) {
            return null;
        }
        switch (type) {
            case ProtocolInfo.TYPE_FIRST:
                return obtainFirst();
            case ProtocolInfo.TYPE_USER:
                return obtain(ProtocolInfo.obtainUser(), URL_USER);
            case ProtocolInfo.TYPE_POLICY:
                return obtain(ProtocolInfo.obtainPolicy(), URL_POLICY);
            case ProtocolInfo.TYPE_THIRD:
                return obtain(ProtocolInfo.obtainThirdSDK(), URL_THIRD);
            case ProtocolInfo.TYPE_REDUCE:
                return obtain(ProtocolInfo.obtainReduce(), URL_REDUCE);
            // Unrecognised keys such as "unknown" yield null; PrivacyTest shows that showProtocol
            // then gives a toast and opens no page.
            default:
                return null;
        }
    }

    /**
     * The first-run text names every protocol in 《》, so the dialog links each one. Its address is
     * the children's privacy policy, the protocol that obtainFirst links.
     */
    private static ProtocolResult obtainFirst() {
        // The list order sets the order of the 《》 names in the text; Arrays.asList gives a
        // fixed-size list that the result returns as it is.
        List<ProtocolInfo> list = Arrays.asList(ProtocolInfo.obtainUser(), ProtocolInfo.obtainPolicy(),
                ProtocolInfo.obtainFirst(), ProtocolInfo.obtainThirdSDK(), ProtocolInfo.obtainReduce());
        StringBuilder names = new StringBuilder();
        for (ProtocolInfo info : list) {
            names.append("《").append(info.getName()).append("》");
        }
        String content = "<p>欢迎使用！在使用前，请仔细阅读" + names
                + "，了解我们如何收集、使用和保护你与孩子的个人信息。</p>"
                + "<p>点击“同意”即表示你已阅读并同意上述协议。</p>";
        return new ProtocolResult("隐私保护提示", content, URL_FIRST, list);
    }

    private static ProtocolResult obtain(ProtocolInfo info, String url) {
        // The address is put in as plain paragraph text, so the page shows the URL but no link.
        String content = "<p>" + info.getName() + "的完整内容见：</p><p>" + url + "</p>";
        return new ProtocolResult(info.getName(), content, url, Collections.singletonList(info));
    }

    public String getName() {
        return name;
    }

    public String getContent() {
        return content;
    }

    public String getUrl() {
        return url;
    }

    public List<ProtocolInfo> getProtocolList() {
        return protocolList;
    }
}
