/*
 * Translates raw result codes into standard code strings through two static methods that keep no
 * state and need no call order. mapLegacyCode tests a code against a fixed chain of exact string
 * matches. It returns an empty string for "0000", "00000" for null or empty input, a mapped
 * five-digit code on a hit, and otherwise the input with "1" in front. mapThirdPartyCode works the
 * same way with a few case-insensitive matches, six zeros as success, "20000" for null or empty
 * input and a "2" prefix otherwise. The public constants name code strings, and several pairs hold
 * the same value.
 */
package com.unionpay.tsmservice.data;

import android.text.TextUtils;

/**
 * 将银联TSMSDK的记过码转换为新定义标准码
 */

public class ResultCodeMapper {

    /**
     * CODE_ names hold four-digit strings and ERR_ names hold five-digit ones. Each value is the
     * digits in its own name, so a name compares equal only to that exact text.
     */
    public static final String CODE_0012 = "0012";

    public static final String CODE_0013 = "0013";

    public static final String CODE_0014 = "0014";

    public static final String CODE_0015 = "0015";

    public static final String CODE_0016 = "0016";

    public static final String CODE_0017 = "0017";

    public static final String CODE_0018 = "0018";

    public static final String CODE_0019 = "0019";

    public static final String CODE_0020 = "0020";

    public static final String CODE_0021 = "0021";

    public static final String CODE_0022 = "0022";

    public static final String CODE_0023 = "0023";

    public static final String CODE_0024 = "0024";

    public static final String CODE_0025 = "0025";

    public static final String CODE_0026 = "0026";

    public static final String CODE_0027 = "0027";

    public static final String CODE_0028 = "0028";

    public static final String CODE_0029 = "0029";

    public static final String CODE_0030 = "0030";

    public static final String CODE_0031 = "0031";

    public static final String CODE_0032 = "0032";

    public static final String CODE_0033 = "0033";

    public static final String CODE_0034 = "0034";

    public static final String CODE_0035 = "0035";

    public static final String CODE_0036 = "0036";

    public static final String CODE_0040 = "0040";

    /**
     * ERR_10053 sits among the four-digit CODE_ constants but, like every ERR_ name, holds five
     * digits.
     */
    public static final String ERR_10053 = "10053";

    public static final String CODE_0041 = "0041";

    public static final String CODE_0042 = "0042";

    public static final String CODE_0043 = "0043";

    public static final String CODE_0044 = "0044";

    public static final String CODE_0045 = "0045";

    public static final String CODE_0046 = "0046";

    public static final String CODE_0047 = "0047";

    public static final String CODE_0048 = "0048";

    public static final String CODE_0049 = "0049";

    public static final String CODE_0050 = "0050";

    public static final String CODE_0051 = "0051";

    public static final String CODE_0052 = "0052";

    public static final String CODE_0053 = "0053";

    public static final String CODE_0054 = "0054";

    public static final String CODE_0055 = "0055";

    public static final String CODE_0056 = "0056";

    public static final String CODE_1003 = "1003";

    public static final String ERR_10001 = "10001";

    public static final String ERR_10002 = "10002";

    public static final String ERR_10003 = "10003";

    public static final String ERR_10004 = "10004";

    public static final String ERR_10054 = "10054";

    public static final String ERR_10055 = "10055";

    public static final String ERR_10056 = "10056";

    public static final String ERR_10057 = "10057";

    public static final String ERR_10058 = "10058";

    public static final String ERR_10059 = "10059";

    public static final String ERR_10060 = "10060";

    public static final String ERR_10031 = "10031";

    public static final String ERR_10018 = "10018";

    public static final String ERR_10020 = "10020";

    public static final String ERR_10007 = "10007";

    public static final String ERR_10033 = "10033";

    public static final String ERR_10041 = "10041";

    public static final String ERR_10037 = "10037";

    public static final String ERR_10039 = "10039";

    public static final String ERR_10048 = "10048";
    /**
     * ERR_10003_ALT holds the same "10003" as ERR_10003, so either name gives the same result in
     * an equals comparison. The other _ALT constants pair up with their plain ERR_ names in the
     * same way.
     */
    public static final String ERR_10003_ALT = "10003";
    public static final String ERR_10019 = "10019";

