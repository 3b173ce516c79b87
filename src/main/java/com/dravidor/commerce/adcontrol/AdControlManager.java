/*
 * Fetches the ad control config from the server, stores it in three database tables and answers
 * placement queries from them. requestConfig posts the encrypted common request values and passes
 * the decrypted reply to saveConfig. In one transaction, saveConfig clears the unit, limit and
 * extra-config tables and refills them, keyed by placement key; the app limit time goes to shared
 * preferences. The query methods read the rows back and answer empty or null on a database error,
 * so callers treat that like a placement with no config.
 */
package com.dravidor.commerce.adcontrol;

import android.content.Context;

import com.dravidor.commerce.BuildConfig;
import com.dravidor.commerce.adcontrol.db.DBHelper;
import com.dravidor.commerce.config.newscfg.AdServerConfig;
import com.dravidor.commerce.config.newscfgtr.AdBaseConfigTrs;
import com.dravidor.commerce.config.newscfgtr.AdResultTrs;
import com.dravidor.commerce.config.newscfgtr.AdServerConfigTrs;
import com.dravidor.commerce.config.newscfgtr.AdsConfigTrs;
import com.dravidor.commerce.sp.PreferencesManager;
import com.dravidor.utils.LogUtils;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.misc.TransactionManager;
import com.j256.ormlite.stmt.SelectArg;
import com.j256.ormlite.table.TableUtils;
import com.obviro.libad.ad.AdConstant;
import com.obviro.surmobinetlib.api.NetApiParam;
import com.obviro.surmobinetlib.cache.NetInterfaceBase;
import com.obviro.surmobinetlib.util.EncryptUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Callable;

import okhttp3.Response;

/**
 * Stores the ad control config of the server and answers from it. Every table row of a placement
 * is keyed by AdConstant.getAdPositionKey of its id, the key AdsParams.mAdPosition carries.
 */
public class AdControlManager {
    private static final String TAG = "AdControlManager";
    /**
     * The preferences file that holds the app limit time, the only value kept outside the
     * database.
     */
    private static final String SP_NAME = "ad_control_config";
    private static final String KEY_APP_LIMIT_TIME = "app_limit_time";
    /**
     * pno of the common request values; the statistic events use 1 to 3.
     */
    private static final int PNO_AD_CONFIG = 0;

    /**
     * Posts the common request values, XOR+Base64 with ENCRYPT_KEY, to AD_CONFIG_URL and stores
     * the decrypted answer. On any failure the stored config stays.
     */
    public static void requestConfig(final Context context) {
        // The body is the common request JSON with pno 0, which keeps this request apart from the
        // statistic events.
        String body = NetApiParam.getInstance().getNetApiCommonJson(PNO_AD_CONFIG).toString();
        // Sends no extra headers; the answer arrives in the callback on the network library's
        // thread.
        NetInterfaceBase.asyncPOST(BuildConfig.AD_CONFIG_URL, EncryptUtils.encrypt(body, BuildConfig.ENCRYPT_KEY),
                new HashMap<String, String>(), new NetInterfaceBase.InterfaceOriginCallback() {
                    @Override
                    public void onRequestFinish(Response response, Exception e) {
                        try {
                            if (e != null) {
                                // Rethrows a transport error so that it ends in the same catch as
                                // a bad reply.
                                throw e;
                            }
                            // Decrypts with the same key that encrypted the request; reading the
                            // body consumes it.
                            String json = EncryptUtils.decrypt(response.body().string(), BuildConfig.ENCRYPT_KEY);
                            LogUtils.d(TAG, "ad config: " + json);
                            // When saveConfig returns false for a server error code, nothing more
                            // happens, and the stored config stays as it was.
                            saveConfig(context, json);
                        } catch (Exception ex) {
                            LogUtils.e(TAG, "ad config request failed", ex);
                        }
                    }
                });
    }

