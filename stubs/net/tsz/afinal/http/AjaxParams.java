// Replaces the afinal library's AjaxParams: the text fields and files of a multipart form.
package net.tsz.afinal.http;

import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.MultipartBuilder;
import com.squareup.okhttp.RequestBody;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.LinkedHashMap;
import java.util.Map;

public class AjaxParams {
    private final Map<String, String> fields = new LinkedHashMap<>();
    private final Map<String, File> files = new LinkedHashMap<>();

    public void put(String key, String value) {
        fields.put(key, value);
    }

    public void put(String key, File file) throws FileNotFoundException {
        if (!file.exists()) {
            throw new FileNotFoundException(file.getPath());
        }
        files.put(key, file);
    }

    /** The multipart/form-data body of these parameters. */
    public RequestBody getEntity() {
        // Always multipart here, even with no files; afinal's AjaxParams sends url-encoded form
        // data when no file was put.
        MultipartBuilder builder = new MultipartBuilder().type(MultipartBuilder.FORM);
        for (Map.Entry<String, String> e : fields.entrySet()) {
            builder.addFormDataPart(e.getKey(), e.getValue());
        }
        for (Map.Entry<String, File> e : files.entrySet()) {
            builder.addFormDataPart(e.getKey(), e.getValue().getName(),
                    RequestBody.create(MediaType.parse("application/octet-stream"), e.getValue()));
        }
        return builder.build();
    }
}
