/*
 * Steps once through the pull events, from the current one to END_DOCUMENT. Each type start tag
 * registers one extension and MIME type pair, other tags are ignored, and the parser is closed
 * after a full read.
 */
package unnamed;

import android.content.res.XmlResourceParser;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;

/**
 * Reads res/xml/mimetypes.xml: each <type extension=".mp4" mimetype="video/mp4"/> goes into the
 * registry.
 */
public class MimeTypeParser {

    public MimeTypeRegistry parse(XmlResourceParser parser) throws XmlPullParserException, IOException {
        MimeTypeRegistry registry = new MimeTypeRegistry();
        int event = parser.getEventType();
        while (event != XmlPullParser.END_DOCUMENT) {
            if (event == XmlPullParser.START_TAG && parser.getName().equals("type")) {
                // A type tag without an extension attribute passes null, and the registry's
                // toLowerCase call then throws NullPointerException.
                registry.put(parser.getAttributeValue(null, "extension"),
                        parser.getAttributeValue(null, "mimetype"));
            }
            event = parser.next();
        }
        parser.close();
        return registry;
    }
}
