// Stand-in for the SP payment SDK's constants (not served): only the atone link status.
package jp.cyvotec.sppay.sdk.constants;

public class CSPConstants {

    public enum ENUM_ATONE_LINK_STATUS {
        NONE, PAGE_LINK_SUCCEEDED, PAGE_LINK_FAILED, PAGE_LINK_CANCELLED, PAGE_LINK_ERROR
    }
}
