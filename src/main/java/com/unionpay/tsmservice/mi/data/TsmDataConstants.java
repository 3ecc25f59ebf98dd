/*
 * Holds shared string keys, string flag values, integer codes and one charset as public static
 * final fields, so other code can refer to them by name instead of repeating literals. Every
 * String and int here is a compile-time constant that javac copies into each class that uses it,
 * so a changed value reaches a caller only after that caller is recompiled. charsetUtf8 is the
 * only field resolved at run time.
 */
package com.unionpay.tsmservice.mi.data;

import java.nio.charset.Charset;

public class TsmDataConstants {

    /**
     * Private and empty, so no code outside this class can create an instance; the class only
     * serves as a holder for static fields.
     */
    private TsmDataConstants() {
    }

    /**
     * Any lookup keyed by one of these strings, as with a Bundle, Map or JSONObject, matches the
     * text exactly and case-sensitively, so writer and reader must agree on the string value, not
     * on the field name.
     */
    public static final String startX = "startX";

    public static final String startY = "startY";

    public static final String confirmBtnWidth = "confirmBtnWidth";

    public static final String confirmBtnHeight = "confirmBtnHeight";

    public static final String isDefaultPosition = "isDefaultPosition";

    public static final String numSize = "numSize";

    public static final String isAudio = "isAudio";

    public static final String isVibrate = "isVibrate";

    public static final String enableOKBtn = "enableOKBtn";

    public static final String doneRight = "doneRight";

    public static final String secureWidth = "secureWidth";

    public static final String secureHeight = "secureHeight";

    public static final String row = "row";

    public static final String col = "col";

    public static final String width = "width";

    public static final String height = "height";

    public static final String titleHeight = "titleHeight";

    public static final String outPaddingLeft = "outPaddingLeft";

    public static final String outPaddingTop = "outPaddingTop";

    public static final String outPaddingRight = "outPaddingRight";

    public static final String outPaddingBottom = "outPaddingBottom";

    public static final String innerPaddingLeft = "innerPaddingLeft";

    public static final String innerPaddingTop = "innerPaadingTop";

    public static final String innerPaddingRight = "innerPaddingRight";

    public static final String innerPaddingBottom = "innerPaddingBottom";

    public static final String titleDrawablePadding = "titleDrawablePadding";

    public static final String titleColor = "titleColor";

    public static final String titleSize = "titleSize";

    public static final String numberKeyColor = "numberKeyColor";

    public static final String titleFont = "titleFont";

    public static final String title = "title";

    public static final String enableLightStatusBar = "enableLightStatusBar";

    public static final String enableDismissOnOutsideTouch = "enableDismissOnOutsideTouch";

    public static final String enableDismissOnConfirmClick = "enableDismissOnConfirmClick";

    public static final String keyboardBgBitmap = "keyboardBgBitmap";

    public static final String titleBgBitmap = "titleBgBitmap";

    public static final String titleIconBitmap = "titleIconBitmap";

    public static final String titleDropBitmap = "titleDropBitmap";

    public static final String doneForeBitmap = "doneForeBitmap";

    public static final String doneBgBitmap = "doneBgBitmap";

    public static final String delForeBitmap = "delForeBitmap";

    public static final String sessionKey = "sessionKey";

    public static final String mpan = "mpan";

    public static final String cardType = "cardType";

    public static final String orderNo = "orderNo";

    public static final String opStatus = "opStatus";

    public static final String quota = "quota";

    public static final String callCenterNumber = "callCenterNumber";

    public static final String email = "email";

    public static final String website = "website";

    public static final String apkIcon = "apkIcon";

    public static final String apkName = "apkName";

    public static final String apkPackageName = "apkPackageName";

    public static final String apkDownloadUrl = "apkDownloadUrl";

    public static final String apkSign = "apkSign";

    public static final String cardCapability = "cardCapability";

    public static final String tokenId = "tokenId";

    public static final String tag = "tag";

    public static final String vendorPayName = "vendorPayName";

    public static final String vendorPayAliasType = "vendorPayAliasType";

    public static final String vendorPayStatus = "vendorPayStatus";

    public static final String vendorPayStatusForBankApp = "vendorPayStatusForBankApp";

    public static final String cardNumber = "cardNumber";

    public static final String cardNumberFromVendor = "cardNumberFromVendor";

    public static final String accountStatus = "accountStatus";

    public static final String guideType = "guideType";

    public static final String nfcStatus = "nfcStatus";

    public static final String getCardInfoChannels = "getCardInfoChannels";

    public static final String loginStatus = "loginStatus";

    public static final String passwordForPayStatus = "passwordForPayStatus";

    public static final String payWithNFCStatus = "payWithNFCStatus";

    public static final String secretKey = "secretKey";