    /**
     * Parses the server reply and, when its error code is 0, replaces the stored config with it.
     * Units of a closed placement are not stored; its limits and extra config are.
     */
    public static boolean saveConfig(Context context, String json) throws Exception {
        // Throws when the reply is not a JSON object; requestConfig's catch then logs the
        // exception.
        JsonObject root = JsonParser.parseString(json).getAsJsonObject();
        AdServerConfig serverConfig = new Gson().fromJson(root, AdServerConfig.class);
        // A non-zero error code returns before any table is touched.
        if (serverConfig.getErrorCode() != 0) {
            LogUtils.w(TAG, "ad config error " + serverConfig.getErrorCode() + ": " + serverConfig.getStatus());
            return false;
        }
        final AdServerConfigTrs configTrs = new AdServerConfigTrs();
        configTrs.transfer(serverConfig);
        // The placements' "bh" objects as sent, in the order of "bc"
        final List<String> extConfigs = new ArrayList<>();
        // extConfigs.get(i) below pairs the i-th result with the i-th "bc" entry, so the two must
        // come in the same order and number. If there are fewer entries, get throws and the
        // transaction rolls back.
        if (root.has("bc")) {
            for (JsonElement result : root.getAsJsonArray("bc")) {
                JsonElement bh = result.getAsJsonObject().get("bh");
                // Stores null when "bh" is missing or JSON null; otherwise stores the object's
                // text re-serialized.
                extConfigs.add(bh == null || bh.isJsonNull() ? null : bh.toString());
            }
        }
        final DBHelper helper = DBHelper.getHelper(context);
        final Dao<AdsConfigTrs, Integer> unitDao = helper.getDao(AdsConfigTrs.class);
        final Dao<AdBaseConfigTrs, String> baseDao = helper.getDao(AdBaseConfigTrs.class);
        final Dao<ExtraConfig, String> extDao = helper.getDao(ExtraConfig.class);
        // Clearing and refilling are committed together; any exception inside rolls everything
        // back, so the old config stays whole.
        TransactionManager.callInTransaction(helper.getConnectionSource(), new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                // Clears all three tables first, so a placement missing from the new reply no
                // longer has any rows.
                TableUtils.clearTable(helper.getConnectionSource(), AdsConfigTrs.class);
                TableUtils.clearTable(helper.getConnectionSource(), AdBaseConfigTrs.class);
                TableUtils.clearTable(helper.getConnectionSource(), ExtraConfig.class);
                List<AdResultTrs> results = configTrs.getAdResultTrs();
                for (int i = 0; i < results.size(); i++) {
                    AdResultTrs result = results.get(i);
                    String key = AdConstant.getAdPositionKey(result.getPosition());
                    // Only an open placement (isOpen 1) stores units. A closed one has none, so
                    // AdsApi refuses it with AD_CLOSED.
                    if (result.getIsOpen() == 1) {
                        List<AdsConfigTrs> units = result.getAdConfig();
                        for (int order = 0; order < units.size(); order++) {
                            AdsConfigTrs unit = units.get(order);
                            unit.setAdPositon(key);
                            // Saves each unit's position in the list, which getAdsConfigs sorts
                            // by; for units [A, B], A gets 0 and B gets 1.
                            unit.setOrder(order);
                            unit.setOsum(result.getOsum());
                            unitDao.create(unit);
                        }
                    }
                    AdBaseConfigTrs base = result.getAdBaseConfig();
                    base.setConfigKey(key);
                    // The result's installDays replaces the one in the limits only when the result
                    // has one.
                    if (result.getInstallDays() != null) {
                        base.setInstallDays(result.getInstallDays());
                    }
                    // The limits row is stored even for a closed placement, so checkLimits finds a
                    // config and reports AD_CLOSED rather than NO_AD_CONFIG.
                    baseDao.create(base);
                    ExtraConfig extraConfig = new ExtraConfig();
                    extraConfig.setConfigKey(key);
                    extraConfig.setExtConfig(extConfigs.get(i));
                    extDao.create(extraConfig);
                }
                return null;
            }
        });
        // Written only after the transaction has committed.
        getPreferences(context).commitLong(KEY_APP_LIMIT_TIME, configTrs.getAppLimitTime());
        return true;
    }

    /**
     * The stored units of a placement in their order; empty when it is closed or unknown.
     */
    public static List<AdsConfigTrs> getAdsConfigs(Context context, String positionKey) {
        try {
            Dao<AdsConfigTrs, Integer> dao = DBHelper.getHelper(context).getDao(AdsConfigTrs.class);
            // Filters on the "position" column, bound through SelectArg, and sorts by "order"
            // ascending.
            return dao.queryBuilder().orderBy("order", true).where().eq("position", new SelectArg(positionKey)).query();
        } catch (Exception e) {
            LogUtils.e(TAG, "query ads config", e);
            // A database error gives an empty list, which AdsApi refuses as AD_CLOSED.
            return new ArrayList<>();
        }
    }

    public static AdBaseConfigTrs getAdBaseConfig(Context context, String positionKey) {
        return queryForKey(context, AdBaseConfigTrs.class, positionKey);
    }

    public static ExtraConfig getExtraConfig(Context context, String positionKey) {
        return queryForKey(context, ExtraConfig.class, positionKey);
    }

    private static <T> T queryForKey(Context context, Class<T> table, String positionKey) {
        try {
            Dao<T, String> dao = DBHelper.getHelper(context).getDao(table);
            // Looks up the row whose id is the placement key; gives null when there is none.
            return dao.queryForId(positionKey);
        } catch (Exception e) {
            LogUtils.e(TAG, "query " + table.getSimpleName(), e);
            return null;
        }
    }

    /**
     * Seconds ("da"), 0 until a config was stored.
     */
    public static long getAppLimitTime(Context context) {
        return getPreferences(context).getLong(KEY_APP_LIMIT_TIME);
    }

    private static PreferencesManager getPreferences(Context context) {
        // Creates a new manager on each call, always for the same private file.
        return new PreferencesManager(context, SP_NAME, Context.MODE_PRIVATE);
    }
}
