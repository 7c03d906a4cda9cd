/*
 * Static constants for network access: a connect timeout and a read timeout, both 60000, and
 * separate base URLs for API and impression requests.
 */
package jp.co.dratara.basefw.controller.service.network;

public class KtNetworkConfig {


    public static final int KT_CONNECT_TIMEOUT_COUNT = 60000;

    public static final int KT_READ_TIMEOUT_COUNT = 60000;

    public static final String KT_SERVER_API_URL = "https://app.coupon-service.example/api/";

    public static final String KT_SERVER_IMPRESSION_URL = "https://content.coupon-service.example/api/";

}
