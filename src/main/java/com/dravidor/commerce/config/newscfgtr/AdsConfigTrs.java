/*
 * Maps one ad unit's settings to a row of the ORMLite table ad_list_table, whose integer id the
 * database generates. transfer fills the row from a parsed AdsConfig. The class also defines the
 * click-area enum and the integer codes for ad source and ad type. Every column except the id and
 * mAdUnitId is declared not null, so the three string fields that carry that flag need a value
 * before a row is inserted.
 */
package com.dravidor.commerce.config.newscfgtr;

import com.dravidor.commerce.config.AdsConfig;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "ad_list_table")
public class AdsConfigTrs {
    /**
     * generatedId = true has the database assign this on insert; transfer never sets it, so an
     * instance built from a parsed config holds 0 until it is saved.
     */
    @DatabaseField(columnName = "id", generatedId = true)
    private int id;

    /**
     * An int column always has a value, so not null is met even when transfer never ran; the value
     * is then 0, which matches none of the AD_SOURCE_ codes below.
     */
    @DatabaseField(canBeNull = false, columnName = "adSource")
    int adSource;

    /**
     * Filled from AdsConfig.getAdType; the AD_TYPE_ constants below name the codes this class
     * defines, from 1 to 6.
     */
    @DatabaseField(canBeNull = false, columnName = "adType")
    int adType;

    /**
     * The only field declared nullable, so a missing ad unit id does not block an insert.
     */
    @DatabaseField(canBeNull = true, columnName = "adUnitId")
    String mAdUnitId;

    /**
     * An int click-area code; ClickType below gives its seven constants the values 1 through 7
     * through getValue.
     */
    @DatabaseField(canBeNull = false, columnName = "adClickType")
    int adClickType;

    /**
     * Stored in a column named position, the same name that ad_config_new uses for its primary
     * key; the getter and setter use the same spelling as the field.
     */
    @DatabaseField(canBeNull = false, columnName = "position")
    String adPositon;

    @DatabaseField(canBeNull = false, columnName = "order")
    int order;

    @DatabaseField(canBeNull = false, columnName = "osum")
    int mOsum;

    @DatabaseField(canBeNull = false, columnName = "sliding")
    int mSlide;

    @DatabaseField(canBeNull = false, columnName = "mScreenSwitch")
    int mScreenSwitch;

    @DatabaseField(canBeNull = false, columnName = "mCtrDuration")
    int mCtrDuration;

    @DatabaseField(canBeNull = false, columnName = "mIsCtrValid")
    int mIsCtrValid;

    @DatabaseField(canBeNull = false, columnName = "mInterstitial")
    int mInterstitial;

    /**
     * transfer fills this from AdsConfig.getInterstitialDuration, while this class reads it back
     * through getIntertialDuration, so both spellings refer to one value.
     */
    @DatabaseField(canBeNull = false, columnName = "mInterstitialDuration")
    int mIntertialDuration;

    @DatabaseField(canBeNull = false, columnName = "mInterstitialMaxCount")
    int mInterstitialMaxCount;

    /**
     * This column and mSecondClickTime are not-null text, so a null from the parsed config leaves
     * a row that cannot be inserted.
     */
    @DatabaseField(canBeNull = false, columnName = "mInterstitialTime")
    String mInterstitialTime;

    @DatabaseField(canBeNull = false, columnName = "mSecondClickSwitch")
    int mSecondClickSwitch;

    @DatabaseField(canBeNull = false, columnName = "mSecondClickTime")
    String mSecondClickTime;

    @DatabaseField(canBeNull = false, columnName = "mAdGroup")
    int mAdGroup;
    @DatabaseField(canBeNull = false, columnName = "mClickInterval")
    int mClickInterval;// 点击间隔时长

    public int getInterstitial() {
        return mInterstitial;
    }

    public int getIntertialDuration() {
        return mIntertialDuration;
    }

    public int getInterstitialMaxCount() {
        return mInterstitialMaxCount;
    }

    public int getSecondClickSwitch() {
        return mSecondClickSwitch;
    }

    public String getSecondClickTime() {
        return mSecondClickTime;
    }

    public int getIsCtrValid() {
        return mIsCtrValid;
    }

    public int getCtrDuration() {
        return mCtrDuration;
    }

    public int getScreenSwitch() {
        return mScreenSwitch;
    }

    public int getSlide() {
        return mSlide;
    }

    public void setSlide(int mSlide) {
        this.mSlide = mSlide;
    }

    public int getOrder() {
        return order;
    }
    /**
     * Together with setOrder, the only way to fill order and osum, since transfer copies neither.
     */
    public void setOsum(int osum) {
        this.mOsum = osum;
    }

    public int getOsum() {
        return mOsum;
    }
    public void setOrder(int order) {
        this.order = order;
    }

    public int getAdClickType() {
        return adClickType;
    }

    public void setAdClickType(int adClickType) {
        this.adClickType = adClickType;
    }

    public String getAdUnitId() {
        return mAdUnitId;
    }

    public void setAdUnitId(String adUnitId) {
        this.mAdUnitId = adUnitId;
    }

    public int getAdSource() {
        return adSource;
    }

    public void setAdSource(int adSource) {
        this.adSource = adSource;
    }

    public String getAdPositon() {
        return adPositon;
    }

    public void setAdPositon(String adPositon) {
        this.adPositon = adPositon;
    }

    public int getAdType() {
        return adType;
    }

    public void setAdType(int adType) {
        this.adType = adType;
    }