    public static final String cardInfo = "cardInfo";

    public static final String issuerName = "issuerName";

    /**
     * Starts with an underscore, unlike the camel-case keys above; concatenating it after another
     * string, for example "abc" + keyboardKey, gives "abc_keyboard".
     */
    public static final String keyboardKey = "_keyboard";

    public static final String unsupportedDesc = "unsupportedDesc";

    /**
     * Two-character flag strings; equals() compares the whole text, so "1" does not match flagOn
     * and "0" does not match flagOff.
     */
    public static final String flagOn = "01";

    public static final String flagOff = "00";

    public static final String delBgBitmap = "delBgBitmap";

    public static final String numBgBitmap = "numBgBitmap";

    public static final String numForeBitmaps = "numForeBitmaps";

    public static final String keyboardBgColor = "keyboardBgColor";

    public static final String titleBgColor = "titleBgColor";

    public static final String doneBgColor = "doneBgColor";

    public static final String delBgColor = "delBgColor";

    public static final String numBgColor = "numBgColor";

    public static final String keyboardBgNinePatch = "keyboardBgNinePatch";

    public static final String delBgNinePatch = "delBgNinePatch";

    public static final String doneBgNinePatch = "doneBgNinePatch";

    public static final String numBgNinePatch = "numBgNinePatch";

    public static final String titleBgNinePatch = "titleBgNinePatch";

    public static final String confirmBtnOutPaddingRight = "confirmBtnOutPaddingRight";

    /**
     * Plain literal texts, and equals() is case-sensitive, so "ok" or "del" would not match them.
     */
    public static final String okText = "OK";

    public static final String delText = "Del";

    /**
     * Four consecutive values from 0 to 3; because they are compile-time constants they are valid
     * case labels, and because they are distinct they can share one switch.
     */
    public static final int zeroStatusD = 0;

    public static final int oneStatusE = 1;

    public static final int twoStatusF = 2;

    public static final int threeStatusG = 3;

    /**
     * The mode values 0 to 2 overlap the status values above, for example zeroModeI ==
     * zeroStatusD, so an int alone cannot show which group it came from.
     */
    public static final int zeroModeI = 0;

    public static final int oneModeJ = 1;

    public static final int twoModeK = 2;

    /**
     * Holds the same text as flagOn, so typeOne.equals(flagOn) is true.
     */
    public static final String typeOne = "01";

    /**
     * String.endsWith is case-sensitive, so a name ending in ".JAR" would not match this suffix.
     */
    public static final String jarSuffix = ".jar";

    public static final String interfaceId = "interfaceId";

    public static final String transId = "transId";

    public static final String transType = "transType";

    public static final String transDate = "transDate";

    public static final String amount = "amount";

    public static final String messageId = "messageId";

    public static final String messageDate = "messageDate";

    public static final String expirationDate = "expirationDate";

    public static final String messagePriority = "messagePriority";

    public static final String windowSize = "windowSize";

    public static final String content = "content";

    public static final String queryId = "queryId";

    public static final String label = "label";

    public static final String value = "value";

    public static final String available = "available";

    /**
     * Written in snake_case, unlike most keys in this class; a camel-case spelling would not match
     * them.
     */
    public static final String relValue = "rel_value";

    public static final String discountValue = "discount_value";

    public static final String promotionId = "promotionId";

    public static final String params = "params";

    public static final String otpExpirationDate = "otpExpirationDate";

    public static final String merchantId = "merchantId";

    public static final String orderNumber = "orderNumber";

    public static final String merchantName = "merchantName";

    /**
     * Holds the same text as merchantId, so both fields address one entry in any keyed store, and
     * that store cannot keep separate values for the two.
     */
    public static final String orderMerchantId = "merchantId";

    public static final String orderAmount = "orderAmount";

    public static final String discountAmount = "discountAmount";

    public static final String payAmount = "payAmount";

    public static final String currencyCode = "currencyCode";

    public static final String supportCardAttr = "supportCardAttr";

    public static final String isStartInForeground = "isStartInForeground";

    public static final String xiaomiName = "Xiaomi";

    public static final String token = "token";

    public static final String seId = "seId";

    public static final int twentyCount = 20;

    public static final int code2000 = 2000;

    public static final int code2001 = 2001;

    public static final int code2002 = 2002;

    /**
     * Equal to minusOneAlt and minusOne further down; all three compare equal with ==.
     */
    public static final int minusOneCode = -1;

    public static final String startActivityAction = "startActivity";
    public static final String activityPath = "activityPath";
    public static final String activityPackageName = "activityPackageName";
    public static final String startActivityFlag = "startActivityFlag";

