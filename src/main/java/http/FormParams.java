/*
 * Holds text and file fields for AsyncHttpClient.post in insertion-ordered maps; a repeated key
 * replaces the value but keeps its first position.
 */
package http;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * multipart 表单的字段：文本和文件，按加入顺序发送
 */
public class FormParams {
    final Map<String, String> texts = new LinkedHashMap<>();
    final Map<String, File> files = new LinkedHashMap<>();

    public void putText(String key, String value) {
        texts.put(key, value);
    }

    /**
     * A null or missing file is rejected up front, so post never builds a part from it.
     */
    public void putFile(String key, File file) throws FileNotFoundException {
        if (file == null || !file.exists()) {
            throw new FileNotFoundException(String.valueOf(file));
        }
        files.put(key, file);
    }
}