    public String getInterstitialTime() {
        return mInterstitialTime;
    }

    public int getAdGroup() {
        return mAdGroup;
    }

    public void setAdGroup(int adGroup) {
        this.mAdGroup = adGroup;
    }

    /**
     * The getter and setter keep the m prefix, unlike the other accessors in this class.
     */
    public int getmClickInterval() {
        return mClickInterval;
    }

    public void setmClickInterval(int mClickInterval) {
        this.mClickInterval = mClickInterval;
    }

    /**
     * Each constant carries the int that getValue returns, numbered 1 to 7 in declaration order.
     * There is no lookup from an int back to a constant, so turning a stored adClickType into a
     * ClickType means scanning values() for a matching getValue.
     */
    public enum ClickType {

        /**
         * 广告所有元素.
         */
        ALL_ELEMENT(1),

        /**
         * 图片、按钮和图标.
         */
        PIC_BT_ICON(2),

        /**
         * 图片 + 按钮.
         */
        PIC_BT(3),

        /**
         * 图片.
         */
        PIC(4),

        /**
         * 图标.
         */
        ICON(5),

        /**
         * 按钮.
         */
        BT(6),

        /**
         * 整个广告任意位置.
         */
        ALL_POSITION(7);

        private int mValue;

        ClickType(int value) {
            this.mValue = value;
        }

        public int getValue() {
            return mValue;
        }
    }

    /**
     * The source codes skip 4, so they run 1 to 3 and then 5 to 13; a new source needs a code not
     * already taken here.
     */
    public static final int AD_SOURCE_ADMOB = 1;
    public static final int AD_SOURCE_FACE_BOOK = 2;
    public static final int AD_SOURCE_MOPUB = 3;
    public static final int AD_SOURCE_YAHOO = 5;
    public static final int AD_SOURCE_GOOGLE = 6;

    public static final int AD_SOURCE_ADTIMING = 7;
    public static final int AD_SOURCE_APPLOVIN = 8;
    public static final int AD_SOURCE_UNION = 9;
    public static final int AD_SOURCE_OGURY = 10;
    public static final int AD_SOURCE_IRONSOURCE = 11;
    public static final int AD_SOURCE_UNITY = 12;
    public static final int AD_SOURCE_AMAZON = 13;

    /********************* Ad Type *********************/
    public static final int AD_TYPE_BANNER320X50 = 1;// 横幅320 x 50
    /**
     * The type codes run from 1 to 6 with no gap, starting with the banner code on the line above.
     */
    public static final int AD_TYPE_FULL_SCREEN = 2;// interstitial 插屏
    public static final int AD_TYPE_NATIVE = 3;// 原生
    public static final int AD_TYPE_VIDEO = 4;// video 视频广告
    public static final int AD_TYPE_BANNER300X250 = 5;// 方形300 x 250
    public static final int AD_TYPE_SMART_BANNER = 6;// 智能横幅
    /**
     * Prints every persisted field including id, so a logged object can be matched with its
     * database row.
     */
    @Override
    public String toString() {
        return "AdsConfigTrs{" +
                "adSource=" + adSource +
                ", adType=" + adType +
                ", mAdUnitId='" + mAdUnitId + '\'' +
                ", adClickType=" + adClickType +
                ", adPositon='" + adPositon + '\'' +
                ", order=" + order +
                ", mOsum=" + mOsum +
                ", mSlide=" + mSlide +
                ", mScreenSwitch=" + mScreenSwitch +
                ", mCtrDuration=" + mCtrDuration +
                ", mIsCtrValid=" + mIsCtrValid +
                ", mInterstitial=" + mInterstitial +
                ", mIntertialDuration=" + mIntertialDuration +
                ", mInterstitialMaxCount=" + mInterstitialMaxCount +
                ", mInterstitialTime='" + mInterstitialTime + '\'' +
                ", mSecondClickSwitch='" + mSecondClickSwitch + '\'' +
                ", mSecondClickTime='" + mSecondClickTime + '\'' +
                ", id=" + id +
                ", mAdGroup=" + mAdGroup +
                ", mClickInterval=" + mClickInterval +
                '}';
    }
    /**
     * Copies seventeen fields one to one from the parsed AdsConfig. id, order and mOsum are not
     * touched, so a fresh instance keeps 0 in them and a reused one keeps its earlier values. A
     * null AdsConfig throws on the first line, before any field changes.
     */
    public void transfer(AdsConfig adsConfig) {
        this.adSource = adsConfig.getAdSource();
        this.adType = adsConfig.getAdType();
        this.mAdUnitId = adsConfig.getAdUnitId();

        this.adClickType = adsConfig.getAdClickType();
        this.adPositon = adsConfig.getAdPositon();
        this.mSlide = adsConfig.getSlide();
        this.mScreenSwitch = adsConfig.getScreenSwitch();
        this.mCtrDuration = adsConfig.getCtrDuration();
        this.mIsCtrValid = adsConfig.getIsCtrValid();
        this.mInterstitial = adsConfig.getInterstitial();
        this.mIntertialDuration = adsConfig.getInterstitialDuration();
        this.mInterstitialMaxCount = adsConfig.getInterstitialMaxCount();
        this.mInterstitialTime = adsConfig.getInterstitialTime();
        this.mSecondClickSwitch = adsConfig.getSecondClickSwitch();
        this.mSecondClickTime = adsConfig.getSecondClickTime();
        this.mAdGroup = adsConfig.getAdGroup();
        this.mClickInterval = adsConfig.getClickInterval();
    }
}