    /**
     * Fixed-width dotted fields with leading zeros; String.compareTo on two of these orders them
     * the same way as numeric comparison, for example the ".19" value sorts after the ".02" value
     * because '1' is greater than '0' at the first character that differs.
     */
    public static final String version01_00_02 = "01.00.02";
    public static final String version01_00_19 = "01.00.19";
    public static final String version01_00_31 = "01.00.31";
    public static final String version01_00_38 = "01.00.38";
    public static final String version01_00_40 = "01.00.40";
    public static final int size47 = 47;

    public static final String walletPhoneNo = "walletPhoneNo";
    public static final String simNum = "simNum";
    public static final String simNo = "simNo";
    public static final String simNo2 = "simNo2";
    public static final String rootFlag = "rootFlag";
    public static final String sessionId = "sessionId";
    public static final String scene = "scene";
    public static final String userRealName = "userRealName";
    public static final String userIDCard = "userIDCard";
    public static final String actionType = "actionType";

    /**
     * The same values 0 to 2 as the mode group, so the two groups cannot be told apart by value.
     */
    public static final int zeroTypeK = 0;

    public static final int oneTypeL = 1;

    public static final int twoTypeM = 2;

    /**
     * zeroString and zeroStringAlt hold the same single character, as do oneString and
     * oneStringAlt; being one character long, none of them equals a two-character flag such as
     * flagOn.
     */
    public static final String zeroString = "0";
    public static final String oneString = "1";
    public static final String oneStringAlt = "1";
    public static final String zeroStringAlt = "0";
    /**
     * Ends with an underscore, so appending "1" gives "passwordKeyBoard_1".
     */
    public static final String passwordKeyBoardPrefix = "passwordKeyBoard_";

    /**
     * Value strings matched by exact text like the keys; setupInComplete keeps a capital C, so
     * "setupIncomplete" would not equal it.
     */
    public static final String accountNormal = "accountNormal";

    public static final String accountAbnormalNeedGuide = "accountAbnormalNeedGuide";

    public static final String accountAbnormalOtherReason = "accountAbnormalOtherReason";

    public static final String guideTypeNone = "guideTypeNone";

    public static final String guideTypeUnionPay = "guideTypeUnionPay";

    public static final String guideTypeVendorPay = "guideTypeVendorPay";

    public static final String nfcWithSE = "nfcWithSE";

    public static final String nfcWithoutSE = "nfcWithoutSE";

    public static final String noNfc = "noNfc";

    public static final String loggedIn = "loggedIn";

    public static final String notLoggedIn = "notLoggedIn";

    public static final String setupComplete = "setupComplete";

    public static final String setupInComplete = "setupInComplete";

    public static final String enabled = "enabled";

    public static final String disabled = "disabled";

    /**
     * The role values start at 1; no role constant is 0, unlike the status, mode, type and kind
     * groups, which all begin at 0.
     */
    public static final int oneRole = 1;

    public static final int twoRole = 2;

    public static final int code245 = 245;

    /**
     * The value 1000 is also held by code1000Alt and code1000WithCause, and 1001 by code1001Alt;
     * two names with the same value cannot both be case labels in one switch, since duplicate
     * labels do not compile.
     */
    public static final int code1000 = 1000;

    public static final int code1001 = 1001;

    /**
     * Five consecutive values from 0 to 4, each distinct, so all of them can be case labels in one
     * switch.
     */
    public static final int zeroKindT = 0;

    public static final int oneKindU = 1;

    public static final int twoKindV = 2;

    public static final int threeKindW = 3;

    public static final int fourKindX = 4;

    /**
     * Uppercase literals; equals() would not match "credit" or "debit", while equalsIgnoreCase()
     * would.
     */
    public static final String creditType = "CREDIT";

    public static final String debitType = "DEBIT";

    public static final int threeLimit = 3;

    public static final int twelveLimit = 12;

    public static final int sixLimit = 6;

    /**
     * Same value as threeLimit and threeAlt; nothing here links these names, so changing one
     * leaves the others at 3.
     */
    public static final int threeRetries = 3;

    public static final String progressCallbackFlag = "progressCallbackFlag";

    public static final String innerInterfaceFlag = "innerInterfaceFlag";

    public static final int tenLimit = 10;

    public static final String info = "info";

    public static final int oneFlag = 1;

    public static final String signature = "signature";

