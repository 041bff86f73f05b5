/*
 * Gson target holding only the code field of an invite-code reply.
 */
package com.prinolix.qrcode.hubei.xianning.net.getbean;

public class GetQueryBindInvitecodeBean {
    private String code;

    public String getCode() { return code; }
}
