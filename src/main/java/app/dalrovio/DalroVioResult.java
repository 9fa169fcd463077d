package app.dalrovio;

import app.text.StringUtils;

import cn.net.shoot.sharetracesdk.AppData;

/**
 * Holder for a DalroVio result: status code, message, app data and a detail string.
 */
public class DalroVioResult {
    public int code;
    public String msg;
    public AppData data;
    public String detail;

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("Res{");
        sb.append("code=");
        sb.append(this.code);
        sb.append(", msg='");
        StringUtils.append(sb, this.msg, '\'', ", data=");
        sb.append(this.data);
        sb.append('}');
        return sb.toString();
    }
}
