// Stand-in for ShareTrace (cn.net.shoot sharetrace, vendor SDK, not served here): install trace
// data - the query string the inviting link carried.
package cn.net.shoot.sharetracesdk;

public class AppData {
    private final String paramsData;

    public AppData(String paramsData) {
        this.paramsData = paramsData;
    }

    public String getParamsData() {
        return paramsData;
    }

    @Override
    public String toString() {
        return "AppData{paramsData='" + paramsData + "'}";
    }
}
