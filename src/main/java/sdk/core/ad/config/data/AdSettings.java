/*
 * Keeps the parsed ad configuration in a static JSONObject that stays empty until load() replaces
 * it with the asset file's contents.
 */
package sdk.core.ad.config.data;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.util.Scanner;

/**
 * 广告配置：assets/ad_config.json。types为启用的平台（AdOperator的编号），
 * 每个平台（CSJ、GDT）一项，含appId、appName和各广告位id
 */
public class AdSettings {

    public static final String FILE = "ad_config.json";

    public static JSONObject config = new JSONObject();

    public static void load(Context context) {
        try (InputStream in = context.getAssets().open(FILE)) {
            // The \A delimiter makes next() return the whole stream as a single token.
            config = new JSONObject(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
        } catch (IOException | JSONException e) {
            // A missing or malformed config is fatal: both kinds of error become an
            // IllegalStateException.
            throw new IllegalStateException("广告配置读取失败: " + FILE, e);
        }
    }
}
