// Stand-in for the SP payment SDK's atone DTO (not served): the result of an atone link.
package jp.cyvotec.sppay.sdk.dto.account.atone;

public class CSPAccountAtoneAuthKeyRequestResultDto {

    private String serviceType;
    private String authKey;
    private String memberStatus;
    private boolean result;

    public String getServiceType() { return serviceType; }
    public void setServiceType(String serviceType) { this.serviceType = serviceType; }
    public String getAuthKey() { return authKey; }
    public void setAuthKey(String authKey) { this.authKey = authKey; }
    public String getMemberStatus() { return memberStatus; }
    public void setMemberStatus(String memberStatus) { this.memberStatus = memberStatus; }
    public boolean getResult() { return result; }
    public void setResult(boolean result) { this.result = result; }
}
