/*
 * Turns a news-detail JSON response string into a NewsDetailData tree by stepping into its "data"
 * object and copying fields into plain data holders, with no shared state between calls. The one
 * public method fills the top-level fields, then pairs the comma-joined hashtag strings, then
 * builds one module per "contents" entry, choosing fields by module type. It then reads related
 * articles and finally an optional campaign with its courses, product boxes and apply info.
 * Campaign and application periods become a small left-days code through calcLeftDays, which
 * compares calendar days against the device clock shifted by a stored server offset. JSON errors
 * are logged rather than thrown, so callers get null or an object filled up to the point of
 * failure.
 */
package jp.co.dratara.basefw.controller.service.json;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import jp.co.dratara.basefw.KtBaseApplication;
import jp.co.dratara.basefw.data.news.NewsDetailCampaignApplyInfoCourseData;
import jp.co.dratara.basefw.data.news.NewsDetailCampaignApplyInfoData;
import jp.co.dratara.basefw.data.news.NewsDetailCampaignCourseData;
import jp.co.dratara.basefw.data.news.NewsDetailCampaignData;
import jp.co.dratara.basefw.data.news.NewsDetailCampaignProductData;
import jp.co.dratara.basefw.data.news.NewsDetailData;
import jp.co.dratara.basefw.data.news.NewsDetailModuleAnswerData;
import jp.co.dratara.basefw.data.news.NewsDetailModuleData;
import jp.co.dratara.basefw.data.news.NewsDetailRelatedData;
import jp.co.dratara.basefw.data.news.NewsHashtagData;
import jp.co.dratara.basefw.util.KtDatetimeUtil;
import jp.co.dratara.basefw.util.KtLogUtil;
import jp.co.dratara.basefw.util.KtSharedPrefsUtils;
import jp.co.dratara.basefw.util.KtStringUtil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds only static helpers and no instance state; it extends the base parser so the
 * getStringObject, getJSONObject and getJSONArray style accessors can be called unqualified.
 */
public class KTCNewsJSONDataParser extends KTCBaseJSONDataParser{


    /**
     * Sorts the given list in place by ascending order and returns that same list, so callers may
     * ignore the return value. The explicit branches give the sign of o1.order minus o2.order
     * without subtracting, so extreme ints cannot overflow; for example orders 3, 1, 2 become 1,
     * 2, 3. Collections.sort is stable, so entries with equal order keep their input order.
     */
    private static List<RelatedData> SortRelatedData(List<RelatedData> list) {
        Collections.sort(list, new Comparator<RelatedData>() {
            @Override
            public int compare(RelatedData o1, RelatedData o2) {
                if(o1.order == o2.order) {
                    return 0;
                }else if(o1.order > o2.order){
                    return 1;
                }else if(o1.order < o2.order){
                    return -1;
                }

                return 0;
            }
        });

        return list;
    }

