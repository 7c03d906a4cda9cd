// Stand-in for the SP payment SDK's atone DTO (not served): the customer data of an atone link.
package jp.cyvotec.sppay.sdk.dto.account.atone;

import java.util.ArrayList;

public class CSPAccountAtoneCustomer {

    private String userName;
    private String userFamilyName;
    private String userGivenName;
    private String kanaUserName;
    private String kanaUserFamilyName;
    private String kanaUserGivenName;
    private String celNum;
    private String birthDate;
    private String genderType;
    private String companyName;
    private String department;
    private String postNum;
    private String address;
    private String telNum;
    private String mailAddress;
    private int totalPurchaseCount;
    private int totalPurchaseAmount;
    private String shopCustomerId;
    private int membershipPeriod;
    private ArrayList<Integer> identificationStatus;
    private ArrayList<Integer> pastMerchandiseCategory;
    private ArrayList<String> pastBrandName;
    private ArrayList<Integer> pastPaymentWay;
    private String customerTerminalId;

    public void setUserName(String userName) { this.userName = userName; }
    public void setUserFamilyName(String userFamilyName) { this.userFamilyName = userFamilyName; }
    public void setUserGivenName(String userGivenName) { this.userGivenName = userGivenName; }
    public void setKanaUserName(String kanaUserName) { this.kanaUserName = kanaUserName; }
    public void setKanaUserFamilyName(String kanaUserFamilyName) { this.kanaUserFamilyName = kanaUserFamilyName; }
    public void setKanaUserGivenName(String kanaUserGivenName) { this.kanaUserGivenName = kanaUserGivenName; }
    public void setCelNum(String celNum) { this.celNum = celNum; }
    public void setBirthDate(String birthDate) { this.birthDate = birthDate; }
    /** Keeps the gender type as given. */
    public void setGenderTypeNoConvert(String genderType) { this.genderType = genderType; }
    public void setCompanyName(String companyName) { this.companyName = companyName; }
    public void setDepartment(String department) { this.department = department; }
    public void setPostNum(String postNum) { this.postNum = postNum; }
    public void setAddress(String address) { this.address = address; }
    public void setTelNum(String telNum) { this.telNum = telNum; }
    public void setMailAddress(String mailAddress) { this.mailAddress = mailAddress; }
    public void setTotalPurchaseCount(int totalPurchaseCount) { this.totalPurchaseCount = totalPurchaseCount; }
    public void setTotalPurchaseAmount(int totalPurchaseAmount) { this.totalPurchaseAmount = totalPurchaseAmount; }
    public void setShopCustomerId(String shopCustomerId) { this.shopCustomerId = shopCustomerId; }
    public void setMembershipPeriod(int membershipPeriod) { this.membershipPeriod = membershipPeriod; }
    public void setIdentificationStatus(ArrayList<Integer> identificationStatus) { this.identificationStatus = identificationStatus; }
    public void setPastMerchandiseCategory(ArrayList<Integer> pastMerchandiseCategory) { this.pastMerchandiseCategory = pastMerchandiseCategory; }
    public void setPastBrandName(ArrayList<String> pastBrandName) { this.pastBrandName = pastBrandName; }
    public void setPastPaymentWay(ArrayList<Integer> pastPaymentWay) { this.pastPaymentWay = pastPaymentWay; }
    public void setCustomerTerminalId(String customerTerminalId) { this.customerTerminalId = customerTerminalId; }
}
