/*
 * Checks the news JSON parsers against real server answers and hand-built strings, without any
 * screen. detail fetches a content through api and feeds its text to the news detail parser, so
 * the campaign and survey tests depend on contents 1006 and 1004 held by the test server. The
 * period and error-code tests build their input inline and compare against parallel arrays of
 * expected values, with the index or the code as the assertion message.
 */
package com.quabelix.app;

import org.json.JSONObject;
import org.junit.Test;

import jp.co.dratara.basefw.controller.service.json.KTCBaseJSONDataParser;
import jp.co.dratara.basefw.controller.service.json.KTCJSONDataParser;
import jp.co.dratara.basefw.controller.service.json.KTCNewsJSONDataParser;
import jp.co.dratara.basefw.data.news.NewsDetailCampaignData;
import jp.co.dratara.basefw.data.news.NewsDetailData;
import jp.co.dratara.basefw.data.news.NewsDetailModuleData;

import static org.junit.Assert.*;

/** The JSON parsers behind news detail, surveys and campaigns. */
public class NewsParserTest extends NewsAreaTestBase {

    private static NewsDetailData detail(String contentId) throws Exception {
        // The server's JSON object is turned back into a string because the parser takes text.
        return KTCNewsJSONDataParser.convertJSONStringToNewsDetailData(api("get_content_detail", "contentid=" + contentId).toString());
    }

    /** Campaign 1006 as the server sends it: courses, products, running periods. */
    @Test
    public void campaignDetailParsesCoursesProductsAndPeriods() throws Exception {
        NewsDetailCampaignData c = detail("1006").getCampaignData();
        assertEquals(1, c.getCourseSelectWay());
        // Index 1 is the second course. For the product, index 1 is the second entry of its name
        // list.
        assertEquals("C02", c.getCourseList().get(1).getCourseValue());
        assertEquals(2, c.getCourseList().get(1).getNecessaryUnit());
        assertEquals("ポテトチップス", c.getProductList().get(0).getName().get(1));
        assertEquals(500, c.getProductList().get(0).getPurchaseAmount());
        // These zeros expect both of 1006's windows to be running and the campaign to be unused.
        assertEquals(0, c.getLeftDays());
        assertEquals(0, c.getApplicationLeftDays());
        assertEquals(0, c.getIsUsed());
    }

    /** Period states: not started 999, running 0, a one-day period today 0, over -1, no start 999. */
    @Test
    public void campaignPeriodStates() {
        // Times are Unix seconds. Period 0 starts at now + 2 * 86400, so it has not begun and must
        // give 999. Period 2 has both ends at now and must still count as running (0).
        long now = System.currentTimeMillis() / 1000, day = 86400;
        long[][] periods = {{now + 2 * day, now + 9 * day}, {now - day, now + day}, {now, now}, {now - 9 * day, now - 2 * day}, {0, 0}};
        int[] expected = {999, 0, 0, -1, 999};
        for (int i = 0; i < periods.length; i++) {
            // A zero in the table is written as an empty string, which gives the no-start case.
            // Each JSON holds only the campaign period fields and an empty related-articles list.
            String json = "{\"data\":{\"contentid\":\"1\",\"relatedArticles\":[],\"campaign\":{\"periodStart\":\""
                    + (periods[i][0] == 0 ? "" : periods[i][0]) + "\",\"periodEnd\":\"" + (periods[i][1] == 0 ? "" : periods[i][1]) + "\"}}}";
            assertEquals("period " + i, expected[i], KTCNewsJSONDataParser.convertJSONStringToNewsDetailData(json).getCampaignData().getLeftDays());
        }
    }

    /** Only the last question gets the answer button; an answer marks the article answered. */
    @Test
    public void surveyModulesMarkLastQuestionAndAnsweredState() throws Exception {
        NewsDetailData d = detail("1004");
        // Question 1 is a checkbox with four choices and two answers allowed. Only question 2, the
        // last one, carries the answer button flag.
        NewsDetailModuleData q1 = d.getModuleDataList().get(0), q2 = d.getModuleDataList().get(1);
        assertEquals("checkbox", q1.getAnswerType());
        assertEquals(2, q1.getAnswerCount());
        assertEquals(4, q1.getAnswerDataList().size());
        assertEquals(0, q1.getIsAnswerButton());
        assertEquals(1, q2.getIsAnswerButton());
        assertEquals(0, d.getIsAnswered());

        JSONObject answered = api("get_content_detail", "contentid=1004");
        // Putting answerText into the second content of a fresh copy is enough to flip isAnswered
        // to 1.
        answered.getJSONObject("data").getJSONArray("contents").getJSONObject(1).getJSONObject("content").put("answerText", "とても便利です");
        assertEquals(1, KTCNewsJSONDataParser.convertJSONStringToNewsDetailData(answered.toString()).getIsAnswered());
        // An answer holding only an error object yields null instead of a detail.
        assertNull(KTCNewsJSONDataParser.convertJSONStringToNewsDetailData("{\"error\":{}}"));
    }

    /** Error codes the campaign and news controllers branch on. */
    @Test
    public void errorCodesMapToAppCodes() {
        // In these parallel arrays, code 10080 maps to 912 in the base parser. The generic parser
        // turns each of these non-zero codes into 999 and keeps 0 as 0.
        String[] codes = {"0", "10080", "20022", "20000", "10000", "1"};
        int[] app = {0, 912, 913, 914, 901, 999};
        for (int i = 0; i < codes.length; i++) {
            String json = "{\"error\":{\"errorCode\":\"" + codes[i] + "\",\"errorMessage\":\"m" + i + "\"}}";
            assertEquals(codes[i], app[i], KTCBaseJSONDataParser.convertJSONStringToErrorCode(json));
            assertEquals(codes[i], app[i] == 0 ? 0 : 999, KTCJSONDataParser.convertJSONStringToErrorCode(json));
        }
        // An answer without an error object gives 999, while an empty string gives 0.
        assertEquals(999, KTCBaseJSONDataParser.convertJSONStringToErrorCode("{\"data\":{}}"));
        assertEquals(0, KTCBaseJSONDataParser.convertJSONStringToErrorCode(""));
        assertEquals("m1", KTCBaseJSONDataParser.convertJSONStringToErrorMessage("{\"error\":{\"errorCode\":\"10080\",\"errorMessage\":\"m1\"}}"));
        // The server time is read from data.resDateTime as a long.
        assertEquals(1700000000L, KTCBaseJSONDataParser.convertJSONStringToServerTime("{\"data\":{\"resDateTime\":\"1700000000\"}}"));
    }
}
