/*
 * Read-only holder for a payment order reply: return and result codes and messages, app and
 * merchant ids, device info, nonce, signature, error code and description, prepay id, trade type,
 * code and web URLs, package value and timestamp. No constructor or setter in the class assigns
 * these fields, so each stays null unless something outside the class fills it. toString lists
 * every field in a fixed order for logging.
 */
package com.qualara.pay.api.bean;

import com.dalvenix.core.util.DontProguardClass;

import app.text.StringUtils;

@DontProguardClass
public class PayOrder {
    private String AppId;
    private String CodeURL;
    private String DeviceInfo;
    private String ErrCode;
    private String ErrCodeDes;
    private String MCHId;
    private String MWebURL;
    private String NonceStr;
    private String PackageValue;
    private String PrepayId;
    private String ResultCode;
    private String ReturnCode;
    private String ReturnMsg;
    private String Sign;
    private String TimeStamp;
    private String TradeType;

    public String getReturnCode() {
        return this.ReturnCode;
    }

    public String getReturnMsg() {
        return this.ReturnMsg;
    }

    public String getAppId() {
        return this.AppId;
    }

    public String getMCHId() {
        return this.MCHId;
    }

    public String getDeviceInfo() {
        return this.DeviceInfo;
    }

    public String getNonceStr() {
        return this.NonceStr;
    }

    public String getSign() {
        return this.Sign;
    }

    public String getResultCode() {
        return this.ResultCode;
    }

    public String getErrCode() {
        return this.ErrCode;
    }

    public String getErrCodeDes() {
        return this.ErrCodeDes;
    }

    public String getPrepayId() {
        return this.PrepayId;
    }

    public String getTradeType() {
        return this.TradeType;
    }

    public String getCodeURL() {
        return this.CodeURL;
    }

    public String getMWebURL() {
        return this.MWebURL;
    }

    public String getPackageValue() {
        return this.PackageValue;
    }

    public String getTimeStamp() {
        return this.TimeStamp;
    }

    /**
     * Each appendQuoted call passes a field value, the quote character, and the label that opens
     * the next field. The opening label comes from newBuilder and the closing brace from
     * appendQuotedAndClose. To add a field, put its label into the previous call and keep the
     * value order matching the label order, or values will print under the wrong names.
     */
    public String toString() {
        StringBuilder builder = StringUtils.newBuilder("PayOrder{ReturnCode='");
        StringUtils.appendQuoted(builder, this.ReturnCode, '\'', ", ReturnMsg='");
        StringUtils.appendQuoted(builder, this.ReturnMsg, '\'', ", AppId='");
        StringUtils.appendQuoted(builder, this.AppId, '\'', ", MCHId='");
        StringUtils.appendQuoted(builder, this.MCHId, '\'', ", DeviceInfo='");
        StringUtils.appendQuoted(builder, this.DeviceInfo, '\'', ", NonceStr='");
        StringUtils.appendQuoted(builder, this.NonceStr, '\'', ", Sign='");
        StringUtils.appendQuoted(builder, this.Sign, '\'', ", ResultCode='");
        StringUtils.appendQuoted(builder, this.ResultCode, '\'', ", ErrCode='");
        StringUtils.appendQuoted(builder, this.ErrCode, '\'', ", ErrCodeDes='");
        StringUtils.appendQuoted(builder, this.ErrCodeDes, '\'', ", PrepayId='");
        StringUtils.appendQuoted(builder, this.PrepayId, '\'', ", TradeType='");
        StringUtils.appendQuoted(builder, this.TradeType, '\'', ", CodeURL='");
        StringUtils.appendQuoted(builder, this.CodeURL, '\'', ", MWebURL='");
        StringUtils.appendQuoted(builder, this.MWebURL, '\'', ", PackageValue='");
        StringUtils.appendQuoted(builder, this.PackageValue, '\'', ", TimeStamp='");
        // The last field is followed by the closing brace instead of another label.
        return StringUtils.appendQuotedAndClose(builder, this.TimeStamp, '\'', '}');
    }
}