    /**
     * Returns null for blank input, for malformed JSON and when there is no "data" object.
     * Otherwise it returns a NewsDetailData whose fields are filled up to the first JSONException
     * raised inside the inner try, which is logged and swallowed there.
     */
    public static NewsDetailData convertJSONStringToNewsDetailData(String json) {
        if(KtStringUtil.isBlank(json)) {
            return null;
        }
        // Stays null until the "data" object is found, so an exception thrown by the JSONObject
        // constructor makes the method return null.
        NewsDetailData mDetailData = null;
        JSONObject mJSONObject;
        try {
            mJSONObject = new JSONObject(json);
            // The root object is replaced by its nested "data" object; every later read, including
            // contents, related articles and campaign, is relative to it.
            mJSONObject = KTCBaseJSONDataParser.getJSONObject(mJSONObject,"data");
            if(mJSONObject!=null){
                mDetailData = new NewsDetailData();
            }else{
                return null;
            }
            // Set before the inner try so the id survives even when the inner block stops early;
            // modules and related entries copy this id from the detail object.
            mDetailData.setContentId(getStringObject(mJSONObject, "contentid"));
            // A JSONException in this block is caught just below; the method then returns the
            // partly built detail object instead of null.
            try {
                mDetailData.setImage(getStringObject(mJSONObject, "image"));
                mDetailData.setContentId(getStringObject(mJSONObject, "contentid"));
                mDetailData.setDistributionStatus(getStringObjectWithConvertInt(mJSONObject, "distributionStatus"));
                mDetailData.setTitle(getStringObject(mJSONObject, "title"));
                mDetailData.setImage(getStringObject(mJSONObject, "image"));
                mDetailData.setImageHeight(getStringObjectWithConvertInt(mJSONObject, "imageHeight"));
                mDetailData.setImageWidth(getStringObjectWithConvertInt(mJSONObject, "imageWidth"));
                mDetailData.setDatetimeStart(getStringObject(mJSONObject, "datetime_start"));
                mDetailData.setDatetimeEnd(getStringObject(mJSONObject, "datetimeEnd"));
                mDetailData.setIsNew(getStringObjectWithConvertInt(mJSONObject, "isNew"));
                mDetailData.setTag(getStringObject(mJSONObject, "tag"));
                mDetailData.setTagStyle(getStringObject(mJSONObject, "tagStyle"));
                mDetailData.setTagFont(getStringObject(mJSONObject, "font"));

                mDetailData.setFromShopCode(getStringObject(mJSONObject,"fromShopCode"));
                mDetailData.setFromShopName(getStringObject(mJSONObject,"fromShopName"));
                mDetailData.setHasMovie(getStringObjectWithConvertInt(mJSONObject, "hasMovie"));
                mDetailData.setIsShowCampaignButton(getStringObjectWithConvertInt(mJSONObject, "isShowCampaignButton"));

                mDetailData.setCouponId(getStringObject(mJSONObject,"couponId"));
                mDetailData.setCouponTitle(getStringObject(mJSONObject,"couponTitle"));
                mDetailData.setCouponPeriodStart(getStringObject(mJSONObject,"couponPeriodStart"));
                mDetailData.setCouponPeriodEnd(getStringObject(mJSONObject,"couponPeriodEnd"));

                mDetailData.setModuleCount(getStringObjectWithConvertInt(mJSONObject, "moduleCount"));
                mDetailData.setRelatedCount(getStringObjectWithConvertInt(mJSONObject, "relatedCount"));

                //movie
                mDetailData.setMovieUrl(getStringObject(mJSONObject, "movieUrl"));
                mDetailData.setFullMovieUrl(getStringObject(mJSONObject, "fullMovieUrl"));
                mDetailData.setMovieDataId(getStringObject(mJSONObject, "movieDataId"));
                mDetailData.setMovieType(getStringObject(mJSONObject, "movieType"));

                mDetailData.setDistributionType(getStringObjectWithConvertInt(mJSONObject, ""));
                mDetailData.setIsHighPriority(getStringObjectWithConvertInt(mJSONObject, "isHighPriority"));
                mDetailData.setShareUrl(getStringObject(mJSONObject, "shareUrl"));


                //HashTag
                String hashTagIdsString = getStringObject(mJSONObject,"hashTagIds");
                String hashTagNamesString = getStringObject(mJSONObject,"hashTagNames");
                // Ids and names arrive as two comma-joined strings paired by position; for example
                // "10,11" with "Sale,New" gives (10, Sale) and (11, New). The list is always set
                // on the detail, and it stays empty when either string is blank or a split returns
                // null.
                List<NewsHashtagData> hashtagDataList = new ArrayList<>();
                if(KtStringUtil.isNotBlank(hashTagIdsString) && KtStringUtil.isNotBlank(hashTagNamesString)) {
                    List<String> hashTagIdsList = KtStringUtil.convertJoinStringToList(hashTagIdsString, ",");
                    List<String> hashTagNamesList = KtStringUtil.convertJoinStringToList(hashTagNamesString, ",");
                    if(hashTagIdsList!=null && hashTagNamesList!=null) {
                        // The loop runs over the id count. A missing name throws
                        // IndexOutOfBoundsException, which is caught, so with ids "1,2,3" and
                        // names "a,b" the third entry keeps id 3, has no name and is still added.
                        // Extra names beyond the id count are ignored.
                        for(int i = 0;i < hashTagIdsList.size(); i++){
                            NewsHashtagData hashTagData = new NewsHashtagData();
                            try{
                                hashTagData.setHashtagId(hashTagIdsList.get(i));
                            }catch(Exception e){
                                e.printStackTrace();
                            }

                            try{
                                hashTagData.setHashtagName(hashTagNamesList.get(i));
                            }catch(Exception e){
                                e.printStackTrace();
                            }
                            hashtagDataList.add(hashTagData);
                        }
                    }
                }
                mDetailData.setHashtagDataList(hashtagDataList);
                // The module list is set on the detail only when "contents" exists and has at
                // least one element; otherwise it is left as the data class leaves it.
                JSONArray contentAys = KTCBaseJSONDataParser.getJSONArray(mJSONObject, "contents");
                if(contentAys!=null&&contentAys.length()>0){

                    //parse module
                    int answerIndex = -1;
                    List<NewsDetailModuleData> mModuleDataList = new ArrayList<>();
                    // Modules are built in array order. The "seq" value is stored but not used for
                    // ordering here.
                    for(int j=0;j<contentAys.length();j++){
                        NewsDetailModuleData moduleData = new NewsDetailModuleData();
                        JSONObject moduleJSONObject = null;
                        moduleJSONObject = contentAys.getJSONObject(j);
                        if(moduleJSONObject!=null){
                            moduleData.setContentId(mDetailData.getContentId());
                            moduleData.setModuleId(getStringObject(moduleJSONObject, "id"));
                            // The module type picks the fields to read: 1 and 2 keep "content" as
                            // body text, 3 treats "content" as an image with alt, caption, link
                            // and size, 4 reads a question object, and 5 reads a movie object. Any
                            // other value keeps only id, type and seq.
                            int type = getStringObjectWithConvertInt(moduleJSONObject, "module");
                            moduleData.setModuleType(type);
                            moduleData.setSeq(getStringObjectWithConvertInt(moduleJSONObject, "seq"));
                            JSONObject contentJSONObject;
                            switch(type){
                                case 1 :
                                case 2 :
                                    moduleData.setBody(getStringObject(moduleJSONObject, "content"));
                                    break;
                                case 3 :
                                    moduleData.setImage(getStringObject(moduleJSONObject, "content"));
                                    moduleData.setAlt(getStringObject(moduleJSONObject, "alt"));
                                    moduleData.setCaption(getStringObject(moduleJSONObject, "caption"));
                                    moduleData.setLinkurl(getStringObject(moduleJSONObject, "linkurl"));
                                    moduleData.setHeight(getStringObjectWithConvertInt(moduleJSONObject, "height"));
                                    moduleData.setWidth(getStringObjectWithConvertInt(moduleJSONObject, "width"));
                                    break;
                                case 4 :
                                    // For types 4 and 5, "content" is a nested object rather than
                                    // a string, so it is fetched as a JSONObject before its fields
                                    // are read.
                                    contentJSONObject = KTCBaseJSONDataParser.getJSONObject(moduleJSONObject,"content");
                                    moduleData.setQuestion(getStringObject(contentJSONObject, "question"));
                                    moduleData.setIsAnswer(getStringObject(contentJSONObject, "isAnswer"));
                                    moduleData.setAnswerType(getStringObject(contentJSONObject, "answerType"));
                                    moduleData.setAnswerTitle(getStringObject(contentJSONObject, "title"));

                                    moduleData.setAnswerCountType(getStringObjectWithConvertInt(contentJSONObject, "answerCountType"));
                                    moduleData.setAnswerCount(getStringObjectWithConvertInt(contentJSONObject, "answerCount"));
                                    moduleData.setAnswerText(getStringObject(contentJSONObject, "answerText"));

                                    // One question module with a non-blank isAnswer or answerText
                                    // is enough to mark the whole detail as answered. Nothing in
                                    // this method sets the flag back, so a later unanswered
                                    // question does not clear it.
                                    if(KtStringUtil.isNotBlank(moduleData.getIsAnswer()) || KtStringUtil.isNotBlank(moduleData.getAnswerText())){
                                        //回答済み
                                        mDetailData.setIsAnswered(1);
                                    }

                                    // Each answer element yields its value and hasOtherText flag.
                                    // When "answers" is missing or empty, neither the answer
                                    // string nor the answer list is set on the module.
                                    JSONArray answerJSONArray = KTCBaseJSONDataParser.getJSONArray(contentJSONObject,"answers");
                                    if(answerJSONArray!=null&&answerJSONArray.length()>0){
                                        List<NewsDetailModuleAnswerData> mModuleAnswerDataList = new ArrayList<>();
                                        for(int a=0;a<answerJSONArray.length();a++){
                                            NewsDetailModuleAnswerData answerData = new NewsDetailModuleAnswerData();
                                            JSONObject answerJSONObject = answerJSONArray.getJSONObject(a);
                                            answerData.setAnswerValue(getStringObject(answerJSONObject, "value"));
                                            answerData.setHasOtherText(getStringObjectWithConvertInt(answerJSONObject, "hasOtherText"));
                                            mModuleAnswerDataList.add(answerData);
                                        }
                                        if(mModuleAnswerDataList.isEmpty()){
                                            moduleData.setAnswers("");
                                        }else{
                                            // The same answers are stored twice: as a JSON array
                                            // string serialized by Gson from the answer objects'
                                            // fields, and as the object list itself.
                                            moduleData.setAnswers(new Gson().toJson(mModuleAnswerDataList));
                                            moduleData.setAnswerDataList(mModuleAnswerDataList);
                                        }
                                    }
                                    // Records the content index of this question module; a later
                                    // question module overwrites it.
                                    answerIndex = j;
                                    break;
                                case 5 :
                                    contentJSONObject = KTCBaseJSONDataParser.getJSONObject(moduleJSONObject,"content");
                                    moduleData.setMovieUrl(getStringObject(contentJSONObject, "movieUrl"));
                                    moduleData.setMovieDataId(getStringObject(contentJSONObject, "movieDataId"));
                                    moduleData.setMovieType(getStringObject(contentJSONObject, "movieType"));
                                    break;
                                default :
                                    break;
                            }
                            // Every parsed module is added regardless of its type, so unknown
                            // types still appear in the list with id, type and seq.
                            mModuleDataList.add(moduleData);
                        }
                    }
                    // Only the last question module gets the answer-button flag; with question
                    // modules at indexes 1 and 4, only index 4 is flagged. The stored index is a
                    // position in contentAys and is used directly on mModuleDataList, so the two
                    // line up while each content entry adds exactly one module.
                    if(answerIndex>=0){
                        mModuleDataList.get(answerIndex).setIsAnswerButton(1);
                    }
                    mDetailData.setModuleDataList(mModuleDataList);
                }

                //parse related
                JSONArray relatedAys = mJSONObject.getJSONArray("relatedArticles");
                // The array above comes from org.json's JSONObject.getJSONArray, which throws
                // JSONException when the key is absent or is not an array. The inner catch then
                // ends parsing, so the top-level campaign type and campaign data below stay unset.
                if(relatedAys!=null&&relatedAys.length()>0){
                    List<NewsDetailRelatedData> mRelatedDataList = new ArrayList<>();
                    List<RelatedData> mRelatedList = new ArrayList<>();
                    for(int j=0;j<relatedAys.length();j++){
                        JSONObject relatedJSONObject = relatedAys.getJSONObject(j);
                        NewsDetailRelatedData relatedData = new NewsDetailRelatedData();
                        // Each related entry records the parent's content id, linking the row back
                        // to the article it was listed under.
                        relatedData.setBaseContentId(mDetailData.getContentId());
                        relatedData.setContentId(getStringObject(relatedJSONObject, "contentId"));
                        // Related seq and image sizes are read with getIntObject, while the
                        // top-level fields go through getStringObjectWithConvertInt.
                        relatedData.setSeq(getIntObject(relatedJSONObject, "seq"));
                        relatedData.setTitle(getStringObject(relatedJSONObject, "title"));
                        relatedData.setImage(getStringObject(relatedJSONObject, "image"));
                        relatedData.setImageHeight(getIntObject(relatedJSONObject, "imageHeight"));
                        relatedData.setImageWidth(getIntObject(relatedJSONObject, "imageWidth"));
                        relatedData.setTag(getStringObject(relatedJSONObject, "tag"));
                        relatedData.setTagStyle(getStringObject(relatedJSONObject, "tagStyle"));
                        relatedData.setTagFont(getStringObject(relatedJSONObject, "tagFont"));
                        mRelatedDataList.add(relatedData);
                    }

                    mDetailData.setRelatedDataList(mRelatedDataList);
                }
                // Campaign type is read both here at top level and again inside the campaign
                // object; the two are stored in separate fields.
                mDetailData.setCampaignType(getStringObjectWithConvertInt(mJSONObject, "campaignType"));
                //parse campaign
                JSONObject campaignJSONObject = getJSONObject(mJSONObject,"campaign");
                // Campaign data is attached only when a "campaign" object is present.
                if(campaignJSONObject!=null){
                    NewsDetailCampaignData campaignData = new NewsDetailCampaignData();
                    campaignData.setCampaignType(getStringObjectWithConvertInt(campaignJSONObject, "campaignType"));
                    campaignData.setUseLimit(getStringObjectWithConvertInt(campaignJSONObject, "useLimit"));
                    campaignData.setIsUsed(getStringObjectWithConvertInt(campaignJSONObject, "isUsed"));
                    campaignData.setUseDate(getStringObject(campaignJSONObject, "useDate"));
                    campaignData.setPeriodStart(getStringObject(campaignJSONObject, "periodStart"));
                    campaignData.setPeriodEnd(getStringObject(campaignJSONObject, "periodEnd"));
                    // Start and end must be stored before this call, because calcLeftDays reads
                    // them back through the getters.
                    campaignData.setLeftDays(calcLeftDays(campaignData.getPeriodStart(),campaignData.getPeriodEnd()));
                    campaignData.setDisplayPeriod(getStringObject(campaignJSONObject, "displayPeriod"));
                    campaignData.setHowtouse(getStringObject(campaignJSONObject, "howtouse"));
                    campaignData.setCondition(getStringObject(campaignJSONObject, "condition"));
                    campaignData.setInquiry(getStringObject(campaignJSONObject, "inquiry"));
                    campaignData.setCaution(getStringObject(campaignJSONObject, "caution"));
                    campaignData.setAgreement(getStringObject(campaignJSONObject, "agreement"));
                    campaignData.setMustAmount(getStringObjectWithConvertInt(campaignJSONObject, "mustAmount"));
                    campaignData.setCourseSelect(getStringObject(campaignJSONObject, "courseSelect"));
                    campaignData.setShowDispProductNames(getStringObjectWithConvertInt(campaignJSONObject, "showDispProductNames"));
                    campaignData.setApplicationPeriodStart(getStringObject(campaignJSONObject, "applicationPeriodStart"));
                    campaignData.setApplicationPeriodEnd(getStringObject(campaignJSONObject, "applicationPeriodEnd"));
                    // Uses the same left-days codes as the campaign period, applied to the
                    // application window.
                    campaignData.setApplicationLeftDays(calcLeftDays(campaignData.getApplicationPeriodStart(),campaignData.getApplicationPeriodEnd()));

                    campaignData.setCourseSelectWay(getStringObjectWithConvertInt(campaignJSONObject, "courseSelectWay"));
                    campaignData.setSheetStampCount(getStringObjectWithConvertInt(campaignJSONObject, "sheetStampCount"));


                    // Read once per campaign and copied onto every product box built below.
                    String dispProductNames = getStringObject(campaignJSONObject, "dispProductNames");
                    //parse courses
                    JSONArray courseJSONArray = getJSONArray(campaignJSONObject,"courses");
                    // Each course keeps its value and necessaryUnit. This array is reused below to
                    // order the apply-info course list.
                    if(courseJSONArray!=null&&courseJSONArray.length()>0){
                        List<NewsDetailCampaignCourseData> courseDataList = new ArrayList<>();
                        for(int a=0;a<courseJSONArray.length();a++){
                            JSONObject courseJSONObject = courseJSONArray.getJSONObject(a);
                            if(courseJSONObject!=null){
                                NewsDetailCampaignCourseData courseData = new NewsDetailCampaignCourseData();
                                String courseValue = getStringObject(courseJSONObject, "value");
                                int necessaryUnit = getStringObjectWithConvertInt(courseJSONObject, "necessaryUnit");
                                courseData.setCourseValue(courseValue);
                                courseData.setNecessaryUnit(necessaryUnit);
                                courseDataList.add(courseData);
                            }
                        }
                        campaignData.setCourseList(courseDataList);
                    }

                    // Each box lists items whose names and JAN codes are kept in two parallel
                    // lists, so index i of each list belongs to the same item.
                    JSONArray janJSONArray = getJSONArray(campaignJSONObject,"janboxes");
                    if(janJSONArray!=null&&janJSONArray.length()>0){
                        List<NewsDetailCampaignProductData> productDataList = new ArrayList<>();
                        for(int a=0;a<janJSONArray.length();a++){
                            JSONObject productJSONObject = janJSONArray.getJSONObject(a);
                            if(productJSONObject!=null){
                                List<String> nameList = new ArrayList<>();
                                List<String> janList = new ArrayList<>();

                                // org.json's getJSONArray throws when "item" is missing, which
                                // ends parsing through the inner catch. An empty item array only
                                // skips this box through the continue, so the product list can be
                                // shorter than "janboxes", or even empty.
                                JSONArray itemJSONArray = productJSONObject.getJSONArray("item");
                                if(itemJSONArray!=null&&itemJSONArray.length()!=0){
                                    for(int i = 0;i < itemJSONArray.length(); i++){
                                        JSONObject item = itemJSONArray.getJSONObject(i);
                                        nameList.add(getStringObject(item, "name"));
                                        janList.add(getStringObject(item, "jan"));
                                    }
                                }else{
                                    continue;
                                }

                                int purchaseNumber = getIntObject(productJSONObject, "purchaseNumber");
                                // The box purchase amount is read as a long, while the apply-info
                                // purchaseAmount further down is read as an int.
                                long purchaseAmount = getLongObject(productJSONObject, "purchaseAmount");

                                NewsDetailCampaignProductData productData = new NewsDetailCampaignProductData();
                                productData.setPurchaseNumber(purchaseNumber);
                                productData.setPurchaseAmount(purchaseAmount);
                                productData.setName(nameList);
                                productData.setJANCode(janList);
                                productData.setDispProductNames(dispProductNames);

                                productDataList.add(productData);

                            }
                        }
                        campaignData.setProductList(productDataList);
                    }
                    //applyinfo
                    JSONObject applyInfoObject = getJSONObject(campaignJSONObject,"applyInfo");
                    // Created in every case but attached to the campaign only when "applyInfo"
                    // exists.
                    NewsDetailCampaignApplyInfoData applyInfoData = new NewsDetailCampaignApplyInfoData();
                    if(applyInfoObject!=null){
                        applyInfoData.setUnit(getStringObjectWithConvertInt(applyInfoObject, "unit"));
                        applyInfoData.setStampCount(getStringObjectWithConvertInt(applyInfoObject, "stampCount"));
                        applyInfoData.setRallyCount(getStringObjectWithConvertInt(applyInfoObject, "rallyCount"));
                        applyInfoData.setPurchaseNumber(getStringObjectWithConvertInt(applyInfoObject, "purchaseNumber"));
                        applyInfoData.setPurchaseAmount(getStringObjectWithConvertInt(applyInfoObject, "purchaseAmount"));
                        applyInfoData.setMustAmount(getStringObjectWithConvertInt(applyInfoObject, "mustAmount"));
                        applyInfoData.setPurchaseNumberShort(getStringObjectWithConvertInt(applyInfoObject, "purchaseNumberShort"));
                        applyInfoData.setPurchaseAmountShort(getStringObjectWithConvertInt(applyInfoObject, "purchaseAmountShort"));
                        applyInfoData.setMustAmountShort(getStringObjectWithConvertInt(applyInfoObject, "mustAmountShort"));
                        applyInfoData.setRetainedUnit(getStringObjectWithConvertInt(applyInfoObject, "retainedUnit"));

                        //parse courses
                        JSONArray courseJSONArray2 = getJSONArray(applyInfoObject,"courses");
                        // Needs both the apply-info courses and the campaign courses. Each
                        // campaign course is looked up by value among the apply-info courses; the
                        // first match gives applyUnit, and no match gives 0. For example, campaign
                        // courses A and B with apply-info B at applyUnit 2 give [(A, 0), (B, 2)].
                        // The order follows the campaign courses, and values found only in apply
                        // info are dropped.
                        if(courseJSONArray2!=null&&courseJSONArray2.length()>0&&courseJSONArray!=null){
                            List<NewsDetailCampaignApplyInfoCourseData> applyInfoCourseDataList = new ArrayList<>();
                            for(int a=0;a<courseJSONArray.length();a++){
                                JSONObject courseJSONObject = courseJSONArray.getJSONObject(a);
                                if(courseJSONObject!=null){
                                    String courseValue = getStringObject(courseJSONObject, "value");
                                    int applyUnit = 0;
                                    for(int b=0;b<courseJSONArray2.length();b++){
                                        JSONObject course2JSONObject = courseJSONArray2.getJSONObject(b);
                                        String course2Value = getStringObject(course2JSONObject, "value");
                                        if(courseValue.equals(course2Value)){
                                            applyUnit = getStringObjectWithConvertInt(course2JSONObject, "applyUnit");
                                            break;
                                        }
                                    }
                                    NewsDetailCampaignApplyInfoCourseData applyInfoCourseData = new NewsDetailCampaignApplyInfoCourseData();
                                    applyInfoCourseData.setCourseValue(courseValue);
                                    applyInfoCourseData.setApplyUnit(applyUnit);
                                    applyInfoCourseDataList.add(applyInfoCourseData);
                                }
                            }
                            applyInfoData.setCourseList(applyInfoCourseDataList);
                        }

                        // The count period fields are read after the course merge, but they are
                        // still set only inside this applyInfo branch.
                        applyInfoData.setCountPeriodStart(getStringObject(applyInfoObject, "countPeriodStart"));
                        applyInfoData.setCountPeriodEnd(getStringObject(applyInfoObject, "countPeriodEnd"));
                        applyInfoData.setCountDate(getStringObject(applyInfoObject, "countDate"));

                        campaignData.setApplyInfoData(applyInfoData);
                    }
                    mDetailData.setCampaignData(campaignData);
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return mDetailData;
    }

    /**
     * Returns 999 when the period has no start or has not started yet, 0 while the current day is
     * inside the period, and -1 once it has ended. The comparison works on calendar days, not
     * exact times.
     */
    private static int calcLeftDays(String start,String end){
        // Both values start at 0; if a conversion throws, the exception is logged and the values
        // reached so far are kept, so an unparsable start falls into the 999 branch.
        long unixFrom = 0;
        long unixTo = 0;
        try {
            unixFrom = KtStringUtil.convertStringToLong(start);
            unixTo = KtStringUtil.convertStringToLong(end);
        } catch (Exception e) {
            e.printStackTrace();
        }
        int leftDays = -1;
        // Only the start decides this branch; the end value is not consulted when the start is 0.
        if (unixFrom == 0) {
            //期間指定なし　=＞　公開中
            leftDays = 999;
        } else {
            // Current time is shifted by the stored server date difference so that "today" follows
            // the server's clock rather than the device's.
            long unixTime = KtDatetimeUtil.getUnixTime();
            unixTime -= KtSharedPrefsUtils.getSERVER_DATE_DIFF(KtBaseApplication.getInstance());


            // The year, month and day strings are concatenated and parsed to numbers below, so the
            // comparisons ignore the time of day.
            String fromTimeString = KtDatetimeUtil.getYearStringFromUnixTime(unixFrom) + KtDatetimeUtil.getMonthStringFromUnixTime(unixFrom) + KtDatetimeUtil.getDayStringFromUnixTime(unixFrom);
            String toTimeString = KtDatetimeUtil.getYearStringFromUnixTime(unixTo) + KtDatetimeUtil.getMonthStringFromUnixTime(unixTo) + KtDatetimeUtil.getDayStringFromUnixTime(unixTo);
            String currentTimeString = KtDatetimeUtil.getYearStringFromUnixTime(unixTime) + KtDatetimeUtil.getMonthStringFromUnixTime(unixTime) + KtDatetimeUtil.getDayStringFromUnixTime(unixTime);

            long timeFrom = 0;
            long timeTo = 0;
            long timeCurrent = 0;
            try {
                timeFrom = KtStringUtil.convertStringToLong(fromTimeString);
                timeTo = KtStringUtil.convertStringToLong(toTimeString);
                timeCurrent = KtStringUtil.convertStringToLong(currentTimeString);
            } catch (Exception e) {
                e.printStackTrace();
            } 
            // Same start and end day: the result is 0 on that day, 999 before it, and the initial
            // -1 after it. Different days, taking day numbers D for the start and D+3 for the end:
            // today D-1 gives 999, D+1 gives 0 and D+4 gives -1. When the end is 0, the ended
            // branch is skipped, so any day after the start gives 0.
            if (timeFrom == timeTo) {
                if (timeFrom == timeCurrent) {
                    leftDays = 0;
                } else if (timeFrom > timeCurrent) {
                    leftDays = 999;
                }
            } else if (unixFrom > 0 && timeCurrent < timeFrom) {
                leftDays = 999;
            } else if (unixTo > 0 && timeCurrent > timeTo) {
                leftDays = -1;
            } else {
                leftDays = 0;
            }
        }
        // Every computed value is logged on each call, including from both campaign period
        // calculations.
        KtLogUtil.d("$$$$$$$$$ LeftDays : " + leftDays);
        return leftDays;
    }

    /**
     * Pairs an id with the integer sort key that SortRelatedData compares.
     */
    private static class RelatedData{
        public String id;
        public int order;

        @Override
        public String toString() {
            // Produces text such as RelatedData{id='x', order=2}, handy for log output.
            return "RelatedData{" +
                    "id='" + id + '\'' +
                    ", order=" + order +
                    '}';
        }
    }


}
