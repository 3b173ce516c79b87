// Part of the stand-in for the ad-control server (com.dravidor.commerce.BuildConfig.AD_CONFIG_URL):
// answers, encrypted with the commerce ENCRYPT_KEY, the placements data/adcontrol.json holds for the
// requesting package ("prd_id"), or error code 1 with a status for an unknown package.
package com.obviro.stubserver;

import com.dravidor.commerce.BuildConfig;
import com.obviro.surmobinetlib.util.EncryptUtils;
import com.sun.net.httpserver.HttpExchange;

import org.json.JSONObject;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public class AdControlRoute implements StubServer.Route {
    public static final String PATH = "/simplifyAdControl";

    private final File mDataFile;

    public AdControlRoute(File dataDir) {
        mDataFile = new File(dataDir, "adcontrol.json");
    }

    @Override
    public void handle(HttpExchange exchange, String body) throws Exception {
        String pkg = new JSONObject(EncryptUtils.decrypt(body, BuildConfig.ENCRYPT_KEY)).optString("prd_id");
        JSONObject data = new JSONObject(new String(Files.readAllBytes(mDataFile.toPath()), StandardCharsets.UTF_8));
        JSONObject config = data.optJSONObject(pkg);
        if (config == null) {
            config = new JSONObject().put("ba", 1).put("bb", "unknown package " + pkg);
        } else {
            config.put("ba", 0).put("bb", "ok");
        }
        StubServer.answer(exchange, 200, EncryptUtils.encrypt(config.toString(), BuildConfig.ENCRYPT_KEY));
    }
}