    public static final String issuerId = "issuerId";
    public static final String cardStatus = "cardStatus";
    public static final String signedData = "signedData";
    public static final String signKeyIndex = "signKeyIndex";
    public static final String dpan = "dpan";
    public static final String fpan = "fpan";
    public static final String deviceType = "deviceType";
    public static final String encryptData = "encryptData";
    public static final String mac = "mac";
    public static final String macKeyIndex = "macKeyIndex";
    public static final String iccData = "iccData";
    public static final String verifyMethod = "verifyMethod";
    public static final String extraInfo = "extraInfo";
    public static final int minusSeven = -7;
    /**
     * resultKey and result hold the same text, as do interfaceIdKey and interfaceId, so either
     * name in a pair addresses the same entry.
     */
    public static final String resultKey = "result";
    public static final String interfaceIdKey = "interfaceId";
    public static final int code1003 = 1003;
    public static final String result = "result";
    public static final String errorDesc = "errorDesc";
    public static final String callbackFlag = "callbackFlag";
    public static final String verifyStatus = "verifyStatus";
    /**
     * Underscore-prefixed like keyboardKey; the "New" suffix keeps cardListStatusNew distinct from
     * cardListStatus as a key.
     */
    public static final String cardListStatus = "_cardListStatus";
    public static final String cardListStatusNew = "_cardListStatusNew";
    public static final String appAid = "appAid";
    public static final String isQRCard = "isQRCard";
    public static final int minusThree = -3;
    public static final int nine = 9;
    public static final String hostPackageName = "hostPackageName";
    public static final String hostHash = "hostHash";
    public static final int code1002 = 1002;
    /**
     * Same text as phoneNumber further down; either field addresses the same entry.
     */
    public static final String phoneNumberKey = "phoneNumber";
    public static final String srcPackageName = "srcPackageName";
    public static final String packageName = "packageName";
    public static final String jarVersionCode = "jarVersionCode";
    public static final int minusEight = -8;
    public static final int seventeen = 17;
    public static final int fourteen = 14;
    public static final String appVersion = "appVersion";
    public static final String appName = "appName";
    public static final String appIcon = "appIcon";
    public static final String lastDigits = "lastDigits";
    public static final String mpanStatus = "mpanStatus";
    public static final String mpanId = "mpanId";
    public static final int thirteen = 13;
    /**
     * Same value as twelveLimit; the two are separate constants that only happen to share 12.
     */
    public static final int twelveAlt = 12;
    public static final int eighteen = 18;
    public static final int code1000Alt = 1000;
    public static final int code1001Alt = 1001;
    public static final int eight = 8;
    public static final int ten = 10;
    public static final String userName = "userName";
    /**
     * A run of ASCII zero characters; substring(0, n) gives n zeros for any n from 0 up to its
     * length, and a larger n throws StringIndexOutOfBoundsException.
     */
    public static final String zeroPadding = "0000000000000000000000";
    public static final String miuiTsmClientPackage = "com.miui.tsmclient";
    /**
     * Distinct key strings, so an RSA-encrypted value and an SM2-encrypted value can sit side by
     * side in one keyed store.
     */
    public static final String rsaEncryptSeId = "rsaEncryptSeId";
    public static final String sm2EncryptSeId = "sm2EncryptSeId";

    public static final int code111 = 111;

    /**
     * twoAlt repeats the value of twoRole, twoModeK and twoTypeM; as with other repeated values,
     * only one of them can be a case label in a given switch.
     */
    public static final int twoAlt = 2;
    public static final int sixteen = 16;
    /**
     * Both equal -1, as does minusOneCode.
     */
    public static final int minusOneAlt = -1;
    public static final int minusOne = -1;

    public static final int seven = 7;

    /**
     * zeroAlt and zero are both 0, the same value as the zero entries of the status, mode, type
     * and kind groups.
     */
    public static final int zeroAlt = 0;
    public static final int zero = 0;
    public static final String errorCode = "errorCode";

    /**
     * oneAlt is 1, the same as oneFlag, oneRole and the one entries of the status, mode, type and
     * kind groups.
     */
    public static final int oneAlt = 1;

    public static final int nineteen = 19;
    public static final int minusFive = -5;
    public static final int minusSix = -6;
    public static final int threeAlt = 3;
    public static final int eleven = 11;
    public static final int fifteen = 15;

    /**
     * A third name for 1000, alongside code1000 and code1000Alt.
     */
    public static final int code1000WithCause = 1000;

    /**
     * Looked up once during class initialization; UTF-8 is a charset every Java platform must
     * support and charset names match case-insensitively, so forName succeeds here. Not being a
     * compile-time constant, it is read from this class at run time.
     */
    public static final Charset charsetUtf8 = Charset.forName("utf-8");
    public static final int five = 5;
    public static final int minusFour = -4;
    public static final String phoneNumber = "phoneNumber";
    public static final String callback = "callback";
    /**
     * Together with code1002 and code1003 above, the codes 1000 through 1004 each have a field
     * here.
     */
    public static final int code1004 = 1004;
    public static final String verifyMsg = "verifyMsg";

    public static final int six = 6;

    /**
     * With minusTwo, each integer from -1 to -8 has at least one named field here, and -1 has
     * three.
     */
    public static final int minusTwo = -2;
    public static final int four = 4;
}
