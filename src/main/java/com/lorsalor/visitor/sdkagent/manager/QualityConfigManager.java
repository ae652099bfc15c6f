/*
 * Lazily created singleton that loads one level's thresholds from a JSON array in the app's assets
 * and holds them for getConfig. Each readQualityFile call clears the held config first, so after a
 * failed read callers see null rather than an older level.
 */
package com.lorsalor.visitor.sdkagent.manager;

import android.content.Context;

import com.lorsalor.visitor.sdkagent.model.QualityConfig;

import org.json.JSONArray;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

/**
 * 读取质量检测配置文件（assets/quality_config.json，按等级排列的阈值数组）
 */
public class QualityConfigManager {
    private static final String QUALITY_FILE = "quality_config.json";
    private static QualityConfigManager instance;
    private QualityConfig config;

    /**
     * Synchronized so concurrent first calls create only one instance; readQualityFile itself is
     * not synchronized.
     */
    public static synchronized QualityConfigManager getInstance() {
        if (instance == null) {
            instance = new QualityConfigManager();
        }
        return instance;
    }

    /**
     * 读取指定等级的阈值；文件缺失或等级不存在时 getConfig 返回 null
     */
    public void readQualityFile(Context context, int qualityLevel) {
        config = null;
        try {
            InputStream in = context.getAssets().open(QUALITY_FILE);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            int len;
            // Reads 1 KB chunks until end of stream, so a file of any length is collected whole
            // before parsing.
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            in.close();
            JSONArray levels = new JSONArray(out.toString("UTF-8"));
            // Levels are array indexes: with three entries, 0 to 2 load, while 3 or -1 leave
            // config null.
            if (qualityLevel >= 0 && qualityLevel < levels.length()) {
                config = new QualityConfig(levels.getJSONObject(qualityLevel));
            }
        } catch (Exception e) {
            // Any failure, such as unreadable JSON or a missing file, is only printed, and config
            // stays null.
            e.printStackTrace();
        }
    }

    public QualityConfig getConfig() {
        return config;
    }
}
