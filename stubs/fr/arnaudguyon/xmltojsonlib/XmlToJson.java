// Stand-in for XmlToJson (fr.arnaudguyon.xmltojsonlib, jcenter only): turns XML into JSON - each
// element an object of its attributes and children, text under "content" (or the element's value
// when it has nothing else), repeated children as arrays, and the paths given to forceList
// (from the root, e.g. "/root/item") always as arrays.
package fr.arnaudguyon.xmltojsonlib;

import android.util.Xml;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;

import java.io.StringReader;
import java.util.HashSet;
import java.util.Set;

public class XmlToJson {
    private static final String CONTENT = "content";
    private final JSONObject json;

    private XmlToJson(Builder builder) {
        JSONObject result;
        try {
            XmlPullParser parser = Xml.newPullParser();
            parser.setInput(new StringReader(builder.xml));
            result = new JSONObject();
            int event = parser.getEventType();
            while (event != XmlPullParser.START_TAG && event != XmlPullParser.END_DOCUMENT) {
                event = parser.next();
            }
            if (event == XmlPullParser.START_TAG) {
                String name = parser.getName();
                put(result, name, readElement(parser, "/" + name, builder.forceList), "/" + name, builder.forceList);
            }
        } catch (Exception e) {
            result = null;
        }
        json = result;
    }

    /** The converted JSON, or null when the XML could not be read. */
    public JSONObject toJson() {
        return json;
    }

    private static Object readElement(XmlPullParser parser, String path, Set<String> forceList) throws Exception {
        JSONObject object = new JSONObject();
        for (int i = 0; i < parser.getAttributeCount(); i++) {
            object.put(parser.getAttributeName(i), parser.getAttributeValue(i));
        }
        StringBuilder text = new StringBuilder();
        while (true) {
            int event = parser.next();
            if (event == XmlPullParser.START_TAG) {
                String childPath = path + "/" + parser.getName();
                String name = parser.getName();
                put(object, name, readElement(parser, childPath, forceList), childPath, forceList);
            } else if (event == XmlPullParser.TEXT || event == XmlPullParser.CDSECT) {
                text.append(parser.getText());
            } else if (event == XmlPullParser.END_TAG || event == XmlPullParser.END_DOCUMENT) {
                break;
            }
        }
        String content = text.toString().trim();
        if (object.length() == 0) {
            return content;
        }
        if (!content.isEmpty()) {
            object.put(CONTENT, content);
        }
        return object;
    }

    private static void put(JSONObject parent, String name, Object value, String path, Set<String> forceList) throws JSONException {
        Object existing = parent.opt(name);
        if (existing instanceof JSONArray) {
            ((JSONArray) existing).put(value);
        } else if (existing != null) {
            parent.put(name, new JSONArray().put(existing).put(value));
        } else if (forceList.contains(path)) {
            parent.put(name, new JSONArray().put(value));
        } else {
            parent.put(name, value);
        }
    }

    public static class Builder {
        private final String xml;
        private final Set<String> forceList = new HashSet<>();

        public Builder(String xml) {
            this.xml = xml;
        }

        public Builder forceList(String path) {
            forceList.add(path);
            return this;
        }

        public XmlToJson build() {
            return new XmlToJson(this);
        }
    }
}
