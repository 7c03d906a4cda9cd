// Stand-in for the SP payment SDK's DTO helpers (not served).
package jp.cyvotec.sppay.sdk.dto;

public class CSPDtoUtilities {

    /** Returns the value, or "" for null. */
    public static String getParamNotNull(String param) {
        return param == null ? "" : param;
    }
}