    public static final String ERR_10052 = "10052";

    public static final String ERR_10050 = "10050";

    public static final String ERR_10032 = "10032";

    public static final String ERR_10008 = "10008";

    public static final String ERR_10027 = "10027";

    public static final String ERR_10024 = "10024";

    public static final String ERR_10043 = "10043";

    public static final String ERR_10023 = "10023";

    public static final String ERR_10022 = "10022";

    public static final String ERR_10028 = "10028";

    public static final String ERR_10036 = "10036";

    public static final String ERR_10035 = "10035";

    public static final String ERR_10049 = "10049";

    public static final String ERR_10012 = "10012";

    public static final String ERR_10026 = "10026";

    public static final String ERR_10009 = "10009";

    public static final String ERR_10017 = "10017";

    public static final String ERR_10000 = "10000";
    public static final String ERR_10000_ALT = "10000";

    public static final String ERR_10038 = "10038";

    public static final String ERR_10011 = "10011";

    public static final String ERR_10029 = "10029";

    public static final String ERR_10005 = "10005";

    public static final String ERR_10006 = "10006";

    public static final String ERR_10013 = "10013";

    public static final String ERR_10021 = "10021";

    public static final String ERR_10025 = "10025";

    public static final String ERR_10042 = "10042";

    public static final String ERR_10015 = "10015";

    public static final String ERR_10004_ALT = "10004";

    public static final String ERR_10044 = "10044";

    public static final String ERR_10034 = "10034";

    public static final String ERR_10001_ALT = "10001";

    public static final String ERR_10010 = "10010";

    public static final String ERR_10030 = "10030";

    public static final String ERR_10047 = "10047";

    public static final String ERR_10016 = "10016";

    public static final String ERR_10002_ALT = "10002";

    public static final String ERR_10014 = "10014";

    public static final String ERR_10040 = "10040";

    public static final String ERR_10061 = "10061";

    /**
     * VALUE_0 to VALUE_4 are single-digit strings, separate from the four-digit CODE_ set and the
     * five-digit ERR_ set.
     */
    public static final String VALUE_0 = "0";
    public static final String VALUE_1 = "1";
    public static final String VALUE_2 = "2";
    public static final String VALUE_3 = "3";
    public static final String VALUE_4 = "4";

    /**
     * CODE_0000 holds the same "0000" that mapLegacyCode tests as a literal for success.
     */
    public static final String CODE_0000 = "0000";
    public static final String CODE_0001 = "0001";
    public static final String CODE_0002 = "0002";
    public static final String CODE_0003 = "0003";
    public static final String CODE_0004 = "0004";
    public static final String CODE_0005 = "0005";
    public static final String CODE_0006 = "0006";
    public static final String CODE_0007 = "0007";
    public static final String CODE_0008 = "0008";
    public static final String CODE_0009 = "0009";
    public static final String CODE_0010 = "0010";
    public static final String CODE_0011 = "0011";


