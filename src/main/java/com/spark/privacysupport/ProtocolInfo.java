/*
 * Pairs a protocol type key with a display name, and five factories build the fixed set of
 * protocols. PrivacyDialog searches its text for the name in 《》 marks and resolves the link target
 * from the type.
 */
package com.spark.privacysupport;

/**
 * description: 协议类
 */
public class ProtocolInfo {

    // 第三方sdk信息共享
    public static final String TYPE_THIRD = "third";
    // 用户协议
    public static final String TYPE_USER = "user";
    // 隐私政策
    public static final String TYPE_POLICY = "policy";
    // 双减政策
    public static final String TYPE_REDUCE = "reduce";
    // 第一次弹窗
    public static final String TYPE_FIRST = "first";

    /**
     * The factories use only the TYPE_* constants for this value, and PrivacyDialog passes it to
     * ProtocolResult.obtain to find the URL.
     */
    private String type; //协议类型
    /**
     * The name must appear exactly, inside 《》, in the dialog content, or it gets no link.
     */
    private String name; //协议名称

    public ProtocolInfo(String type, String name) {
        this.type = type;
        this.name = name;
    }

    public String getType() {
        return type;
    }

    /**
     * Both fields are mutable, so a setter call changes the text or link later derived from this
     * instance.
     */
    public void setType(String type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }


    /**
     * Uses TYPE_FIRST. A link built from it opens the children's privacy policy.
     */
    public static ProtocolInfo obtainFirst() {
        return new ProtocolInfo(TYPE_FIRST, "口才精灵-儿童隐私政策");
    }

    public static ProtocolInfo obtainUser() {
        return new ProtocolInfo(TYPE_USER, "口才精灵-用户注册协议");
    }

    public static ProtocolInfo obtainPolicy() {
        return new ProtocolInfo(TYPE_POLICY, "口才精灵-隐私政策");
    }

    public static ProtocolInfo obtainReduce() {
        return new ProtocolInfo(TYPE_REDUCE, "口才精灵-双减政策响应声明");
    }

    public static ProtocolInfo obtainThirdSDK() {
        return new ProtocolInfo(TYPE_THIRD, "第三方信息共享清单");
    }

}
