package com.prinolix.qrcode.hubei.xianning.net.getbean;

//the stored parameters; no screen here reads one
public class LoadQrcodeParamBean {
}
