/*
 * Part of the server replacement (see BoxServer): reads a multipart/form-data body (the app's
 * uploads through API.RetrofitAPI). A text part becomes a parameter; a file part becomes its
 * bytes in base64 under its name, with its file name under "<name>.filename".
 */
package stubserver;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Base64;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

class Multipart {
    private static final Pattern NAME = Pattern.compile("name=\"([^\"]*)\"");
    private static final Pattern FILENAME = Pattern.compile("filename=\"([^\"]*)\"");

    static void parse(byte[] body, String contentType, Map<String, String> p) {
        String boundary = "--" + contentType.replaceFirst(".*boundary=\"?([^\";]+)\"?.*", "$1");
        // ISO-8859-1 keeps one char per byte, so indexes found in the text are byte offsets.
        String text = new String(body, StandardCharsets.ISO_8859_1);
        int start = text.indexOf(boundary);
        while (start >= 0) {
            int headersStart = start + boundary.length() + 2;
            int next = text.indexOf("\r\n" + boundary, headersStart);
            int headersEnd = text.indexOf("\r\n\r\n", headersStart);
            if (next < 0 || headersEnd < 0 || headersEnd > next) break;
            String headers = text.substring(headersStart, headersEnd);
            byte[] data = Arrays.copyOfRange(body, headersEnd + 4, next);
            Matcher name = NAME.matcher(headers);
            Matcher filename = FILENAME.matcher(headers);
            if (name.find()) {
                if (filename.find()) {
                    p.put(name.group(1), Base64.getEncoder().encodeToString(data));
                    p.put(name.group(1) + ".filename", filename.group(1));
                } else {
                    p.put(name.group(1), new String(data, StandardCharsets.UTF_8));
                }
            }
            start = next + 2;
        }
    }
}