    /**
     * 将银联SDK的错误码转换为5位标准错误码
     * @param code  需要转换的原始值
     * @return 转换后的标准码；成功时为空串，输入为空时为"00000"，无匹配时在原值前加"1"
     */
    public static String mapLegacyCode(String code) {

        // TextUtils.isEmpty is true for both null and a zero-length string. Either one skips every
        // comparison and reaches the final "00000".
        if(!TextUtils.isEmpty(code)) {
            // The success test is exact and case-sensitive, so padded input is not treated as
            // success. For example, "00000" fails here, matches nothing below and becomes
            // "100000".
            if("0000".equals(code))
                return "";

            // Each branch compares the whole string with equals, and no two values tested in this
            // chain are equal, so at most one branch can match. For example, "10017" fails this
            // test and returns "00004" at the next one.
            if(ERR_10001.equals(code)) {
                return "00001";
            }

            if(ERR_10017.equals(code)) {
                return "00004";
            }

            if(ERR_10019.equals(code)) {
                return "00005";
            }

            if(ERR_10022.equals(code)) {
                return "00006";
            }

            if(ERR_10023.equals(code)) {
                return "00007";
            }

            if(ERR_10018.equals(code)) {
                return "00008";
            }

            if(ERR_10024.equals(code)) {
                return "00009";
            }

            if(ERR_10021.equals(code)) {
                return "00010";
            }

            if(ERR_10020.equals(code)) {
                return "00011";
            }

            if(ERR_10028.equals(code)) {
                return "00012";
            }

            // ERR_10004, ERR_10010 and ERR_10016 all return the same "00001" as ERR_10001. The
            // result cannot tell these four inputs apart.
            if(ERR_10004.equals(code)) {
                return "00001";
            }

            if(ERR_10010.equals(code)) {
                return "00001";
            }

            if(ERR_10016.equals(code)) {
                return "00001";
            }

            // From here the output numbers do not follow input order: "10027" gives "00033" while
            // "10029" gives "00023". Each pair is looked up as written, not computed from the
            // input.
            if(ERR_10027.equals(code)) {
                return "00033";
            }

            if(ERR_10029.equals(code)) {
                return "00023";
            }

            if(ERR_10030.equals(code)) {
                return "00024";
            }

            if(ERR_10031.equals(code)) {
                return "00035";
            }

            if(ERR_10032.equals(code)) {
                return "00025";
            }

            if(ERR_10033.equals(code)) {
                return "00034";
            }

            if(ERR_10034.equals(code)) {
                return "00029";
            }

            if(ERR_10035.equals(code)) {
                return "00030";
            }

            if(ERR_10036.equals(code)) {
                return "00032";
            }

            if(ERR_10037.equals(code)) {
                return "00026";
            }

            if(ERR_10038.equals(code)) {
                return "00027";
            }

            if(ERR_10039.equals(code)) {
                return "00028";
            }

            if(ERR_10040.equals(code)) {
                return "00036";
            }

            if(ERR_10042.equals(code)) {
                return "00054";
            }

            // CODE_0045 is the four-digit "0045", so a raw four-digit "0045" maps to "00046". The
            // five-digit "10045" matches nothing and becomes "110045".
            if(CODE_0045.equals(code)) {
                return "00046";
            }

            if(ERR_10052.equals(code)) {
                return "00053";
            }

            if(ERR_10048.equals(code)) {
                return "00048";
            }

            // 10046 and 10051 are compared as literals because no constant in this class holds
            // those values.
            if("10046".equals(code)) {
                return "00049";
            }

            if(ERR_10047.equals(code)) {
                return "00047";
            }

            if(ERR_10049.equals(code)) {
                return "00051";
            }

            if(ERR_10050.equals(code)) {
                return "00052";
            }

            if("10051".equals(code)) {
                return "00050";
            }

            // Unmatched input is kept whole after the "1". For example, "10099" becomes the
            // six-character "110099" and "abc" becomes "1abc". Only mapped codes and the
            // empty-input case yield exactly five digits.
            return "1" + code;
        }

        // Reached only for null or empty input.
        return "00000";
    }

    /**
     * 将第三方SDK的处理结果转换为以"2"开头的业务受理码
     * @param code  需要转换的原始值
     * @return 转换后的受理码；成功时为空串，输入为空时为"20000"，无匹配时在原值前加"2"
     */
    public static String mapThirdPartyCode(String code){
        // Null or empty input returns "20000" before any comparison, so the equalsIgnoreCase calls
        // below always receive a non-empty string.
        if(TextUtils.isEmpty(code)) return "20000";

        // Success here is six zeros, unlike the four-zero success code of mapLegacyCode. "0000"
        // falls through and becomes "20000", the same result as empty input.
        if("000000".equalsIgnoreCase(code)) return "";

        // Matching ignores case, so "third_party_sdk_0001" also yields "20001". The next two codes
        // jump to "20044" and "20045".
        if("THIRD_PARTY_SDK_0001".equalsIgnoreCase(code)) return "20001";

        if("THIRD_PARTY_SDK_0002".equalsIgnoreCase(code)) return "20044";

        if("THIRD_PARTY_SDK_0003".equalsIgnoreCase(code)) return "20045";

        // Unmatched text is kept whole after the "2", so "E12" becomes "2E12".
        return "2"+code;
    }
}
